/*
 * Shows the video list for one second-level knowledge node of the current student, along with a
 * VIP entry or a learning-analysis entry. On start it attaches a KnowledgeVideoPresenter,
 * registers observers on its LiveData, and asks for both the knowledge list and the VIP info. Each
 * list response replaces the shared item list and computes progress and row type for every item.
 * Items whose practice count is higher than in the stored snapshot for this node are flagged as
 * new, and the snapshot is then saved again. A reload is deferred until an event has arrived and
 * the user returns from the video detail screen.
 */
package com.pelnoren.topstudent.view.activity.video

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import cn.lanvelin.googboys.parent.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.norbelix.app.library.base.BaseMvpActivity
import com.norbelix.app.library.base.BaseView
import com.norbelix.app.library.common.Callback
import com.norbelix.app.library.listener.ThrottledClickListener
import com.norbelix.app.library.listener.ThrottledItemChildClickListener
import com.norbelix.app.library.livedata.StateDataObserver
import com.norbelix.app.library.util.CollectionUtils
import com.pelnoren.topstudent.base.AppDataManager
import com.pelnoren.topstudent.base.ParentConfigCache
import com.pelnoren.topstudent.bean.tag.TagStatBean
import com.pelnoren.topstudent.bean.vip.VipInfoBean
import com.pelnoren.topstudent.event.ability_level.AbilityLevelUpdateEvent
import com.pelnoren.topstudent.model.video.SecondLevelVideoKnowledgeBean
import com.pelnoren.topstudent.model.video.SecondLevelVideoKnowledgeItemBean
import com.pelnoren.topstudent.model.video.VideoSecondCacheBean
import com.pelnoren.topstudent.presenter.knowledge.KnowledgeVideoPresenter
import com.pelnoren.topstudent.view.activity.ability_level.KnowledgeBaseVideoDetailActivity
import com.pelnoren.topstudent.view.activity.ability_level.LearningAnalysisActivity
import com.pelnoren.topstudent.view.activity.vip.VipActivity
import com.pelnoren.topstudent.view.adapter.video.SecondLevelKnowledgeAdapter
import com.pelnoren.topstudent.view.custom.XEmptyView
import com.pelnoren.topstudent.view.dialog.VideoNoStudentAnalysisPopupView
import kotlinx.android.synthetic.main.activity_second_level_knowledge.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

/**
 * 二级知识点视频页面
 */
class SecondLevelVideoKnowledgeActivity : BaseMvpActivity<KnowledgeVideoPresenter>(), BaseView {

    /**
     * Tree id from the "INTENT_DATA" extra, defaulting to 0; it is the load parameter, the cache
     * key, and the "secondTreeId" extra for the analysis screen.
     */
    private var knowLedgeId = 0
    private var mAdapter: SecondLevelKnowledgeAdapter? = null
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place so the adapter's
     * reference stays valid. It is null until initAdapter runs.
     */
    private var mKnowledgeItemList: ArrayList<SecondLevelVideoKnowledgeItemBean>? = null
    private var popupView: VideoNoStudentAnalysisPopupView? = null
    /**
     * Last successful response; while null, the analysis button ignores clicks.
     */
    private var knowBean: SecondLevelVideoKnowledgeBean? = null
    /**
     * Request code for the detail screen, checked in onActivityResult.
     */
    val REQUEST_1 = 101
    /**
     * Read from the intent and passed unchanged to the detail screen.
     */
    private var abilityIndex = 0
    /**
     * 是否刷新页面
     */
    private var refreshPage = false

    override fun getLayoutId(): Int {
        return R.layout.activity_second_level_knowledge
    }

    override fun getSmartRefreshLayout(): SmartRefreshLayout? {
        return findViewById(R.id.srlSecondLevel)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The presenter must exist before applyLiveData, because the observers are registered on
        // its LiveData through a null-safe call and would silently be skipped otherwise.
        mPresenter = KnowledgeVideoPresenter().apply {
            attachView(this@SecondLevelVideoKnowledgeActivity)
        }
        initClickListener()
        setAutoRefresh(false)
        knowLedgeId = intent.getIntExtra("INTENT_DATA", 0)
        abilityIndex = intent.getIntExtra("abilityIndex", 0)
        val knowledgeType = intent.getStringExtra("INTENT_DATA_TYPE")
        if (!TextUtils.isEmpty(knowledgeType)) {
            tvTitle.text = knowledgeType
        }
        // Creates mKnowledgeItemList before any response can arrive, since onSuccess fills it
        // through a null-safe call.
        initAdapter()
        applyLiveData()
        setShowLoading(true)
        showLoading()
        // VIP info and the list are requested independently; each observer updates only its own
        // views.
        mPresenter?.loadVipInfo()
        getSecondKnowLedgeList(knowLedgeId)
    }

    private fun getSecondKnowLedgeList(treeId: Int) {
        val studentBean = ParentConfigCache.getInstance().currentStudent
        // With no current student no request is sent, so finishLoad ends the loading state here.
        if (studentBean != null) {
            mPresenter?.loadSecondLevelKnowledge(studentBean.stuId, treeId)
        } else {
            finishLoad()
        }
    }

    /**
     * Left empty; the list is loaded in one piece without paging.
     */
    override fun onLoadMore() {

    }

    override fun onRefresh() {
        getSecondKnowLedgeList(knowLedgeId)
        mPresenter?.loadVipInfo()
    }

    private fun applyLiveData() {
        mPresenter?.secondLevelLiveData?.observe(this, object : StateDataObserver<SecondLevelVideoKnowledgeBean>() {
            override fun handleError(e: Throwable): Boolean {
                finishLoad()
                // The error hint appears only when nothing is on screen, so a failed refresh keeps
                // the previously shown list.
                if (CollectionUtils.isEmpty(mKnowledgeItemList)) {
                    xEmptyView.showErrorHint(1)
                }
                return super.handleError(e)
            }

            override fun onSuccess(bean: SecondLevelVideoKnowledgeBean?) {
                finishLoad()
                xEmptyView.visibility = View.GONE
                bean?.apply {
                    knowBean = this
                    // Clearing first makes each response replace the list rather than append to
                    // it.
                    mKnowledgeItemList?.clear()
                    examPracticeVideoVoList?.run {
                        for (i in indices) {
                            this[i].position = i
                            // A zero videoTime skips the calculation to avoid dividing by zero,
                            // leaving progress unchanged. For example, playbackProgress 30000 with
                            // videoTime 120 gives 30 / 120 * 100 = 25.
                            if (this[i].videoTime != 0) {
                                this[i].progress = (this[i].playbackProgress / 1000 / this[i].videoTime.toFloat() * 100).toInt()
                            }
                            // Item type is set by position: even indices get 1 and odd indices get
                            // 2, so rows alternate.
                            if (i % 2 == 0) {
                                this[i].itemType = 1
                            } else {
                                this[i].itemType = 2
                            }
                        }
                        // Items whose practice count grew since the cached snapshot are marked as new
                        val secondCacheBean = AppDataManager.getInstance().findVideoSecondCache(knowLedgeId)
                        // If no snapshot exists for this node yet (for example on the first
                        // visit), no item is flagged.
                        secondCacheBean?.let {
                            for (knowledge in this) {
                                it.knowledgeBeans?.let {
                                    for (knowledgeValue in it) {
                                        // Items are matched to snapshot entries by treeId; an item
                                        // with no matching entry keeps its current flag.
                                        if (knowledge.treeId == knowledgeValue.treeId){
                                            // The check is strictly greater, so an unchanged
                                            // practice count does not flag the item.
                                            if (knowledge.practiceNum > knowledgeValue.practiceNum){
                                                knowledge.isNew = true
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        mKnowledgeItemList?.addAll(this)
                        mAdapter?.notifyDataSetChanged()
                        // Saving after flagging stores the current practice counts as the new
                        // snapshot, so the next load flags only further growth.
                        saveVideoCache(mKnowledgeItemList)
                    }
                }
            }

        })
        mPresenter?.vipLiveData?.observe(this, object : StateDataObserver<VipInfoBean>() {
            override fun handleError(e: Throwable): Boolean {
                return super.handleError(e)
            }

            override fun onSuccess(bean: VipInfoBean?) {
                bean?.apply {
                    // A vipStatus of 2 shows the analysis entry; any other value shows the VIP
                    // entry instead.
                    if (vipStatus == 2) {
                        ivStudentAnalysis.visibility = View.VISIBLE
                        ivVip.visibility = View.GONE
                    } else {
                        ivVip.visibility = View.VISIBLE
                        ivStudentAnalysis.visibility = View.GONE
                    }
                }
            }
        })


    }

    private fun initAdapter() {
        mKnowledgeItemList = arrayListOf()
        mAdapter = SecondLevelKnowledgeAdapter(mKnowledgeItemList)
        val layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this, androidx.recyclerview.widget.LinearLayoutManager.VERTICAL, false)
        rcvKnowledge.layoutManager = layoutManager
        mAdapter?.setOnItemChildClickListener(object : ThrottledItemChildClickListener() {
            override fun onThrottledItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                when (view?.id) {
                    R.id.fl_play_video -> {
                        val dataBean = mKnowledgeItemList?.get(position)
                        goVideoDetailActivity(dataBean)
                        // Opening a flagged item clears its flag, redraws only that row, and
                        // writes the list back to the cache.
                        if (dataBean?.isNew==true){
                            dataBean.isNew = false
                            mAdapter?.notifyItemChanged(position)
                            saveVideoCache(mKnowledgeItemList)
                        }
                    }
                    else -> {
                    }
                }
            }

        })
        rcvKnowledge.adapter = mAdapter
    }

    private fun goVideoDetailActivity(dataBean: SecondLevelVideoKnowledgeItemBean?) {
        val intent = Intent(this, KnowledgeBaseVideoDetailActivity::class.java).apply {
            // If dataBean is null, a null treeId is put as the extra.
            putExtra("lastTreeId", dataBean?.treeId)
            putExtra("abilityIndex", abilityIndex)
        }
        // Started for a result so that onActivityResult can decide whether to reload.
        startActivityForResult(intent, REQUEST_1)
    }

    override fun onSuccess(bean: Any) {
    }


    private fun initClickListener() {
        ivBack.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View?) {
                onBackPressed()
            }
        })
        ivVip.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View?) {
                goVipActivity()
            }
        })
        // The retry action from the empty view reloads both the VIP info and the list.
        xEmptyView.setCallBack(object : Callback {
            override fun run() {
                showLoading()
                mPresenter?.loadVipInfo()
                getSecondKnowLedgeList(knowLedgeId)
            }
        })
        ivStudentAnalysis.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View?) {
                // The choice uses isLearnAnalysis from the last loaded response. False shows a
                // popup explaining the absence instead of opening the analysis screen.
                knowBean?.let {
                    if (it.isLearnAnalysis){
                        startActivity(Intent(mBaseActivity, LearningAnalysisActivity::class.java).putExtra("secondTreeId",knowLedgeId))
                    }else{
                        // The popup is built once and reused on later clicks.
                        if (popupView == null) {
                            popupView = VideoNoStudentAnalysisPopupView(this@SecondLevelVideoKnowledgeActivity)
                        }
                        XPopup.Builder(this@SecondLevelVideoKnowledgeActivity)
                                .dismissOnBackPressed(true)
                                .dismissOnTouchOutside(false)
                                .asCustom(popupView).show()
                    }
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A reload needs all three conditions: an OK result, this request code, and a pending flag
        // set by an AbilityLevelUpdateEvent.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_1 && refreshPage) {
            // autoRefresh runs the refresh layout's refresh. The flag is then reset, so one event
            // causes at most one reload.
            getSmartRefreshLayout()?.autoRefresh()
            refreshPage = false
        }
    }


    private fun goVipActivity() {
        startActivity(Intent(this, VipActivity::class.java))
    }

    /**
     * 页面提升刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPracticeRefreshEvent(event: AbilityLevelUpdateEvent) {
        // This only marks the page as stale; the reload happens in onActivityResult.
        refreshPage = true
    }
    /**
     * vip刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipRefresh(event: TagStatBean) {
        // Any TagStatBean event re-requests VIP info, which toggles the VIP and analysis entries
        // again.
        mPresenter?.loadVipInfo()
    }
    override fun onBackPressed() {
        // Sets RESULT_OK before finishing, so a caller that started this screen for a result
        // receives OK on back.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }
    private fun saveVideoCache(mList: List<SecondLevelVideoKnowledgeItemBean?>?) {
        // Null or empty lists are not written, so an empty response does not overwrite an earlier
        // snapshot.
        if (!CollectionUtils.isEmpty(mList)){
            val secondCacheBean = VideoSecondCacheBean()
            // The id is the same knowLedgeId used by findVideoSecondCache, so saves and lookups
            // refer to the same snapshot.
            secondCacheBean.id = knowLedgeId.toLong()
            secondCacheBean.setKnowledgeBeans(mList)
            AppDataManager.getInstance().saveVideoSecondCache(secondCacheBean)
        }
    }
}

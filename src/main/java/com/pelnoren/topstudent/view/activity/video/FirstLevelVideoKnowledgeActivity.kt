/*
 * Shows the first-level video lesson list for the current student and opens a second-level screen
 * for a tapped item. initView wires the adapter and the LiveData observer before it sends the
 * first request, so results land in the shared mKnowledgeList that the adapter already holds. A
 * one-time highlight guide is shown while the student's isShowVideoFirstGuide flag is false;
 * closing it sets the flag in the parent settings and refreshes every item's guide state. An
 * AbilityLevelUpdateEvent only marks the page stale, and the reload happens when the second-level
 * screen returns RESULT_OK.
 */
package com.pelnoren.topstudent.view.activity.video

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.lanvelin.googboys.parent.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.norbelix.app.library.base.BaseMvpActivity
import com.norbelix.app.library.base.BaseView
import com.norbelix.app.library.listener.ThrottledClickListener
import com.norbelix.app.library.listener.ThrottledItemChildClickListener
import com.norbelix.app.library.livedata.StateDataObserver
import com.norbelix.app.library.util.CollectionUtils
import com.norbelix.app.library.util.FormatUtils
import com.norbelix.app.library.view.CustomFontTextView
import com.pelnoren.topstudent.base.ParentConfigCache as ConfigHelper
import com.pelnoren.topstudent.event.ability_level.AbilityLevelUpdateEvent
import com.pelnoren.topstudent.model.video.FirstLevelVideoKnowledgeBean
import com.pelnoren.topstudent.presenter.knowledge.KnowledgeGuidePresenter
import com.pelnoren.topstudent.view.adapter.video.FirstLevelKnowledgeAdapter
import com.pelnoren.topstudent.view.custom.XEmptyView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zhy.com.highlight.interfaces.HighLightInterface

/**
 * @description 视频微课一级目录
 */
class FirstLevelVideoKnowledgeActivity: BaseMvpActivity<KnowledgeGuidePresenter>(), BaseView {

    /**
     * Knowledge id from the launching intent; it is reused by the retry callback, onRefresh and
     * every reload.
     */
    private var knowLedgeId = 0
    private var abilityIndex = 0
    /**
     * Set by the event subscriber and cleared once onActivityResult has started a refresh.
     */
    private var refreshPage = false
    private var mKnowledgeList: ArrayList<FirstLevelVideoKnowledgeBean>? = null
    private var mAdapter: FirstLevelKnowledgeAdapter? = null
    /**
     * Request code for the second-level screen; onActivityResult acts only on results carrying
     * this code.
     */
    val  REQUEST_1 = 101

    override fun getLayoutId(): Int {
        return R.layout.activity_first_level_knowledge
    }

    override fun getSmartRefreshLayout(): SmartRefreshLayout {
        return findViewById(R.id.srlKnowledge)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mPresenter = KnowledgeGuidePresenter()
        mPresenter?.attachView(this)
        setAutoRefresh(false)
        // A missing extra gives 0, and that 0 is still sent to the presenter.
        knowLedgeId = intent.getIntExtra("INTENT_DATA", 0)
        abilityIndex = intent.getIntExtra("abilityIndex", 0)
        val name = intent.getStringExtra("INTENT_DATA_TYPE")
        if (!TextUtils.isEmpty(name)) {
            val tvTitle = findViewById<CustomFontTextView>(R.id.tvTitle)
            tvTitle.text = name
        }
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                finish()
            }
        })
        // Retry from the empty/error view shows the loading state again and repeats the same
        // request.
        findViewById<XEmptyView>(R.id.xEmptyView).setCallBack {
            showLoading()
            getKnowLedgeList(knowLedgeId)
        }
        // The adapter and observer must exist before the first load, or onSuccess would write into
        // a null list and the result would be dropped.
        initAdapter()
        applyLiveData()
        setShowLoading(true)
        showLoading()
        getKnowLedgeList(knowLedgeId)
    }

    /**
     * 应用引导状态
     */
    private fun applyListGuide() {
        // Reads the flag once and copies it into each bean, then redraws the whole list because
        // every row may change.
        val showGuide = getGuideState()
        mKnowledgeList?.forEach { it.setShowGuide(showGuide) }
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * 监听数据变化
     */
    private fun applyLiveData() {
        mPresenter?.firstLevelLiveData?.observe(this,
            object : StateDataObserver<List<FirstLevelVideoKnowledgeBean>>() {
                override fun onSuccess(data: List<FirstLevelVideoKnowledgeBean>?) {
                    // A null list still ends loading and hides the empty view, but it leaves the
                    // current items in place.
                    finishLoad()
                    findViewById<XEmptyView>(R.id.xEmptyView).visibility = View.GONE
                    if (data != null) {
                        // The overlay check runs on each successful load, so every reload shows
                        // the guide again until the flag is set.
                        showGuide()
                        mKnowledgeList?.clear()
                        val count = data.size
                        for (index in 0 until count) {
                            data[index].setPosition(index)
                            // Item types alternate by position. Index 0 gets type 1, index 1 gets
                            // type 2 and index 2 gets type 1, so a list of 3 has types 1, 2, 1.
                            if (index % 2 == 0) data[index].setItemType(1) else data[index].setItemType(2)
                        }
                        mKnowledgeList?.addAll(data)
                        applyListGuide()
                    }
                }
                override fun handleError(e: Throwable?): Boolean {
                    finishLoad()
                    // The error hint appears only when nothing is shown yet, so a failed refresh
                    // keeps the existing items visible.
                    if (CollectionUtils.isEmpty(mKnowledgeList)) {
                        findViewById<XEmptyView>(R.id.xEmptyView).showErrorHint(1)
                    }
                    return super.handleError(e)
                }
            })
    }

    /**
     * 获取课程引导状态
     */
    private fun getGuideState(): Boolean {
        // Any missing link (no settings, no student map, no current student, or no entry for them)
        // gives false, which counts as "guide not yet seen".
        val setting = ConfigHelper.getInstance().getParentSetting()
        var showGuide = false
        setting?.let {
            it.studentSettingBeanMap?.let { studentMap ->
                val curStudent = ConfigHelper.getInstance().getCurrentStudent()
                val curStudentSetting = studentMap[curStudent?.getIndentity()]
                showGuide = curStudentSetting?.isShowVideoFirstGuide ?: false
            }
        }
        return showGuide
    }

    /**
     * 获取知识点列表
     */
    private fun getKnowLedgeList(kId:Int) {
        val curStudent = ConfigHelper.getInstance().getCurrentStudent()
        if (curStudent != null) {
            val stuId = curStudent.stuId
            mPresenter?.loadFirstLevelKnowledge(stuId, kId)
        } else {
            // Without a current student no request is sent; finishLoad only stops the pending
            // loading or refresh state.
            finishLoad()
        }
    }

    private fun goSecondLevelActivity(bean: FirstLevelVideoKnowledgeBean) {
        val intent = Intent(this, SecondLevelVideoKnowledgeActivity::class.java)
        // The bean id is a string, so it is converted to the Int that this screen itself reads
        // from INTENT_DATA.
        intent.putExtra("INTENT_DATA", FormatUtils.parseInt(bean.getId()))
        intent.putExtra("INTENT_DATA_TYPE", bean.getTreeName())
        intent.putExtra("abilityIndex", abilityIndex)
        // The second-level screen is started for a result so that onActivityResult can decide
        // whether this list needs a reload.
        startActivityForResult(intent, REQUEST_1)
    }

    /**
     * 初始化
     */
    private fun initAdapter() {
        mKnowledgeList = ArrayList()
        mAdapter = FirstLevelKnowledgeAdapter(mKnowledgeList)
        val mLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rcvKnowledge).layoutManager = mLayoutManager
        findViewById<RecyclerView>(R.id.rcvKnowledge).setHasFixedSize(true)
        mAdapter?.setOnItemChildClickListener(object : ThrottledItemChildClickListener() {
            override fun onThrottledItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                if (view?.id == R.id.iv_knowledge_bg) {
                    // The non-null assertion relies on initAdapter creating the list before this
                    // listener is attached.
                    val item = mKnowledgeList!![position]
                    goSecondLevelActivity(item)
                }
            }
        })
        findViewById<RecyclerView>(R.id.rcvKnowledge).adapter = mAdapter
    }

    private fun showGuide() {
        // The guide shows only while the stored flag is false, so the flag means the guide has
        // already been seen.
        if (!getGuideState()) {
            findViewById<ImageView>(R.id.ivPlant).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.ivPlay).visibility = View.VISIBLE
            mPresenter?.showGuide(this, removeCallBack, findViewById(R.id.ivPlay), findViewById(R.id.ivPlant))
        }
    }

    /**
     * Runs when the highlight overlay is closed. It stores the seen flag for the current student's
     * identity, writes the settings back, hides both guide images and pushes the new state into
     * the list rows.
     */
    private val removeCallBack: HighLightInterface.OnRemoveCallback = object : HighLightInterface.OnRemoveCallback {
        override fun onRemove() {
            val setting = ConfigHelper.getInstance().getParentSetting()
            setting?.let {
                it.studentSettingBeanMap?.let { studentMap->
                    val curStudent = ConfigHelper.getInstance().getCurrentStudent()
                    val curStudentSetting = studentMap[curStudent?.getIndentity()]
                    curStudentSetting?.isShowVideoFirstGuide = true
                    // The entry is put back under the current student's identity, the same key
                    // used for the lookup.
                    studentMap[ConfigHelper.getInstance().getCurrentStudent()?.getIndentity()] = curStudentSetting
                }
            }
            ConfigHelper.getInstance().setParentSetting(setting)
            findViewById<ImageView>(R.id.ivPlant).visibility = View.GONE
            findViewById<ImageView>(R.id.ivPlay).visibility = View.GONE
            applyListGuide()
        }
    }

    override fun onLoadMore() {
    }

    override fun onRefresh() {
        // A pull-to-refresh reloads the same knowledge id. The observer clears the list and
        // refills it, so items do not pile up.
        getKnowLedgeList(knowLedgeId)
    }

    override fun onSuccess(bean: Any) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both conditions are needed: a result with RESULT_OK and no event does not reload, and an
        // event alone waits until the screen comes back.
        if(resultCode == Activity.RESULT_OK && requestCode == REQUEST_1){
            if (refreshPage) {
                smartRefreshLayout.autoRefresh()
                refreshPage = false
            }
        }
    }

    //事件总线订阅刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPracticeRefreshEvent(eventBean: AbilityLevelUpdateEvent?) {
        // Only sets the flag; the refresh itself is started later from onActivityResult.
        refreshPage = true
    }
}

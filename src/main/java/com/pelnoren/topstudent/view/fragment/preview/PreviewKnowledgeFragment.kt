/*
 * Shows a two-level knowledge list for the chosen subject, grade and version, and opens a preview
 * video screen when a child item is tapped. updateParams stores the three ids and calls loadData,
 * which requests the list through StudentRequests2 only when the grade and version ids are
 * non-zero. On success the handler numbers groups and children, posts a GradeBean2 on EventBus,
 * refills the shared dataList and refreshes the adapter. observeKnowledgeBean applies the same
 * handling to results from the view model's LiveData, and pull-to-refresh, the empty view's retry
 * and RecordBean events re-run the request.
 */
package com.pelnoren.topstudent.view.fragment.preview

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.lanvelin.googboys.parent.R
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.shuyu.gsyvideoplayer.utils.NetworkUtils
import com.norbelix.app.library.base.ApiListener
import com.norbelix.app.library.base.BaseMvpFragment
import com.norbelix.app.library.base.BaseView
import com.norbelix.app.library.livedata.StateDataObserver
import com.norbelix.app.library.util.CollectionUtils
import com.pelnoren.topstudent.api2.StudentRequests2
import com.pelnoren.topstudent.bean.preview.PreviewKnowledgeBean
import com.pelnoren.topstudent.event.GradeBean2
import com.pelnoren.topstudent.event.RecordBean
import com.pelnoren.topstudent.presenter.preview.PreviewFilterViewModel
import com.pelnoren.topstudent.view.activity.preview.ClassBeforePreviewVideoActivity
import com.pelnoren.topstudent.view.adapter.preview.KnowledgeAdapter
import kotlinx.android.synthetic.main.frag_preview_history_knowledge.*
import kotlinx.android.synthetic.main.frag_preview_history_knowledge.view.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PreviewKnowledgeFragment: BaseMvpFragment<PreviewFilterViewModel>(), BaseView {
    /**
     * Zero means unset: loadData and refreshData skip the request while gradeId or versionId is 0,
     * but subjectId is never checked.
     */
    private var versionId = 0
    private var subjectId = 0
    private var gradeId = 0
    /**
     * The adapter is built on this same list instance, so clear and addAll here change what it
     * shows; it stays null until initView2 runs.
     */
    private var dataList: ArrayList<MultiItemEntity>? = null
    private var previewAdapter: KnowledgeAdapter? = null


    override fun getLayoutId(): Int {
        return  R.layout.frag_preview_history_knowledge
    }

    /**
     * Both callbacks stop the refresh animation first, so a pull-to-refresh never stays spinning
     * whatever the outcome.
     */
    private fun knowledgeRequest() {
        StudentRequests2.getKnowledgeList(object :ApiListener(){
            override fun onError(throwable: Any) {
                super.onError(throwable)
                stopRefreshing()
                // The error state appears only when nothing is loaded, so a failed refresh keeps
                // the old list on screen; state 1 is used without network, state 2 otherwise.
                if (CollectionUtils.isEmpty(dataList)) {
                    if (!NetworkUtils.isAvailable(context)) {
                        rootView?.xEmptyView?.showState(1)
                    } else {
                        rootView?.xEmptyView?.showState(2)
                    }
                }
            }
            override fun onSuccess(bean: Any) {
                stopRefreshing()
                rootView?.xEmptyView?.visibility = View.GONE
                // The list is cleared before the bean is checked, so a non-matching bean or an
                // empty knowledgeList leaves an empty list under the empty-state view.
                dataList?.clear()
                if (bean is PreviewKnowledgeBean){
                    val gradeBean2 = GradeBean2()
                    gradeBean2.title=bean.subject
                    gradeBean2.grade=bean.grade
                    gradeBean2.gradeName=bean.gradeName
                    // The subject, grade and grade name from the response are broadcast to any
                    // EventBus subscriber.
                    EventBus.getDefault().post(gradeBean2)
                    if (!CollectionUtils.isEmpty(bean.knowledgeList)) {

                        // Number groups and their children from 1 and mark each group's last child
                        for (i in bean.knowledgeList.indices) {
                            // For groups [A, B] where A has three children, A gets index 1 and B
                            // index 2, A's children get 1, 2, 3, and only the third has isEnd
                            // true.
                            bean.knowledgeList[i].index=i+1
                            val childKnowledgeBeans: MutableList<PreviewKnowledgeBean.ChildKnowledgeBean>? = bean.knowledgeList[i].secondLevelList
                            if (null != childKnowledgeBeans) {
                                for (j in childKnowledgeBeans.indices) {
                                    childKnowledgeBeans[j].index=j+1
                                    childKnowledgeBeans[j].isEnd=j==childKnowledgeBeans.size - 1
                                }
                                // Setting subItems is what lets the adapter expand a group; a
                                // group whose secondLevelList is null keeps whatever subItems it
                                // had.
                                bean.knowledgeList[i].subItems=childKnowledgeBeans
                            }
                        }
                        dataList?.addAll(bean.knowledgeList)
                    } else {
                        rootView?.xEmptyView?.showStateWithPreview(2, 101)
                    }
                }else{
                    rootView?.xEmptyView?.showStateWithPreview(2, 101)
                }
                previewAdapter?.notifyDataSetChanged()
                // After the list is redrawn, the group at position 0 is expanded without
                // animation.
                previewAdapter?.expand(0, false)
            }

        },subjectId,gradeId,versionId)
    }

    /**
     * The ids are stored before loadData, since the request reads these fields.
     */
    fun updateParams(subjectId: Int, gradeId: Int, versionId: Int) {
        this.gradeId=gradeId;
        this.subjectId=subjectId;
        this.versionId=versionId;
        loadData();
    }

    private fun observeKnowledgeBean() {
        // Observed with the fragment as owner, so updates stop with its lifecycle; handling
        // mirrors the ApiListener callbacks in knowledgeRequest.
        presenter?.knowledgeBeanStateLiveData?.observe(this, object : StateDataObserver<PreviewKnowledgeBean?>() {
            override fun handleError(e: Throwable?): Boolean {
                stopRefreshing()
                if (CollectionUtils.isEmpty(dataList)) {
                    if (!NetworkUtils.isAvailable(context)) {
                        xEmptyView.showState(1)
                    } else {
                        xEmptyView.showState(2)
                    }
                }
                // After its own UI handling, it returns whatever the base observer decides about
                // the error.
                return super.handleError(e)
            }

            override fun onSuccess(t: PreviewKnowledgeBean?) {
                stopRefreshing()
                xEmptyView.visibility = View.GONE
                dataList?.clear()
                // A null result counts as no data and shows the same empty state as an empty
                // knowledgeList.
                if (t != null){
                    val gradeBean2 = GradeBean2()
                    gradeBean2.title=t.subject
                    gradeBean2.grade=t.grade
                    gradeBean2.gradeName=t.gradeName
                    EventBus.getDefault().post(gradeBean2)
                    if (!CollectionUtils.isEmpty(t.knowledgeList)) {

                        // Number groups and their children from 1 and mark each group's last child
                        for (i in t.knowledgeList.indices) {
                            t.knowledgeList[i].index=i+1
                            val childKnowledgeBeans: MutableList<PreviewKnowledgeBean.ChildKnowledgeBean>? = t.knowledgeList[i].secondLevelList
                            if (null != childKnowledgeBeans) {
                                for (j in childKnowledgeBeans.indices) {
                                    childKnowledgeBeans[j].index=j+1
                                    childKnowledgeBeans[j].isEnd=j==childKnowledgeBeans.size - 1
                                }
                                t.knowledgeList[i].subItems=childKnowledgeBeans
                            }
                        }
                        dataList?.addAll(t.knowledgeList)
                    } else {
                        xEmptyView.showStateWithPreview(2, 101)
                    }
                }else{
                    xEmptyView.showStateWithPreview(2, 101)
                }
                previewAdapter?.notifyDataSetChanged()
                previewAdapter?.expand(0, false)
            }
        })
    }

    override fun initView2(savedInstanceState: Bundle?, view: View) {
        // The presenter must be created and attached before observeKnowledgeBean, which reads its
        // LiveData.
        presenter=PreviewFilterViewModel()
        presenter?.attachView(this);
        // The list is created before the adapter so both hold the same instance.
        dataList = arrayListOf()
        observeKnowledgeBean()
        previewAdapter = KnowledgeAdapter(dataList)
        previewAdapter!!.onChildItemClickListener = object: KnowledgeAdapter.OnChildItemClickListener{
            override fun onChildItemClick(data: PreviewKnowledgeBean.ChildKnowledgeBean) {
                val intent = Intent(context, ClassBeforePreviewVideoActivity::class.java)
                // The video screen receives previewType 1 and the tapped child's knowledgeId as
                // secondTreeId.
                intent.putExtra("previewType", 1)
                intent.putExtra("secondTreeId", data.knowledgeId)
                startActivity(intent)
            }

        }
        view.rcvPreview.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        view.rcvPreview.setHasFixedSize(true)
        view.rcvPreview.adapter = previewAdapter
        // Tapping the empty view retries through loadData, subject to the same id guard.
        view.xEmptyView.setCallBack {
            loadData()
        }
    }

    override fun loadData() {
        if (gradeId != 0 && versionId != 0) {
            knowledgeRequest()
        }
    }
    /**
     * Delivered on the main thread, so refreshData can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshPreviewHomeEvent(recordBean: RecordBean?) {
        refreshData()
    }

    override fun loadMore() {
    }

    /**
     * Same guard as loadData: no request until grade and version ids are set.
     */
    override fun refreshData() {
        if (gradeId != 0 && versionId != 0) {
            knowledgeRequest()
        }
    }

    /**
     * Has no effect while rootView or its refresh layout is null.
     */
    fun disableRefresh(){
        rootView?.mRefreshLayout?.setEnableRefresh(false)
    }

    fun enableRefresh() {
        rootView?.mRefreshLayout?.setEnableRefresh(true)
    }

    /**
     * Required by BaseView but left empty; results arrive through the ApiListener and LiveData
     * observer instead.
     */
    override fun onSuccess(bean: Any) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returns null if called before rootView is available.
     */
    override fun createRefreshLayout(): SmartRefreshLayout?{
        return rootView?.mRefreshLayout
    }

}

/*
 * Shows preview history records as one pager page per subject, under a tab strip whose titles
 * carry each subject's practice count and, where set, a reward badge. Start-up first loads the
 * list of time ranges, and that response sends the subject request with the current range. A
 * subject response either builds the tabs and pages or, when the subject count is unchanged, only
 * rewrites titles and badges. Picking a range in the popup writes it into every page's arguments,
 * refreshes the pages and requests the subjects again. homeSubjectList, subjectList,
 * subjectHasReword and fragmentSubjectList are parallel lists indexed by tab position.
 */
package com.pelnoren.topstudent.view.activity.preview

import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import cn.lanvelin.googboys.parent.R

import com.flyco.tablayout.SlidingTabLayout
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.norbelix.app.library.base.BaseApplication
import com.norbelix.app.library.livedata.StateDataObserver
import com.norbelix.app.library.util.AppUtils
import com.norbelix.app.library.view.CustomFontTextView
import com.pelnoren.topstudent.base.BaseParentMvpActivity
import com.pelnoren.topstudent.bean.main.TimeRangeBean
import com.pelnoren.topstudent.bean.preview.ClassBeforeSubjectListBean
import com.pelnoren.topstudent.other.inject.PushNotificationHandler
import com.pelnoren.topstudent.presenter.preview.PreviewViewModel
import com.pelnoren.topstudent.view.custom.XEmptyView
import com.pelnoren.topstudent.view.dialog.ChangeTimePopupView
import com.pelnoren.topstudent.view.fragment.preview.AfterBeforePreviewHistoryFragment
import com.pelnoren.topstudent.view.pager.FragmentTitlePagerAdapter

class ClassBeforePreviewHistoryActivity : BaseParentMvpActivity<PreviewViewModel>() {
    var CLASSBEFORESTATUSUNFINISH = 0
        private set
    /**
     * Status value sent with every subject request from getSubject.
     */
    val CLASSBEFORESTATUSFINISH = 1

    /**
     * Last non-null subject response; after a rebuild the first subject id is read from it.
     */
    var mSubjectData: ClassBeforeSubjectListBean? = null

    /**
     * Subjects of the latest non-empty response, in tab order.
     */
    var homeSubjectList: MutableList<ClassBeforeSubjectListBean.SubjectInfo> = mutableListOf()

    /**
     * Tab titles, one per subject, as "name count". Counts above 99 show as "99+", and a count of
     * 0 leaves just the name and a trailing space. Its size is the subject count of the current
     * tabs, which each new response is compared against.
     */
    var subjectList: MutableList<String> = mutableListOf()
    /**
     * Reward flag per tab, in the same order as subjectList; initSubjectText reads it to decide
     * which tabs get a badge.
     */
    var subjectHasReword: MutableList<Boolean> = mutableListOf()

    /**
     * Null until the tabs are first built, then replaced by a new list on each rebuild. Its index
     * matches the pager position.
     */
    var fragmentSubjectList: MutableList<Fragment>? = null
    /**
     * Selected tab index. onResume uses it to refresh only the visible page, and refreshSubject
     * uses it to keep the selected styling.
     */
    private var currentPosition = 0
    /**
     * -1 means the tabs are not built yet. The first subject response builds them, as does a later
     * one with another number of subjects (a new time range); later responses otherwise only
     * rewrite the tab titles.
     */
    private var subjectId: Int = -1

    /**
     * Title size for the selected tab; the other tabs use smallTextSize. checkTextSize2 then
     * resizes the count part separately.
     */
    private val bigTextSize = 18f
    private val smallTextSize = 16f

    /**
     * Time ranges offered in the popup. An empty or null response keeps the previous entries.
     */
    var mSearchData: MutableList<TimeRangeBean> = mutableListOf()

    /**
     * Name of the chosen range, handed to the popup each time it opens.
     */
    private var currentName = "全部"
    /**
     * Empty until a range is chosen. While both times are empty, the range label reads 全部.
     */
    private var startTime = ""
    private var endTime = ""

    /**
     * Kept so a second popup cannot open while one is already showing.
     */
    var changeTiemPopup: ChangeTimePopupView? = null

    override fun onSuccess(data: Any?) {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_class_before_preview_history
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The presenter must exist before initObserver subscribes to it and initGetSubjectList
        // sends the first request.
        mPresenter = PreviewViewModel()
        initTitle()
        initObserver()
        initGetSubjectList()
        initTableLayout()
        initListener()
    }

    override fun getSmartRefreshLayout(): SmartRefreshLayout? = null

    override fun onRefresh() {

    }

    override fun onLoadMore() {

    }


    /**
     * 获取科目列表
     */
    private fun initGetSubjectList() {
        setShowLoading(true)
        showLoading()
        // Only the time ranges are requested here. Their success handler sends the subject
        // request, so subjects load after the range list.
        mPresenter?.loadClassSearchList()
    }

    private fun initObserver() {
        mPresenter?.apply {
            mClassBeforeSubjectListData.observeState(this@ClassBeforePreviewHistoryActivity, object : StateDataObserver<ClassBeforeSubjectListBean>() {
                override fun onSuccess(it: ClassBeforeSubjectListBean?) {
                    // The pager is shown on any success. If the subject list is empty, the
                    // existing tabs stay as they were.
                    showVp()
                    it?.let {
                        this@ClassBeforePreviewHistoryActivity.mSubjectData = it
                        if (!it.subjectList.isNullOrEmpty()) {
                            homeSubjectList.clear()
                            homeSubjectList.addAll(it.subjectList)
                            // Tabs are rebuilt when none exist yet or when the subject count
                            // differs from the current titles. For example, 3 tabs and a response
                            // with 4 subjects rebuilds; 3 and 3 only retitles.
                            if (subjectId == -1 || homeSubjectList.size != subjectList.size) {
                                // 默认选中第一科
                                initSubjectTabLayout()
                                // This matches tab 0, which initSubjectTabLayout has just
                                // selected.
                                subjectId = this@ClassBeforePreviewHistoryActivity.mSubjectData!!.subjectList[0].subjectId
                            } else {
                                refreshSubject()
                            }
                        }


                    }
                }

                override fun handleError(t: Throwable): Boolean {
                    // Hides the pager and shows the retry view; the base handler still receives
                    // the error.
                    initErrorView()
                    return super.handleError(t)
                }
            })
            mClassSearchList.observeState(this@ClassBeforePreviewHistoryActivity,object : StateDataObserver<List<TimeRangeBean>>() {
                override fun onSuccess(it: List<TimeRangeBean>?) {
                    if (it.isNullOrEmpty().not()) {
                        mSearchData.clear()
                        mSearchData.addAll(it!!)
                    }
                    // The label is set only while no range is chosen, so a reload does not
                    // overwrite the chosen range's name.
                    if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
                        this@ClassBeforePreviewHistoryActivity.setSearchText("全部")
                    }
                    // This runs even when the range list is empty, so subjects still load without
                    // a range.
                    this@ClassBeforePreviewHistoryActivity.getSubject()
                }

                override fun handleError(t: Throwable): Boolean {
                    initErrorView()
                    return super.handleError(t)
                }
            })

        }
    }

    fun setRewards(isShow: Boolean) {
        this.findViewById<ImageView>(R.id.mAfterHomeRewards).visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * 初始化错误页面
     */
    private fun initErrorView() {
        finishLoad()
        findViewById<ViewPager>(R.id.mClassBeforeVp).visibility = View.GONE
        // The retry action restarts the whole chain from the time-range request, not only the
        // subject request.
        PushNotificationHandler.updateEmptyView(this, findViewById<XEmptyView>(R.id.xEmptyView), XEmptyView.EmptyStateEnum.NETWORK_ERROR, null, XEmptyView.FontColorEnum.NETWORK_ERROR_WHITE) { run() {
                this.setShowLoading(true)
                this.showLoading()
                initGetSubjectList()
            } }

    }

    /**
     * 科目tablayout
     */
    private fun initSubjectTabLayout() {
        // Starts from fresh lists, so the adapter gets exactly one fragment and one title per
        // subject.
        fragmentSubjectList = mutableListOf()
        subjectList.clear()
        subjectHasReword.clear()

        for (i in homeSubjectList.indices) {
            val fragment = AfterBeforePreviewHistoryFragment()
            val bundle = Bundle()
            bundle.putInt("subjectId", homeSubjectList[i].subjectId)
            // Each fragment starts with the range in force when it is created. A range chosen
            // later is put into these arguments (showChangeTime).
            bundle.putString("startTime", startTime)
            bundle.putString("endTime", endTime)
            fragment.arguments = bundle
            subjectHasReword.add(homeSubjectList[i].hasReward)
            fragmentSubjectList?.add(fragment)
            if (homeSubjectList[i].practiceNum != 0) {
                if (homeSubjectList[i].practiceNum > 99) {
                    subjectList.add("${homeSubjectList[i].subjectName} ${"99+"}")
                } else {
                    subjectList.add("${homeSubjectList[i].subjectName} ${homeSubjectList[i].practiceNum}")
                }
            } else {
                // The space after the name is always kept, because checkTextSize2 locates the
                // count with lastIndexOf(' ').
                subjectList.add("${homeSubjectList[i].subjectName} ")
            }
        }

        val systemAdapter = FragmentTitlePagerAdapter(supportFragmentManager,
                subjectList,
                fragmentSubjectList)
        // A new adapter replaces the old one whenever the subject count changes.
        findViewById<ViewPager>(R.id.mClassBeforeVp).adapter = systemAdapter
        //缓存fragment数量
        findViewById<ViewPager>(R.id.mClassBeforeVp).offscreenPageLimit = 5

        // Binds the tab strip once the adapter is set, so the strip reads its titles from that
        // adapter.
        findViewById<SlidingTabLayout>(R.id.mMyTabLayout).setViewPager(findViewById<ViewPager>(R.id.mClassBeforeVp))

        findViewById<ViewPager>(R.id.mClassBeforeVp).addOnPageChangeListener(object :
                ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Keeps subjectId, currentPosition and the title styling in step with swipes and
                // tab taps.
                subjectId = homeSubjectList[position].subjectId
                currentPosition = position
                initSubjectText(position)
            }
        })
        // The first tab is styled directly instead of waiting for the page listener. Tabs built
        // anew start on the first one too: the strip, the pager and currentPosition.
        findViewById<SlidingTabLayout>(R.id.mMyTabLayout).currentTab = 0
        currentPosition = 0
        initSubjectText(0)
    }

    /**
     * Restyles every tab title: the tab at position gets the big size and the rest get the small
     * size. Each title then has its count resized and, where the reward flag is set, a badge whose
     * offset depends on selection. It reads subjectList and subjectHasReword by index, so both
     * must already be filled for the current tabs.
     */
    private fun initSubjectText(position: Int) {
        for (i in 0 until subjectList.size) {
            if (position == i) {
                findViewById<SlidingTabLayout>(R.id.mMyTabLayout).getTitleView(position).setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,bigTextSize
                )
                checkTextSize2(
                        findViewById<SlidingTabLayout>(R.id.mMyTabLayout).getTitleView(
                                position), subjectList[i]
                )
                if (subjectHasReword[i]) {
                    checkRewards(i,findViewById<SlidingTabLayout>(R.id.mMyTabLayout).getTitleView(position).text.toString(),true)
                }
            } else {
                findViewById<SlidingTabLayout>(R.id.mMyTabLayout).getTitleView(i).setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,smallTextSize
                )
                checkTextSize2(
                        findViewById<SlidingTabLayout>(R.id.mMyTabLayout).getTitleView(i), subjectList[i]
                )
                if (subjectHasReword[i]) {
                    checkRewards(i,subjectList.get(i),false)
                }
            }
        }
    }

    private fun checkTextSize2(mText: TextView, snapCode: String) {
        val style = SpannableString.valueOf(snapCode)

        // Resizes from the space before the count to the end. In "语文 12" this is " 12".
        mText.text = AppUtils.applyAbsoluteSize(style, snapCode.lastIndexOf(' '), snapCode.length, 14)
    }

    //设置奖励
    private fun checkRewards(index: Int, reword: String, select: Boolean) {
        // The left offset grows by 10 for each extra title character, and unselected tabs sit 3
        // further left. For example, "语文 12" has length 5, giving -19 when selected and -22
        // otherwise. "语文 " has length 3, and it and any length outside 4 to 6 get 0.
        val maginLfValues: Float
        if (select) {
            maginLfValues = when {
                reword.length == 4 -> {
                    -9f
                }
                reword.length == 5 -> {
                    -19f
                }
                reword.length == 6 -> {
                    -29f
                }
                else -> {
                    0f
                }
            }
        } else {
            maginLfValues = when {
                reword.length == 4 -> {
                    -12f
                }
                reword.length == 5 -> {
                    -22f
                }
                reword.length == 6 -> {
                    -32f
                }
                else -> {
                    0f
                }
            }
        }
        // Shows the tab's badge before placing it. Badges are hidden only in refreshSubject.
        findViewById<SlidingTabLayout>(R.id.mMyTabLayout).showMsg(index, 0)
        //距离
        findViewById<SlidingTabLayout>(R.id.mMyTabLayout).setMsgMargin(index,
                maginLfValues, 0f)
    }

    /**
     * 显示更改时间弹框
     */
    private fun showChangeTime() {
        // No popup opens until the time-range list holds at least one entry.
        if (mSearchData.size == 0) {
            return
        }
        if (changeTiemPopup != null && changeTiemPopup!!.isShow) {
            return
        }
        changeTiemPopup = ChangeTimePopupView(this@ClassBeforePreviewHistoryActivity, mSearchData, object : ChangeTimePopupView.TimeSelectListener {
            override fun onTimeSelected(dataBean: TimeRangeBean) {
                currentName = dataBean.name
                // A range without times falls back to empty strings, the same as no range.
                this@ClassBeforePreviewHistoryActivity.startTime = dataBean.startTime ?: ""
                this@ClassBeforePreviewHistoryActivity.endTime = dataBean.endTime ?: ""
                // The tabs built already take the new range and reload their records with it.
                fragmentSubjectList?.forEach {
                    it.arguments?.putString("startTime", this@ClassBeforePreviewHistoryActivity.startTime)
                    it.arguments?.putString("endTime", this@ClassBeforePreviewHistoryActivity.endTime)
                    (it as AfterBeforePreviewHistoryFragment).refresh()
                }
                setSearchText(dataBean.name)
                this@ClassBeforePreviewHistoryActivity.setShowLoading(true)
                this@ClassBeforePreviewHistoryActivity.showLoading()
                // Reloads titles and counts for the new range. If the number of subjects changes,
                // the tabs and pages are rebuilt as well.
                getSubject()
                changeTiemPopup?.dismiss()
            }
        }, currentName)
        // Anchored to the range label whose click opens it.
        XPopup.Builder(BaseApplication.getAppContext()).atView(findViewById<LinearLayout>(R.id.mClassBeforeHistory))
                .asCustom(changeTiemPopup).show()
    }

    /**
     * 设置选择时间后文本
     */
    private fun setSearchText(name: String) {
        findViewById<CustomFontTextView>(R.id.passTest).text = name
    }

    private fun showVp() {
        finishLoad()
        findViewById<XEmptyView>(R.id.xEmptyView).visibility = View.GONE
        findViewById<ViewPager>(R.id.mClassBeforeVp).visibility = View.VISIBLE
    }

    /**
     * 标题
     */
    private fun initTitle() {
        findViewById<TextView>(R.id.mMidLastTestTitleName).text = "历史记录"
    }

    /**
     *  获取科目list
     */
    fun getSubject() {
        // Reads startTime and endTime at call time, so a range set by the popup is the one sent.
        mPresenter?.loadClassBeforeSubjects(CLASSBEFORESTATUSFINISH, startTime,endTime)
    }

    /**
     * 刷新当前页面
     */
    private fun refreshCurrentFragment() {
        // Null before the first build, so the first onResume does nothing. After a rebuild
        // currentPosition is 0, which stays in range.
        if (fragmentSubjectList != null) {
            if (fragmentSubjectList!!.size > 0) {
                (fragmentSubjectList!!.get(currentPosition) as AfterBeforePreviewHistoryFragment).refresh()
            }
        }
    }

    /**
     * 刷新科目数据
     */
    private fun refreshSubject() {
        // Keeps the existing fragments and pager; only titles, reward flags and badges change.
        subjectList.clear()
        subjectHasReword.clear()
        for (i in 0 until homeSubjectList.size) {
            subjectHasReword.add(homeSubjectList[i].hasReward)
            // A badge shown earlier stays until it is hidden, so tabs that lost their reward hide
            // theirs here. initSubjectText then shows badges again for tabs that still have one.
            if (!homeSubjectList[i].hasReward) {
                findViewById<SlidingTabLayout>(R.id.mMyTabLayout).hideMsg(i)
            }
            if (homeSubjectList[i].practiceNum != 0) {
                if (homeSubjectList[i].practiceNum > 99) {
                    subjectList.add("${homeSubjectList[i].subjectName} ${"99+"}")
                } else {
                    subjectList.add("${homeSubjectList[i].subjectName} ${homeSubjectList[i].practiceNum}")
                }
            } else {
                subjectList.add("${homeSubjectList[i].subjectName} ")
            }
        }
        // Restyles around the tab already selected, so the selection survives the reload.
        initSubjectText(currentPosition)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes only the visible page each time the screen returns to the foreground.
        refreshCurrentFragment()
    }

    private fun initTableLayout() {

    }

    private fun initListener() {
        findViewById<ImageView>(R.id.mTrainMidLastTestBack).setOnClickListener {
            finish()
        }
        findViewById<LinearLayout>(R.id.mClassBeforeHistory).setOnClickListener {
            showChangeTime()
        }
    }
}

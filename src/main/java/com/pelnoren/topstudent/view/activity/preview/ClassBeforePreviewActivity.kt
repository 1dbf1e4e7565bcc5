/*
 * Shows unfinished class-before preview work as one tab per subject, each tab backed by an
 * AfterBeforePreviewFragment that receives its subjectId. initView creates the PreviewViewModel,
 * registers the observer, then requests the subject list. A failed request shows a network-error
 * view whose retry reloads. A successful one fills homeSubjectList, builds the tabs on the first
 * result and only relabels them on later results. The titles take the form "name count". Their
 * count part is drawn smaller, and the red dot is shifted by title length. onResume refreshes the
 * fragment at currentPosition.
 */
package com.pelnoren.topstudent.view.activity.preview

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import cn.lanvelin.googboys.parent.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.norbelix.app.library.common.Callback
import com.norbelix.app.library.livedata.StateDataObserver
import com.norbelix.app.library.util.AppUtils
import com.pelnoren.topstudent.base.BaseParentMvpActivity
import com.pelnoren.topstudent.bean.preview.ClassBeforeSubjectListBean
import com.pelnoren.topstudent.other.inject.PushNotificationHandler
import com.pelnoren.topstudent.presenter.preview.PreviewViewModel
import com.pelnoren.topstudent.view.custom.XEmptyView
import com.pelnoren.topstudent.view.fragment.preview.AfterBeforePreviewFragment
import com.pelnoren.topstudent.view.pager.FragmentTitlePagerAdapter
import kotlinx.android.synthetic.main.activity_class_before_preview.*

class ClassBeforePreviewActivity : BaseParentMvpActivity<PreviewViewModel>() {
    // Status codes for the load request, of which only CLASSBEFORESTATUSUNFINISH (0) is passed by
    // initGetSubjectList.
    val CLASSBEFORESTATUSFINISH = 1
    var CLASSBEFORESTATUSUNFINISH = 0
        private set
    // Tab titles, kept index-aligned with homeSubjectList, subjectHasReword and
    // fragmentSubjectList.
    var subjectList: MutableList<String> = ArrayList()
    var subjectHasReword: MutableList<Boolean> = ArrayList()
    // Stays null until the first non-empty result builds the tabs, which is why
    // refreshCurrentFragment checks it before use.
    var fragmentSubjectList: MutableList<Fragment>? = null
    var homeSubjectList: MutableList<ClassBeforeSubjectListBean.SubjectInfo> = ArrayList()
    // Set by onPageSelected and read by refreshSubject and refreshCurrentFragment to keep the
    // selected tab.
    private var currentPosition = 0
    private var subjectId = -1
    private val bigTextSize = 18f
    private val smallTextSize = 16f

    // 按标题长度和是否选中调整红点的横向偏移
    private fun checkRewards(position: Int, s: String, isCurrent: Boolean) {
        // The length counts the whole title, space and count included. "语文 5" has length 4, giving
        // -9 when selected and -12 when not. Lengths outside 4 to 6 give no shift, and an
        // unselected tab always sits 3 further left.
        var dx: Float
        if (isCurrent) {
            dx = when (s.length) {
                4 -> {
                    -9f
                }
                5 -> {
                    -19f
                }
                6 -> {
                    -29f
                }
                else -> {
                    0f
                }
            }
        } else {
            dx = when (s.length) {
                4 -> {
                    -12f
                }
                5 -> {
                    -22f
                }
                6 -> {
                    -32f
                }
                else -> {
                    0f
                }
            }
        }
        // Shows the marker on this tab with value 0, then moves it horizontally by dx.
        mMyTabLayout.showMsg(position, 0)
        mMyTabLayout.setMsgMargin(position, dx, 0f)
    }

    private fun checkTextSize2(view: TextView, text: String) {
        // The space searched for is always present, because every title is built with one. For "数学
        // 99+" (length 6) the span runs from index 2 to 6. For a title with no count, such as "数学
        // ", only the trailing space is shrunk.
        val s: SpannableString = SpannableString.valueOf(text)
        // Characters from the space before the count to the end are set to size 14. The subject
        // name keeps the size just set on the view.
        view.text = AppUtils.applyAbsoluteSize(s, text.lastIndexOf(' '), text.length, 14)
    }

    // Hides the pager and shows the white network-error empty view.
    private fun initErrorView() {
        finishLoad()
        mClassBeforeVp.visibility = View.GONE
        PushNotificationHandler.updateEmptyView(
                this,
                xEmptyView,
                XEmptyView.EmptyStateEnum.NETWORK_ERROR,
                null,
                XEmptyView.FontColorEnum.NETWORK_ERROR_WHITE,
                object : Callback {
                    override fun run() {
                        // Retry shows the loading state again and repeats the same request as
                        // initView.
                        setShowLoading(true)
                        showLoading()
                        initGetSubjectList(true)
                    }
                }
        )
    }

    private fun initListener() {
        mTrainMidLastTestBack.setOnClickListener {
            finish()
        }
        mClassBeforeHistory.setOnClickListener {
            startActivity(Intent(this, ClassBeforePreviewHistoryActivity::class.java))
        }
    }

    private fun initObserver() {
        // Bound to this activity's lifecycle. If mPresenter is null, nothing is observed.
        mPresenter?.mClassBeforeSubjectListData?.observe(this, object : StateDataObserver<ClassBeforeSubjectListBean?>() {
            override fun handleError(throwable: Throwable): Boolean {
                initErrorView()
                // The error view is shown first, and the base class's result is still returned.
                return super.handleError(throwable)
            }

            override fun onSuccess(classBeforeSubjectListBean: ClassBeforeSubjectListBean?) {
                // A null bean changes nothing. A bean with an empty list still shows the pager but
                // leaves the tabs as they are.
                if (classBeforeSubjectListBean != null) {
                    showVp()
                    if (classBeforeSubjectListBean.subjectList != null && classBeforeSubjectListBean.subjectList.isNotEmpty()) {
                        homeSubjectList.clear()
                        homeSubjectList.addAll(classBeforeSubjectListBean.subjectList)
                        // A subjectId of -1 means the tabs are not built yet. The first non-empty
                        // result builds the tabs and picks the first subject. Later results only
                        // relabel the tabs and renew the reward flags through refreshSubject, so
                        // the fragments stay as first loaded.
                        if (subjectId == -1) {
                            initSubjectTabLayout()
                            subjectId = classBeforeSubjectListBean.subjectList[0].subjectId
                        } else {
                            refreshSubject()
                        }
                    }
                }
            }
        })
    }

    private fun initSubjectTabLayout() {
        // All three per-tab lists are rebuilt in the order of homeSubjectList.
        fragmentSubjectList = ArrayList()
        subjectList.clear()
        subjectHasReword.clear()
        for (i in homeSubjectList.indices) {
            val subjectFragment: Fragment = AfterBeforePreviewFragment()
            val bundle = Bundle()
            // Each fragment learns its subject only through this "subjectId" argument.
            bundle.putInt("subjectId", homeSubjectList[i].subjectId)
            subjectFragment.arguments = bundle
            subjectHasReword.add(homeSubjectList[i].hasReward)
            fragmentSubjectList?.add(subjectFragment)
            val subjectStatus = homeSubjectList[i]
            // A count of 0 gives "name ", 1 to 99 gives for example "name 37", and anything above
            // 99 gives "name 99+".
            if (subjectStatus.practiceNum != 0) {
                if (subjectStatus.practiceNum > 99) {
                    subjectList.add("${subjectStatus.subjectName} 99+")
                } else {
                    subjectList.add("${subjectStatus.subjectName} ${subjectStatus.practiceNum}")
                }
            } else {
                subjectList.add("${subjectStatus.subjectName} ")
            }
        }
        //fragment数组传到这个pagerAdapter中进行管理
        val pagerAdapter = FragmentTitlePagerAdapter(supportFragmentManager, subjectList, fragmentSubjectList)
        mClassBeforeVp.adapter = pagerAdapter
        // Keeps up to five pages on each side of the current one alive instead of recreating them.
        mClassBeforeVp.offscreenPageLimit = 5
        mMyTabLayout.setViewPager(mClassBeforeVp)
        mClassBeforeVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(position: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Selecting a page updates the selected subject and position, then restyles every
                // title.
                subjectId = homeSubjectList[position].subjectId
                currentPosition = position
                initSubjectText(position)
            }
        })
        // Item 0 is already current, so onPageSelected does not fire here. The first styling is
        // therefore done by the explicit call after this line.
        mClassBeforeVp.currentItem = 0
        initSubjectText(0)
    }

    /**
     * 设置各标签的字号和红点，selectPosition 为选中项
     */
    private fun initSubjectText(selectPosition: Int) {
        // Every tab is restyled each time, with a large size for selectPosition and a small size
        // for the rest. A dot is placed only where subjectHasReword is true.
        for (i in subjectList.indices) {
            if (selectPosition == i) { // 选中的状态 大号字体
                val currentTextView = mMyTabLayout.getTitleView(selectPosition)
                currentTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, bigTextSize)
                checkTextSize2(currentTextView, subjectList[i])
                if (subjectHasReword[i]) { // 小红点
                    // The title text just set by checkTextSize2 is measured, so the offset uses
                    // the same string as subjectList[i].
                    checkRewards(i, currentTextView.text.toString(), true)
                }
            } else { // 未选中的状态 小号字体
                val textView = mMyTabLayout.getTitleView(i)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, smallTextSize)
                checkTextSize2(textView, subjectList[i])
                if (subjectHasReword[i]) { // 小红点
                    checkRewards(i, textView.text.toString(), false)
                }
            }
        }
    }

    private fun initTitle() {
        mMidLastTestTitleName.text = "预习复习"
    }

    private fun refreshCurrentFragment() {
        if (fragmentSubjectList != null) {
            if (fragmentSubjectList!!.size > 0) {
                // The cast holds because initSubjectTabLayout only creates
                // AfterBeforePreviewFragment instances, and the index is the last selected page.
                val currentFragment = fragmentSubjectList!![currentPosition]
                val afterClassPreviewFragment = currentFragment as AfterBeforePreviewFragment
                afterClassPreviewFragment.refresh()
            }
        }
    }

    // Only the titles and subjectHasReword are rebuilt, and they are then restyled at the current
    // position. The fragments are not touched.
    private fun refreshSubject() {
        // Dots for subjects without a reward are hidden here. Dots for subjects with one are
        // placed again by initSubjectText through checkRewards.
        subjectList.clear()
        subjectHasReword.clear()
        for (i in homeSubjectList.indices) {
            val subjectStatus = homeSubjectList[i]
            subjectHasReword.add(subjectStatus.hasReward)
            if (!subjectStatus.hasReward) {
                mMyTabLayout.hideMsg(i)
            }
            if (subjectStatus.practiceNum != 0) {
                if (subjectStatus.practiceNum > 99) {
                    subjectList.add("${subjectStatus.subjectName} 99+")
                } else {
                    subjectList.add("${subjectStatus.subjectName} ${subjectStatus.practiceNum}")
                }
            } else {
                subjectList.add("${subjectStatus.subjectName} ")
            }
        }
        initSubjectText(currentPosition)
    }

    private fun showVp() {
        finishLoad()
        xEmptyView.visibility = View.GONE
        mClassBeforeVp.visibility = View.VISIBLE
    }

    fun initGetSubjectList(isShowLoading: Boolean) {
        setShowLoading(isShowLoading)
        showLoading()
        // Always requests unfinished items, with the two remaining arguments empty.
        mPresenter?.loadClassBeforeSubjects(CLASSBEFORESTATUSUNFINISH, "", "")
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The ViewModel is created before initObserver, so mPresenter is set when the observer
        // registers. The request is sent only after the observer exists.
        mPresenter = PreviewViewModel()
        initTitle()
        initObserver()
        initGetSubjectList(true)
        initTableLayout()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        // On the first resume fragmentSubjectList is still null, so nothing is refreshed until the
        // tabs exist.
        refreshCurrentFragment()
    }

    // Shows the rewards view for true and removes it from layout for false.
    fun setRewards(flag: Boolean) {
        mAfterHomeRewards.visibility = if (flag) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun initTableLayout() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_class_before_preview
    }

    override fun getSmartRefreshLayout(): SmartRefreshLayout? {
        return null
    }

    override fun onRefresh() {
    }

    override fun onLoadMore() {
    }

    override fun onSuccess(bean: Any?) {
    }
}

/*
 * Shows a two-page screen of preview knowledge lists, one page per volume, with a tab indicator
 * and a grade and textbook filter popup in the title bar. On start it builds both
 * PreviewKnowledgeFragment pages, binds them to viewPager through FragmentListPagerAdapter and a
 * CommonNavigator, and asks the presenter for filter data. When filterBeanStateLiveData succeeds,
 * the first filter node's id is pushed into both pages through updateParams. On error the
 * indicator is hidden and an empty view offers a retry. selectGrade and selectTextBook carry the
 * current choice between the popup, the GradeBean2 event and the loaded data.
 */
package com.pelnoren.topstudent.view.activity.preview

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import cn.lanvelin.googboys.parent.R

import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.norbelix.app.library.base.BaseLazyFragment
import com.norbelix.app.library.base.BaseView
import com.norbelix.app.library.common.Callback
import com.norbelix.app.library.listener.ThrottledClickListener
import com.norbelix.app.library.livedata.StateDataObserver
import com.pelnoren.topstudent.base.BaseParentMvpActivity
import com.pelnoren.topstudent.bean.preview.PreviewFilterBean
import com.pelnoren.topstudent.event.GradeBean2
import com.pelnoren.topstudent.presenter.preview.PreviewFilterViewModel
import com.pelnoren.topstudent.other.inject.setBlackStatusBar
import com.pelnoren.topstudent.other.inject.PushNotificationHandler.updateEmptyView
import com.pelnoren.topstudent.view.abilitylevel.FragmentListPagerAdapter
import com.pelnoren.topstudent.view.custom.XEmptyView
import com.pelnoren.topstudent.view.dialog.XPreviewPublicFilterPopView
import com.pelnoren.topstudent.view.fragment.preview.PreviewKnowledgeFragment
import com.pelnoren.topstudent.view.other.TextSizeTitleView

import kotlinx.android.synthetic.main.activity_preview_public_home.*
import kotlinx.android.synthetic.main.view_title_preview.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PreviewPublicHomeActivity : BaseParentMvpActivity<PreviewFilterViewModel>(), BaseView {

    companion object {
        /**
         * Volume codes passed as the third argument of updateParams: page 0 always gets
         * FIRSTVOLUME and page 1 gets SECONDVOLUME.
         */
        val FIRSTVOLUME = 1
        val SECONDVOLUME = 2
    }

    private var mFirstVolumeFragment: PreviewKnowledgeFragment? = null
    private var mSecondVolumeFragment: PreviewKnowledgeFragment? = null
    private var mTitleDataList: ArrayList<String>? = null
    /**
     * Stays null until the first successful load, and the tv_right click uses that null to choose
     * between opening the popup and loading first.
     */
    private var mPreviewFilterBean: List<PreviewFilterBean>? = null
    private var xPreviewPublicFilterPopView: XPreviewPublicFilterPopView? = null
    /**
     * Set when the filter button is tapped before any data exists, so the success observer opens
     * the popup once the data arrives and then clears the flag.
     */
    private var isClickShow: Boolean = false

    private var fragments: ArrayList<Fragment>? = null
    /**
     * Reset from viewPager.currentItem in both observer callbacks before it is used to index
     * fragments, so it always names the visible page.
     */
    private var curIndex = 0

    //当前选中年级
    private var selectGrade = 0

    //当前选中的教材id
    private var selectTextBook = 0
    private var mAdapter: FragmentListPagerAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_preview_public_home
    }

    /**
     * The presenter is created and attached before applyLiveData and getData because both reach it
     * through safe calls, and a null presenter would silently skip both observing and loading.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setBlackStatusBar()
        mPresenter = PreviewFilterViewModel()
        mPresenter?.attachView(this)
        fl_page_bg.removeAllViews()
        // The title layout is inflated into fl_page_bg first, because initTitle and
        // initClickListener below work on its views, tv_right and iv_back.
        fl_page_bg.addView(LayoutInflater.from(mBaseActivity).inflate(R.layout.view_title_preview, null))
        setShowLoading(true)
        initTitle()
        initClickListener()
        applyLiveData()
        getData()
        mTitleDataList = ArrayList<String>()
        if (fragments == null) fragments = ArrayList()
        // Looks up pages the FragmentManager may have restored, using the same tag format
        // FragmentPagerAdapter uses, so a recreated activity reuses them instead of adding
        // duplicates.
        mFirstVolumeFragment = supportFragmentManager.findFragmentByTag(makeFragmentName(R.id.viewPager, 0)) as PreviewKnowledgeFragment?
        if (mFirstVolumeFragment == null) {
            mFirstVolumeFragment = PreviewKnowledgeFragment()
        }
        mSecondVolumeFragment = supportFragmentManager.findFragmentByTag(makeFragmentName(R.id.viewPager, 1)) as PreviewKnowledgeFragment?
        if (mSecondVolumeFragment == null) {
            mSecondVolumeFragment = PreviewKnowledgeFragment()
        }
        // Order matters: index 0 is the first volume and index 1 the second, and the titles below
        // follow the same order so tab index equals page index.
        fragments?.add(mFirstVolumeFragment!!)
        fragments?.add(mSecondVolumeFragment!!)
        mTitleDataList?.add(resources.getString(R.string.train_first_volume))
        mTitleDataList?.add(resources.getString(R.string.train_last_volume))
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // With the two titles added above this returns 2, one tab per page.
                return if (null == mTitleDataList) 0 else mTitleDataList!!.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(this@PreviewPublicHomeActivity)
                indicator.setColors(ContextCompat.getColor(this@PreviewPublicHomeActivity, R.color.color_solution))
                indicator.setYOffset(12f)
                indicator.setRoundRadius(10f)
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                return indicator
            }

            // Tapping a tab moves viewPager to the same index and records it in curIndex.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = TextSizeTitleView(context)
                simplePagerTitleView.text = mTitleDataList!![index]
                simplePagerTitleView.normalColor = ContextCompat.getColor(this@PreviewPublicHomeActivity, R.color.color_8e97A3)
                simplePagerTitleView.selectedColor = ContextCompat.getColor(this@PreviewPublicHomeActivity, R.color.color_solution)
                simplePagerTitleView.textSizeSelected = 17.0f
                simplePagerTitleView.textSizeUnSelected = 15.0f
                simplePagerTitleView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        viewPager.currentItem = index
                        curIndex = index
                    }
                })
                return simplePagerTitleView
            }
        }
        mIndicator.setNavigator(commonNavigator)
        // The adapter and the indicator binding are only created once per activity instance;
        // ViewPagerHelper.bind keeps the indicator in step with page swipes.
        if (mAdapter == null) {
            mAdapter = FragmentListPagerAdapter(supportFragmentManager, fragments)
            viewPager.adapter = mAdapter
            ViewPagerHelper.bind(mIndicator, viewPager)
        }
    }

    private fun initClickListener() {
        iv_back.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                finish()
            }
        })
        // If filter data is already loaded the popup opens at once; otherwise a loading view is
        // shown, isClickShow is set and the data is requested again.
        tv_right.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                if (mPreviewFilterBean != null) {
                    showFilterPopView()
                } else {
                    showLoading()
                    isClickShow = true
                    mPresenter?.loadPreviewFilters()
                }
            }
        })
    }

    /**
     * EventBus handler run on the main thread: it takes the title and grade from GradeBean2, and
     * replaces the right label only when gradeName is not empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateTitle(eventBus: GradeBean2?) {
        tv_title.text = eventBus?.title
        selectGrade = eventBus?.grade!!
        if (!TextUtils.isEmpty(eventBus.gradeName)) {
            tv_right.text = eventBus.gradeName
        }

    }

    /**
     * Sets the default select-grade label with a dropdown arrow on its right and makes the button
     * visible.
     */
    private fun initTitle() {
        tv_right.text = resources.getString(R.string.select_grade)
        tv_right.textSize = 14f
        tv_right.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.mipmap.icon_db_arrow_select), null)
        tv_right.visibility = View.VISIBLE
    }

    fun getData() {
        mPresenter?.loadPreviewFilters()
    }

    override fun getSmartRefreshLayout(): SmartRefreshLayout? =
        null

    /**
     * For example, position 1 gives "android:switcher:" followed by the viewPager id and ":1".
     */
    private fun makeFragmentName(viewId: Int, id: Long): String {
        return "android:switcher:$viewId:$id"
    }

    /**
     * A new popup is built on each call with the loaded filters and the current selection, so it
     * opens showing the last confirmed choice.
     */
    private fun showFilterPopView() {
        xPreviewPublicFilterPopView = XPreviewPublicFilterPopView(this, mPreviewFilterBean, selectGrade, selectTextBook)
        xPreviewPublicFilterPopView?.apply {
            setOnPreviewFilterListener(object : XPreviewPublicFilterPopView.OnPreviewFilterListener {
                override fun onFilterConfirmed(grade: Int, textBookId: Int, textBookName: String?) {
                    // On confirm the choice is stored and sent to both pages; for grade 3 and
                    // textbook 12, page 0 gets (3, 12, 1) and page 1 gets (3, 12, 2).
                    xPreviewPublicFilterPopView?.dismiss()
                    //关闭过后
                    selectGrade = grade   //年级id
                    selectTextBook = textBookId //教材id
                    if (textBookName != null) {
                        tv_right.text = textBookName
                    }
                    (mAdapter?.getItem(0) as PreviewKnowledgeFragment).updateParams(grade, textBookId, FIRSTVOLUME)
                    (mAdapter?.getItem(1) as PreviewKnowledgeFragment).updateParams(grade, textBookId, SECONDVOLUME)
                }

                // Only the label changes here; selectGrade and selectTextBook stay as they are
                // until a confirm.
                override fun onNameChanged(name: String?) {
                    name?.let { tv_right.text = it }
                }
            })
        }
        // The popup is shown as a custom view built from xPreviewPublicFilterPopView, using
        // XPopup's dismiss-on-touch-outside and dismiss-on-back options.
        XPopup.Builder(this).dismissOnTouchOutside(true).dismissOnBackPressed(true).asCustom(xPreviewPublicFilterPopView).show()
    }

    /**
     * Pull-to-refresh and load-more do nothing at the activity level.
     */
    override fun onRefresh() {

    }

    override fun onLoadMore() {

    }

    /**
     * Observes filter loading with this activity as lifecycle owner, so results are delivered only
     * while it is active.
     */
    private fun applyLiveData() {
        mPresenter?.filterBeanStateLiveData?.observe(this, object : StateDataObserver<List<PreviewFilterBean>>() {
            override fun onSuccess(t: List<PreviewFilterBean>?) {
                finishLoad()
                // Re-enables pull-to-refresh on the visible page, which handleError may have
                // turned off.
                curIndex = viewPager.currentItem
                (fragments?.get(curIndex) as PreviewKnowledgeFragment).enableRefresh()
                xEmptyView.visibility = View.GONE
                mIndicator.visibility = View.VISIBLE
                if (t != null) {
                    mPreviewFilterBean = t
                    // Pages are only reset when the list is non-empty and its first node has child
                    // nodes; then grade goes to 0 and the textbook to that node's id, e.g. nodeId
                    // 5 gives (0, 5, 1) and (0, 5, 2).
                    if (t.isNotEmpty() && t[0].childNodes != null) {
                        selectGrade = 0
                        selectTextBook = t[0].nodeId
                        (mAdapter?.getItem(0) as PreviewKnowledgeFragment).updateParams(0, t[0].nodeId, FIRSTVOLUME)
                        (mAdapter?.getItem(1) as PreviewKnowledgeFragment).updateParams(0, t[0].nodeId, SECONDVOLUME)
                    }
                }
                // Opens the popup that a tap made before the data arrived.
                if (isClickShow) {
                    isClickShow = false
                    showFilterPopView()
                }
            }

            // Stops the loading view and the visible page's refresh, turns off its pull-to-refresh
            // and hides the tabs before showing a network error view.
            override fun handleError(e: Throwable): Boolean {
                finishLoad()
                curIndex = viewPager.currentItem
                (fragments?.get(curIndex) as BaseLazyFragment<*>).finishRefreshing()
                (fragments?.get(curIndex) as PreviewKnowledgeFragment).disableRefresh()
                mIndicator.visibility = View.GONE
                updateEmptyView(
                    this@PreviewPublicHomeActivity,
                    xEmptyView,
                    XEmptyView.EmptyStateEnum.NETWORK_ERROR,
                    null,
                    null,
                    object : Callback {
                        // Retry from the error view shows loading and requests the filters again,
                        // which leads back to onSuccess or handleError.
                        override fun run() {
                            showLoading()
                            mPresenter?.loadPreviewFilters()
                        }
                    }
                )
                // The base observer's result is returned unchanged.
                return super.handleError(e)
            }

        })
    }

    /**
     * Generic view results need no handling here; filter data arrives through the LiveData
     * observer instead.
     */
    override fun onSuccess(bean: Any) {

    }
}

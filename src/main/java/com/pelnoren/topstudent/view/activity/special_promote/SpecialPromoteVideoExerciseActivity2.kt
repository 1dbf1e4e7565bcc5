/*
 * Shows one knowledge point as three practice sections, each with its own RecyclerView of video
 * and exercise cards, and handles unlocking, likes, video progress and reward hints for them. Data
 * comes in through SpecialPromotePresenter LiveData. onRefresh requests the knowledge detail,
 * initViewByKnowledgeDetailBean splits its practiceList into mRvData1 to mRvData3, and setRvData
 * copies either the first card or every card into the matching _All list that the adapter renders.
 * Tapping a locked header or card stores the practice in lockPracticeBean and starts a chain:
 * balance load, then grade check, then unlock dialog. A successful unlock, a recorded video
 * progress or a subscribed bus event ends in onRefresh, so the page rebuilds from a fresh detail.
 * The section lists, lockList and mLockImgList are all indexed 0 to 2 by section and must stay in
 * that order.
 */
package com.pelnoren.topstudent.view.activity.special_promote

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import cn.lanvelin.googboys.parent.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.XPopupCallback
import com.lxj.xpopup.core.BasePopupView
import com.opensource.svgaplayer.SVGAImageView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.norbelix.app.library.base.ApiListener
import com.norbelix.app.library.base.BaseMvpActivity
import com.norbelix.app.library.bean.question.AnswerCardBean
import com.norbelix.app.library.livedata.StateDataObserver
import com.norbelix.app.library.util.CollectionUtils
import com.norbelix.app.library.util.DensityUtils
import com.norbelix.app.library.util.AppUtils
import com.norbelix.app.library.util.FormatUtils
import com.norbelix.app.library.util.WordReplaceUtils
import com.norbelix.app.library.view.CustomFontTextView
import com.norbelix.app.library.view.InterceptSmartRefreshLayout
import com.norbelix.app.library.view.XLinearLayoutManager
import com.pelnoren.topstudent.bean.recharge.BalanceBean
import com.pelnoren.topstudent.bean.sign_in.RewardGetBean
import com.pelnoren.topstudent.bean.special_promote.CheckGradeVipBean
import com.pelnoren.topstudent.bean.special_promote.KnowledgeDetailBean
import com.pelnoren.topstudent.bean.special_promote.PracticeBean
import com.pelnoren.topstudent.bean.special_promote.SpecialPromoteItemBean
import com.pelnoren.topstudent.bean.special_promote.VideoInfoBean
import com.pelnoren.topstudent.event.EmptyRecordBean
import com.pelnoren.topstudent.event.main.HomeMenuEvent
import com.pelnoren.topstudent.event.main.HomeRefreshEvent
import com.pelnoren.topstudent.event.recharge.RechargeRefreshEvent
import com.pelnoren.topstudent.presenter.limit_time_train.TrainReportPresenter
import com.pelnoren.topstudent.presenter2.SpecialPromotePresenter
import com.pelnoren.topstudent.view.activity.recharge.BuyStudyBeansActivity
import com.pelnoren.topstudent.view.activity.sign_in.StudyGiftCenterActivity2
import com.pelnoren.topstudent.view.activity.vip.VipActivity2
import com.pelnoren.topstudent.view.dialog.BeanAndCouponsUnlockDialog
import com.pelnoren.topstudent.view.dialog.NotUnlockBeanPopupView
import com.pelnoren.topstudent.view.dialog.RewardGetCenterDialog
import com.pelnoren.topstudent.view.other.DashedLineView
import com.pelnoren.topstudent.view.promote.adapter.VideoExerciseAdapter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 专项提升-分题型-视频+习题
 */
class SpecialPromoteVideoExerciseActivity2 : BaseMvpActivity<SpecialPromotePresenter?>() {
    // 接口传递参数相关
    var gradeName: String? = null
    /**
     * Read from the "knowledgeId" extra, defaulting to 0. It is the key for every detail reload,
     * unlock, progress record and report launch on this page.
     */
    var knowledgeId = 0
    var knowledgeName: String? = null
    /**
     * Last detail bound by initViewByKnowledgeDetailBean. It stays at its previous value when a
     * null detail arrives.
     */
    var knowledgeDetailBean: KnowledgeDetailBean? = null
    /**
     * Like counter view of the card most recently tapped. It is set by onGoodClick before the like
     * request goes out, so doLikeVideo updates whichever card was tapped last. It is lateinit, so
     * reading it before any like tap throws.
     */
    lateinit var mTvLick: CustomFontTextView
    /**
     * Like count copied from the tapped card. doLikeVideo increments this copy, not the card's
     * data.
     */
    var mVideoGoodNum = 0

    /**
     * Section index from the launching intent. onNewIntent falls back to it when a new intent
     * carries no "position".
     */
    var position = 0
    var beanAndCouponsUnlockDialog: BeanAndCouponsUnlockDialog? = null
    /**
     * Practice being unlocked. It must be set before loadUserBalance runs, because
     * showUnlockDialog dereferences it with !! to read chapterPrice, sectionPrice and discount.
     */
    var lockPracticeBean: PracticeBean? = null

    var rewardGetCenterDialog: RewardGetCenterDialog? = null
    var notUnlockBeanPopupView: NotUnlockBeanPopupView? = null
    private var unlockSectionNum = 0
    /**
     * Section types passed by each adapter's listener to goSpecialPromotePracticeActivity. Only
     * CLASS_TYPE_AFTER_CLASS changes which practiceId is sent.
     */
    val CLASS_TYPE_BEFORE_CLASS = 1
    val CLASS_TYPE_IN_CLASS = 2
    val CLASS_TYPE_AFTER_CLASS = 3
    /**
     * Scroll targets in card units, copied from practice 0 and practice 1 in
     * initViewByKnowledgeDetailBean and read by checkScroll.
     */
    var currentIndex1 = 0
    var currentIndex2 = 0
    /**
     * Pixel height used per card when scrolling. With currentIndex1 = 3 the scroll target is 3 ×
     * dp2px(350).
     */
    val scrollItemHeight = DensityUtils.dp2px(350f)
    /**
     * Practice entries from the last detail, in server order. Header taps and changeRvShow read
     * indices 0 to 2 and do nothing while fewer than three are loaded.
     */
    val lockList: MutableList<PracticeBean> = mutableListOf()
    /**
     * One adapter per section. Each renders its section's _All list, not the full built list.
     */
    lateinit var paperUnitTestAdapter1: VideoExerciseAdapter
    lateinit var paperUnitTestAdapter2: VideoExerciseAdapter
    lateinit var paperUnitTestAdapter3: VideoExerciseAdapter
    /**
     * Full card list built for section 1. mRvData1_All below is the list the adapter actually
     * shows, holding either only the first card or all of them. The same pairing holds for
     * sections 2 and 3.
     */
    val mRvData1: MutableList<SpecialPromoteItemBean> = mutableListOf()
    val mRvData1_All: MutableList<SpecialPromoteItemBean> = mutableListOf()
    val mRvData2: MutableList<SpecialPromoteItemBean> = mutableListOf()
    val mRvData2_All: MutableList<SpecialPromoteItemBean> = mutableListOf()
    val mRvData3: MutableList<SpecialPromoteItemBean> = mutableListOf()
    val mRvData3_All: MutableList<SpecialPromoteItemBean> = mutableListOf()
    /**
     * Header arrow/lock icons in section order, filled by initMyView.
     * initViewByKnowledgeDetailBean indexes this list by practice position.
     */
    val mLockImgList: MutableList<ImageView> = mutableListOf()
    // 视频播放相关
    private var isPause = false
    private var clickSeekBar = false
    private var orientationUtils: OrientationUtils? = null
    /**
     * Sets up the page in a fixed order. The presenter must exist before onApiData subscribes with
     * mPresenter!!, and initMyView must fill mLockImgList before detail data can arrive and index
     * it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // The refresh layout is handed to the presenter; finishLoad is called from the detail
        // observer on both success and error.
        mPresenter = SpecialPromotePresenter(null, getSmartRefreshLayout())
        intent?.let { it ->
            knowledgeName = it.getStringExtra("knowledgeName")
            knowledgeId = it.getIntExtra("knowledgeId", 0)
            position = it.getIntExtra("position", 0)
            gradeName = it.getStringExtra("gradeName")
        }
        findViewById<CustomFontTextView>(R.id.mHasRewardsTag).text = "完成全部视频和" + WordReplaceUtils.getPracticeLabel() + "，有机会获得奖励哦~"
        // Adapters are attached to the empty _All lists here, so setRvData later only has to
        // mutate those lists and notify.
        initRv()
        setResult(1)
        initMyView()
        initListener()
        onApiData()
    }

    private fun initRv() {
        findViewById<RecyclerView>(R.id.mSpecialRv1).layoutManager = XLinearLayoutManager(this)
        // Section 1 adapter. Card actions route to the shared activity methods, with only the
        // class type differing between sections.
        paperUnitTestAdapter1 = VideoExerciseAdapter(R.layout.special_promote_item_detail, mRvData1_All, object : VideoExerciseAdapter.OnItemActionListener {
            override fun onAnswerCardClick(position: Int, answerCardBean: AnswerCardBean?, practiceBean: PracticeBean?) {
                goSpecialPromotePracticeActivity(position, answerCardBean, practiceBean, CLASS_TYPE_BEFORE_CLASS)
            }

            // Remembers the tapped counter view and its count before requesting the like, because
            // the success callback has no reference to the card.
            override fun onGoodClick(position: Int, LickTv: CustomFontTextView, num: Int) {
                mTvLick = LickTv
                mVideoGoodNum = num
                doMyLickVideo(position)
            }

            // Progress reports from a card's player are forwarded to apiVideoWatch, which skips
            // them when videoTime is 0.
            override fun onVideoRecord(playbackProgress: Long, videoTime: Int, videoInfoBean: VideoInfoBean?) {
                watchVideo(playbackProgress, videoTime, videoInfoBean)
            }

            fun watchVideo(playbackProgress: Long, videoTime: Int, videoInfoBean: VideoInfoBean?) {
                apiVideoWatch(playbackProgress, videoTime, videoInfoBean)
            }
        }, knowledgeId)
        findViewById<RecyclerView>(R.id.mSpecialRv1).adapter = paperUnitTestAdapter1
        findViewById<RecyclerView>(R.id.mSpecialRv2).layoutManager = XLinearLayoutManager(this)
        // Section 2 adapter, wired the same way with CLASS_TYPE_IN_CLASS.
        paperUnitTestAdapter2 = VideoExerciseAdapter(R.layout.special_promote_item_detail, mRvData2_All, object : VideoExerciseAdapter.OnItemActionListener {
            override fun onAnswerCardClick(position: Int, answerCardBean: AnswerCardBean?, practiceBean: PracticeBean?) {
                goSpecialPromotePracticeActivity(position, answerCardBean, practiceBean, CLASS_TYPE_IN_CLASS)
            }

            override fun onGoodClick(position: Int, LickTv: CustomFontTextView, num: Int) {
                mTvLick = LickTv
                mVideoGoodNum = num
                doMyLickVideo(position)
            }

            override fun onVideoRecord(playbackProgress: Long, videoTime: Int, videoInfoBean: VideoInfoBean?) {
                watchVideo(playbackProgress, videoTime, videoInfoBean)
            }

            fun watchVideo(playbackProgress: Long, videoTime: Int, videoInfoBean: VideoInfoBean?) {
                apiVideoWatch(playbackProgress, videoTime, videoInfoBean)
            }

        }, knowledgeId)
        findViewById<RecyclerView>(R.id.mSpecialRv2).adapter = paperUnitTestAdapter2
        findViewById<RecyclerView>(R.id.mSpecialRv3).layoutManager = XLinearLayoutManager(this)
        // Section 3 adapter, wired the same way with CLASS_TYPE_AFTER_CLASS, which makes
        // goSpecialPromotePracticeActivity take practiceId from mRvData3_All.
        paperUnitTestAdapter3 = VideoExerciseAdapter(R.layout.special_promote_item_detail, mRvData3_All, object : VideoExerciseAdapter.OnItemActionListener {
            override fun onAnswerCardClick(position: Int, answerCardBean: AnswerCardBean?, practiceBean: PracticeBean?) {
                goSpecialPromotePracticeActivity(position, answerCardBean, practiceBean, CLASS_TYPE_AFTER_CLASS)
            }

            override fun onGoodClick(position: Int, LickTv: CustomFontTextView, num: Int) {
                mTvLick = LickTv
                mVideoGoodNum = num
                doMyLickVideo(position)
            }

            override fun onVideoRecord(playbackProgress: Long, videoTime: Int, videoInfoBean: VideoInfoBean?) {
                watchVideo(playbackProgress, videoTime, videoInfoBean)
            }

            fun watchVideo(playbackProgress: Long, videoTime: Int, videoInfoBean: VideoInfoBean?) {
                apiVideoWatch(playbackProgress, videoTime, videoInfoBean)
            }

        }, knowledgeId)
        findViewById<RecyclerView>(R.id.mSpecialRv3).adapter = paperUnitTestAdapter3
    }

    /**
     * Sends the unlock request through fetchQuestions, using the arguments chosen in the unlock
     * dialog. Option 2 passes lockType 1 and option 3 passes lockType 2, both with bindOrder 1. On
     * success it shows a toast and reloads the page.
     */
    private fun apiUnlock(knowledgeId: Int, lockType: Int, bindOrder: Int, gradeName: String?) {
        mPresenter!!.fetchQuestions(object : ApiListener() {
            override fun onSuccess(baseBean: Any?) {
                if (bindOrder == 2 && lockType == 2) {
                    AppUtils.showTextToast("兑换成功，专题券消耗1张")
                } else {
                    AppUtils.showTextToast("解锁成功")
                }
                // 通知刷新
                isUpRecordVideoProgress = false
                // Clearing isUpRecordVideoProgress first makes setRvData collapse multi-card
                // sections again after the reload.
                onRefresh()
            }
        }, knowledgeId, lockType, bindOrder, gradeName)
    }

    /**
     * A recharge event reloads the detail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshBalanceEvent(rechargeRefreshEvent: RechargeRefreshEvent?) {
        onRefresh()
    }

    /**
     * Registers every presenter LiveData observer once, tied to this activity's lifecycle. Each
     * result either rebinds the page, continues the unlock chain or updates a like counter.
     */
    private fun onApiData() {
        // Detail result: stops the refresh animation, rebuilds all three sections and posts
        // HomeMenuEvent on the bus.
        mPresenter!!.knowledgeDetailData.observe(this, object : StateDataObserver<KnowledgeDetailBean?>() {
            override fun onSuccess(knowledgeDetailBean: KnowledgeDetailBean?) {
                finishLoad()
                initViewByKnowledgeDetailBean(knowledgeDetailBean)
                EventBus.getDefault().post(HomeMenuEvent())
            }

            // Errors also stop the refresh animation before the default handling runs.
            override fun handleError(e: Throwable): Boolean {
                finishLoad()
                return super.handleError(e)
            }
        })
        // Second step of the unlock chain. The balance is only loaded after a locked item was
        // tapped, so this goes on to the grade check.
        mPresenter!!.balanceData.observe(this, object : StateDataObserver<BalanceBean>() {
            override fun onSuccess(balanceBean: BalanceBean) {
                checkGradeVip(balanceBean)
            }
        })
        //解锁试题的监听
        mPresenter!!.unlockData.observe(this, object : StateDataObserver<Any?>() {
            // Unlock result: resets the progress flag and reloads, like apiUnlock's own success
            // callback.
            override fun onSuccess(data: Any?) {
                AppUtils.showTextToast("解锁成功")
                isUpRecordVideoProgress = false
                onRefresh()
            }
        })
        //记录点赞的监听
        mPresenter!!.likeVideoData.observe(this, object : StateDataObserver<Any?>() {
            // Completes a like started in onGoodClick by updating the remembered counter view.
            override fun onSuccess(data: Any?) {
                doLikeVideo()
            }
        })
        //记录视频进度的监听
        mPresenter!!.recordVideoData.observe(this, object : StateDataObserver<Any?>() {
            // After a progress record, the flag tells setRvData to keep sections that were already
            // expanded open during the reload.
            override fun onSuccess(data: Any?) {
                isUpRecordVideoProgress = true
                onRefresh()
            }
        })
    }

    override fun getLayoutId(): Int = R.layout.specil_promote_new_page_activity

    /**
     * The base class gets the intercepting refresh layout from the page layout through this
     * method.
     */
    override fun getSmartRefreshLayout(): SmartRefreshLayout? =
        findViewById<InterceptSmartRefreshLayout>(R.id.mSmartRefreshLayout)

    override fun onLoadMore() {

    }

    override fun onSuccess(data: Any) {

    }

    /**
     * Sets the title and collects the three header icons in section order for index-based access.
     */
    private fun initMyView() {
        findViewById<CustomFontTextView>(R.id.tv_title).text = knowledgeName
        mLockImgList.add(findViewById<ImageView>(R.id.isLockImg1))
        mLockImgList.add(findViewById<ImageView>(R.id.isLockImg2))
        mLockImgList.add(findViewById<ImageView>(R.id.isLockImg3))
    }

    /**
     * Wires the back button, the three section headers, the report entry and both reward buttons.
     */
    private fun initListener() {
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener { finish() }
        // Header 1. If lockStatus is 1 it toggles the list and flips the arrow to match. Status 2
        // or 3 starts the unlock chain, and 3 also shows the str_big_vip_over toast first. Any
        // other status does nothing.
        findViewById<LinearLayoutCompat>(R.id.mRootItem1).setOnClickListener {
            // Taps are ignored until a detail with at least three practice entries has been bound.
            if (lockList.size < 3) return@setOnClickListener
            else if (lockList[0].lockStatus == 1) {
                val mSpecialRv1 = findViewById<RecyclerView>(R.id.mSpecialRv1)
                // The icon below is chosen after the visibility flip, so it reflects the new
                // state: up when shown, down when hidden.
                mSpecialRv1.visibility = if (mSpecialRv1.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                findViewById<ImageView>(R.id.isLockImg1).setImageResource(if (mSpecialRv1.visibility == View.VISIBLE) R.mipmap.ico_preview_up else R.mipmap.ico_preview_down)
            } else {
                // The practice is stored before the balance load, because the dialog reached later
                // reads lockPracticeBean.
                if (lockList[0].lockStatus == 2) {
                    lockPracticeBean = lockList[0]
                    mPresenter?.loadUserBalance()
                } else if (lockList[0].lockStatus == 3) {
                    AppUtils.showTextToast(AppUtils.getResString(R.string.str_big_vip_over))
                    lockPracticeBean = lockList[0]
                    mPresenter?.loadUserBalance()
                }
            }
        }
        // Header 2, same rules as header 1 for lockList[1] and mSpecialRv2.
        findViewById<LinearLayoutCompat>(R.id.mRootItem2).setOnClickListener {
            if (lockList.size < 3) return@setOnClickListener
            else if (lockList[1].lockStatus == 1) {
                val mSpecialRv2 = findViewById<RecyclerView>(R.id.mSpecialRv2)
                mSpecialRv2.visibility = if (mSpecialRv2.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                findViewById<ImageView>(R.id.isLockImg2).setImageResource(if (mSpecialRv2.visibility == View.VISIBLE) R.mipmap.ico_preview_up else R.mipmap.ico_preview_down)
            } else {
                if (lockList[1].lockStatus == 2) {
                    lockPracticeBean = lockList[1]
                    mPresenter?.loadUserBalance()
                } else if (lockList[1].lockStatus == 3) {
                    AppUtils.showTextToast(AppUtils.getResString(R.string.str_big_vip_over))
                    lockPracticeBean = lockList[1]
                    mPresenter?.loadUserBalance()
                }
            }
        }
        // Header 3, same rules for lockList[2] and mSpecialRv3, and it also toggles the dashed
        // line above that list.
        findViewById<LinearLayoutCompat>(R.id.mRootItem3).setOnClickListener {
            if (lockList.size < 3) return@setOnClickListener
            else if (lockList[2].lockStatus == 1) {
                val mSpecialRv3 = findViewById<RecyclerView>(R.id.mSpecialRv3)
                mSpecialRv3.visibility = if (mSpecialRv3.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                findViewById<ImageView>(R.id.isLockImg3).setImageResource(if (mSpecialRv3.visibility == View.VISIBLE) R.mipmap.ico_preview_up else R.mipmap.ico_preview_down)
                // The dashed line follows the list's new visibility.
                findViewById<DashedLineView>(R.id.lineTop3).visibility = if (mSpecialRv3.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            } else {
                if (lockList[2].lockStatus == 2) {
                    lockPracticeBean = lockList[2]
                    mPresenter?.loadUserBalance()
                } else if (lockList[2].lockStatus == 3) {
                    AppUtils.showTextToast(AppUtils.getResString(R.string.str_big_vip_over))
                    lockPracticeBean = lockList[2]
                    mPresenter?.loadUserBalance()
                }
            }
        }
        // Opens the study report for this knowledge point. The button is only visible when
        // answerQuestionNum is above 0.
        findViewById<ImageView>(R.id.mToStudyAnalysis).setOnClickListener {
            goSpecialPromoteReportActivity2()
        }
        // The animated reward button opens the gift center. It is visible only when rewardStatus
        // is 2.
        findViewById<SVGAImageView>(R.id.mGetReward).setOnClickListener {
            goStudyGiftCenterActivity()
        }
        // The static reward button shows the hint text, then hides it after DELAYTIME ms.
        findViewById<ImageView>(R.id.mGetReward2).setOnClickListener {
            findViewById<CustomFontTextView>(R.id.mHasRewardsTag).visibility = View.VISIBLE
            // Disposing the previous timer restarts the countdown, so repeated taps keep the hint
            // up for a full 3000 ms after the last tap.
            if (disposable != null) {
                disposable?.dispose()
            }
            // The timer result is observed on the main thread because it changes a view.
            disposable = Observable.timer(DELAYTIME.toLong(), TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe {
                findViewById<CustomFontTextView>(R.id.mHasRewardsTag).visibility = View.GONE
            }
        }
    }

    /**
     * Third step of the unlock chain. It requests the grade info for gradeName and passes the
     * balance along to the dialog. A failed request only runs the default error handling, so no
     * dialog appears.
     */
    private fun checkGradeVip(balanceBean: BalanceBean) {
        mPresenter!!.fetchVideoInfo(object : ApiListener() {
            override fun onError(throwable: Any?) {
                super.onError(throwable)
            }

            override fun onSuccess(baseBean: Any?) {
                // The result is cast to CheckGradeVipBean, so this listener expects that exact
                // type on success.
                showUnlockDialog(balanceBean, baseBean as CheckGradeVipBean)
            }
        }, gradeName)
    }

    /**
     * Builds the unlock dialog from the balance, the coupon count and lockPracticeBean's prices.
     * Each option checks the balance locally before calling apiUnlock.
     */
    fun showUnlockDialog(balanceBean: BalanceBean, checkGradeVipBean: CheckGradeVipBean) {
        // The dialog is kept in a field, and the chain ends here unless an option or add-beans is
        // chosen.
        beanAndCouponsUnlockDialog = BeanAndCouponsUnlockDialog.Builder(this)
            .withType(0)
            .withBalance(balanceBean.balance)
            .withInfo2("一次解锁本章更优惠哦~")
            .withCouponNum(checkGradeVipBean.specialTicketNum)
            .withOption2Price(lockPracticeBean!!.chapterPrice)
            .withOption3Price(lockPracticeBean!!.sectionPrice)
            .withCoupons(lockPracticeBean!!.discount)
            .withUnlockListener(object : BeanAndCouponsUnlockDialog.CouponsUnlockListener {
                // Chapter option. With balance 30 and chapterPrice 50, the not-enough-beans popup
                // is shown and no request is sent.
                override fun onUnlockOption2() {
                    // Comparison is strict, so a balance exactly equal to the price proceeds to
                    // the unlock.
                    if (balanceBean.balance < lockPracticeBean!!.chapterPrice) {
                        showNotUnlockBeanPopupView()
                        return
                    }
                    apiUnlock(knowledgeId, 1, 1, gradeName)
                }

                // Section option, checked against sectionPrice in the same way.
                override fun onUnlockOption3() {
                    if (balanceBean.balance < lockPracticeBean!!.sectionPrice) {
                        showNotUnlockBeanPopupView()
                        return
                    }
                    apiUnlock(knowledgeId, 2, 1, gradeName)
                }

                // Add-beans goes to the purchase page. A RechargeRefreshEvent, if one arrives
                // later, reloads the page.
                override fun onAddBeans() {
                    goBuyStudyBeansActivity()
                }
            })
            .show()
            .build()
    }

    /**
     * Handles a card's answer-card tap. A locked practice starts the unlock chain instead of
     * navigating, and an unlocked one opens the practice screen with the card's ids.
     */
    private fun goSpecialPromotePracticeActivity(position: Int, answerCardBean: AnswerCardBean?, practiceBean: PracticeBean?, classType: Int) {
        // Status 2 and status 3 both store the practice and load the balance; status 3 also shows
        // the str_big_vip_over toast. Both return before any navigation.
        if (practiceBean != null && practiceBean.lockStatus == 2) {
            lockPracticeBean = practiceBean
            mPresenter!!.loadUserBalance()
            return
        } else if (practiceBean != null && practiceBean.lockStatus == 3) {
            AppUtils.showTextToast(AppUtils.getResString(R.string.str_big_vip_over))
            lockPracticeBean = practiceBean
            mPresenter!!.loadUserBalance()
            return
        }
        // A null practice has nothing to open, so the tap is dropped.
        if (practiceBean == null) return
        // True only when an answer card exists and its surplusQuestion is 0. A missing card counts
        // as not submitted.
        val isSubmitAll = answerCardBean != null && answerCardBean.surplusQuestion == 0
        val intent = Intent(this, SpecialPromotePracticeActivity::class.java)
        intent.putExtra("curPage", 0)
        intent.putExtra("isSubmitAll", isSubmitAll)
        intent.putExtra("secondTreeId", knowledgeId) // knowledgeId
        intent.putExtra("knowledgeName", knowledgeName)
        // The same flag is sent as both isSubmitAll and isDetail.
        intent.putExtra("isDetail", isSubmitAll)
        intent.putExtra("practiceBean", practiceBean)
        intent.putExtra("unlockSectionNum", unlockSectionNum)
        // Section 3 cards, and any practice with no videos, take practiceType from the practice
        // and practiceId from mRvData3_All at the tapped position. This covers the question-only
        // cards built without a video.
        if (classType == CLASS_TYPE_AFTER_CLASS || CollectionUtils.isEmpty(practiceBean.videoInfos)) {
            intent.putExtra("practiceType", practiceBean.practiceType)
            // mRvData3_All only holds every card while section 3 is expanded; otherwise it holds
            // only its first card.
            intent.putExtra("practiceId", mRvData3_All[position].practiceId)
        } else {
            // Video cards take both ids from the video at the tapped position. A null videoInfos
            // list puts null extras.
            intent.putExtra("practiceType", practiceBean.videoInfos?.get(position)?.practiceType)
            intent.putExtra("practiceId", practiceBean.videoInfos?.get(position)?.practiceId)
        }
        startActivity(intent)
    }

    /**
     * Records watch progress for one video. A null bean or a videoTime of 0 sends nothing.
     */
    private fun apiVideoWatch(playbackProgress: Long, videoTime: Int, videoInfoBean: VideoInfoBean?) {
        videoInfoBean?.let {
            // When the call is sent, progress and duration are also written onto the bean itself,
            // so the card keeps them until the next reload replaces the data.
            if (videoTime != 0) {
                it.playbackProgress = playbackProgress
                it.videoTime = videoTime
                // Progress is multiplied by 1000 before sending, so 12 becomes 12000. Success
                // triggers a reload through recordVideoData.
                mPresenter!!.recordVideo(it.id.toLong(), knowledgeId.toLong(), it.practiceId.toLong(), playbackProgress * 1000, videoTime)
            }
        }
    }

    // 是否记录视频看过进度
    var isUpRecordVideoProgress = false
    /**
     * Rebuilds all three sections from a detail. It sets the reward and report buttons, refills
     * lockList and the icons, turns practice 0, 1 and 2 into card lists, then hands each list to
     * setRvData. A null detail changes nothing.
     */
    private fun initViewByKnowledgeDetailBean(bean: KnowledgeDetailBean?) {
        bean?.let {
            knowledgeDetailBean = it
            // rewardStatus 2 shows the animated reward button; any other value shows the static
            // one instead.
            findViewById<SVGAImageView>(R.id.mGetReward).visibility = if (it.rewardStatus == 2) View.VISIBLE else View.GONE
            findViewById<ImageView>(R.id.mGetReward2).visibility = if (it.rewardStatus == 2) View.GONE else View.VISIBLE
            hasRewardStatus = it.rewardStatus
            findViewById<ImageView>(R.id.mToStudyAnalysis).visibility = if (it.answerQuestionNum > 0) View.VISIBLE else View.GONE
            // The built lists and lockList are cleared so that a reload replaces the previous
            // cards instead of appending to them.
            mRvData1.clear()
            mRvData2.clear()
            mRvData3.clear()
            lockList.clear()
            // Practice entries are mapped to sections by index: 0 to section 1, 1 to section 2, 2
            // to section 3.
            val size = bean.practiceList.size
            for (i in 0 until size) {
                val item = bean.practiceList[i]
                lockList.add(item)
                // For lockStatus 1 the icon shows an arrow matching the list's current visibility.
                // Any other status shows the not-unlocked icon.
                if (item.lockStatus == 1) {
                    // Each index picks its own RecyclerView, so an open list keeps an up arrow
                    // across reloads.
                    if (i == 0) mLockImgList[i].setImageResource(if (findViewById<RecyclerView>(R.id.mSpecialRv1).visibility == View.VISIBLE) R.mipmap.ico_preview_up else R.mipmap.ico_preview_down) else if (i == 1) mLockImgList[i].setImageResource(if (findViewById<RecyclerView>(R.id.mSpecialRv2).visibility == View.VISIBLE) R.mipmap.ico_preview_up else R.mipmap.ico_preview_down) else mLockImgList[i].setImageResource(if (findViewById<RecyclerView>(R.id.mSpecialRv3).visibility == View.VISIBLE) R.mipmap.ico_preview_up else R.mipmap.ico_preview_down)
                } else {
                    // A non-1 status on practice 0 also hides section 1's list.
                    if (i == 0) findViewById<RecyclerView>(R.id.mSpecialRv1).visibility = View.GONE
                    mLockImgList[i].setImageResource(R.mipmap.ic_not_unlocked2)
                }
                // Section 1 gets one card per video, paired with the answer card whose key is that
                // video's practiceId as a string.
                if (i == 0) {
                    // Saved so checkScroll can later scroll to this practice's progress.
                    currentIndex1 = item.currentIndex // 打开进度
                    val localVideoInfoBeans = item.videoInfos
                    for (videoInfoBean in localVideoInfoBeans) {
                        val answerCardBean = item.questionMap[videoInfoBean.practiceId.toString()]
                        val specialPromoteItemBean = SpecialPromoteItemBean()
                        specialPromoteItemBean.videoInfos = videoInfoBean
                        specialPromoteItemBean.answerCardBean = answerCardBean
                        specialPromoteItemBean.practiceBean = item
                        specialPromoteItemBean.titleName = "基础巩固"
                        mRvData1.add(specialPromoteItemBean)
                    }
                }
                if (i == 1) {
                    currentIndex2 = item.currentIndex // 打开进度
                    val localVideoInfoBeans = item.videoInfos
                    for (videoInfoBean in localVideoInfoBeans) {
                        val answerCardBean = item.questionMap[videoInfoBean.practiceId.toString()]
                        val specialPromoteItemBean = SpecialPromoteItemBean()
                        specialPromoteItemBean.videoInfos = videoInfoBean
                        specialPromoteItemBean.answerCardBean = answerCardBean
                        specialPromoteItemBean.practiceBean = item
                        specialPromoteItemBean.titleName = "能力提升"
                        mRvData2.add(specialPromoteItemBean)
                    }
                }
                // Section 3 lists video cards first, then one card for each remaining question
                // with no video.
                if (i == 2) {
                    // 先按视频添加，再补上没有视频的题目
                    val map: MutableMap<String, AnswerCardBean?> = HashMap()
                    // This is the bean's own map, not a copy, so the removals below also change
                    // item.questionMap.
                    val mqMap = item.questionMap
                    val localVideoInfoBeans = item.videoInfos
                    // Video cards record practiceId directly, because
                    // goSpecialPromotePracticeActivity reads it from mRvData3_All.
                    for (videoInfoBean in localVideoInfoBeans) {
                        val answerCardBean = item.questionMap[videoInfoBean.practiceId.toString()]
                        val specialPromoteItemBean = SpecialPromoteItemBean()
                        specialPromoteItemBean.videoInfos = videoInfoBean
                        specialPromoteItemBean.answerCardBean = answerCardBean
                        specialPromoteItemBean.practiceBean = item
                        specialPromoteItemBean.practiceId = videoInfoBean.practiceId
                        specialPromoteItemBean.titleName = "拓展挑战"
                        mRvData3.add(specialPromoteItemBean)
                        // Removing each matched key leaves only question ids that have no video
                        // for the second loop.
                        mqMap.remove(videoInfoBean.practiceId.toString())
                    }
                    // Map order decides the order of these question-only cards.
                    for ((key, value) in mqMap) {
                        val specialPromoteItemBean = SpecialPromoteItemBean()
                        specialPromoteItemBean.videoInfos = null
                        specialPromoteItemBean.answerCardBean = value
                        specialPromoteItemBean.practiceBean = item
                        // The map key is parsed back to an Int; a key that is not a number would
                        // throw here.
                        specialPromoteItemBean.practiceId = key.toInt()
                        specialPromoteItemBean.titleName = "拓展挑战"
                        mRvData3.add(specialPromoteItemBean)
                    }
                }
            }
            // 数据处理
            setRvData(paperUnitTestAdapter1, mRvData1, mRvData1_All, findViewById<RecyclerView>(R.id.mSpecialRv1), findViewById<ImageView>(R.id.isLockImg1))
            // Lists 2 and 3 go through the same expand/collapse handling with their own views.
            setRvData(paperUnitTestAdapter2, mRvData2, mRvData2_All, findViewById<RecyclerView>(R.id.mSpecialRv2), findViewById<ImageView>(R.id.isLockImg2))
            setRvData(paperUnitTestAdapter3, mRvData3, mRvData3_All, findViewById<RecyclerView>(R.id.mSpecialRv3), findViewById<ImageView>(R.id.isLockImg3))
        }
    }

    // 多于一条时先只显示第一条，底部加展开按钮
    private fun setRvData(adapter: VideoExerciseAdapter, datas: List<SpecialPromoteItemBean>, target: MutableList<SpecialPromoteItemBean>, recyclerView: RecyclerView, view: ImageView) {
        // Puts cards into the adapter's list. With more than one card, section 1 shows only the
        // first plus a "展开剩余" footer, unless a progress reload finds the section already expanded.
        // With four cards the footer reads "展开剩余 3". One or zero cards are copied as they are,
        // with no footer.
        if (datas.size > 1) {
            // After a progress record, a target already holding several cards stays fully
            // expanded, and the flag is then cleared.
            if (isUpRecordVideoProgress && target.size > 1) {
                target.clear()
                target.addAll(datas)
                adapter.notifyDataSetChanged()
                isUpRecordVideoProgress = false
            } else {
                // Collapsed state: only the first card stays in the adapter's list.
                target.clear()
                target.add(datas[0])
                // A new footer view is inflated on each rebuild, and its click closure captures
                // this section's lists and views.
                val rootView = layoutInflater.inflate(R.layout.rv_footer2, null)
                val rootBottomTv = rootView.findViewById<TextView>(R.id.rootBottomTv)
                val rootBottomImg = rootView.findViewById<ImageView>(R.id.rootBottomImg)
                // The footer is match_parent wide (-1) and 69dp tall.
                val layoutParams = ViewGroup.LayoutParams(-1, DensityUtils.dp2px(69f))
                // The count excludes the card already shown, so five cards give "展开剩余 4".
                rootBottomTv.text = "展开剩余 " + (datas.size - 1)
                rootView.layoutParams = layoutParams
                // Old footers are removed first so that reloads do not stack several footers.
                adapter.removeAllFooterView()
                adapter.addFooterView(rootView)
                // The first tap, while only one card is shown, expands to all cards, rotates the
                // arrow, relabels the footer and scrolls to progress. A later tap hides the whole
                // RecyclerView and sets the header arrow down, leaving the list contents as they
                // are.
                rootView.setOnClickListener { v: View? ->
                    if (target.size == 1) {
                        // Refilling from datas restores every card built in
                        // initViewByKnowledgeDetailBean.
                        target.clear()
                        target.addAll(datas)
                        rootBottomImg.rotation = 180f
                        rootBottomTv.text = "收起全部"
                        adapter.notifyDataSetChanged()
                        // Scrolling happens after the notify, when the expanded cards have been
                        // set.
                        checkScroll(recyclerView)
                    } else {
                        // Hiding the list, not shrinking it, means the header's own toggle reopens
                        // it later with every card.
                        recyclerView.visibility = View.GONE
                        view.setImageResource(R.mipmap.ico_preview_down)
                    }
                }
            }
            adapter.notifyDataSetChanged()
        } else {
            // Zero or one card needs no footer, so the list is copied as it is.
            target.clear()
            target.addAll(datas)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The pending hint-hiding timer. It is replaced on each static reward tap and disposed in
     * onDestroy.
     */
    var disposable: Disposable? = null
    // 展开后滚动到当前进度的位置
    private fun checkScroll(recyclerView: RecyclerView) {
        // Scrolls the outer NestedScrollView by card height times the saved index. mSpecialRv1
        // uses currentIndex1 and any other list uses currentIndex2, so currentIndex2 = 2 scrolls
        // to 2 × dp2px(350).
        if (recyclerView == findViewById<RecyclerView>(R.id.mSpecialRv1)) {
            val mShouldScrollToPosition = currentIndex1 * scrollItemHeight
            findViewById<NestedScrollView>(R.id.mNestedScroll).smoothScrollTo(0, mShouldScrollToPosition)
        } else {
            val mShouldScrollToPosition = currentIndex2 * scrollItemHeight
            findViewById<NestedScrollView>(R.id.mNestedScroll).smoothScrollTo(0, mShouldScrollToPosition)
        }
    }

    /**
     * Pauses the shared video player whenever the page leaves the foreground.
     */
    protected override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
        isPause = true
    }

    /**
     * If the player is in full screen, back only leaves full screen; otherwise the page handles
     * back normally.
     */
    override fun onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    /**
     * Releases every player, detaches the orientation listener if one exists and cancels the
     * pending hint timer.
     */
    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
        if (orientationUtils != null) orientationUtils!!.releaseListener()
        disposable?.dispose()
    }

    /**
     * Sends the like request with the adapter-supplied position as the id; the result arrives
     * through likeVideoData.
     */
    private fun doMyLickVideo(position: Int) {
        mPresenter!!.loadLikeVideo(position.toLong())
    }

    /**
     * Adds one to the cached count and shows it through formatWan on the view saved in
     * onGoodClick, then switches its icon to the liked one.
     */
    private fun doLikeVideo() {
        mVideoGoodNum++
        mTvLick.setText(FormatUtils.formatWan(mVideoGoodNum))
        // The liked icon is drawn at the start of the text with its intrinsic size.
        mTvLick.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_liked, 0, 0, 0)
    }

    var hasRewardStatus = 1
    private fun showRewardGetDialog(rewards: List<RewardGetBean>?) {
        rewardGetCenterDialog = RewardGetCenterDialog.Builder(this)
            .setRewards(rewards)
            .setListener(RewardGetCenterDialog.ConfirmListener { })
            .show(
                object : XPopupCallback {
                    override fun onDismiss(popupView: BasePopupView) {
                        hideRewardBtn()
                    }

                    override fun onCreated(popupView: BasePopupView) {
                    }

                    override fun onBackPressed(popupView: BasePopupView): Boolean {
                        return false
                    }

                    override fun beforeShow(popupView: BasePopupView) {
                    }

                    override fun onShow(popupView: BasePopupView) {
                    }

                    override fun beforeDismiss(popupView: BasePopupView) {
                    }
                })
            .build()
    }

    /**
     * Shows the not-enough-beans popup at most once at a time. Confirming closes it and opens the
     * purchase page.
     */
    fun showNotUnlockBeanPopupView() {
        // A second tap while the popup is still showing is ignored instead of opening another
        // popup.
        if (notUnlockBeanPopupView != null && notUnlockBeanPopupView!!.isShow) return
        notUnlockBeanPopupView = NotUnlockBeanPopupView(this, object : NotUnlockBeanPopupView.UnlockListener {
            override fun onConfirm() {
                notUnlockBeanPopupView!!.dismiss()
                goBuyStudyBeansActivity()
            }
        })
        XPopup.Builder(this).asCustom(notUnlockBeanPopupView).show()
    }

    private fun hideRewardBtn() {
        findViewById<SVGAImageView>(R.id.mGetReward).visibility = View.GONE
        findViewById<ImageView>(R.id.mGetReward2).visibility = View.VISIBLE
    }

    private fun getReward() {
        setShowLoading(true)
        showLoading()
        TrainReportPresenter().printReport(object : ApiListener() {
            override fun onSuccess(baseBean: Any) {
                finishLoad()
                showRewardGetDialog(baseBean as List<RewardGetBean>)
                // 通知刷新
                EventBus.getDefault().post(HomeRefreshEvent())
            }
        }, 8, knowledgeId)
    }

    /**
     * A HomeRefreshEvent on the bus also reloads this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetRewardEvent(homeRefreshEvent: HomeRefreshEvent?) {
        onRefresh()
    }

    /**
     * Single reload entry for refresh gestures, unlocks, progress records and bus events. It does
     * nothing if the presenter is not set.
     */
    override fun onRefresh() {
        if (mPresenter != null) {
            mPresenter!!.loadKnowledgeDetail(knowledgeId)
        }
    }

    /**
     * An EmptyRecordBean event reloads the detail as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshSpecialPromoteHomeEvent(msgEvent: EmptyRecordBean?) {
        onRefresh()
    }

    /**
     * Opens the report with practiceType 0 and the knowledge id as secondTreeId.
     */
    private fun goSpecialPromoteReportActivity2() {
        val intent = Intent(this, SpecialPromoteReportActivity2::class.java)
        intent.putExtra("knowledgeName", knowledgeName)
        intent.putExtra("practiceType", 0)
        intent.putExtra("secondTreeId", knowledgeId)
        startActivity(intent)
    }

    private fun goVipActivity2() {
        startActivity(Intent(this, VipActivity2::class.java))
    }

    /**
     * The purchase page is reached both from the unlock dialog and from the not-enough-beans
     * popup.
     */
    private fun goBuyStudyBeansActivity() {
        startActivity(Intent(this, BuyStudyBeansActivity::class.java))
    }

    private fun goStudyGiftCenterActivity() {
        startActivity(Intent(this, StudyGiftCenterActivity2::class.java))
    }

    /**
     * When the activity is reused with a new intent, only section visibility changes; no reload is
     * requested.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent's "position" wins, with the stored position as the fallback.
        val position = intent?.getIntExtra("position", this.position)
        position?.let {
            changeRvShow(it)
        }
    }

    /**
     * Hides all three lists and the dashed line, then reopens only the section at position, and
     * only if its lockStatus is 1. Position 2 also shows the dashed line. With fewer than three
     * practices loaded, everything stays hidden.
     */
    private fun changeRvShow(position: Int) {
        findViewById<RecyclerView>(R.id.mSpecialRv1).visibility = View.GONE
        findViewById<RecyclerView>(R.id.mSpecialRv2).visibility = View.GONE
        findViewById<RecyclerView>(R.id.mSpecialRv3).visibility = View.GONE
        findViewById<DashedLineView>(R.id.lineTop3).visibility = View.GONE
        if (lockList.size < 3) return
        else {
            if (position == 0 && lockList[position].lockStatus == 1)
                findViewById<RecyclerView>(R.id.mSpecialRv1).visibility = View.VISIBLE
            if (position == 1 && lockList[position].lockStatus == 1)
                findViewById<RecyclerView>(R.id.mSpecialRv2).visibility = View.VISIBLE
            if (position == 2 && lockList[position].lockStatus == 1) {
                findViewById<RecyclerView>(R.id.mSpecialRv3).visibility = View.VISIBLE
                findViewById<DashedLineView>(R.id.lineTop3).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Hint display time in milliseconds, used by the static reward button's timer.
     */
    val DELAYTIME = 3000
}

/*
 * Drives a daily sign-in screen: it asks a SignInPresenter for sign periods, config, share counts,
 * the study-reward flag and the task list, and redraws the views as each LiveData answer arrives.
 * User actions run in a loop: sign in, make up a missed day, or complete a task; the presenter
 * returns the result and the fragment then shows reward dialogs and requests everything again.
 * Sign-in rewards are split into two RewardGroupBean holders, and the dismiss callback chains the
 * two dialogs. Shared state such as currentDay, signConfig, taskId and shareBitmap decides which
 * actions clicks may start. The share popup is rebuilt from each share-count response and uses the
 * QR bitmap made in onSuccess.
 */
package com.pelnoren.topstudent.view

import android.Manifest
import android.graphics.Bitmap
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.lanvelin.googboys.parent.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.FlexboxLayout
import com.lxj.xpopup.interfaces.XPopupCallback
import com.lxj.xpopup.core.BasePopupView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.pelnoren.topstudent.api2.VersionRequests
import com.pelnoren.topstudent.base.ParentConfigCache
import com.pelnoren.topstudent.base.MyApplication
import com.pelnoren.topstudent.bean.login.CaptchaBean
import com.pelnoren.topstudent.bean.sign_in.RewardGroupBean
import com.pelnoren.topstudent.bean.sign_in.RewardGroupBean.SignTaskRewardBean
import com.pelnoren.topstudent.bean.sign_in.SignInConfigBean
import com.pelnoren.topstudent.bean.sign_in.SignInDataBean
import com.pelnoren.topstudent.bean.sign_in.TaskBean
import com.pelnoren.topstudent.bean.sign_in.TaskRewardBean
import com.pelnoren.topstudent.bean.sign_in.UserShareCountBean
import com.pelnoren.topstudent.event.main.HomeRefreshEvent
import com.pelnoren.topstudent.event.main.HomeTabEvent
import com.pelnoren.topstudent.other.inject.PushNotificationHandler
import com.pelnoren.topstudent.presenter.sign_in.SignInPresenter
import com.pelnoren.topstudent.view.activity.main.RecommendAppActivity2
import com.pelnoren.topstudent.view.activity.recharge.BeansHistoryListActivity
import com.pelnoren.topstudent.view.activity.recharge.BuyStudyBeansActivity
import com.pelnoren.topstudent.view.activity.sign_in.InvitationAwardActivity
import com.pelnoren.topstudent.view.activity.sign_in.InvitationDetailActivity
import com.pelnoren.topstudent.view.activity.sign_in.StudyGiftCenterActivity2
import com.pelnoren.topstudent.view.activity.sign_in.WheelGameActivity
import com.pelnoren.topstudent.view.signin.SignInAdapter
import com.pelnoren.topstudent.view.dialog.SignInDialog
import com.pelnoren.topstudent.view.dialog.SignInGiftDialog
import com.pelnoren.topstudent.view.dialog.SignInRuleDialog
import com.pelnoren.topstudent.view.other.TopSmoothScroller
import com.norbelix.app.library.base.BaseApplication
import com.norbelix.app.library.base.BaseLazyFragment
import com.norbelix.app.library.base.BaseView
import com.norbelix.app.library.event.TypeSourceEvent
import com.norbelix.app.library.livedata.StateDataObserver
import com.norbelix.app.library.util.AppUtils
import com.norbelix.app.library.util.DensityUtils
import com.norbelix.app.library.util.FormatUtils
import com.norbelix.app.library.util.GlideUtil
import com.norbelix.app.library.util.PermissionUtils
import com.norbelix.app.library.util.WordReplaceUtils
import com.norbelix.app.library.view.CustomFontTextView
import com.norbelix.app.library.view.XLinearLayoutManager
import kotlinx.android.synthetic.main.activity_sign_in_layout2.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SignInFragment : BaseLazyFragment<SignInPresenter>(), BaseView {

    /**
     * Holds the last CaptchaBean passed to onSuccess; its url is the text encoded into
     * shareBitmap.
     */
    private var loginInfo: CaptchaBean? = null
    /**
     * Codes sent as the first argument of presenter.getReissueSign; reissueType holds one of them,
     * or 0 before any reissue dialog, and requestReissue does nothing while it is 0.
     */
    private val freeReissueType = 1
    private val paidReissueType = 2
    /**
     * Passed to presenter.getTaskList each time the task grid is requested.
     */
    private val defaultSignType = 1
    /**
     * Set when a type 2 or 3 task cell is tapped, then sent with getCompleteTask when a share
     * starts and when a TypeSourceEvent arrives; stays -1 until a task is tapped.
     */
    var taskId = -1L
    /**
     * The server's current day from the sign periods response; -1 until renderSignData runs, and
     * while it is -1 the sign buttons and type 1 tasks do nothing.
     */
    var currentDay = -1
    /**
     * Size of the server's day list, shown as the period length in the free reissue dialog title.
     */
    private var monthDayCount = -1
    /**
     * Scroll distance in pixels over which the title fades in; scrollY 70 gives title alpha 0.5.
     */
    val scrollThreshold = 140
    /**
     * Filled from one sign-in result: signRewards gets the items whose isSignTask is false and
     * taskRewards gets the rest. Both share the response's author and rewardText.
     */
    val signRewards = RewardGroupBean()
    val taskRewards = RewardGroupBean()
    /**
     * True while the gift dialog on screen holds task rewards; showSignGiftDialog sets it and
     * onDismiss uses it to know which holder to clear.
     */
    var giftRewardPending = false
    /**
     * Set when completing a task returns a reward. The reward is not shown right away; onResume
     * shows it and clears the flag.
     */
    var rewardPending = false

    // After a gift dialog is dismissed, show the remaining task rewards if any
    private val popupCallback = object : XPopupCallback {
        // Two cases. If signRewards is already empty and the dialog was a task dialog, taskRewards
        // is cleared so it cannot be shown again. If signRewards still holds items, they were just
        // shown: they are cleared first, so showRewardDialog later falls through to the task list.
        override fun onDismiss(basePopupView: BasePopupView?) {
            if (signRewards.rewards.isNullOrEmpty()) {
                if (giftRewardPending) {
                    if (taskRewards.rewards != null) {
                        taskRewards.rewards!!.clear()
                        giftRewardPending = false
                    }
                }
            } else {
                signRewards.rewards!!.clear()
                if (!taskRewards.rewards.isNullOrEmpty()) {
                    showSignGiftDialog(taskRewards.rewards!!, taskRewards.rewardText!!, taskRewards.author!!, true)
                }
            }
        }

        override fun onCreated(basePopupView: BasePopupView?) {
        }

        override fun onBackPressed(basePopupView: BasePopupView?): Boolean {
            return true
        }

        override fun beforeShow(basePopupView: BasePopupView?) {
        }

        override fun onShow(basePopupView: BasePopupView?) {
        }

        override fun beforeDismiss(basePopupView: BasePopupView?) {
        }
    }
    /**
     * Set only by renderSignData from the entry flagged isCurrentDay; while true, both sign
     * buttons show a toast and send nothing.
     */
    var signedToday = false
    /**
     * Free make-up counts from the config, used only in the reissue dialog titles.
     */
    private var generalFreeReissueCount = 0
    private var vipFreeReissueCount = 0
    /**
     * Dialog references are kept so their own button listeners can dismiss them.
     */
    var signDialog: SignInDialog? = null
    var giftDialogBuilder: SignInGiftDialog.Builder? = null
    var ruleDialog: SignInRuleDialog? = null
    /**
     * Latest config response; showReissueDialog and the score click return at once while it is
     * null.
     */
    var signConfig: SignInConfigBean? = null
    /**
     * Rule text taken from signRuleInfo in updateGameEntry; the rule dialog is not opened while it
     * is null.
     */
    private var signRule: String? = null
    var signData: SignInDataBean? = null
    /**
     * popupView, shareImageView and sharePopup are replaced each time a share-count response runs
     * showShareCountPopup; showSharePopup shows whichever set is current.
     */
    private var popupView: View? = null
    private var shareImageView: ImageView? = null
    var sharePopup: PopupWindow? = null
    /**
     * Assigned at the end of observeLiveData. The share buttons read it, so they depend on that
     * call having run.
     */
    lateinit var umShareListener: UMShareListener
    /**
     * QR code image built in onSuccess. Until it exists, showSharePopup only repeats the version
     * request and shows no popup.
     */
    private var shareBitmap: Bitmap? = null
    /**
     * Chosen by showReissueDialog before its confirm button can call requestReissue.
     */
    private var reissueType = 0
    /**
     * Sends the chosen type and day; the presenter answers on reissueSignData, whose observer ends
     * the loading state.
     */
    private fun requestReissue(day: Int) {
        if (this.reissueType != 0) {
            setLoadingEnabled(true)
            showLoading()
            presenter.getReissueSign(this.reissueType, day)
        }
    }

    /**
     * Heights and top margins in dp. onViewCreated applies them only on pads and overwrites them
     * with the high-pad values when isHighPad is set; phones keep the layout's own sizes.
     */
    private var titleBgHeight = 470f
    private var signInItemTopMargin = 370f
    private var welfareTitleHeight = 145f
    private var welfareItemTopMargin = 80f
    private var taskTitleHeight = 145f
    private var taskTitleItemTopMargin = 80f
    /**
     * Mirrors the last study-reward flag, so the reward guide is requested only when a reward was
     * waiting.
     */
    var shouldRestoreScroll = false
    /**
     * Each time the fragment is selected it requests all data again, and it passes the scroll view
     * and anchor to the presenter's guide check if a reward is waiting.
     */
    override fun onFragmentSelected() {
        super.onFragmentSelected()
        refreshAllData()
        if (shouldRestoreScroll) {
            presenter.checkMainStudyRewardGuide(mNestedScroll, mAnchor)
        }
    }

    /**
     * Returns null, so the base class is given no pull-to-refresh layout.
     */
    override fun createRefreshLayout(): SmartRefreshLayout? {
        return null
    }

    /**
     * Creates and attaches the presenter; every other method reaches the server through it, so
     * they all depend on this having run.
     */
    override fun initView2(savedInstanceState: Bundle?, view: View) {
        this.presenter = SignInPresenter(this.context)
        this.presenter.attachView(this)
    }

    override fun refreshData2() {

    }

    override fun loadMoreData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sign_in_layout2
    }

    /**
     * The pending reward dialog is tried before the refresh, so a reward earned on another screen
     * appears as soon as the user comes back.
     */
    override fun onResume() {
        super.onResume()
        showPendingRewardDialog()
        refreshAllData()
    }

    /**
     * Returns when both holders are empty. Otherwise it shows the dialog only when rewardPending
     * is set, and clears the flag first so each pending reward is shown once.
     */
    private fun showPendingRewardDialog() {
        if (signRewards.rewards.isNullOrEmpty()) {
            if (taskRewards.rewards.isNullOrEmpty()) {
                return
            }
        }
        if (rewardPending) {
            rewardPending = false
            showRewardDialog()
        }
    }

    /**
     * Sends five independent requests; each answer comes back on its own LiveData wired in
     * observeLiveData. The sign-in and reissue observers call this again to redraw after a change.
     */
    private fun refreshAllData() {
        presenter.getSignPeriods()
        presenter.getSignInConfig()
        presenter.getUserShareCount()
        presenter.checkStudyReward()
        requestTaskList()
    }

    /**
     * Sign rewards come first; task rewards (flagged isDailyTask) are shown here only when the
     * sign list is empty. The rest follow through popupCallback.onDismiss.
     */
    private fun showRewardDialog() {
        if (signRewards.rewards.isNullOrEmpty()) {
            showSignGiftDialog(taskRewards.rewards!!, taskRewards.rewardText!!, taskRewards.author!!, true)
        } else {
            showSignGiftDialog(signRewards.rewards!!, signRewards.rewardText!!, signRewards.author!!, false)
        }
    }

    /**
     * Keeps the builder so the confirm listener can dismiss its popupView; the dismissal then runs
     * popupCallback.onDismiss, which may open the next dialog.
     */
    private fun showSignGiftDialog(rewards: List<SignTaskRewardBean>, rewardText: String, author: String, isDailyTask: Boolean) {
        giftRewardPending = isDailyTask
        giftDialogBuilder = SignInGiftDialog.Builder(activity)
            .withData(rewards)
            .withRewardText(rewardText)
            .withAuthor(author)
            .withDailyTask(isDailyTask)
            .withListener(object : SignInGiftDialog.GiftConfirmListener {
                override fun onConfirm() {
                    giftDialogBuilder?.popupView?.dismiss()
                }
            })
            .show(popupCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With the status-bar flag set, the title bar becomes status bar height plus 50dp, and the
        // score view is pushed below the status bar.
        if (MyApplication.isStatusBarHeight) {
            var lp: ConstraintLayout.LayoutParams = titleBg.layoutParams as ConstraintLayout.LayoutParams
            lp.height = MyApplication.StatusBarHeight + DensityUtils.dp2px(50f)
            titleBg.layoutParams = lp

            lp = asvScore.layoutParams as ConstraintLayout.LayoutParams
            lp.topMargin = MyApplication.StatusBarHeight
            asvScore.layoutParams = lp
        }
        // The title starts fully transparent; the scroll listener in bindClickListeners fades it
        // in.
        titleBg.alpha = 0f
        vRedDot.visibility = View.GONE
        refreshAllData()
        observeLiveData()
        bindClickListeners()
        // Requested once here; showSharePopup repeats the call while shareBitmap is still null.
        VersionRequests.loadVersionInfo(this, 0, 0)
        // Pads get resized header and section views. For example, on a high pad the title image is
        // 370dp tall and the sign-in card starts 270dp down.
        if (AppUtils.isPad(activity)) {
            if (BaseApplication.isHighPad) {
                titleBgHeight = 370f
                signInItemTopMargin = 270f
                welfareTitleHeight = 110f
                welfareItemTopMargin = 60f
                taskTitleHeight = 110f
                taskTitleItemTopMargin = 60f
            } else {
                titleBgHeight = 470f
                signInItemTopMargin = 370f
                welfareTitleHeight = 145f
                welfareItemTopMargin = 80f
                taskTitleHeight = 145f
                taskTitleItemTopMargin = 80f
            }
            mTitleBg.setImageResource(R.mipmap.icon_sign_in_title_bg)
            var lp = mTitleBg.layoutParams as ConstraintLayout.LayoutParams
            lp.height = DensityUtils.dp2px(titleBgHeight)
            mTitleBg.layoutParams = lp

            lp = mSingInItem.layoutParams as ConstraintLayout.LayoutParams
            lp.topMargin = DensityUtils.dp2px(signInItemTopMargin)
            mSingInItem.layoutParams = lp

            lp = mWelfareTitle.layoutParams as ConstraintLayout.LayoutParams
            lp.height = DensityUtils.dp2px(welfareTitleHeight)
            mWelfareTitle.layoutParams = lp

            lp = mWelfareItem.layoutParams as ConstraintLayout.LayoutParams
            lp.topMargin = DensityUtils.dp2px(welfareItemTopMargin)
            mWelfareItem.layoutParams = lp

            lp = mTaskTitleBg.layoutParams as ConstraintLayout.LayoutParams
            lp.height = DensityUtils.dp2px(taskTitleHeight)
            mTaskTitleBg.layoutParams = lp

            lp = mTaskTitleItem.layoutParams as ConstraintLayout.LayoutParams
            lp.topMargin = DensityUtils.dp2px(taskTitleItemTopMargin)
            mTaskTitleItem.layoutParams = lp
        }
        // invitationStatus 1 shows the entry that opens InvitationAwardActivity; any other value
        // shows the one that opens InvitationDetailActivity.
        val indexBean = ParentConfigCache.getInstance().indexHomeBean
        if (indexBean.invitationStatus == 1) {
            mInvitationGiftRoot2.visibility = View.VISIBLE
            mInvitationGiftRoot.visibility = View.GONE
        } else {
            mInvitationGiftRoot2.visibility = View.GONE
            mInvitationGiftRoot.visibility = View.VISIBLE
        }
    }

    /**
     * Every entry except back acts only when PushNotificationHandler.checkLoginState returns true.
     */
    private fun bindClickListeners() {
        mSingInBack.setOnClickListener { activity?.finish() }
        mInvitationGift.setOnClickListener {
            if (PushNotificationHandler.checkLoginState(activity, false, true, true)) {
                startActivity(Intent(activity, InvitationDetailActivity::class.java))
            }
        }
        mInvitationGiftRoot.setOnClickListener {
            if (PushNotificationHandler.checkLoginState(activity, false, true, true)) {
                startActivity(Intent(activity, InvitationDetailActivity::class.java))
            }
        }
        mStudyGiftRoot.setOnClickListener {
            if (PushNotificationHandler.checkLoginState(activity, false, true, true)) {
                startActivity(Intent(activity, StudyGiftCenterActivity2::class.java))
            }
        }
        mGame.setOnClickListener {
            if (PushNotificationHandler.checkLoginState(activity, false, true, true)) {
                startActivity(Intent(activity, WheelGameActivity::class.java))
            }
        }
        mInvitationGiftRoot2.setOnClickListener {
            if (PushNotificationHandler.checkLoginState(activity, false, true, true)) {
                startActivity(Intent(activity, InvitationAwardActivity::class.java))
            }
        }
        mGameRoot.setOnClickListener {
            if (PushNotificationHandler.checkLoginState(activity, false, true, true)) {
                startActivity(Intent(activity, WheelGameActivity::class.java))
            }
        }
        // Both sign buttons follow the same rule: a toast if already signed today, nothing while
        // currentDay is -1, otherwise a sign-in request for currentDay.
        mSingIn.setOnClickListener {
            if (PushNotificationHandler.checkLoginState(activity, false, true, true)) {
                if (signedToday) {
                    AppUtils.showTextToast("今日已签到")
                    return@setOnClickListener
                }
                if (currentDay != -1) {
                    requestSignInDay(currentDay)
                }
            }
        }
        mSingInSVG.setOnClickListener {
            if (PushNotificationHandler.checkLoginState(activity, false, true, true)) {
                if (signedToday) {
                    AppUtils.showTextToast("今日已签到")
                    return@setOnClickListener
                }
                if (currentDay != -1) {
                    requestSignInDay(currentDay)
                }
            }
        }
        mRule.setOnClickListener {
            if (PushNotificationHandler.checkLoginState(activity, false, true, true)) {
                showRuleDialog()
            }
        }
        // Opens bean history when the total bean count is above zero, otherwise the purchase page;
        // clicks are ignored before the config arrives.
        asvScore.setOnClickListener {
            if (PushNotificationHandler.checkLoginState(activity, false, true, true)) {
                val config = signConfig ?: return@setOnClickListener
                if (config.totalLearnBeanNums > 0) {
                    openBeansHistory()
                } else {
                    openBuyBeans()
                }
            }
        }
        mSignInShare.setOnClickListener {
            if (PushNotificationHandler.checkLoginState(activity, false, true, true)) {
                showSharePopup()
            }
        }
        // The title's alpha is scrollY divided by scrollThreshold, capped at 1, and the rule
        // button gets the inverse. For example, scrollY 35 gives title 0.25 and rule 0.75, and
        // from 140 on the title is opaque and the rule is hidden.
        mNestedScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val scrolledPx = scrollY.toFloat()
            if (scrolledPx >= 0) {
                var alpha = scrolledPx / scrollThreshold
                if (alpha > 1) {
                    alpha = 1f
                }
                titleBg.alpha = alpha
                mRule.alpha = 1 - alpha
            }
        })
    }

    private fun showRuleDialog() {
        val rule = signRule ?: return
        ruleDialog = SignInRuleDialog.Builder(activity)
            .withTitleTopText(rule)
            .withTitleSecondText(false)
            .withListener(object : SignInRuleDialog.RuleActionListener {
                override fun onLeftClick() {
                    ruleDialog?.dismiss()
                }

                override fun onRightClick() {
                    ruleDialog?.dismiss()
                }
            })
            .show()
            .build()
    }

    private fun requestTaskList() {
        presenter.getTaskList(defaultSignType)
    }

    private fun openBeansHistory() {
        startActivity(Intent(activity, BeansHistoryListActivity::class.java))
    }

    private fun openBuyBeans() {
        startActivity(Intent(activity, BuyStudyBeansActivity::class.java))
    }

    /**
     * Each observer is bound to viewLifecycleOwner, so updates stop when the view is destroyed;
     * the views they touch must already exist, which is why onViewCreated calls this.
     */
    private fun observeLiveData() {
        // The study-reward flag drives the red dot, the hint text and shouldRestoreScroll
        // together; a null value leaves all three unchanged.
        presenter.apiCheckStudyRewardData.observeState(
            viewLifecycleOwner,
            object : StateDataObserver<Boolean?>() {
                override fun onSuccess(bean: Boolean?) {
                    bean?.let {
                        shouldRestoreScroll = it
                        vRedDot.visibility = if (it) View.VISIBLE else View.GONE
                        mStudyGiftHint.setText(if (it) "你有待领取的奖励哦" else "还没有奖励，快去学习吧")
                    }
                }
            }
        )
        // Stores the periods response, draws the day list, then updates the game entry with
        // whatever config has arrived so far.
        presenter.SignPeriodsData.observeState(
            viewLifecycleOwner,
            object : StateDataObserver<SignInDataBean?>() {
                override fun onSuccess(bean: SignInDataBean?) {
                    bean?.let {
                        signData = it
                        renderSignData(it)
                        updateGameEntry(it, signConfig)
                    }
                }
            }
        )
        // Loading is finished on both error and success. Example: three reward items, one flagged
        // isSignTask, give signRewards two items and taskRewards one; the two are shown first and
        // the one follows on dismiss. A full refresh follows either way.
        presenter.SignInData.observeState(
            viewLifecycleOwner,
            object : StateDataObserver<RewardGroupBean>() {
                override fun handleError(throwable: Throwable?): Boolean {
                    finishRefreshing()
                    return super.handleError(throwable)
                }

                override fun onSuccess(data: RewardGroupBean) {
                    finishRefreshing()
                    data.rewards?.let {
                        if (it.size > 0) {
                            val signList = ArrayList<SignTaskRewardBean>()
                            val taskList = ArrayList<SignTaskRewardBean>()
                            it.forEach { item ->
                                if (item.isSignTask) {
                                    taskList.add(item)
                                } else {
                                    signList.add(item)
                                }
                            }
                            signRewards.rewards = signList
                            signRewards.author = data.author
                            signRewards.rewardText = data.rewardText
                            taskRewards.rewards = taskList
                            taskRewards.author = data.author
                            taskRewards.rewardText = data.rewardText
                            showRewardDialog()
                        }
                    }
                    refreshAllData()
                }
            }
        )
        // Stores the config before updateConfig runs, because updateConfig returns early while
        // signConfig is null.
        presenter.SignInConfigData.observeState(
            viewLifecycleOwner,
            object : StateDataObserver<SignInConfigBean?>() {
                override fun onSuccess(bean: SignInConfigBean?) {
                    bean?.let {
                        signConfig = it
                        updateConfig(it)
                        updateGameEntry(signData, it)
                    }
                }
            }
        )
        // The reissue rewards go straight into a non-task dialog without touching the holders, so
        // on its dismissal onDismiss works with the holders' current contents.
        presenter.reissueSignData.observeState(
            viewLifecycleOwner,
            object : StateDataObserver<RewardGroupBean>() {
                override fun handleError(throwable: Throwable?): Boolean {
                    finishRefreshing()
                    return super.handleError(throwable)
                }

                override fun onSuccess(data: RewardGroupBean) {
                    finishRefreshing()
                    AppUtils.showTextToast("补签成功")
                    refreshAllData()
                    data.rewards?.let {
                        if (it.size > 0) {
                            showSignGiftDialog(data.rewards!!, data.rewardText!!, data.author!!, false)
                        }
                    }
                }
            }
        )
        // An empty list leaves the existing task grid as it is.
        presenter.taskListData.observeState(
            viewLifecycleOwner,
            object : StateDataObserver<List<TaskBean>>() {
                override fun onSuccess(data: List<TaskBean>) {
                    if (data.isEmpty()) return
                    renderTaskList(data)
                }
            }
        )
        // The task grid is requested again at once. A reward is wrapped as a one-item list that
        // replaces taskRewards and sets rewardPending, so it shows on the next onResume.
        presenter.completeTaskData.observeState(
            viewLifecycleOwner,
            object : StateDataObserver<TaskRewardBean>() {
                override fun onSuccess(data: TaskRewardBean) {
                    requestTaskList()
                    val list = ArrayList<SignTaskRewardBean>()
                    if (data.hasReward) {
                        val item = SignTaskRewardBean()
                        item.icon = data.reward.icon
                        item.rewardNumber = data.reward.rewardNumber
                        list.add(item)
                        taskRewards.rewards = list
                        taskRewards.author = data.author
                        taskRewards.rewardText = data.rewardText
                        rewardPending = true
                    }
                }

            }
        )

        // Every share-count answer rebuilds the share popup from scratch.
        presenter.userShareCountData.observeState(
            viewLifecycleOwner,
            object : StateDataObserver<UserShareCountBean>() {
                override fun onSuccess(data: UserShareCountBean) {
                    showShareCountPopup(data)
                }
            }
        )
        // Completion is reported when a share starts, not when it finishes, and only for WEIXIN,
        // WEIXIN_CIRCLE, QQ and QZONE; it uses the last taskId with arguments 1 and 2.
        umShareListener = object : UMShareListener {
            override fun onStart(platfrom: SHARE_MEDIA?) {
                when (platfrom) {
                    SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE -> {
                        presenter.getCompleteTask(taskId, 1, 2)
                    }
                    else -> {}
                }
            }

            override fun onResult(platfrom: SHARE_MEDIA?) {

            }

            override fun onError(platfrom: SHARE_MEDIA?, t: Throwable?) {

            }

            override fun onCancel(platfrom: SHARE_MEDIA?) {

            }
        }
    }

    /**
     * The rule text is taken only when the day list is present. The game entry is hidden without a
     * drawActivity or with status 2, and shown when period is 1. Otherwise it is shown only while
     * the current time in milliseconds lies within startTime and endTime, both ends included; for
     * example, start 1000, end 2000 and now 2000 is visible.
     */
    private fun updateGameEntry(bean: SignInDataBean?, config: SignInConfigBean?) {
        if (bean?.signDayInfos != null) {
            signRule = bean?.signRuleInfo
        }
        if (bean?.drawActivity != null) {
            mGameName.setText("${bean.drawActivity.name}")
            mGameNameCount.setText("剩余抽奖次数 ${bean.inventoryNumber}")
            if (bean.drawActivity.status == 2) {
                mGameRoot.visibility = View.GONE
            } else if (bean.drawActivity.period == 1) {
                mGameRoot.visibility = View.VISIBLE
            } else {
                val curTime = System.currentTimeMillis()
                if (bean.drawActivity.startTime <= curTime && bean.drawActivity.endTime >= curTime) {
                    mGameRoot.visibility = View.VISIBLE
                } else {
                    mGameRoot.visibility = View.GONE
                }
            }
        } else {
            mGameRoot.visibility = View.GONE
        }
    }

    /**
     * A new adapter and layout manager are created on every call. The list smooth-scrolls to
     * position currentDay - 1, so currentDay 5 targets index 4; a currentDay of 0 or below,
     * including -1, skips the scroll.
     */
    private fun setupSignDayList(items: List<SignInDataBean.SignDayInfoBean>) {
        val adapter: BaseQuickAdapter<SignInDataBean.SignDayInfoBean, *> =
            SignInAdapter(R.layout.item_sign_in_layout2, items, currentDay)
        mSignInRv.adapter = adapter
        val layoutManage = XLinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        this.mSignInRv.layoutManager = layoutManage
        if (currentDay - 1 >= 0) {
            if (context != null) {
                val topSmoothScroller: RecyclerView.SmoothScroller = TopSmoothScroller(requireContext())
                topSmoothScroller.targetPosition = currentDay - 1
                layoutManage.startSmoothScroll(topSmoothScroller)
            }
        }
        // A signed day does nothing. A day before currentDay opens the reissue dialog. Any other
        // day that is not currentDay only shows the streak hint when hasContinuousReward is set.
        // currentDay itself sends a sign-in request.
        adapter.setOnItemClickListener { _, _, position ->
            if (PushNotificationHandler.checkLoginState(activity, false, true, true)) {
                val item = items[position]
                if (item.isSign) {
                    return@setOnItemClickListener
                }
                val day = item.day
                if (currentDay > day) {
                    showReissueDialog(false, day, "补  签")
                } else if (item.day == null || currentDay != item.day) {
                    if (item.hasContinuousReward) {
                        AppUtils.showTextToast("连续签到才能获得奖励哦~")
                    }
                } else {
                    requestSignInDay(item.day)
                }
            }
        }
    }

    /**
     * Each call inflates a new popup and replaces the stored popup fields. rootView is the view
     * later captured as the share image, which is why the pad sizes below, 500dp tall and 380 or
     * 350dp wide, change the shared picture. If either pad view is missing, the method returns
     * before the count text and button listeners are set.
     */
    private fun showShareCountPopup(bean: UserShareCountBean) {
        popupView = View.inflate(activity, R.layout.invitation_share_popup2, null)
        sharePopup = PopupWindow(
            popupView,
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        val rootView = popupView!!.findViewById<View>(R.id.rootView)
        shareImageView = popupView?.findViewById<ImageView>(R.id.ivQrCode)
        popupView!!.findViewById<CustomFontTextView>(R.id.mText1).setText(WordReplaceUtils.getChannelShortName() + "APP")
        popupView!!.findViewById<CustomFontTextView>(R.id.cftv_get).setText("名" + WordReplaceUtils.getClassmateLabel() + "获得了")
        if (AppUtils.isPad(activity)) {
            val rootLayout = popupView?.findViewById<ConstraintLayout>(R.id.rootView) ?: return
            val layoutParams = rootLayout.layoutParams
            if (BaseApplication.isHighPad) {
                layoutParams.height = DensityUtils.dp2px(500f)
                layoutParams.width = DensityUtils.dp2px(380f)
            } else {
                layoutParams.height = DensityUtils.dp2px(500f)
                layoutParams.width = DensityUtils.dp2px(350f)
            }
            rootLayout.layoutParams = layoutParams

            val containerInfo = popupView?.findViewById<LinearLayout>(R.id.containerInfo) ?: return
            val clp = containerInfo.layoutParams as ConstraintLayout.LayoutParams
            clp.topMargin = DensityUtils.dp2px(400f)
            containerInfo.layoutParams = clp
        }

        popupView?.findViewById<TextView>(R.id.txtMedalCount)?.text = bean.shareCountStr
        sharePopup?.isFocusable = true
        sharePopup?.isOutsideTouchable = true

        // Each share button dismisses the popup, waits for storage permission, captures rootView,
        // and shares the image through ShareAction, with results reported to umShareListener. The
        // moment-style and zone targets also attach a text line; the others send only the image.
        popupView?.findViewById<LinearLayout>(R.id.wechat)?.setOnClickListener {
            sharePopup?.dismiss()
            val activity = activity ?: return@setOnClickListener
            checkStoragePermission(activity) {
                buildShareImage(rootView, activity)?.let { image ->
                    ShareAction(activity)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(image)
                        .setCallback(umShareListener)
                        .share()
                }
            }
        }
        popupView?.findViewById<LinearLayout>(R.id.friendcircle)?.setOnClickListener {
            sharePopup?.dismiss()
            val activity = activity ?: return@setOnClickListener
            checkStoragePermission(activity) {
                buildShareImage(rootView, activity)?.let { image ->
                    ShareAction(activity)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withText("${WordReplaceUtils.getChannelShortName()}APP每日签到游戏领大奖，还不快来~已有66.66万名${WordReplaceUtils.getMentorLabel()}获得超值大奖")
                        .withMedia(image)
                        .setCallback(umShareListener)
                        .share()
                }
            }
        }
        popupView?.findViewById<LinearLayout>(R.id.qq)?.setOnClickListener {
            sharePopup?.dismiss()
            val activity = activity ?: return@setOnClickListener
            checkStoragePermission(activity) {
                buildShareImage(rootView, activity)?.let { image ->
                    ShareAction(activity)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(image)
                        .setCallback(umShareListener)
                        .share()
                }
            }
        }
        popupView?.findViewById<LinearLayout>(R.id.qqqzone)?.setOnClickListener {
            sharePopup?.dismiss()
            val activity = activity ?: return@setOnClickListener
            checkStoragePermission(activity) {
                buildShareImage(rootView, activity)?.let { image ->
                    ShareAction(activity)
                        .setPlatform(SHARE_MEDIA.QZONE)
                        .withMedia(image)
                        .withText("${WordReplaceUtils.getChannelShortName()}APP每日签到游戏领大奖，还不快来~已有66.66万名${WordReplaceUtils.getMentorLabel()}获得超值大奖")
                        .setCallback(umShareListener)
                        .share()
                }
            }
        }
        popupView?.findViewById<TextView>(R.id.tvCancel)?.setOnClickListener { sharePopup?.dismiss() }
    }

    /**
     * The same bitmap serves as both image and thumbnail with SCALE compression. If the capture
     * fails, a toast is shown and null is returned, so the caller skips the share.
     */
    private fun buildShareImage(view: View, activity: FragmentActivity): UMImage? {
        val bitmap = AppUtils.viewToBitmap(view)
        return if (bitmap != null) {
            val image = UMImage(activity, bitmap)
            image.thumb = UMImage(activity, bitmap)
            image.compressStyle = UMImage.CompressStyle.SCALE
            image
        } else {
            AppUtils.showTextToast("分享操作失败，请重试")
            null
        }
    }

    /**
     * Stores the free make-up counts and shows the config's total bean count as formatted by
     * FormatUtils in the score view.
     */
    private fun updateConfig(bean: SignInConfigBean) {
        if (signConfig == null) return
        generalFreeReissueCount = bean.generalFreeReissueCount
        vipFreeReissueCount = bean.vipFreeReissueCount
        asvScore.tvScore.setText(FormatUtils.formatCount(signConfig!!.totalLearnBeanNums).toString())
    }

    /**
     * Rebuilds the grid from scratch with one inflated cell per task. The reward label is "+"
     * followed by rewardNumber and rewardDesc, so 5 and "x" give "+5x".
     */
    private fun renderTaskList(list: List<TaskBean>) {
        mSignInFlexBox.removeAllViews()
        for (item in list) {
            val view = LayoutInflater.from(activity).inflate(R.layout.item_sign_task_grid_layout2, null)
            val mTaskRewardPic: ImageView = view.findViewById(R.id.mTaskRewardPic)
            val mTaskRewardDesc: CustomFontTextView = view.findViewById(R.id.mTaskName)
            GlideUtil.load2(item.icon, view.findViewById(R.id.mTaskRewardBg))
            val mTaskRewardNumber: TextView = view.findViewById(R.id.mRewardNumber)
            val mTaskRewardFinishIcon: ImageView = view.findViewById(R.id.mIsFinish)
            GlideUtil.loadFitCenter(item.taskPictureUrl, mTaskRewardPic)
            mTaskRewardDesc.text = item.name
            mTaskRewardNumber.text = "+${item.rewardNumber}${item.rewardDesc}"
            if (item.isComplete) {
                mTaskRewardFinishIcon.setImageResource(R.mipmap.icon_sign_task_right)
            } else {
                mTaskRewardFinishIcon.setImageResource(R.mipmap.icon_sign_task_right_unfinish)
            }
            // Completed tasks ignore taps. taskType 1 signs in for today, 2 stores taskId and
            // opens the share popup, and 3 stores taskId and opens the recommend page with
            // isShowShare; other types do nothing.
            view.setOnClickListener {
                if (PushNotificationHandler.checkLoginState(activity, false, true, true)) {
                    if (item.isComplete) return@setOnClickListener
                    when (item.taskType) {
                        1 -> if (currentDay != -1) {
                            requestSignInDay(currentDay)
                        }
                        2 -> {
                            taskId = item.taskId
                            showSharePopup()
                        }
                        3 -> {
                            taskId = item.taskId
                            openRecommendShare()
                        }
                    }
                }
            }
            // Each cell wraps its content and has a 6dp bottom margin.
            val layoutParams = FlexboxLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins(0, 0, 0, DensityUtils.dp2px(6f))
            view.layoutParams = layoutParams
            mSignInFlexBox.addView(view)
        }
    }

    private fun openRecommendShare() {
        val intent = Intent(activity, RecommendAppActivity2::class.java)
        intent.putExtra("isShowShare", true)
        startActivity(intent)
    }

    /**
     * Showing needs both shareBitmap and a popup from an earlier share-count response. When shown,
     * the popup sits at the bottom and the window is dimmed to half opacity.
     */
    private fun showSharePopup() {
        if (shareBitmap != null) {
            shareImageView?.setImageBitmap(shareBitmap)
            sharePopup?.showAtLocation(popupView, Gravity.BOTTOM, 0, 0)
            setWindowAlpha(0.5f)
        } else {
            VersionRequests.loadVersionInfo(this, 0, 0)
        }
    }

    /**
     * The bean total and unclaimed-reward badge update whenever a bean is given. The day section
     * needs both the list and currentDay. Only the entry flagged isCurrentDay changes the sign
     * state; if none is flagged, signedToday keeps its previous value.
     */
    private fun renderSignData(bean: SignInDataBean?) {
        bean?.let {
            mBeansCount.text = "累计获得学豆 ${it.totalReceiveBeansShort}"
            mHaveReward.visibility = if (it.existsNoReceiveReward) View.VISIBLE else View.GONE
        }
        val signDayInfos = bean?.signDayInfos
        if (signDayInfos == null || bean?.currentDay == null) return
        monthDayCount = signDayInfos.size
        currentDay = bean.currentDay
        for (info in signDayInfos) {
            if (info.isSign) {
                if (info.isCurrentDay) {
                    signedToday = true
                    mSingIn.visibility = View.VISIBLE
                    mSingInSVG.visibility = View.GONE
                    mSingIn.setImageResource(R.mipmap.icon_sign_in_signed)
                    mSignCount.text = "已连续签到${bean.continuousSignDays}天，累计签到${bean.totalSignDays}天"
                }
            } else if (info.isCurrentDay) {
                signedToday = false
                // INVISIBLE rather than GONE keeps the image's space while the unsigned-state SVG
                // is shown.
                mSingIn.visibility = View.INVISIBLE
                mSingInSVG.visibility = View.VISIBLE
                mSingIn.setImageResource(R.mipmap.icon_sign_in)
                mSignCount.text = "今日还未签到哦~"
            }
        }
        setupSignDayList(signDayInfos)
    }

    /**
     * There are three cases. Free: free cards above zero and freeReissueStatus 1 give type 1, a
     * remaining-count subtitle, and a title worded for VIP or regular users; this case is always
     * allowed. Paid VIP and paid regular use their own price and are allowed only when the total
     * beans cover it; for example, 30 beans against a price of 50 is refused.
     */
    fun showReissueDialog(changeMode: Boolean, day: Int, tag: String) {
        var title: String
        var subtitle = ""
        var buttonText: String
        var canReissue: Boolean
        val config = signConfig ?: return
        if (config.freeCardNums > 0 && config.freeReissueStatus != null && config.freeReissueStatus == 1) {
            reissueType = freeReissueType
            subtitle = "剩余免费补签次数${config.freeCardNums}"
            if (config.currentUserIsVip) {
                title = "VIP用户${monthDayCount}天内可免费补签${vipFreeReissueCount}次\n确定要补签吗？"
                buttonText = "VIP补签"
            } else {
                title = "普通用户${monthDayCount}天内可免费补签${generalFreeReissueCount}次\n确定要补签吗？"
                buttonText = tag
            }
            canReissue = true
        } else if (config.currentUserIsVip) {
            reissueType = paidReissueType
            title = "补签需要消耗${config.vipReissuePrice}学豆确定要补签吗？"
            canReissue = config.totalLearnBeanNums >= config.vipReissuePrice
            buttonText = "VIP补签"
        } else {
            reissueType = paidReissueType
            title = "补签需要消耗${config.generalReissuePrice}学豆确定要补签吗？"
            canReissue = config.totalLearnBeanNums >= config.generalReissuePrice
            buttonText = tag
        }
        signDialog = SignInDialog.Builder(activity)
            .setTitleFirstText(title)
            .setTitleTopText(subtitle)
            .setTitleSecondText(false)
            .setChange(changeMode)
            .setTag(buttonText)
            .setCallback(object : SignInDialog.OnSignInActionListener {
                override fun onLeftClick() {
                    signDialog?.dismiss()
                }

                // When refused, the first dialog reopens itself with changeMode true and the tag
                // changed; the second refusal opens the purchase page. The user therefore sees at
                // most two dialogs before the purchase page.
                override fun onRightClick() {
                    if (canReissue) {
                        requestReissue(day)
                        signDialog?.dismiss()
                    } else {
                        if (changeMode) {
                            signDialog?.dismiss()
                            openBuyBeans()
                        } else {
                            signDialog?.dismiss()
                            showReissueDialog(true, day, "提  示")
                        }
                    }
                }
            })
            .show()
            .build()
    }

    /**
     * Dims the activity window and sets a dismiss listener on the current sharePopup that restores
     * alpha 1. A popup created later by showShareCountPopup gets no listener until this runs
     * again.
     */
    fun setWindowAlpha(alpha: Float) {
        val activity = activity ?: return
        val lp = activity.window.attributes
        lp.alpha = alpha
        activity.window.attributes = lp
        sharePopup?.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                val p = activity.window.attributes
                p.alpha = 1f
                activity.window.attributes = p
            }
        })
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    /**
     * Runs granted once storage permission is granted, which may be when the user answers the
     * prompt, after this returns. Nothing runs for a missing activity. Below Android 6.0 (API 23),
     * runtime permissions do not apply, so it runs at once without asking.
     */
    fun checkStoragePermission(activity: FragmentActivity?, granted: () -> Unit) {
        if (activity == null) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils.requestPermissionsWithRationale(activity, object : PermissionUtils.PermissionCallback {
                override fun onGranted() {
                    granted()
                }

                override fun onDenied() {
                    AppUtils.showTextToast("请授权存储权限后再次尝试")
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            // Returning here means granted runs only from the permission callback on Android 6.0
            // and later.
            return
        }
        granted()
    }

    /**
     * Shows loading and requests the sign-in; the SignInData observer calls finishRefreshing on
     * both outcomes.
     */
    private fun requestSignInDay(day: Int) {
        setLoadingEnabled(true)
        showLoading()
        presenter.getSignInData(day)
    }

    /**
     * Reports completion of the last tapped task with the event's source and type; before any task
     * is tapped, taskId is still -1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: TypeSourceEvent) {
        presenter.getCompleteTask(taskId, event.source, event.type)
    }

    /**
     * Both home events refresh only the study-reward flag, not the rest of the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: HomeRefreshEvent) {
        presenter.checkStudyReward()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: HomeTabEvent) {
        presenter.checkStudyReward()
    }

    /**
     * Only a CaptchaBean is handled: its url becomes a 200dp-square QR bitmap in the two given
     * colors, which showSharePopup places in the share popup. Other beans are ignored.
     */
    override fun onSuccess(bean: Any) {
        if (bean is CaptchaBean) {
            loginInfo = bean
            val width = DensityUtils.dip2px(activity, 200f)
            val height = width
            val qrColor = AppUtils.getColorRes(R.color.color_333333)
            val bgColor = AppUtils.getColorRes(R.color.color_white)
            shareBitmap = AppUtils.createQrCode(
                loginInfo!!.url,
                width,
                height,
                "UTF-8",
                "L",
                "${2}",
                qrColor,
                bgColor
            )
            finishRefreshing()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

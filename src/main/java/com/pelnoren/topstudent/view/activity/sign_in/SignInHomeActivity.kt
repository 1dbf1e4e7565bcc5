/*
 * Runs a daily sign-in screen. On creation, on every resume and after each successful sign-in or
 * make-up sign-in, it asks SignInPresenter for the sign-in period, the sign-in config, the user's
 * share count and the task list, and observers on the presenter's data fields draw each answer.
 * The period data and the config can arrive in either order, so initGame is called from both
 * observers. Signing in, make-up signing and task completion all go back through the presenter,
 * and their success observers request the lists again. The share popup is rebuilt on each
 * share-count result and reused by showShareDialog. Sharing snapshots the popup's root view after
 * a storage-permission check, and the share listener reports completion for the stored taskId.
 */
package com.pelnoren.topstudent.view.activity.sign_in

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import cn.lanvelin.googboys.parent.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.FlexboxLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.norbelix.app.library.base.BaseMvpActivity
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
import com.pelnoren.topstudent.bean.sign_in.RewardGroupBean
import com.pelnoren.topstudent.bean.sign_in.SignInConfigBean
import com.pelnoren.topstudent.bean.sign_in.SignInDataBean
import com.pelnoren.topstudent.bean.sign_in.TaskBean
import com.pelnoren.topstudent.bean.sign_in.TaskRewardBean
import com.pelnoren.topstudent.bean.sign_in.UserShareCountBean
import com.pelnoren.topstudent.event.login.LoginSuccessEvent
import com.pelnoren.topstudent.presenter.sign_in.SignInPresenter
import com.pelnoren.topstudent.view.activity.main.RecommendAppActivity2
import com.pelnoren.topstudent.view.activity.recharge.BeansHistoryListActivity
import com.pelnoren.topstudent.view.activity.recharge.BuyStudyBeansActivity
import com.pelnoren.topstudent.view.signin.SignInAdapter
import com.pelnoren.topstudent.view.custom.AbilitySievaView
import com.pelnoren.topstudent.view.dialog.SignInDialog
import com.pelnoren.topstudent.view.dialog.SignInRuleDialog
import com.pelnoren.topstudent.view.other.TopSmoothScroller

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Keeps its screen state in mutable fields that the observers, click handlers and dialogs all read
 * and write, so the order in which results arrive decides what each handler sees.
 */
class SignInHomeActivity : BaseMvpActivity<SignInPresenter>(), BaseView {
    /**
     * showDialog stores this in reissuetype when the config allows a free make-up, and reissueSign
     * then passes it to the presenter.
     */
    val REISSUETYPE1 = 1//1补签不需要支付费用（免费补）学豆
    val REISSUETYPE2 = 2//2补签需要支付费用 学豆
    /**
     * Passed to getTaskList as the task type for each task-list request.
     */
    val TASKTYPE1 = 1//签到任务
    /**
     * Stays -1 until a share or recommend-app task tile is tapped, then keeps the last tapped id;
     * umShareListener and event() report completion against it.
     */
    var taskId: Long = -1
    /**
     * Set true by the private initView when the current-day entry is already signed; no code in
     * this class sets it back to false.
     */
    var todayIsSign: Boolean = false
    /**
     * Holds -1 until period data arrives, and every path that signs in checks for -1 first, so
     * taps before loading do nothing.
     */
    var mCurrentDay: Int = -1
    /**
     * The number of day entries in the current period, used only in the make-up dialog text.
     */
    var signPeriod: Int = -1
    /**
     * Latest results from the two observers; both are cached because initGame and showDialog need
     * them after the observer that set them has returned.
     */
    var mSignInDataBean: SignInDataBean? = null
    var mSignDataConfig: SignInConfigBean? = null
    /**
     * Assigned in initObserver, so it exists before any share button can be tapped.
     */
    lateinit var umShareListener: UMShareListener
    var reminderDialog: SignInDialog? = null

    /**
     * Left at 0 until showDialog picks a make-up type; reissueSign sends nothing while it is 0.
     */
    var reissuetype = 0//0未操作补签
    /**
     * Both counts are copied from the config in initSignConfig and only appear in the make-up
     * dialog text.
     */
    var generalFreeReissueCount = 0
    var vipFreeReissueCount = 0
    /**
     * mPresenter must be assigned first, because initData, the observers and the click handlers
     * all call through it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mPresenter = SignInPresenter()
        initMyView()
        initData()
        initObserver()
        setListener()
    }

    /**
     * 监听
     */
    private fun setListener() {
        // Opens WheelGameActivity from this button whether or not initGame has hidden the separate
        // mGame image.
        findViewById<ImageView>(R.id.mBtnGoToPage).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(Intent(this@SignInHomeActivity, WheelGameActivity::class.java))
            }
        })
        findViewById<ImageView>(R.id.mSingIn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Blocks a second sign-in for today, then signs in only once period data has set
                // mCurrentDay.
                if (todayIsSign) {
                    AppUtils.showTextToast("今日已签到")
                    return
                }
                //当天签到
                if (mCurrentDay != -1) {
                    signIn(mCurrentDay)
                }
            }
        })
        findViewById<ImageView>(R.id.mSingInBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        findViewById<LinearLayout>(R.id.mRule).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showRuleDialog()
            }
        })
        // Does nothing until the config has loaded; after that a positive bean balance opens the
        // history list and a zero balance opens the purchase page.
        findViewById<AbilitySievaView>(R.id.asvScore).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mSignDataConfig?.let {
                    if (it.totalLearnBeanNums > 0) {
                        goBeansHistoryListActivity()
                    } else {
                        goBuyStudyBeansActivity()
                    }
                }
            }
        })
        // showShareDialog returns without showing anything until a share-count result has built
        // the popup.
        findViewById<LinearLayout>(R.id.mSignInShare).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showShareDialog()
            }
        })
    }

    /**
     * 购买学豆
     */
    private fun goBuyStudyBeansActivity() {
        startActivity(Intent(this@SignInHomeActivity, com.pelnoren.topstudent.view.activity.recharge.BuyStudyBeansActivity::class.java))
    }

    /**
     * 学豆历史记录
     */
    private fun goBeansHistoryListActivity() {
        startActivity(Intent(this@SignInHomeActivity, BeansHistoryListActivity::class.java))
    }

    /**
     * Set by initGame from the period data; showRuleDialog does nothing while this is null.
     */
    var signRuleInfo: String? = null
    /**
     * Sends the four screen requests; each one's answer arrives through the matching observer in
     * initObserver.
     */
    private fun initData() {
        mPresenter.getSignPeriods()
        mPresenter.getSignInConfig()
        mPresenter.getUserShareCount()
        getTaskList()
    }

    /**
     * 请求任务列表
     */
    private fun getTaskList() {
        mPresenter.getTaskList(TASKTYPE1)
    }

    /**
     * 初始化监听
     */
    private fun initObserver() {
        // Caches the period data, draws the day list through the private initView overload, and
        // recomputes the game button with whatever config has already arrived, possibly none.
        mPresenter.SignPeriodsData.observe(this, object : StateDataObserver<SignInDataBean>() {
            override fun onSuccess(bean: SignInDataBean?) {
                bean?.let {
                    mSignInDataBean = it
                    //初始化控件name
                    initView(it)
                    //大转盘状态
                    initGame(it, mSignDataConfig)
                }

            }
        })
        // After a sign-in, shows the rewards only when the reward list is non-empty, reloads every
        // section, and posts LoginSuccessEvent so other EventBus subscribers can refresh.
        mPresenter.SignInData.observe(this, object : StateDataObserver<RewardGroupBean>() {
            override fun onSuccess(data: RewardGroupBean?) {
                AppUtils.showTextToast("今日已签到")
                data?.let {
                    //展示签到奖励
                    var signTaskRewardBeanList = it.rewards
                    if (signTaskRewardBeanList != null && signTaskRewardBeanList.size > 0) {
                        //奖励列表  语句
                        var rewardText = it.rewardText
                        //奖励来源
                        var author = it.author
                        initGiftDialog(
                            signTaskRewardBeanList,
                            rewardText,
                            author
                        )
                    }
                }
                //请求列表
                initData()
                EventBus.getDefault().post(LoginSuccessEvent())
            }
        })

        // The config must be cached before initSignConfig runs, because that method reads the bean
        // balance from mSignDataConfig rather than from its argument.
        mPresenter.SignInConfigData.observe(this, object : StateDataObserver<SignInConfigBean>() {
            override fun onSuccess(bean: SignInConfigBean?) {
                bean?.let {
                    mSignDataConfig = it
                    //初始化赠送学豆数量
                    initSignConfig(it)
                    //初始化大转盘的显示隐藏
                    initGame(mSignInDataBean, it)
                }
            }
        })
        // Reloads every section first, then shows any make-up rewards the same way a normal
        // sign-in does.
        mPresenter.reissueSignData.observe(this, object : StateDataObserver<RewardGroupBean>() {
            override fun onSuccess(data: RewardGroupBean?) {
                AppUtils.showTextToast("补签成功")
                //请求列表
                initData()

                data?.let {
                    //展示签到奖励
                    var signTaskRewardBeanList = it.rewards
                    if (signTaskRewardBeanList != null && signTaskRewardBeanList.size > 0) {
                        //奖励列表  语句
                        var rewardText = it.rewardText
                        //奖励来源
                        var author = it.author

                        initGiftDialog(
                            signTaskRewardBeanList,
                            rewardText,
                            author
                        )
                    }
                }
            }
        })
        // A null or empty list skips initTaskList, so the tiles already on screen stay in place.
        mPresenter.taskListData.observe(this, object : StateDataObserver<List<TaskBean>>() {
            override fun onSuccess(data: List<TaskBean>?) {
                if (data?.isNotEmpty() == true) {
                    initTaskList(data)
                }
            }
        })

        // Reloads the task list, then wraps the single reward into the list form that
        // initGiftDialog takes; a null result fails the hasReward check and shows nothing.
        mPresenter.completeTaskData.observe(this, object : StateDataObserver<TaskRewardBean>() {
            override fun onSuccess(data: TaskRewardBean?) {
                getTaskList()
                var rewardList: MutableList<RewardGroupBean.SignTaskRewardBean> =
                    mutableListOf<RewardGroupBean.SignTaskRewardBean>()

                if (data?.hasReward == true) {
                    val signTaskRewardBean = RewardGroupBean.SignTaskRewardBean()
                    signTaskRewardBean.icon = data.reward.icon
                    signTaskRewardBean.rewardNumber = data.reward.rewardNumber
                    rewardList.add(signTaskRewardBean)
                    initGiftDialog(rewardList, data.rewardText, data.author)
                }
            }
        })

        // Each share-count result rebuilds the share popup and replaces the one held in p.
        mPresenter.userShareCountData.observe(this, object : StateDataObserver<UserShareCountBean>() {
            override fun onSuccess(data: UserShareCountBean?) {
                initShareDialog(data!!)
            }
        })


        // Only onStart acts: for the WEIXIN, WEIXIN_CIRCLE, QQ and QZONE platforms it requests
        // task completion as soon as a share starts, before its outcome is known, and onResult,
        // onError and onCancel do nothing.
        umShareListener = object : UMShareListener {
            override fun onStart(media: SHARE_MEDIA?) {
                when (media) {
                    SHARE_MEDIA.WEIXIN,
                    SHARE_MEDIA.WEIXIN_CIRCLE,
                    SHARE_MEDIA.QQ,
                    SHARE_MEDIA.QZONE -> {
                        /**
                         * 请求分享任务
                         */
                        mPresenter.getCompleteTask(taskId, 1, 2)
                    }
                    else -> {}
                }
            }

            override fun onResult(media: SHARE_MEDIA?) {
            }

            override fun onError(media: SHARE_MEDIA?, error: Throwable?) {
            }

            override fun onCancel(media: SHARE_MEDIA?) {
            }

        }


    }

    /**
     * Clears the flexbox and adds one tile per task; inside forEach, it is each TaskBean and
     * shadows the list parameter. The reward label joins its parts, so rewardNumber 5 with
     * rewardDesc "x" reads "+5x".
     */
    private fun initTaskList(it: List<TaskBean>) {
        findViewById<FlexboxLayout>(R.id.mSignInFlexBox).removeAllViews()
        it.forEach {
            // The tile is inflated with no parent, so the layout params of its root are not
            // applied; params are set explicitly further down.
            val view = LayoutInflater.from(this).inflate(R.layout.layout_sign_in_task_grade_item, null)
            val mLayoutGiftBg = view.findViewById<ImageView>(R.id.mLayoutGiftBg)
            val rewardName = view.findViewById<CustomFontTextView>(R.id.mTaskName)
            val mLayoutGiftIcon = view.findViewById<ImageView>(R.id.mLayoutGiftIcon)
            GlideUtil.load2(it.icon, mLayoutGiftIcon)
            val mLayoutRewardCount = view.findViewById<TextView>(R.id.mRewardNumber)
            val mRewardCountIcon = view.findViewById<ImageView>(R.id.mIsFinish)
            GlideUtil.loadFitCenter(it.taskPictureUrl, mLayoutGiftBg)
            rewardName.text = it.name
            mLayoutRewardCount.text = "+" + it.rewardNumber + it.rewardDesc
            if (it.isComplete) {
                mRewardCountIcon.setImageResource(R.mipmap.mipmap_icon_completed)
            } else {
                mRewardCountIcon.setImageResource(R.mipmap.mipmap_icon_to_be_completed)
            }
            // Completed tasks ignore taps. Type 1 signs in for today, types 2 and 3 store taskId
            // for the later completion report before sharing or opening the recommend page, and
            // any other type does nothing.
            view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (it.isComplete) {
                        return
                    }
                    //任务类型：1-签到任务 2-分享任务 3-推荐应用
                    when (it.taskType) {
                        1 -> {
                            if (mCurrentDay != -1) {
                                signIn(mCurrentDay)
                            }
                        }
                        2 -> {
                            taskId = it.taskId
                            showShareDialog()
                        }
                        3 -> {
                            taskId = it.taskId
                            goRecommendAppActivity()
                        }
                    }

                }
            })
            //新建一个布局属性，宽高都是包裹内容
            val layoutParams = FlexboxLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Only a 6dp bottom margin separates the tiles; every other side is zero.
            layoutParams.setMargins(
                0,
                0,
                0,
                DensityUtils.dp2px(6f)
            )
            view.layoutParams = layoutParams
            findViewById<FlexboxLayout>(R.id.mSignInFlexBox).addView(view)
        }

    }


    /**
     * Reports completion for the last stored taskId, using the source and type carried by the
     * event, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: TypeSourceEvent) {
        /**
         * 请求分享任务
         */
        mPresenter.getCompleteTask(taskId, event.source, event.type)
    }

    /**
     * Both are null until the first share-count result; showShareDialog checks p and shows
     * popupView.
     */
    var popupView: View? = null
    var p: PopupWindow? = null

    /**
     * 分享得学豆弹窗
     */
    private fun initShareDialog(bean: UserShareCountBean) {
        // The view is inflated with no parent, and the popup takes full width and its content's
        // height.
        popupView = View.inflate(this, R.layout.layout_share_dialog, null)
        p = PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The share image is a snapshot of this root view, so the QR image and count text set
        // below become part of what gets shared.
        val rootView = popupView!!.findViewById<View>(R.id.mShareRoot) //最下层父布局根布局
        val shareImage = popupView!!.findViewById<ImageView>(R.id.mShareImage)   //图片二维码
        val name = popupView!!.findViewById<CustomFontTextView>(R.id.name)
        name.text = "名" + WordReplaceUtils.getClassmateLabel() + "获得了"
        GlideUtil.load2(bean.downloadUrl, shareImage)
        val mShareText = popupView!!.findViewById<TextView>(R.id.mShareText)//图片文字
        mShareText?.text = bean.shareCountStr
        // On tablets the root is fixed at 350x500dp and the reward row is pushed 400dp down. If
        // either view is missing, the method returns here and the popup gets no focus setting or
        // click handlers.
        if (AppUtils.isPad(this)) {
            //顶级布局
            val mShareRoot = popupView!!.findViewById<ConstraintLayout>(R.id.mShareRoot)
            if (mShareRoot != null) {
                val layoutParams = mShareRoot.layoutParams
                layoutParams.height = DensityUtils.dp2px(500f)
                layoutParams.width = DensityUtils.dp2px(350f)
                mShareRoot.layoutParams = layoutParams
            } else return
            //图片样式
            val mLlRewardItem = popupView!!.findViewById<LinearLayout>(R.id.mLlRewardItem)
            if (mLlRewardItem == null) return
            val mLayoutParams = mLlRewardItem.layoutParams as ConstraintLayout.LayoutParams
            mLayoutParams.topMargin = DensityUtils.dp2px(400f)
            mLlRewardItem.layoutParams = mLayoutParams
        }
        // Being focusable and touchable outside lets a tap outside dismiss the popup, which fires
        // the listener set in backgroundAlpha and restores full window alpha.
        p?.isFocusable = true // 使其聚集
        p?.isOutsideTouchable = true // 设置允许在外点击消失

        // Each share button closes the popup first, then checks storage permission, then snapshots
        // rootView. The moments and QZONE targets add promotional text, while WEIXIN and QQ send
        // the image alone.
        popupView!!.findViewById<LinearLayout>(R.id.mSharePengyouquanll)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val activity: FragmentActivity = this@SignInHomeActivity
                p?.dismiss()
                //判断是某已开启权限
                shareImage(activity) {
                    val shareImage = childImageShare(rootView, activity)
                    shareImage?.let {
                        ShareAction(this@SignInHomeActivity)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withText(
                                "${WordReplaceUtils.getChannelShortName()}APP每日签到游戏领大奖，还不快来~已有66.66万名${WordReplaceUtils.getMentorLabel()}获得超值大奖"
                            )
                            .withMedia(shareImage)
                            .setCallback(umShareListener)
                            .share()
                    }
                }
            }
        })


        popupView!!.findViewById<LinearLayout>(R.id.mShareWeixinll)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val activity: FragmentActivity = this@SignInHomeActivity
                //判断是某已开启权限
                p?.dismiss()
                shareImage(activity) {
                    val shareImage = childImageShare(rootView, activity)
                    shareImage?.let {
                        ShareAction(activity)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(shareImage)
                            .setCallback(umShareListener)
                            .share()
                    }
                }
            }
        })
        popupView!!.findViewById<LinearLayout>(R.id.mShareQQll)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val activity: FragmentActivity = this@SignInHomeActivity
                //判断是某已开启权限
                p?.dismiss()
                shareImage(activity) {
                    val shareImage = childImageShare(rootView, activity)
                    shareImage?.let {
                        ShareAction(this@SignInHomeActivity)
                            .setPlatform(SHARE_MEDIA.QQ)
                            .withMedia(shareImage)
                            .setCallback(umShareListener)
                            .share()
                    }
                }
            }
        })
        popupView!!.findViewById<LinearLayout>(R.id.mShareQQqonell)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val activity: FragmentActivity = this@SignInHomeActivity

                //判断是某已开启权限
                p?.dismiss()
                shareImage(activity) {
                    val shareImage = childImageShare(rootView, activity)
                    shareImage?.let {
                        ShareAction(this@SignInHomeActivity)
                            .setPlatform(SHARE_MEDIA.QZONE)
                            .withMedia(shareImage)
                            .withText(
                                "${WordReplaceUtils.getChannelShortName()}APP每日签到游戏领大奖，还不快来~已有66.66万名${WordReplaceUtils.getMentorLabel()}获得超值大奖"
                            )
                            .setCallback(umShareListener)
                            .share()
                    }
                }
            }
        })
        // Closing goes through dismiss, so the window alpha is restored the same way as with an
        // outside tap.
        popupView!!.findViewById<TextView>(R.id.mShareClose)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                p?.dismiss()
            }
        })

    }


    /**
     * 子分享图片生成
     */
    private fun childImageShare(rootView: View, activity: FragmentActivity): UMImage? {
        // Returns null and shows a toast when the view cannot be turned into a bitmap; every
        // caller then skips the share.
        var returnImage: UMImage? = null
        //根据控件获取bitmap
        val viewToBitmap = AppUtils.viewToBitmap(rootView)
        //转换成分享格式的bitmap
        if (viewToBitmap != null) {
            val shareImage = UMImage(activity, viewToBitmap)
            // Uses the same bitmap as the thumbnail, and SCALE compression lets the share library
            // shrink it by scaling.
            shareImage.thumb = UMImage(activity, viewToBitmap)
            shareImage.compressStyle = UMImage.CompressStyle.SCALE
            returnImage = shareImage
        } else {
            AppUtils.showTextToast("分享操作失败，请重试")
        }
        return returnImage
    }

    /**
     * 分享弹窗
     */
    private fun showShareDialog() {
        // Nothing is shown until initShareDialog has created p; once shown, the window is dimmed
        // to half opacity until the popup is dismissed.
        if (p == null) return
        p?.showAtLocation(popupView, Gravity.BOTTOM, 0, 0)
        backgroundAlpha(0.5f)
    }

    var signInRuleDialog: SignInRuleDialog? = null
    private fun showRuleDialog() {
        if (signRuleInfo == null) return
        // Both dialog buttons only dismiss it, so it serves purely to display the rule text.
        signInRuleDialog = SignInRuleDialog.Builder(this)
            .withTitleTopText(signRuleInfo)
            .withTitleSecondText(false)
            .withListener(object : SignInRuleDialog.RuleActionListener {
                override fun onLeftClick() {
                    signInRuleDialog?.dismiss()
                }

                override fun onRightClick() {
                    signInRuleDialog?.dismiss()
                }
            })
            .show()
            .build()
    }

    /**
     * Sends the day number to the presenter; the result comes back through the SignInData
     * observer.
     */
    private fun signIn(it: Int) {
        mPresenter.getSignInData(it)
    }

    /**
     * Decides mGame visibility in this order: no period data, hide; no draw activity, hide; status
     * 2, hide; period 1, show; otherwise show only while startTime ≤ now ≤ endTime in epoch
     * milliseconds. For example, start 1000 and end 2000 show at now 1500 and hide at now 2500.
     */
    private fun initGame(dataConfig: SignInDataBean?, config: SignInConfigBean?) {
        if (dataConfig == null) {
            findViewById<ImageView>(R.id.mGame).visibility = View.GONE
            return
        }
        dataConfig.let {
            //签到规则
            if (it.signDayInfos != null) {
                // The rule text is copied only when the day list is present, so a missing day list
                // leaves signRuleInfo unchanged.
                signRuleInfo = it.signRuleInfo
            }
            //抽奖活动
            if (it.drawActivity != null) {
                // The label reads the activity name, then "×" and the inventory count.
                findViewById<CustomFontTextView>(R.id.mGameName).text = it.drawActivity.name + " ×" + it.inventoryNumber
                if (it.drawActivity.status != null && it.drawActivity.status == 2) {
                    findViewById<ImageView>(R.id.mGame).visibility = View.GONE
                } else if (it.drawActivity.period != null && it.drawActivity.period == 1) {
                    findViewById<ImageView>(R.id.mGame).visibility = View.VISIBLE
                } else {
                    val nowTimeMillis = System.currentTimeMillis()
                    if (it.drawActivity.startTime <= nowTimeMillis) {
                        if (it.drawActivity.endTime >= nowTimeMillis) {
                            findViewById<ImageView>(R.id.mGame).visibility = View.VISIBLE
                        } else {
                            findViewById<ImageView>(R.id.mGame).visibility = View.GONE
                        }
                    } else {
                        findViewById<ImageView>(R.id.mGame).visibility = View.GONE
                    }
                }
            } else {
                findViewById<ImageView>(R.id.mGame).visibility = View.GONE
            }
        }

    }

    /**
     * 签到设置
     */
    private fun initSignConfig(it: SignInConfigBean?) {
        // Copies the free make-up counts shown in the dialog text and writes the formatted bean
        // balance into the score view.
        it?.let {
            //初始化学豆
            generalFreeReissueCount = it.generalFreeReissueCount//普通免费补签次数
            vipFreeReissueCount = it.vipFreeReissueCount       //VIP免费补签次数
            findViewById<AbilitySievaView>(R.id.asvScore).getTvScore().text =
                FormatUtils.formatCount(mSignDataConfig!!.totalLearnBeanNums).toString()
        }


    }

    /**
     * 展示签到UI
     */
    private fun initView(bean: SignInDataBean) {
        // Draws the day list only when both signDayInfos and currentDay are present. The entry
        // marked isCurrentDay sets the button image and label, signed or unsigned, and a list of 7
        // entries gives signPeriod 7.
        var mSignInSignUi = bean.signDayInfos
        mSignInSignUi?.let { outer ->
            var currentDay = outer
            if (bean.currentDay != null) {
                signPeriod = currentDay.size
                mCurrentDay = bean.currentDay!!
                currentDay.forEach {
                    if (it.isSign && it.isCurrentDay) {
                        //如果是改天，则说明今天已经签到
                        todayIsSign = true
                        //今天签到成功的png
                        findViewById<ImageView>(R.id.mSingIn).setImageResource(R.mipmap.mipmap_ad_sign_success)
                        findViewById<TextView>(R.id.mSignCount).text =
                            "已连续签到" + bean.continuousSignDays + "天，累计签到" + bean.totalSignDays + "天"
                    } else if (it.isCurrentDay) {
                        //今日签到
                        findViewById<ImageView>(R.id.mSingIn).setImageResource(R.mipmap.mipmap_home_sign)
                        findViewById<TextView>(R.id.mSignCount).text = "今日还未签到哦~"
                    }
                }
                initRv(currentDay)
            }


        }
    }

    /**
     * 签到日期列表
     */
    private fun initRv(it: List<SignInDataBean.SignDayInfoBean>) {
        // A new adapter and layout manager are attached on every period result, which replaces any
        // earlier list.
        val signInAdapter = SignInAdapter(R.layout.layout_sign_in_item, it, mCurrentDay)
        findViewById<RecyclerView>(R.id.mSignInRv).adapter = signInAdapter
        val layoutManager = XLinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.mSignInRv).layoutManager = layoutManager

        // Days are numbered from 1 and list positions from 0, so day 3 scrolls to position 2; a
        // current day of 0 or -1 skips the scroll.
        if (mCurrentDay - 1 >= 0) {
            val smoothScroller = TopSmoothScroller(this)
            smoothScroller.targetPosition = mCurrentDay - 1
            layoutManager.startSmoothScroll(smoothScroller)
        }
        // Taps on signed days are ignored. Earlier days open the make-up dialog in its first-step
        // form, today signs in, and later days only show a toast when they carry a continuous-sign
        // reward.
        signInAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val signDayInfoBean = it[position]
                if (signDayInfoBean.isSign) {
                    return
                }
                //是否补签
                if (mCurrentDay > signDayInfoBean.day!!) {
                    showDialog(false, signDayInfoBean.day!!, "补  签")
                } else {
                    //签到
                    if (mCurrentDay == signDayInfoBean.day!!) {
                        //当天签到
                        signIn(signDayInfoBean.day!!)
                    } else {
                        if (signDayInfoBean.hasContinuousReward) {
                            AppUtils.showTextToast("连续签到才能获得奖励哦~")
                        }


                    }
                }
            }

        })
    }

    /**
     * Below Android M storage permission is granted at install, so share runs at once. On M and
     * above it runs when the callback reports the grant, which may be when the user answers the
     * prompt, after this returns. A denial shows a toast instead.
     */
    fun shareImage(activity: FragmentActivity, share: () -> Unit) {
        //判断是某已开启权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils.requestPermissionsWithRationale(
                activity,
                object : PermissionUtils.PermissionCallback {
                    override fun onGranted() {
                        share()
                    }

                    override fun onDenied() {
                        AppUtils.showTextToast("请授权存储权限后再次尝试")
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        } else {
            share()

        }

    }

    /**
     * Every reward path calls this with the reward list, reward text and source, and only after
     * checking for a non-empty list or a reward.
     */
    private fun initGiftDialog(
        it: MutableList<RewardGroupBean.SignTaskRewardBean>?,
        rewardText: String?,
        author: String?
    ) {
    }

    /**
     * The share library needs results from the target app forwarded to it so it can finish its
     * callbacks.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Dims the whole window to the given alpha and sets a dismiss listener on the current p that
     * restores alpha 1.
     */
    fun backgroundAlpha(alpha: Float) {
        val lp = window.attributes
        lp.alpha = alpha //0.0-1.0
        window.attributes = lp
        p?.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                val lp = window.attributes
                lp.alpha = 1f
                window.attributes = lp
            }

        })
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    private fun initMyView() {
    }

    override fun getLayoutId(): Int {
        return R.layout.ac_sign_in
    }

    /**
     * Returns null, so no refresh layout is handed to the base class and onRefresh and onLoadMore
     * have nothing to trigger them.
     */
    override fun getSmartRefreshLayout(): SmartRefreshLayout? {
        return null
    }

    /**
     * Reloads every section each time the screen returns to the front, for example after buying
     * beans or leaving the wheel game.
     */
    override fun onResume() {
        super.onResume()
        initData()
    }

    override fun onRefresh() {
    }

    override fun onLoadMore() {
    }

    override fun onSuccess(data: Any?) {
    }

    /**
     * Here vip is not the user's VIP status: it is false for the first prompt and true for the
     * follow-up, and it also goes to setChange. A free make-up needs freeCardNums > 0 and
     * freeReissueStatus 1; otherwise the balance must cover the price. With a balance of 30 and a
     * price of 50, confirming opens a second prompt, and confirming that one opens the purchase
     * page. Nothing is shown before the config loads.
     */
    fun showDialog(vip: Boolean, day: Int, tag: String) {
        var needFreeReissue = false
        if (mSignDataConfig != null) {
            var remindString: String
            var freeCountString: String
            var tagText = "VIP补签"
            val currentUserIsVip: Boolean = mSignDataConfig!!.currentUserIsVip
            val freeCardNums: Int = mSignDataConfig!!.freeCardNums
            val freeReissueStatus = mSignDataConfig!!.freeReissueStatus
            if (freeCardNums > 0 && (
                        freeReissueStatus != null && freeReissueStatus == 1)
            ) {
                //免费补签
                freeCountString = "剩余免费补签次数" + mSignDataConfig!!.freeCardNums
                if (currentUserIsVip) {
                    remindString =
                        "VIP用户$signPeriod" + "天内可免费补签" + vipFreeReissueCount + "次\n确定要补签吗？"
                } else {
                    remindString =
                        "普通用户$signPeriod" + "天内可免费补签" + generalFreeReissueCount + "次\n确定要补签吗？"
                    // VIP users keep the "VIP补签" tag, while other users get the tag passed in by
                    // the caller.
                    tagText = tag

                }
                reissuetype = REISSUETYPE1
                needFreeReissue = true
            } else {
                // 学豆补签，余额充足才能补签
                if (currentUserIsVip) {
                    remindString = "补签需要消耗" + mSignDataConfig!!.vipReissuePrice + "学豆确定要补签吗？"
                    // Here needFreeReissue means the make-up can go ahead now: the balance is
                    // compared with the price for the user's tier, and an equal balance is enough.
                    needFreeReissue =
                        mSignDataConfig!!.totalLearnBeanNums >= mSignDataConfig!!.vipReissuePrice
                } else {
                    remindString = "补签需要消耗" + mSignDataConfig!!.generalReissuePrice + "学豆确定要补签吗？"
                    needFreeReissue =
                        mSignDataConfig!!.totalLearnBeanNums >= mSignDataConfig!!.generalReissuePrice
                    tagText = tag

                }
                reissuetype = REISSUETYPE2
                freeCountString = ""
            }

            reminderDialog = SignInDialog.Builder(this)
                .setTitleFirstText(remindString)
                .setTitleTopText(freeCountString)
                .setTitleSecondText(false)
                .setChange(vip)
                .setTag(tagText)
                .setCallback(object : SignInDialog.OnSignInActionListener {
                    override fun onLeftClick() {
                        reminderDialog?.dismiss()
                    }

                    // Confirming either sends the make-up request or sends the user on: a
                    // first-step dialog reopens as the follow-up, and a follow-up dialog opens the
                    // purchase page.
                    override fun onRightClick() {
                        if (needFreeReissue) {
                            reissueSign(day)
                            reminderDialog?.dismiss()
                        } else {
                            if (vip) {
                                reminderDialog?.dismiss()
                                goBuyStudyBeansActivity()
                            } else {
                                reminderDialog?.dismiss()
                                showDialog(true, day, "提  示")
                            }
                        }
                    }
                })
                .show()
                .build()
        }

    }

    /**
     * Sends nothing unless showDialog has chosen a type; the type is not reset after sending, so
     * later calls reuse the last choice.
     */
    private fun reissueSign(day: Int) {
        if (reissuetype != 0) {
            mPresenter.getReissueSign(reissuetype, day)
        }
    }

    /**
     * 跳转推荐应用页面
     */
    private fun goRecommendAppActivity() {
        // Opens the recommend-app page with isShowShare set to true; the stored taskId is what
        // later completion reports use.
        val intent = Intent(this, RecommendAppActivity2::class.java)
        intent.putExtra("isShowShare", true)
        startActivity(intent)
    }
}

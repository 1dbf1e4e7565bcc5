/*
 * Shows a first-run agreement screen: a text block whose two highlighted phrases open the service
 * agreement and the privacy policy in BaseWebActivity, plus accept and decline buttons. initView2
 * looks up the NavController from the host activity's mFragmentStudentInfo container, and the
 * button handlers in setupButtons use it to move on to login1Fragment. Accepting, either directly
 * or from the decline dialog, stores IS_FIRST as false in GuideConfig before navigating. Declining
 * opens a DeviceDialog whose left choice ends the process. The buttons must not be tapped before
 * initView2 has assigned navController, or the lateinit read throws.
 */
package com.pelnoren.topstudent.view.activity.login

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.Navigation
import cn.lanvelin.googboys.parent.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.pelnoren.topstudent.base.AppConstants.AgreementConstants
import com.pelnoren.topstudent.data.user.RegisterPresenter
import com.norbelix.app.library.base.BaseLazyFragment
import com.norbelix.app.library.base.BaseWebActivity
import com.norbelix.app.library.common.GuideConfig
import com.norbelix.app.library.util.WordReplaceUtils
import com.norbelix.app.library.view.MyTextView
import com.norbelix.app.library.view.dialog.DeviceDialog
import kotlin.system.exitProcess

class FirstFragment : BaseLazyFragment<RegisterPresenter>() {
    /**
     * Assigned each time the decline button is tapped. The dialog's own callbacks dismiss it
     * through this field, which is already set by the time a dialog button can be clicked, because
     * the assignment finishes before the tap handler returns.
     */
    lateinit var deviceDialog: DeviceDialog
    /**
     * Set in initView2 and read by both accept paths, so a read before that point throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController
    override fun getLayoutId(): Int {
        return R.layout.activity_vpn_tip1
    }

    /**
     * This screen has no pull-to-refresh, so the refresh, load-more and success hooks below do
     * nothing.
     */
    override fun createRefreshLayout(): SmartRefreshLayout? {
        return null
    }


    override fun refreshData2() {
    }

    override fun loadMoreData() {
    }

    override fun onSuccess(data: Any?) {
    }

    //显示隐私政策
    private fun openPrivacyPolicy() {
        // Both agreement pages open in BaseWebActivity, which receives the page URL under
        // key_load_url and the title under key_load_title.
        val intent = Intent(activity, BaseWebActivity::class.java)
        intent.putExtra("key_load_url", AgreementConstants.URL1)
        intent.putExtra("key_load_title", "学尖生用户隐私政策")
        startActivity(intent)
    }

    private fun openUserAgreement() {
        val intent = Intent(activity, BaseWebActivity::class.java)
        intent.putExtra("key_load_url", AgreementConstants.URL2)
        intent.putExtra("key_load_title", "学尖生用户服务协议")
        startActivity(intent)
    }

    //设置同意和不同意按钮
    private fun setupButtons() {
        // Accept clears the first-run flag and moves straight to the login screen.
        requireView().findViewById<MyTextView>(R.id.mRightBtn).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    GuideConfig.getInstance().putBoolean("IS_FIRST", false)
                    navController.navigate(R.id.login1Fragment)
                }
            })
        requireView().findViewById<MyTextView>(R.id.mLeftBtn)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Decline does not exit at once but asks again: the left choice quits, and the
                    // right choice takes the same path as mRightBtn.
                    deviceDialog = DeviceDialog.Builder(activity)
                        .titleText("提示")
                        .leftText("退出")
                        .rightText("同意前往")
                        .leftBgColor(Color.parseColor("#F5F6FA"))
                        .leftTextColor(Color.parseColor("#CCCCCC"))
                        .leftTextSize(14)
                        .rightTextSize(14)
                        .firstText("若您不同意协议,则无法继续使用哦~")
                        .listener(object : DeviceDialog.DeviceDialogListener {
                            override fun close() {}
                            override fun onLeftClick() {
                                deviceDialog.dismiss()
                                // exitProcess ends the whole process with status 0, not just this
                                // screen.
                                exitProcess(0)
                            }

                            override fun onRightClick() {
                                deviceDialog.dismiss()
                                GuideConfig.getInstance().putBoolean("IS_FIRST", false)
                                navController.navigate(R.id.login1Fragment)
                            }
                        }).show()
                        .create()
                }
            })
    }

    override fun initView2(savedInstanceState: Bundle?, view: View) {
        activity?.apply {
            // The controller is found through the activity and the container id, so this works
            // only while the host activity's layout contains mFragmentStudentInfo.
            navController = Navigation.findNavController(this, R.id.mFragmentStudentInfo);
        }
    }

    //显示隐私协议
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The buttons are wired here, after super, because requireView() throws until the view
        // exists.
        setupButtons()
        val content =
            "感谢您信任并使用" + WordReplaceUtils.getChannelShortName() + "APP！在使用过程中我们非常重视您的个人信息及隐私保护，为了更好地保障您的个人权益，在您使用" + WordReplaceUtils.getChannelShortName() + "APP服务之前，请务必认真阅读《" + WordReplaceUtils.getChannelShortName() + "用户服务协议》、《" + WordReplaceUtils.getChannelShortName() + "用户隐私政策》的全部条款，以便您了解我们如何向您提供服务、保障您的合法权益，如何收集、使用、存储、共享您的相关个人信息，以及我们对您提供的相关信息的保护方式。"
        val spannableString = SpannableString(content);
        val span = ForegroundColorSpan(Color.parseColor("#32C5FF"))
        val span1 = ForegroundColorSpan(Color.parseColor("#32C5FF"))
        // The offsets are fixed character positions in content, 75 to 86 and 87 to 98. The same
        // two ranges receive the colour here and the click spans below, so the coloured text and
        // the tappable text coincide. The first range opens the user agreement and the second
        // opens the privacy policy.
        spannableString.setSpan(span, 75, 86, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(span1, 87, 98, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // 设置ClickableSpan
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openUserAgreement()
            }

            // super applies the link colour and an underline. The underline is then turned off and
            // any shadow cleared, so the links show only as coloured text.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.setUnderlineText(false)
                // 清除发光点
                ds.clearShadowLayer()
            }

        }, 75, 86, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openPrivacyPolicy()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.setUnderlineText(false)
                // 清除发光点
                ds.clearShadowLayer()
            }

        }, 87, 98, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // A transparent highlight keeps a tapped link from getting a tinted background.
        requireView().findViewById<TextView>(R.id.mContent).highlightColor =
            resources.getColor(R.color.transparent)
        // LinkMovementMethod forwards touches to the ClickableSpans; without it the spans still
        // render, but onClick never fires.
        requireView().findViewById<TextView>(R.id.mContent).movementMethod =
            LinkMovementMethod.getInstance()
        requireView().findViewById<TextView>(R.id.mContent).text = spannableString

    }
}

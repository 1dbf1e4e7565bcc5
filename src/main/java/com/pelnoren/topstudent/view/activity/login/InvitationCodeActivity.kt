/*
 * Lets the user enter a six-character invitation code and submit it through
 * HomePresenter.loadRecommendations, then reacts to the result delivered on recommenderData. The
 * boolean type extra, read in initView, decides how the screen is left. When it is true, the back
 * icon, the system back button and a successful submit all post an EmptyEvent, set the token
 * header on RetrofitClient from the current user and start MainActivity. When it is false, the
 * back icon only finishes, and a successful submit posts an EmptyEvent and then finishes. A text
 * watcher calls checkSubmit on each edit to enable or disable the submit button.
 */
package com.pelnoren.topstudent.view.activity.login

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import cn.lanvelin.googboys.parent.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.pelnoren.topstudent.MainActivity
import com.pelnoren.topstudent.base.AppDataManager
import com.pelnoren.topstudent.data.student.HomePresenter
import com.norbelix.app.library.base.BaseMvpActivity
import com.norbelix.app.library.event.EmptyEvent
import com.norbelix.app.library.livedata.StateDataObserver
import com.norbelix.app.library.net.RetrofitClient
import com.norbelix.app.library.util.AppUtils
import com.norbelix.app.library.util.ClickThrottle
import com.norbelix.app.library.util.WordReplaceUtils
import com.norbelix.app.library.view.CustomFontTextView
import com.norbelix.app.library.view.MyTextView
import org.greenrobot.eventbus.EventBus

class InvitationCodeActivity : BaseMvpActivity<HomePresenter>() {
    /**
     * Mirrors the type intent extra and is false when the extra is absent. It chooses between the
     * two exit behaviours in the back and success handlers.
     */
    var type = false

    companion object {
    }

    override fun onRefresh() {}
    override fun onLoadMore() {
    }

    override fun onSuccess(o: Any?) {}
    override fun getLayoutId(): Int {
        return R.layout.activity_invitation_code
    }

    override fun getSmartRefreshLayout(): SmartRefreshLayout? {
        return null
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.mPerfectStudentBack).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                // This is the same exit sequence as a successful submit and onBackPressed when
                // type is true; finish runs in either case.
                if (type) {
                    EventBus.getDefault().post(EmptyEvent())
                    RetrofitClient.getInstance()
                        .updateHeader("token", AppDataManager.getInstance().currentUser.token)
                    startActivity(
                        Intent(
                            this@InvitationCodeActivity,
                            MainActivity::class.java
                        )
                    )
                }
                finish()
            }
        })

        findViewById<MyTextView>(R.id.mSubmit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Repeated taps inside the throttle window are dropped, so the code is not
                // submitted twice.
                if (ClickThrottle.isFastClick()) return
                val invitationCode = findViewById<EditText>(R.id.et_name).text.toString()
                // The result arrives asynchronously through recommenderData, which initObserver
                // observes.
                mPresenter.loadRecommendations(invitationCode)

            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        type = intent.getBooleanExtra("type", false)
        // The presenter is created before initListener and initObserver run, because both of them
        // read mPresenter.
        mPresenter = HomePresenter()
        findViewById<CustomFontTextView>(R.id.perfectTitle).text = "邀请码"
        findViewById<TextView>(R.id.tv_invitation_code_tag).text =
            "请输入${WordReplaceUtils.getTeacherLabel()}、${WordReplaceUtils.getFamilyLabel()}或${WordReplaceUtils.getClassmateLabel()}分享的邀请码"
        findViewById<TextView>(R.id.tv_invitation_des).text =
            "1. 输入邀请码可体验${WordReplaceUtils.getTrainingSchoolLabel()}${WordReplaceUtils.getTeacherLabel()}的增值服务，如果您想参加线下培训，请咨询${WordReplaceUtils.getTrainingSchoolLabel()}${WordReplaceUtils.getTeacherLabel()}索要邀请码。\n\n2. 输入邀请码并确认后无法更改，请谨慎输入哦~"
        initListener()
        initObserver()
        // checkSubmit runs on every change, so the button state always follows the current text.
        findViewById<EditText>(R.id.et_name).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                checkSubmit()
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    private fun initObserver() {
        mPresenter.recommenderData
            .observe(this, object : StateDataObserver<Any>() {
                // Both branches post an EmptyEvent and finish. Only when type is true are the
                // token header set and MainActivity started first.
                override fun onSuccess(t: Any) {
                    if (type) {
                        EventBus.getDefault().post(EmptyEvent())
                        RetrofitClient.getInstance()
                            .updateHeader("token", AppDataManager.getInstance().currentUser.token)
                        startActivity(
                            Intent(
                                this@InvitationCodeActivity,
                                MainActivity::class.java
                            )
                        )
                        finish()
                    } else {
                        EventBus.getDefault().post(EmptyEvent())
                        finish()
                    }
                }

                // Every failure shows the same wrong-code toast, and the base handler then decides
                // the return value.
                override fun handleError(throwable: Throwable): Boolean {
                    AppUtils.showTextToast("错误的邀请码")
                    return super.handleError(throwable)
                }
            })

    }

    override fun onBackPressed() {
        // super finishes the activity first, and the type check still starts MainActivity
        // afterwards. When type is false, the system back button posts no EmptyEvent, unlike the
        // success path.
        super.onBackPressed()
        if (type) {
            EventBus.getDefault().post(EmptyEvent())
            RetrofitClient.getInstance()
                .updateHeader("token", AppDataManager.getInstance().currentUser.token)
            startActivity(
                Intent(
                    this@InvitationCodeActivity,
                    MainActivity::class.java
                )
            )
        }
    }

    /**
     * The button is enabled only when the text is exactly 6 characters long. For example, 5 or 7
     * characters leave it disabled with grey #CCCCCC text on #F5F6FA, while 6 characters enable it
     * with white text on #32C5FF.
     */
    private fun checkSubmit() {
        if (findViewById<EditText>(R.id.et_name).text.isNotEmpty()
            && findViewById<EditText>(R.id.et_name).text.length == 6
        ) {
            findViewById<MyTextView>(R.id.mSubmit).isEnabled = true
            findViewById<MyTextView>(R.id.mSubmit).setTextColor(
                Color.parseColor("#ffffff")
            )
            findViewById<MyTextView>(R.id.mSubmit).setBackgroundColor(
                Color.parseColor("#32C5FF")
            )
        } else {
            findViewById<MyTextView>(R.id.mSubmit).setTextColor(
                Color.parseColor("#CCCCCC")
            )
            findViewById<MyTextView>(R.id.mSubmit).setBackgroundColor(
                Color.parseColor("#F5F6FA")
            )
            findViewById<MyTextView>(R.id.mSubmit).isEnabled = false
        }
    }

}

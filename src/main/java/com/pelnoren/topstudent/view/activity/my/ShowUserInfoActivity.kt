/*
 * Shows the current student's profile as a read-only screen, with nothing fetched from the
 * network. initView reads the cached current student from ParentConfigCache and hands it to
 * initData. initData fills the name, the grade with a term suffix, the address, the avatar and the
 * notice tag, and wires the back button to finish the activity. The presenter callbacks and
 * refresh hooks are left empty.
 */
package com.pelnoren.topstudent.view.activity.my

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import cn.lanvelin.googboys.parent.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.norbelix.app.library.base.BaseMvpActivity
import com.norbelix.app.library.util.AppUtils
import com.norbelix.app.library.util.GlideUtil
import com.norbelix.app.library.util.WordReplaceUtils
import com.pelnoren.topstudent.base.ParentConfigCache
import com.pelnoren.topstudent.bean.main.StudentBean
import com.pelnoren.topstudent.data.user.RegisterPresenter
import com.pelnoren.topstudent.other.inject.setBlackStatusBar
import kotlinx.android.synthetic.main.activity_show_userinfo.*
import java.util.Calendar

class ShowUserInfoActivity : BaseMvpActivity<RegisterPresenter>() {
    override fun initView(savedInstanceState: Bundle?) {
        val parentConfigCache = ParentConfigCache.getInstance()
        val studentBean = parentConfigCache.currentStudent
        initData(studentBean)
    }

    @SuppressLint("SetTextI18n")
    private fun initData(studentBean: StudentBean) {
        setBlackStatusBar()
        // The tag text is always set here, but whether it is shown is decided at the end of
        // initData from isBodySchoolFlag.
        mTag.text = "您是线下${WordReplaceUtils.getTrainingSchoolLabel()}${WordReplaceUtils.getStudentLabel()}，无法修改个人信息哦~"
        mNameGrad.text = "在读${WordReplaceUtils.getGradeLabel()}"
        mNameValue.text = studentBean.stuName

        val calendar: Calendar = Calendar.getInstance()
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12. March through September (3..9)
        // appends " 下册" and every other month appends " 上册". For example, October gives 10 and so
        // " 上册".
        val month = calendar.get(Calendar.MONTH) + 1
        if (month in 3..9) {
            mNameGradValue.text = AppUtils.addGradePrefix(studentBean.gradeName) + " 下册"
        } else {
            mNameGradValue.text = AppUtils.addGradePrefix(studentBean.gradeName) + " 上册"
        }

        // City and area are each added with a trailing space, and a null part is skipped. A city
        // "A" with a null area gives "A ", and both null leave an empty string.
        var address: String = ""
        if (studentBean.addrCity == null) {

        } else {
            address += "${studentBean.addrCity} "
        }

        if (studentBean.addrArea == null) {

        } else {
            address += "${studentBean.addrArea} "
        }
        mAddressValue.text = address
        // The student-specific default head image serves as the placeholder for the stuCover
        // image.
        GlideUtil.loadWithPlaceholder(studentBean.stuCover,studentBean.getDefaultHeadImageResource(),mUserImg)
        mDeviceManagerBack.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                finish()
            }
        })
        // The offline-student notice is hidden when isBodySchoolFlag is true and shown otherwise.
        if (studentBean.isBodySchoolFlag) {
            mTag.visibility = View.GONE
        } else {
            mTag.visibility = View.VISIBLE
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_show_userinfo

    override fun getSmartRefreshLayout(): SmartRefreshLayout? = null

    override fun onRefresh() {
    }

    override fun onLoadMore() {
    }

    override fun onSuccess(bean: Any?) {

    }
}

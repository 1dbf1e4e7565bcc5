/*
 * Shows the first step of the info flow, where the user picks between the parent label and the
 * student label. The question and option texts come from WordReplaceUtils. The choice is stored as
 * isParent in a PerfectInfoViewModel scoped to the host activity, so later steps can read it.
 * Navigation goes through the NavController of the host's R.id.mFragmentStudentInfo. The
 * transition's animation callbacks and each tap pass a flag to the activity's setBackFalse1. The
 * host must be a PerfectStudentInfoActivity, because every activity call casts to it.
 */
package com.pelnoren.topstudent.view.fragment.login_perfect_info

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import cn.lanvelin.googboys.parent.R
import com.norbelix.app.library.base.BaseFragment
import com.norbelix.app.library.util.WordReplaceUtils
import com.pelnoren.topstudent.view.activity.login.PerfectInfoViewModel
import com.pelnoren.topstudent.view.activity.login.PerfectStudentInfoActivity
import kotlinx.android.synthetic.main.fragment_perfect_student_info1.*

class PerfectStudentInfoFragment1 : BaseFragment(), Animation.AnimationListener {
    // Resolved in onViewCreated, and the click listeners read it, so a tap before that point would
    // hit an unset lateinit.
    lateinit var navController: NavController
    // Taken from the host activity's ViewModelProvider, so it is the same instance the other steps
    // of PerfectStudentInfoActivity get.
    lateinit var viewModel: PerfectInfoViewModel
    // Reassigned on every onCreateAnimation call, so it holds only the latest transition.
    lateinit var animat: Animation
    override fun getLayoutId(): Int {
        return R.layout.fragment_perfect_student_info1
    }

    override fun initView2(view: Bundle?, createView: View?) {
        throw AbstractMethodError()
    }

    override fun onAnimationStart(animation: Animation?) {
    }

    // Once the transition finishes and the host is still alive, this sends true to setBackFalse1.
    // The null and isFinishing check keeps the cast away from a detached or closing host.
    override fun onAnimationEnd(animation: Animation?) {
        val activity: Activity? = getActivity()
        if (activity != null && !activity.isFinishing){
            (getActivity() as PerfectStudentInfoActivity).setBackFalse1(true)
        }
    }

    // A repeat sends false, the same value a tap sends before navigating.
    override fun onAnimationRepeat(animation: Animation?) {
        val activity: Activity? = getActivity()
        if (activity != null && !activity.isFinishing) {
            (getActivity() as PerfectStudentInfoActivity).setBackFalse1(false)
        }
    }
    // Loads the animation the navigation action asks for and registers this fragment as its
    // listener. If loading throws, as it does when nextAnim is 0 because no animation was set, it
    // logs and returns null. No listener is attached then, so setBackFalse1(true) is not sent for
    // that transition.
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return try {
            animat = AnimationUtils.loadAnimation(activity, nextAnim)
            animat.setAnimationListener(this)
            animat

        } catch (e: java.lang.Exception) {
            Log.e("TAG","e  ${e}")
            null
        }
    }

    // Runs every time the step comes back to the front, so the title is reset to step one after
    // back navigation too.
    override fun onResume() {
        super.onResume()
        (getActivity() as PerfectStudentInfoActivity).setTitle1()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // The ViewModel, NavController, labels and listeners are wired only while the fragment is
    // attached; otherwise the lateinit fields stay unset.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var activity = getActivity()
        if (activity != null) {
            //声明ViewModel
            viewModel = ViewModelProvider(getActivity() as PerfectStudentInfoActivity).get(PerfectInfoViewModel::class.java)
            navController = Navigation.findNavController(activity,R.id.mFragmentStudentInfo)
            cftv_is_stu.setText("请问您是${WordReplaceUtils.getParentLabel()}还是${WordReplaceUtils.getStudentLabel()}？")
            mText1_1.setText("我是${WordReplaceUtils.getParentLabel()}")
            mText2_1.setText("我是${WordReplaceUtils.getStudentLabel()}")

            initListener()
        }
    }

    // Both options run the same order: restyle, write isParent, send false to setBackFalse1, then
    // navigate. The parent option leads to fragment 3 and the student option to fragment 2.
    private fun initListener() {
        mMyLl1.setOnClickListener {
            selectFirstOption()

            // 设置标识
            viewModel.isParent = true

            (getActivity() as PerfectStudentInfoActivity).setBackFalse1(false)

            navController.navigate(R.id.action_perfectStudentInfoFragment1_to_perfectStudentInfoFragment3)
        }

        mMyLl2.setOnClickListener {
            selectSecondOption()

            // 设置标识
            viewModel.isParent = false

            (getActivity() as PerfectStudentInfoActivity).setBackFalse1(false)

            navController.navigate(R.id.action_perfectStudentInfoFragment1_to_PerfectStudentInfoFragment2)
        }
    }

    // Highlights option one and dims option two. selectSecondOption mirrors it, so any color
    // change must be made in both.
    private fun selectFirstOption() {
        //选择标签样式
        mMyLl1.setBackgroundColor(Color.parseColor("#32C5FF"))
        mText1_1.setTextColor(Color.parseColor("#ffffff"))
        mText1_2.setTextColor(Color.parseColor("#ffffff"))

        //非选择标签样式
        mMyLl2.setBackgroundColor(Color.parseColor("#F0FBFF"))
        mText2_1.setTextColor(Color.parseColor("#37384E"))
        mText2_2.setTextColor(Color.parseColor("#ffffff"))
    }

    private fun selectSecondOption() {
        //选择标签样式
        mMyLl2.setBackgroundColor(Color.parseColor("#32C5FF"))
        mText2_1.setTextColor(Color.parseColor("#ffffff"))
        mText2_2.setTextColor(Color.parseColor("#ffffff"))

        //非选择标签样式
        mMyLl1.setBackgroundColor(Color.parseColor("#F0FBFF"))
        mText1_1.setTextColor(Color.parseColor("#37384E"))
        mText1_2.setTextColor(Color.parseColor("#ffffff"))
    }
}

/*
 * Shows the second step, reached after the student option, with two choices that both navigate to
 * fragment 4. The only difference between the choices is the isMother flag written into the
 * activity-scoped PerfectInfoViewModel. The step title is set through setTitle2 both on view
 * creation and on every resume. As in the first step, the animation callbacks and taps pass a flag
 * to the host's setBackFalse2, and every activity call casts the host to
 * PerfectStudentInfoActivity.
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
import com.pelnoren.topstudent.view.activity.login.PerfectInfoViewModel
import com.pelnoren.topstudent.view.activity.login.PerfectStudentInfoActivity
import kotlinx.android.synthetic.main.fragment_perfect_student_info2.*

class PerfectStudentInfoFragment2 : BaseFragment(),Animation.AnimationListener {
    // Shared with the other steps through the host activity's ViewModelProvider; this step writes
    // isMother into it.
    lateinit var viewModel: PerfectInfoViewModel
    lateinit var navController: NavController
    lateinit var animat: Animation
    override fun getLayoutId(): Int {
        return R.layout.fragment_perfect_student_info2
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView2(view: Bundle?, createView: View?) {
        throw AbstractMethodError()
    }

    // Setup runs only while the fragment is attached. The listeners read viewModel and
    // navController, so they are registered after both are assigned.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var activity = getActivity()
        if (activity != null) {
            //声明ViewModel
            viewModel = ViewModelProvider(getActivity() as PerfectStudentInfoActivity).get(PerfectInfoViewModel::class.java)
            navController = Navigation.findNavController(activity,R.id.mFragmentStudentInfo)

            initListener()
            //设置标题
            (activity as PerfectStudentInfoActivity).setTitle2()

        }
    }

    // The activity call and navigate sit inside a try whose catch is empty. A failure there, for
    // example an action that is unknown from the current destination, is silently dropped, and
    // isMother is still written afterwards.
    private fun initListener() {
        // Option one records isMother = false.
        mMyLl1.setOnClickListener {
            selectFirstOption()

            try {
                (getActivity() as PerfectStudentInfoActivity).setBackFalse2(false)
                navController.navigate(R.id.action_PerfectStudentInfoFragment2_to_perfectStudentInfoFragment4)
            }catch (e:Exception){

            }

            //设置标识
            viewModel.isMother = false


        }

        // Option two records isMother = true. Both options use the same fragment 4 action, so only
        // this flag tells them apart.
        mMyLl2.setOnClickListener {

            selectSecondOption()

            try {
                (getActivity() as PerfectStudentInfoActivity).setBackFalse2(false)
                navController.navigate(R.id.action_PerfectStudentInfoFragment2_to_perfectStudentInfoFragment4)
            }catch (e:Exception){

            }

            //设置标识
            viewModel.isMother = true

        }
    }

    // Restores this step's title after returning from fragment 4.
    override fun onResume() {
        super.onResume()
        (getActivity() as PerfectStudentInfoActivity).setTitle2()
    }

    override fun onAnimationStart(animation: Animation?) {
    }

    // Once the transition finishes and the host is alive and not finishing, this sends true to
    // setBackFalse2.
    override fun onAnimationEnd(animation: Animation?) {
        val activity: Activity? = getActivity()
        if (activity != null && !activity.isFinishing){
            (getActivity() as PerfectStudentInfoActivity).setBackFalse2(true)
        }
    }

    // A repeat sends false, matching what a tap sends before navigating.
    override fun onAnimationRepeat(animation: Animation?) {
        val activity: Activity? = getActivity()
        if (activity != null && !activity.isFinishing) {
            (getActivity() as PerfectStudentInfoActivity).setBackFalse2(false)
        }
    }

    // If nextAnim cannot be loaded, for example because it is 0, the error is logged and null is
    // returned. No listener is attached then, so setBackFalse2(true) is not sent.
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

    // Highlights option one and dims option two. selectSecondOption is its mirror, so any color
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

package com.pelnoren.topstudent.view.fragment.login_perfect_info

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import cn.lanvelin.googboys.parent.R
import com.norbelix.app.library.base.BaseFragment
import com.norbelix.app.library.view.CustomFontTextView
import com.norbelix.app.library.view.MyTextView
import com.pelnoren.topstudent.view.activity.login.PerfectInfoViewModel
import com.pelnoren.topstudent.view.activity.login.PerfectStudentInfoActivity
import com.pelnoren.topstudent.view.other.CustomEditText

/**
 * Last step of the profile completion: the child's name, gender, grade and region, and an optional
 * inviter code. Grade and region come from the host's pickers; submit hands the whole profile to
 * PerfectStudentInfoActivity.onSubmitMessage.
 */
class PerfectStudentInfoFragment3 : BaseFragment(), Animation.AnimationListener {
    lateinit var viewModel: PerfectInfoViewModel
    lateinit var animat: Animation

    override fun getLayoutId(): Int {
        return R.layout.change_student_info_layout
    }

    override fun initView2(savedInstanceState: Bundle?, v: View?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val host = activity as PerfectStudentInfoActivity
        viewModel = ViewModelProvider(host).get(PerfectInfoViewModel::class.java)

        val name = view.findViewById<CustomEditText>(R.id.et_name)
        name.setText(viewModel.name)
        name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                viewModel.name = s.toString()
                updateSubmitButton()
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        showGender()
        view.findViewById<ImageView>(R.id.mImgBoy).setOnClickListener {
            viewModel.isMale = true
            showGender()
        }
        view.findViewById<ImageView>(R.id.mImgGirl).setOnClickListener {
            viewModel.isMale = false
            showGender()
        }
        view.findViewById<LinearLayout>(R.id.mChooseGrand).setOnClickListener { host.showGrandDialog() }
        view.findViewById<LinearLayout>(R.id.mChooseAddress).setOnClickListener { host.showAddressDialog() }
        view.findViewById<MyTextView>(R.id.mSubmit).setOnClickListener {
            viewModel.invitationCode = view.findViewById<EditText>(R.id.mInviteCode).text.toString()
            host.onSubmitMessage()
        }
        // The host republishes the request bean after each picker choice.
        viewModel.PerfectStuInfoBean.observe(viewLifecycleOwner) { registerBean ->
            showChoices()
            if (viewModel.isLocationSuccess && registerBean?.registrationLogVO != null) {
                val location = registerBean.registrationLogVO
                requireView().findViewById<CustomFontTextView>(R.id.mShowAddress).text = "${location.city} ${location.district}"
            }
            updateSubmitButton()
        }
        updateSubmitButton()
    }

    override fun onResume() {
        super.onResume()
        (getActivity() as PerfectStudentInfoActivity).setTitle3()
        showChoices()
    }

    /**
     * The grade label follows the view model: the host presets the first grade once the grade list
     * arrives, and a picker choice replaces it.
     */
    private fun showChoices() {
        requireView().findViewById<CustomFontTextView>(R.id.mGrandNameText).text = viewModel.GrandName
    }

    private fun showGender() {
        requireView().findViewById<ImageView>(R.id.mImgBoy)
            .setImageResource(if (viewModel.isMale) R.mipmap.img_boy_checked else R.mipmap.img_boy_unchecked)
        requireView().findViewById<ImageView>(R.id.mImgGirl)
            .setImageResource(if (viewModel.isMale) R.mipmap.img_girl_unchecked else R.mipmap.img_girl_checked)
    }

    // Submit is enabled once a name is typed and a region is picked.
    private fun updateSubmitButton() {
        val submit = requireView().findViewById<MyTextView>(R.id.mSubmit)
        if (viewModel.name.isNotEmpty() && requireView().findViewById<CustomFontTextView>(R.id.mShowAddress).text.isNotEmpty()) {
            submit.isEnabled = true
            submit.setBackgroundColor(Color.parseColor("#32C5FF"))
        } else {
            submit.isEnabled = false
            submit.setBackgroundColor(Color.parseColor("#F5F6FA"))
        }
    }

    override fun onAnimationStart(animation: Animation?) {
    }

    // Like the other steps: back is allowed again once the transition has ended.
    override fun onAnimationEnd(animation: Animation?) {
        val activity: Activity? = getActivity()
        if (activity != null && !activity.isFinishing) {
            (getActivity() as PerfectStudentInfoActivity).setBackFalse3(true)
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {
        val activity: Activity? = getActivity()
        if (activity != null && !activity.isFinishing) {
            (getActivity() as PerfectStudentInfoActivity).setBackFalse3(false)
        }
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return try {
            animat = AnimationUtils.loadAnimation(activity, nextAnim)
            animat.setAnimationListener(this)
            animat
        } catch (e: java.lang.Exception) {
            Log.e("TAG", "e  ${e}")
            null
        }
    }
}

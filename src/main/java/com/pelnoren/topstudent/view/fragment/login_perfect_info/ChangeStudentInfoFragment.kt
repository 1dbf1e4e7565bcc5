/*
 * Edits a student's name, gender, grade and address, keeping each value in a PerfectInfoViewModel
 * that is shared with the hosting ChangeUserActivity. onViewCreated gets that view model, observes
 * its PerfectStuInfoBean to refresh the address and grade text, and then sets up the name input,
 * click handlers, gender images and defaults. Every edit ends in updateSubmitButton, which enables
 * submit only while both the name and the shown address are non-empty. Grade and address pickers
 * and the final submit are handed to the activity, so the fragment must be hosted by
 * ChangeUserActivity.
 */
package com.pelnoren.topstudent.view.fragment.login_perfect_info

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import cn.lanvelin.googboys.parent.R
import com.norbelix.app.library.base.BaseFragment
import com.norbelix.app.library.common.LengthLimitInputFilter
import com.norbelix.app.library.util.DensityUtils
import com.norbelix.app.library.view.CustomFontTextView
import com.norbelix.app.library.view.MyTextView
import com.pelnoren.topstudent.base.ParentConfigCache
import com.pelnoren.topstudent.view.activity.login.PerfectInfoViewModel
import com.pelnoren.topstudent.view.activity.my.ChangeUserActivity
import com.pelnoren.topstudent.view.other.CustomEditText

class ChangeStudentInfoFragment:BaseFragment() {
    /**
     * Stays true until the first observer emission that finds the grade text view, so that
     * emission sets the grade label without re-evaluating the submit button.
     */
    var firstLoad = true
    lateinit var viewModel: PerfectInfoViewModel
    override fun getLayoutId(): Int {
        return R.layout.change_student_info_layout
    }
    override fun initView2(savedInstanceState: Bundle?, v: View?) {
    }
    override fun onResume() {
        super.onResume()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
       super.onViewCreated(view, savedInstanceState)


        requireView().findViewById<CustomFontTextView>(R.id.mTitleInfo).visibility=View.GONE
        requireView().findViewById<TextView>(R.id.userInfoDes).visibility=View.VISIBLE
        // The view model is scoped to the activity, so this fragment and ChangeUserActivity read
        // and write the same instance; the cast throws if the host is another activity.
        viewModel= ViewModelProvider(activity as ChangeUserActivity).get(PerfectInfoViewModel::class.java)
        //配置信息必须有数据才可以显示

        viewModel.PerfectStuInfoBean.observe(viewLifecycleOwner){registerBean->
            showCityDistrict()
            // showCityDistrict has just written the location address, and this branch may
            // overwrite it with the registration log's city and district when location succeeded.
            if(registerBean!=null){
                // The observer is tied to the fragment view's lifecycle. The view is still
                // checked for null before it is used.
                if(this.view?.findViewById<CustomFontTextView>(R.id.mShowAddress)!=null){
                    if(viewModel.isLocationSuccess&&registerBean.registrationLogVO!=null){
                        // Example: a city of "Ab" and a district of "Cd" give "Ab Cd" (5
                        // characters), which is shown whole; a combined string longer than 7
                        // characters shows only the district.
                        var address=registerBean.registrationLogVO.city+" "+registerBean.registrationLogVO.district
                        if(address.length>7){
                            requireView().findViewById<CustomFontTextView>(R.id.mShowAddress).text=registerBean.registrationLogVO.district
                        }else{
                            requireView().findViewById<CustomFontTextView>(R.id.mShowAddress).text=address
                        }
                        updateSubmitButton()
                    }
                }
            }
            var gradeId= registerBean?.gradeId
            if(this.view?.findViewById<CustomFontTextView>(R.id.mGrandNameText)!=null){
                requireView().findViewById<CustomFontTextView>(R.id.mGrandNameText).text=viewModel.GrandName
                // Later emissions, such as a grade picked in the activity's dialog, re-check
                // whether submit can be enabled.
                if (!firstLoad) {
                    updateSubmitButton()
                }
                firstLoad=false
            }
        }
        //监听输入框内容
        initNameInput()
        //监听点击事件
        initClickEvent()
        //默认显示性别：
        initGender()
        //配置默认值
        initConfigDefaultValue()
        //显示界面数据
        initViewData()

    }
    /**
     * Writes "city district" without the 7-character shortening; it returns with the text
     * unchanged if the location bean, city or district is null, and does nothing once the view is
     * gone.
     */
    private fun showCityDistrict() {
        viewModel.locationBean?.let { locationBean ->
            val city = locationBean.city ?: return
            val district = locationBean.district ?: return
            view?.findViewById<CustomFontTextView>(R.id.mShowAddress)?.text = "$city $district"
        }
    }
    private fun updateSubmitButton() {
        // The gender choice is not part of this condition; only the name stored in the view model
        // and the address text decide it.
        if (viewModel.name.isNotEmpty() &&requireView().findViewById<CustomFontTextView>(R.id.mShowAddress).text.isNotEmpty() ) {
            requireView().findViewById<MyTextView>(R.id.mSubmit).apply {
                isEnabled = true
                setBackgroundColor(Color.parseColor("#32C5FF"))
            }

        } else {
            requireView().findViewById<MyTextView>(R.id.mSubmit).setBackgroundColor(
                Color.parseColor(
                    "#F5F6FA"
                )
            )
            requireView().findViewById<MyTextView>(R.id.mSubmit).isEnabled = false
        }

    }

    /**
     * Leaves the address empty when any location part is null, which keeps submit disabled until
     * an address arrives through the observer or the address dialog.
     */
    private fun initViewData(){
        val locationBean = viewModel.locationBean ?: return
        val city = locationBean.city ?: return
        val district = locationBean.district ?: return
        val address = "$city $district"
        // 地址过长时只显示区县
        if(address.length>7){
            requireView().findViewById<CustomFontTextView>(R.id.mShowAddress).text=district
        }else{
            requireView().findViewById<CustomFontTextView>(R.id.mShowAddress).text=address
        }
    }
    private fun initNameInput(){
        requireView().findViewById<CustomFontTextView>(R.id.mGrandNameText).text=viewModel.GrandName
        val editText= requireView().findViewById<CustomEditText>(R.id.et_name)
        // Setting filters replaces any filters the field already had.
        editText.filters= arrayOf<InputFilter>(LengthLimitInputFilter(12, 4))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Every change is copied into the view model before the button check, so
                // updateSubmitButton sees the current name.
                viewModel.name = s.toString()
                updateSubmitButton()
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

    }
    private fun initConfigDefaultValue(){
        // Runs after initNameInput has attached the watcher, so this setText feeds the stored name
        // back through onTextChanged and sets the initial submit-button state.
        requireView().findViewById<CustomEditText>(R.id.et_name).setText(viewModel.name)
        requireView().findViewById<CustomFontTextView>(R.id.mGrandNameText).text=viewModel.GrandName
    }
    private fun initClickEvent(){
        // The current student's flag decides whether gender, grade and address can be changed; the
        // submit listener is attached regardless, as long as the fragment has an activity.
        val bean = ParentConfigCache.getInstance().currentStudent
        val currentActivity = activity
        currentActivity?.let {
            requireView().findViewById<MyTextView>(R.id.mSubmit).setOnClickListener {
                // The invite code is read at click time and stored before onSubmitMessage, so the
                // activity submits what is in the field at that moment.
                viewModel.invitationCode= requireView().findViewById<EditText>(R.id.mInviteCode)
                    .getText().toString()
                (currentActivity as ChangeUserActivity).onSubmitMessage()
            }

            if (bean.isEnableOrDisableUpdateFlag) {
                requireView().findViewById<ImageView>(R.id.mImgBoy).setOnClickListener {
                    updateGenderUI(requireView().findViewById<ImageView>(R.id.mImgBoy))
                    viewModel.isMale=true
                    updateSubmitButton()
                }
                requireView().findViewById<ImageView>(R.id.mImgGirl).setOnClickListener {
                    updateGenderUI(requireView().findViewById<ImageView>(R.id.mImgGirl))
                    viewModel.isMale=false
                    updateSubmitButton()
                }
                requireView().findViewById<LinearLayout>(R.id.mChooseGrand)
                    .setOnClickListener(GrandDialogClickListener(currentActivity))
                requireView().findViewById<LinearLayout>(R.id.mChooseAddress)
                    .setOnClickListener(AddressDialogClickListener(currentActivity))
            }
        }

    }
    private fun initGender(){
        // Redraws the stored gender selection so the images match the view model when the view is
        // created.
        if(viewModel.isMale){
            val imgboy= requireView().findViewById<ImageView>(R.id.mImgBoy)
            updateGenderUI(imgboy)
            viewModel.isMale=true
        }else{
            val imgGirl= requireView().findViewById<ImageView>(R.id.mImgGirl)
            updateGenderUI(imgGirl)
            viewModel.isMale=false
        }
    }

    /**
     * Compares the passed view with mImgBoy by reference, and any other view is treated as the
     * girl image. The chosen image is resized to 89dp and given its checked drawable, and the
     * other is reset to 64dp and its unchecked drawable.
     */
    private fun updateGenderUI(view: ImageView) {

        if (view == requireView().findViewById<ImageView>(R.id.mImgBoy)){
            var params=  requireView().findViewById<ImageView>(R.id.mImgGirl).layoutParams
            params.height= DensityUtils.dpToPx(64f)
            params.width= DensityUtils.dpToPx(64f)
            requireView().findViewById<ImageView>(R.id.mImgGirl).layoutParams=params
            requireView().findViewById<ImageView>(R.id.mImgGirl).setImageResource(R.mipmap.img_girl_unchecked)

            params=  view.layoutParams
            params.height= DensityUtils.dpToPx(89f)
            params.width= DensityUtils.dpToPx(89f)
            view.layoutParams=params
            view.setImageResource(R.mipmap.img_boy_checked)
        }else{
            var params=  requireView().findViewById<ImageView>(R.id.mImgBoy).layoutParams
            params.height= DensityUtils.dpToPx(64f)
            params.width= DensityUtils.dpToPx(64f)
            requireView().findViewById<ImageView>(R.id.mImgBoy).layoutParams=params
            requireView().findViewById<ImageView>(R.id.mImgBoy).setImageResource(R.mipmap.img_boy_unchecked)


            params=  view.layoutParams
            params.height= DensityUtils.dpToPx(89f)
            params.width= DensityUtils.dpToPx(89f)
            view.layoutParams=params
            view.setImageResource(R.mipmap.img_girl_checked)
        }
    }

    /**
     * Casts the stored activity when clicked and asks it to open the grade dialog, which reports
     * back through the shared view model.
     */
    private class GrandDialogClickListener(private val activity: FragmentActivity) : View.OnClickListener {

        override fun onClick(view: View) {
            (activity as ChangeUserActivity).showGrandDialog()
        }

    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Does the same as the grade listener, but opens the activity's address dialog.
     */
    private class AddressDialogClickListener(private val activity: FragmentActivity?) : View.OnClickListener {

        override fun onClick(view: View) {
            (activity as ChangeUserActivity).showAddressDialog()
        }

    }
}

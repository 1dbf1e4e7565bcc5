/*
 * Collects a new student's profile over several steps shown in a navigation container, with all
 * steps sharing one PerfectInfoViewModel with this activity. Two three-level pickers write into
 * one RegisterRequestBean. The region picker (province, city, district) is built from a bundled
 * asset. The grade picker (school level, grade, semester) is built from a list loaded through
 * LoginViewModel. After each pick the request is republished through viewModel.PerfectStuInfoBean
 * so the step screens can react. onSubmitMessage completes the request and hands it to
 * RegisterPresenter, whose results come back through onSuccess to cache students, post login
 * events and close the screen.
 */
package com.pelnoren.topstudent.view.activity.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import butterknife.BindView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.google.gson.Gson;
import com.lxj.xpopupext.bean.JsonBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.common.FontCache;
import com.norbelix.app.library.listener.ThrottledClickListener;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.MainActivity;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.base.AppDataManager;
import com.pelnoren.topstudent.base.MyApplication;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.common.GradeBean;
import com.pelnoren.topstudent.bean.login.GrandListItemBean;
import com.pelnoren.topstudent.bean.login.LocationBean;
import com.pelnoren.topstudent.bean.login.RegisterRequestBean;
import com.pelnoren.topstudent.bean.main.AwardBean;
import com.pelnoren.topstudent.bean.main.PerfectStudentUserInfoAwardBean;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.login.LoginViewModel;
import com.pelnoren.topstudent.data.student.HomePresenter;
import com.pelnoren.topstudent.data.user.RegisterPresenter;
import com.pelnoren.topstudent.entity.User;
import com.pelnoren.topstudent.event.login.LoginSuccessEvent;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.presenter.login.LoginView;
import com.pelnoren.topstudent.view.dialog.PerfectStudentInfoSuccessDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements LoginView so RegisterPresenter can report results back through onSuccess; the refresh
 * callbacks and getSmartRefreshLayout have no effect here.
 */
public class PerfectStudentInfoActivity extends BaseMvpActivity<RegisterPresenter> implements LoginView {
    @BindView(R.id.ll_rootView)
    ConstraintLayout llRootView;
    @BindView(R.id.perfect_student_back)
    ImageView mPerfectStudentBack;
    @BindView(R.id.perfect_title)
    CustomFontTextView perfectTitle;
    @BindView(R.id.perfect_title_jump)
    CustomFontTextView perfectTitleJump;
    @BindView(R.id.perfect_student_info_title)
    ConstraintLayout mPerfectStudentInfoTitle;
    /**
     * Created with new rather than through ViewModelProvider; within this class it is used only to
     * load and observe the grade list.
     */
    LoginViewModel deviceManagerPresenter;
    private PerfectInfoViewModel viewModel;
    PerfectStudentInfoSuccessDialog SuccessDialog;
    private com.bigkoo.pickerview.view.OptionsPickerView<String> optionsPickerView;
    private com.bigkoo.pickerview.view.OptionsPickerView<String> optionsPickerGrandView;
    private User user;
    /**
     * Three parallel lists: options1Items[i] is a province, options2Items[i][j] its cities,
     * options3Items[i][j][k] that city's districts; the picker and onOptionsSelect index them with
     * the same positions, so the shapes must stay aligned.
     */
    private List<String> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();
    /**
     * Last chosen region positions, fed back as the initial selection the next time the region
     * picker opens.
     */
    int addressPos1 = 0;
    int addressPos2 = 0;
    int addressPos3 = 0;
    /**
     * Grade picker positions; pos3 is also preset by initObserver to the semester that matches the
     * current month.
     */
    int pos1 = 0;
    int pos2 = 0;
    int pos3 = 0;


    /**
     * Same aligned shape as the region lists: school level names, then grade names, then semester
     * texts.
     */
    private List<String> options1ItemsGrand = new ArrayList<>();
    private List<List<String>> options2ItemsGrand = new ArrayList<>();
    private List<List<List<String>>> options3ItemsGrand = new ArrayList<>();


    /**
     * The request accumulated across all steps; it is created in initView before initObserver,
     * whose callback writes gradeId and semester into it.
     */
    RegisterRequestBean perfectStuInfoBean;
    NavController navController;
    private String addressName;
    /**
     * Raw grade beans in the same order as the options*Grand lists, so picker indexes can be
     * mapped back to gradeId and semester value.
     */
    private List<GrandListItemBean> grandList = new ArrayList<>();
    /**
     * All three flags must be true for the system back key and the step back arrows to act; steps
     * change them through setBackFalse1..3.
     */
    private boolean isCanBack1 = true;
    private boolean isCanBack2 = true;
    private boolean isCanBack3 = true;

    /**
     * Flattens the province asset into the three aligned region lists; if the asset cannot be read
     * or parsed, the helpers return empty data and the lists stay empty.
     */
    private void initJsonData() {
        ArrayList<JsonBean> options1Datas = parseData(readJson(this, "province.json"));
        for (int i = 0; i < options1Datas.size(); i++) {
            //省份
            options1Items.add(options1Datas.get(i).getName());
            //城市
            List<String> options2Cities = new ArrayList<>();
            //地区
            List<List<String>> options3Areas = new ArrayList<>();
            //市
            for (int j = 0; j < options1Datas.get(i).getCityList().size(); j++) {
                String cityName = options1Datas.get(i).getCityList().get(j).getName();
                options2Cities.add(cityName);
                //区
                ArrayList<String> attachAreaList = new ArrayList<>();
                // Copies the areas into a fresh list so each city gets its own district list
                // inside options3Items.
                attachAreaList.addAll(options1Datas.get(i).getCityList().get(j).getArea());
                options3Areas.add(attachAreaList);
            }
            options2Items.add(options2Cities);
            options3Items.add(options3Areas);
        }
    }

    /**
     * Builds the grade picker data when the grade list loads; each success appends to grandList
     * and the options lists without clearing them first.
     */
    private void initObserver() {
        deviceManagerPresenter.grandListData.observe(this, new StateDataObserver<List<GrandListItemBean>>() {
            @Override
            protected void onSuccess(List<GrandListItemBean> bean) {
                grandList.addAll(bean);
                for (GrandListItemBean grandBean :
                        bean) {
                    options1ItemsGrand.add(grandBean.schoolLevel);
                    List<String> options2Cities = new ArrayList<>();
                    List<List<String>> options3Areas = new ArrayList<>();
                    for (GrandListItemBean.GradeBean2 gradeBean : grandBean.gradesList) {
                        String cityName = gradeBean.name;
                        ArrayList<String> attachAreaList = new ArrayList<>();
                        for (GrandListItemBean.GradeBean2.SemesterBean semesterBean : gradeBean.semesterList) {
                            attachAreaList.add(semesterBean.text);
                        }
                        options3Areas.add(attachAreaList);
                        options2Cities.add(cityName);
                        // default to the first grade, semester chosen by the current month
                        if (gradeBean.name.contains("一" + WordReplaceUtils.getGradeLabel())) {
                            perfectStuInfoBean.gradeId = gradeBean.gradeId;
                            Calendar cal = Calendar.getInstance();
                            // Calendar.MONTH is zero-based, hence the +1. For example, April gives
                            // 4, which is in 3..9, so semester 2 and the second wheel entry (pos3
                            // = 1) are chosen; January gives 1, which selects semester 1 and pos3
                            // = 0.
                            int month = cal.get(Calendar.MONTH) + 1;
                            if (3 <= month && month <= 9) {
                                pos3 = 1;
                                perfectStuInfoBean.semester = 2;
                                viewModel.GrandName = WordReplaceUtils.getPrimarySchoolLabel()+" 一"+ WordReplaceUtils.getGradeLabel() +" 下册";
                            } else{
                                viewModel.GrandName =  WordReplaceUtils.getPrimarySchoolLabel()+" 一"+ WordReplaceUtils.getGradeLabel() +" 上册";
                                perfectStuInfoBean.semester = 1;
                                pos3 = 0;
                            }
                        }
                    }
                    options2ItemsGrand.add(options2Cities);
                    options3ItemsGrand.add(options3Areas);
                }

            }
        });
    }



    /**
     * Marks location as failed and republishes the request unchanged so observers of
     * PerfectStuInfoBean refresh their state.
     */
    @SuppressLint("MissingPermission")
    private void setLocationFail() {
        viewModel.isLocationSuccess = false;
        viewModel.PerfectStuInfoBean.setValue(perfectStuInfoBean);
    }


    @Override
    public int getLayoutId() {
        return R.layout.perfect_student_info_activity;
    }

    /**
     * The order matters: the presenter is attached and the request created before the grade list
     * observer is registered, because its callback writes into perfectStuInfoBean and viewModel.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarKt.setBlackStatusBar(this);
        viewModel = new ViewModelProvider(this).get(PerfectInfoViewModel.class);
        navController = Navigation.findNavController(this, R.id.perfect_frameContainer);
        mPresenter = new RegisterPresenter();
        mPresenter.attachView(this);
        perfectStuInfoBean = new RegisterRequestBean();
        user = AppDataManager.getInstance().getCurrentUser();
        deviceManagerPresenter = new LoginViewModel();
        deviceManagerPresenter.loadGrandList();
        initObserver();
        initJsonData();
        // Extends the title bar under the status bar. For example, a 72px status bar and 44dp at
        // density 3 (132px) give a 204px bar with 72px top padding, so the title content still
        // sits below the status bar.
        if (MyApplication.isStatusBarHeight) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mPerfectStudentInfoTitle.getLayoutParams();
            layoutParams.height = MyApplication.StatusBarHeight + DensityUtils.dp2px(44f);
            mPerfectStudentInfoTitle.setPadding(0, MyApplication.StatusBarHeight, 0, 0);
            mPerfectStudentInfoTitle.setLayoutParams(layoutParams);
        }
    }

    /**
     * While any step has cleared its flag, the back key is ignored entirely rather than deferred.
     */
    @Override
    public void onBackPressed() {
        if (isCanBack1 && isCanBack2 && isCanBack3) {
            super.onBackPressed();
        }
    }

    /**
     * Exceptions from super.onDestroy or removeListener are logged and not rethrown.
     */
    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
            removeListener();
        } catch (Exception e) {
            Log.e("TAG", e.toString());
        }
    }


    /**
     * Requires a region picked through showAddressDialog, the only place that sets
     * registrationLogVO; with no current user it returns without any message. isMother and isMale
     * must be non-null, since booleanValue is called on both.
     */
    public void onSubmitMessage() {
        if (perfectStuInfoBean.registrationLogVO == null) {
            AppUtils.showTextToast("请选择常住地区");
            return;
        }
        if (user == null) {
            return;
        }
        perfectStuInfoBean.phone = user.getPhone();
        perfectStuInfoBean.recommenderCode =  viewModel.invitationCode;
        perfectStuInfoBean.studentName = viewModel.name;
        // isMother maps to both fields: true gives the mother relation string and type 1, false
        // gives the father relation string and type 0.
        perfectStuInfoBean.relation = viewModel.isMother.booleanValue() ? "母亲" : "父亲";
        perfectStuInfoBean.type = viewModel.isMother.booleanValue()?1:0;
        perfectStuInfoBean.sex = viewModel.isMale.booleanValue() ? "男" : "女";
        mPresenter.saveStudentInfo(perfectStuInfoBean);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    public void removeListener() {

    }

    /**
     * Dispatches on the result type. A List result must be non-empty, because its first element
     * decides the branch; a NullObject is routed by its requestType.
     */
    @Override
    public void onSuccess(Object data) {
        if (data instanceof List) {
            List list = (List<?>) data;
            if (list.get(0) instanceof GradeBean) {
                // grade list needs no handling here
            } else if (list.get(0) instanceof StudentBean) {
                user.setUserName(viewModel.name);
                StudentBean bean = (StudentBean) (((List<?>) list).get(0));
                mPresenter.saveStudents((List<StudentBean>) list);
                ParentConfigCache.getInstance().setAllStudents(list);
                RetrofitClient.getInstance().deleteRequestType();
                HomePresenter.applyStudentHeaders(bean);// 保存当前孩子
                mPresenter.loadClassInfo(bean.stuId, bean.classId, 1);

            } else if (list.get(0) instanceof AwardBean) {
                try {
                    List<AwardBean> prizes = (List<AwardBean>) data;
                    PerfectStudentUserInfoAwardBean perfectStudentUserInfoAwardBean = new PerfectStudentUserInfoAwardBean();
                    perfectStudentUserInfoAwardBean.setData(prizes);
                    EventBus.getDefault().post(new LoginSuccessEvent());
                    EventBus.getDefault().postSticky(perfectStudentUserInfoAwardBean);
                    StudentBean s = ParentConfigCache.getInstance().getCurrentStudent();
                    if (s != null && s.isShowRecommendButton) {
                        Intent intent = new Intent(PerfectStudentInfoActivity.this, InvitationCodeActivity.class);
                        intent.putExtra("type", true);
                        startActivity(intent);
                    }
                    finish();
                } catch (Exception e) {

                }
            }
            // Runs for every List result, but not for NullObject results.
            hideLoading();
        } else if (data instanceof NullObject) {
            NullObject nullObject = (NullObject) data;
            // requestType is compared case-insensitively. "apiSave" follows the award path without
            // awards, "apiGetGrades" only clears the request type, and any other type is ignored.
            if ("apiSave".equalsIgnoreCase(nullObject.requestType)) {
                EventBus.getDefault().post(new LoginSuccessEvent());
                StudentBean s = ParentConfigCache.getInstance().getCurrentStudent();
                if (s != null && s.isShowRecommendButton) {
                    Intent intent = new Intent(PerfectStudentInfoActivity.this, InvitationCodeActivity.class);
                    intent.putExtra("type", true);
                    startActivity(intent);
                }
                RetrofitClient.getInstance().deleteRequestType();
                finish();
            } else if ("apiGetGrades".equalsIgnoreCase(nullObject.requestType)) {
                RetrofitClient.getInstance().deleteRequestType();
            }
        }
    }

    /**
     * Converts each array element to a JsonBean with Gson. On any exception it returns the beans
     * parsed before the failure, for example a non-object element, for which optJSONObject gives
     * null and toString then throws.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            JSONObject jsonObject;
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                jsonObject = data.optJSONObject(i);
                JsonBean entity = gson.fromJson(jsonObject.toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return detail;
    }

    /**
     * Joins the asset's lines without separators, which is harmless for JSON because line breaks
     * there are only whitespace; on IOException it returns the text read so far.
     */
    public String readJson(Context context, String asset) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(asset)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Despite the name, this stores the given value, so passing true re-enables back navigation
     * for this step.
     */
    public void setBackFalse1(boolean isCanBack) {
        this.isCanBack1 = isCanBack;
    }

    public void setBackFalse2(boolean isCanBack) {
        this.isCanBack2 = isCanBack;
    }

    public void setBackFalse3(boolean isCanBack) {
        this.isCanBack3 = isCanBack;
    }

    /**
     * First step: the close icon finishes the activity without checking the back flags. The skip
     * button is wired to open MainActivity, post LoginSuccessEvent and finish, but it is hidden
     * here.
     */
    public void setTitle1() {
        mPerfectStudentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        perfectTitle.setVisibility(View.GONE);
        perfectTitleJump.setVisibility(View.GONE);
        perfectTitleJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PerfectStudentInfoActivity.this, MainActivity.class);
                startActivity(intent);
                EventBus.getDefault().post(new LoginSuccessEvent());
                finish();
            }
        });
        mPerfectStudentBack.setImageDrawable(getResources().getDrawable(R.drawable.close_icon));
    }

    /**
     * Later steps: the back arrow moves up one destination in the navigation graph, and only when
     * all three back flags allow it.
     */
    public void setTitle2() {

        mPerfectStudentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCanBack1 && isCanBack2 && isCanBack3) {
                    navController.navigateUp();
                }
            }
        });
        mPerfectStudentBack.setImageDrawable(getResources().getDrawable(R.drawable.back));
        perfectTitle.setVisibility(View.GONE);
        perfectTitleJump.setVisibility(View.GONE);
    }
    /**
     * Same back behaviour as setTitle2, but with the title shown.
     */
    public void setTitle3() {
        mPerfectStudentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCanBack1 && isCanBack2 && isCanBack3) {
                    navController.navigateUp();
                }
            }
        });
        mPerfectStudentBack.setImageDrawable(getResources().getDrawable(R.drawable.back));
        perfectTitle.setVisibility(View.VISIBLE);
        perfectTitleJump.setVisibility(View.GONE);
    }



    /**
     * Builds a new picker on each call, preselecting the last chosen region. A selection builds a
     * LocationBean from the aligned lists, stores it as registrationLogVO, sets isLocationSuccess
     * and republishes the request.
     */
    public void showAddressDialog() {
        optionsPickerView = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                addressPos1 = options1;
                addressPos2 = options2;
                addressPos3 = options3;
                LocationBean locationBean = new LocationBean();
                locationBean.province = options1Items.get(options1);
                locationBean.city = options2Items.get(options1).get(options2);
                locationBean.district = options3Items.get(options1).get(options2).get(options3);
                viewModel.isLocationSuccess = true;
                perfectStuInfoBean.registrationLogVO = locationBean;
                viewModel.PerfectStuInfoBean.setValue(perfectStuInfoBean);
                optionsPickerView.dismiss();
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new com.bigkoo.pickerview.listener.CustomListener() {
                    @Override
                    public void customLayout(final View v) {
                        ConstraintLayout pickerView = v.findViewById(R.id.pickerview_rootView);
                        FrameLayout.LayoutParams pickerViewLayoutParams = (FrameLayout.LayoutParams) pickerView.getLayoutParams();
                        // Multiplies before dividing so integer division loses less; for example,
                        // a 1920px screen gives 2 * 1920 / 3 = 1280px.
                        pickerViewLayoutParams.height = 2 * DensityUtils.getScreenHeight() / 3;
                        pickerView.setLayoutParams(pickerViewLayoutParams);
                        final CustomFontTextView tvFinish = (CustomFontTextView) v.findViewById(R.id.tv_finish);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the current wheel positions to onOptionsSelect,
                                // which stores them and dismisses the picker.
                                optionsPickerView.returnData();
                            }
                        });
                    }
                })
                .isDialog(false)
                .setOutSideCancelable(true)
                .setContentTextSize(16)
                .setDecorView(llRootView)
                .isAlphaGradient(true)
                .setTitleBgColor(AppUtils.getColorRes(R.color.white))
                .setTextColorCenter(AppUtils.getColorRes(R.color.green222))
                .setTextColorOut(AppUtils.getColorRes(R.color.green555))
                .setDividerColor(AppUtils.getColorRes(R.color.white))
                .setLineSpacingMultiplier(3f)
                .setItemVisibleCount(6)
                .setTypeFace(FontCache.loadTypeface("ResourceHanRoundedCN-Bold.ttf", this))
                .setSelectOptions(addressPos1, addressPos2, addressPos3).build();
        // Supplies the three aligned lists that the wheel positions index.
        optionsPickerView.setPicker(options1Items, options2Items, options3Items);
        optionsPickerView.setOnDismissListener(new com.bigkoo.pickerview.listener.OnDismissListener() {
            @Override
            public void onDismiss(Object o) {

            }
        });
        optionsPickerView.show();
    }

    /**
     * Shows nothing until the grade list has loaded and filled the options lists.
     */
    public void showGrandDialog() {
        if (options2ItemsGrand.isEmpty() || options1ItemsGrand.isEmpty()) {
            return;
        }
        optionsPickerGrandView = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                pos1 = options1;
                pos2 = options2;
                pos3 = options3;

                // Maps the picker indexes back into grandList, which was filled in the same loop
                // as the options lists. The numeric semester value is sent to the server, while
                // the displayed text goes into GrandName.
                if (grandList.size() > 0) {

                    Integer id = grandList.get(options1).gradesList.get(options2).gradeId;
                    perfectStuInfoBean.gradeId = id;
                    perfectStuInfoBean.semester = grandList.get(options1).gradesList.get(options2).semesterList.get(options3).value;
                    // pos1 and pos2 were just set from options1 and options2, so all three parts
                    // describe the same selection, joined by single spaces.
                    viewModel.GrandName = options1ItemsGrand.get(pos1) + " " + options2ItemsGrand.get(pos1).get(options2) + " " + options3ItemsGrand.get(pos1).get(pos2).get(options3);
                    viewModel.PerfectStuInfoBean.setValue(perfectStuInfoBean);
                }
                optionsPickerGrandView.dismiss();
            }
        })
                .setLayoutRes(R.layout.item_grand_select_dialog, new com.bigkoo.pickerview.listener.CustomListener() {
                    @Override
                    public void customLayout(final View v) {
                        ConstraintLayout pickerView = v.findViewById(R.id.pickerview_rootView);
                        // consume clicks on the picker panel
                        pickerView.setOnClickListener(new ThrottledClickListener() {
                            @Override
                            protected void onThrottledClick(View view) {

                            }
                        });
                        CustomFontTextView text = v.findViewById(R.id.grand_type);
                        // The prompt is built from the grade label so it matches the wording used
                        // in the grade names.
                        text.setText("请选择"+WordReplaceUtils.getGradeLabel());
                        FrameLayout.LayoutParams pickerViewLayoutParams = (FrameLayout.LayoutParams) pickerView.getLayoutParams();
                        pickerViewLayoutParams.height =  2 * DensityUtils.getScreenHeight() / 3;
                        pickerView.setLayoutParams(pickerViewLayoutParams);
                        final CustomFontTextView tvFinish = (CustomFontTextView) v.findViewById(R.id.tv_finish);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                optionsPickerGrandView.returnData();
                            }
                        });
                    }
                })
                .isDialog(false)
                .setOutSideCancelable(true)
                .setContentTextSize(16)
                .setDecorView(llRootView)
                .isAlphaGradient(true)
                .setTitleBgColor(AppUtils.getColorRes(R.color.white))
                .setTextColorCenter(AppUtils.getColorRes(R.color.green222))
                .setTextColorOut(AppUtils.getColorRes(R.color.green555))
                .setDividerColor(AppUtils.getColorRes(R.color.white))
                .setLineSpacingMultiplier(3f)
                .setItemVisibleCount(5)
                .setTypeFace(FontCache.loadTypeface("ResourceHanRoundedCN-Bold.ttf", this))
                .setSelectOptions(pos1, pos2, pos3).build();
        optionsPickerGrandView.setPicker(options1ItemsGrand, options2ItemsGrand, options3ItemsGrand);
        optionsPickerGrandView.setOnDismissListener(new com.bigkoo.pickerview.listener.OnDismissListener() {
            @Override
            public void onDismiss(Object o) {

            }
        });
        optionsPickerGrandView.show();
    }

    /**
     * Shows the award dialog and keeps it in SuccessDialog; the three listener callbacks have
     * empty bodies, so the buttons do only what the dialog itself does.
     */
    public void showSuccessDialog(List<AwardBean> list) {
        PerfectStudentInfoSuccessDialog.Builder builder = new PerfectStudentInfoSuccessDialog.Builder(this);
        SuccessDialog = builder
                .awards(list)
                .listener(new PerfectStudentInfoSuccessDialog.OnActionListener() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {

                    }

                    @Override
                    public void onCloseClick() {

                    }
                })
                .show()
                .build();
    }


}

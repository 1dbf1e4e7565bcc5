/*
 * Lets the user edit the current student's name, sex, region and grade, then submits the change.
 * initView seeds perfectStuInfoBean and the PerfectInfoViewModel from the cached student. It then
 * starts loading grade data through LoginViewModel, registers observers and builds the region
 * lists from an asset file, in that order. The address and grade pickers index these parallel
 * three-level lists and write each choice back into perfectStuInfoBean, republishing it through
 * the view model's LiveData. onSubmitMessage sends either a full profile update or a name-only
 * change, chosen by the cached student's flags.
 */
package com.pelnoren.topstudent.view.activity.my;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.lxj.xpopupext.bean.JsonBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.common.FontCache;
import com.norbelix.app.library.listener.ThrottledClickListener;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.net.exception.ApiException;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.base.AppDataManager;
import com.pelnoren.topstudent.base.MyApplication;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.login.GrandListItemBean;
import com.pelnoren.topstudent.bean.login.LocationBean;
import com.pelnoren.topstudent.bean.login.RegisterRequestBean;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.login.LoginViewModel;
import com.pelnoren.topstudent.data.user.RegisterPresenter;
import com.pelnoren.topstudent.entity.User;
import com.pelnoren.topstudent.event.login.LoginSuccessEvent;
import com.pelnoren.topstudent.presenter.login.LoginView;
import com.pelnoren.topstudent.view.activity.login.PerfectInfoViewModel;
import com.pelnoren.topstudent.view.dialog.PerfectStudentInfoSuccessDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * Implements LoginView so that the RegisterPresenter created in initView can attach this activity
 * as its view.
 */
public class ChangeUserActivity extends BaseMvpActivity<RegisterPresenter> implements LoginView {


    /**
     * Passed to both pickers as their decor view, so they are drawn inside this layout rather than
     * in a separate window.
     */
    @BindView(R.id.ll_root_view)
    ConstraintLayout llRootView;


    private OptionsPickerView<String> optionsPickerView, optionsPickerGrandView;
    /**
     * Region picker data in three parallel levels: options2Items.get(i) lists the cities of
     * province options1Items.get(i), and options3Items.get(i).get(j) lists the districts of city j
     * in that province.
     */
    private final List<String> options1Items = new ArrayList<>();
    private final List<List<String>> options2Items = new ArrayList<>();
    private final List<List<List<String>>> options3Items = new ArrayList<>();
    /**
     * Grade picker data in the same shape: school levels, grade names per level and semester texts
     * per grade. grandList keeps the source beans in the same order, so picker indices map
     * straight back to a gradeId and a semester value.
     */
    private final List<String> options1ItemsGrand = new ArrayList<>();
    private final List<List<String>> options2ItemsGrand = new ArrayList<>();
    private final List<List<List<String>>> options3ItemsGrand = new ArrayList<>();
    private final List<GrandListItemBean> grandList = new ArrayList<>();
    LoginViewModel deviceManagerPresenter;
    /**
     * Last confirmed picker positions, fed to setSelectOptions so a reopened picker starts on the
     * previous choice. initUserData also presets pos3 to the current semester.
     */
    int addressPos1, addressPos2, addressPos3, pos1, pos2, pos3 = 0;
    StudentBean studentBean;
    private User user;
    /**
     * Request being edited. It stays null when no current student is cached, and onSubmitMessage
     * then sends nothing.
     */
    RegisterRequestBean perfectStuInfoBean;
    private String addressName;
    PerfectStudentInfoSuccessDialog SuccessDialog;
    private PerfectInfoViewModel viewModel;
    @BindView(R.id.mPerfectStudentBack)
    ImageView mPerfectStudentBack;
    @BindView(R.id.perfectTitle)
    CustomFontTextView perfectTitle;
    @BindView(R.id.perfectTitleJump)
    CustomFontTextView perfectTitleJump;
    @BindView(R.id.mPerfectStudentInfoTitle)
    ConstraintLayout mPerfectStudentInfoTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_user;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(PerfectInfoViewModel.class);
        mPresenter = new RegisterPresenter();
        mPresenter.attachView(this);

        // Extends the header by the status bar height and pads its top by the same amount, so the
        // 34dp title row sits below the status bar. Example: a 72px status bar gives a height of
        // 72 plus 34dp in pixels.
        if (MyApplication.isStatusBarHeight) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mPerfectStudentInfoTitle.getLayoutParams();
            layoutParams.height = MyApplication.StatusBarHeight + DensityUtils.dp2px(34);
            mPerfectStudentInfoTitle.setPadding(0, MyApplication.StatusBarHeight, 0, 0);
            mPerfectStudentInfoTitle.setLayoutParams(layoutParams);
        }
        try {
            initUserData();
            initTitleView();
            deviceManagerPresenter = new LoginViewModel();
            deviceManagerPresenter.loadGrandList();
            initObserver();
            initJsonData();
        } catch (Exception e) {

        }


    }


    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }


    @Override
    public void onSuccess(Object bean) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeListener();
    }


    public void removeListener() {

    }

    private void initObserver() {
        // Flattens the loaded grade data into the three picker levels. It also matches the cached
        // student's grade to a gradeId, so a full update can be submitted without opening the
        // grade picker.
        deviceManagerPresenter.grandListData.observe(this, new StateDataObserver<List<GrandListItemBean>>() {
            @Override
            protected void onSuccess(List<GrandListItemBean> data) {
                grandList.addAll(data);
                for (GrandListItemBean bean : data) {
                    options1ItemsGrand.add(bean.schoolLevel);
                    List<List<String>> items3GradeList = new ArrayList<>();
                    List<String> items2GradeList = new ArrayList<>();
                    for (GrandListItemBean.GradeBean2 grade : bean.gradesList) {
                        List<String> items3Grade = new ArrayList<>();
                        for (GrandListItemBean.GradeBean2.SemesterBean semester : grade.semesterList) {
                            items3Grade.add(semester.text);
                        }
                        items3GradeList.add(items3Grade);
                        items2GradeList.add(grade.name);
                        // The match is a substring test, and later matches overwrite earlier ones,
                        // so the last grade whose name contains gradeName wins.
                        if (studentBean != null && studentBean.gradeName != null && grade.name.contains(studentBean.gradeName)) {
                            perfectStuInfoBean.gradeId = grade.gradeId;
                        }
                    }
                    options2ItemsGrand.add(items2GradeList);
                    options3ItemsGrand.add(items3GradeList);
                }
            }
        });
        deviceManagerPresenter.mChangeUserInfoData.observe(this, new StateDataObserver<Integer>() {
            @Override
            public boolean handleError(Throwable e) {
                // Shows the error message carried by the ApiException, then hands the error to the
                // base observer's own handling.
                AppUtils.showTextToast(((ApiException) e).getErrorMsg());
                return super.handleError(e);
            }

            @Override
            protected void onSuccess(Integer data) {
                // The value is the number of name changes left. Zero gets the used-up message,
                // while 2, for example, gets a toast saying 2 chances remain.
                if (data == 0) {
                    AppUtils.showTextToast("您已用完修改姓名的机会");
                } else {
                    AppUtils.showTextToast("您还有" + data + "次修改姓名的机会");
                }
                // Broadcasts LoginSuccessEvent on the default EventBus before closing this screen.
                EventBus.getDefault().post(new LoginSuccessEvent());
                finish();
            }

        });


    }




    /**
     * Sets up the back arrow to close the screen, shows the main title and hides the secondary
     * title view.
     */
    private void initTitleView() {
        mPerfectStudentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mPerfectStudentBack.setImageDrawable(getResources().getDrawable(R.mipmap.icon_perfect_stusent_back));

        perfectTitle.setVisibility(View.VISIBLE);
        perfectTitleJump.setVisibility(View.GONE);
        perfectTitle.setText("个人信息");

    }


    /**
     * Does nothing when no student is cached, which leaves perfectStuInfoBean null. Otherwise it
     * copies sex, name and address into the view model. One LocationBean instance is shared by
     * viewModel.locationBean and perfectStuInfoBean.registrationLogVO.
     */
    private void initUserData() {
        studentBean = ParentConfigCache.getInstance().getCurrentStudent();
        if (studentBean != null) {
            perfectStuInfoBean = new RegisterRequestBean();
            user = AppDataManager.getInstance().getCurrentUser();
            if (studentBean.sex != null) {
                viewModel.isMale = studentBean.sex.contains("男");
            }
            viewModel.name = studentBean.stuName;

            LocationBean bean = new LocationBean();
            bean.province = studentBean.addrProvince;
            bean.city = studentBean.addrCity;
            bean.district = studentBean.addrArea;
            viewModel.locationBean = bean;
            perfectStuInfoBean.registrationLogVO = bean;
            viewModel.PerfectStuInfoBean.setValue(perfectStuInfoBean);

            // Calendar.MONTH is zero-based, hence the +1. March to September selects semester 2
            // and picker position 1; any other month selects semester 1 and position 0. Example:
            // October gives MONTH 9, so nowMonth is 10 and semester 1 is chosen.
            int nowMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
            if (nowMonth >= 3 && nowMonth <= 9) { //当前时间为3月-9月 下学期
                pos3 = 1;
                perfectStuInfoBean.semester = 2;
                viewModel.GrandName = ((AppUtils.addGradePrefix(studentBean.gradeName))) + " 下册";

            } else {
                perfectStuInfoBean.semester = 1;
                viewModel.GrandName = ((AppUtils.addGradePrefix(studentBean.gradeName))) + " 上册";
                pos3 = 0;
            }
        }


    }


    /**
     * Re-reads the cached student instead of using the field, so its current flags decide the
     * request. When neither flag is set, nothing is sent.
     */
    public void onSubmitMessage() {
        StudentBean studentBean = ParentConfigCache.getInstance().getCurrentStudent();
        if (studentBean == null || perfectStuInfoBean == null) {
            return;
        }
        //判断是否能修改年级
        if (studentBean.isEnableOrDisableUpdateFlag) {
            // Address keys are added only when non-null, so the map omits unknown address parts
            // rather than sending them empty.
            Map<String, String> map = new HashMap<>();
            if (perfectStuInfoBean.registrationLogVO.city != null)
                map.put("city", perfectStuInfoBean.registrationLogVO.city);
            if (perfectStuInfoBean.registrationLogVO.formattedAddress != null)
                map.put("formattedAddress", perfectStuInfoBean.registrationLogVO.formattedAddress);
            if (perfectStuInfoBean.registrationLogVO.province != null)
                map.put("province", perfectStuInfoBean.registrationLogVO.province);
            if (perfectStuInfoBean.registrationLogVO.district != null)
                map.put("district", perfectStuInfoBean.registrationLogVO.district);
            map.put("gradeId", String.valueOf(perfectStuInfoBean.gradeId));
            map.put("semester", String.valueOf(perfectStuInfoBean.semester));
            map.put("sex", viewModel.isMale ? "男" : "女");
            map.put("studentName", String.valueOf(viewModel.name));
            deviceManagerPresenter.updateUserInfo(map);
        } else if (studentBean.modifyStudentNameFlag) {
            // Name-only change: sends just the name and a fixed type of "2" through
            // changeUserInfo.
            Map<String, String> map = new HashMap<>();
            map.put("stuName", String.valueOf(viewModel.name));
            map.put("type", "2");
            deviceManagerPresenter.changeUserInfo(map);
        }

    }

    /**
     * Builds the three region levels from the province.json asset in one pass. Province i, its
     * city list and its per-city district lists are all appended at index i, which keeps the
     * levels aligned.
     */
    private void initJsonData() {


        String json = readJson(this, "province.json");

        ArrayList<JsonBean> provinceData = parseData(json);

        for (int i = 0; i < provinceData.size(); i++) {
            options1Items.add(provinceData.get(i).getName());
            List<String> cityList = new ArrayList<>();
            List<List<String>> areaList1 = new ArrayList<>();


            for (int j = 0; j < provinceData.get(i).getCityList().size(); j++) {
                cityList.add(provinceData.get(i).getCityList().get(j).getName());
                List<String> cityArea = new ArrayList<>();
                cityArea.addAll(provinceData.get(i).getCityList().get(j).getArea());
                areaList1.add(cityArea);

            }
            options2Items.add(cityList);

            options3Items.add(areaList1);

        }
    }

    /**
     * Parses the top-level array, then converts each element to JsonBean with Gson. If anything
     * throws, the exception is caught and the beans parsed up to that point are returned.
     * Unparseable input therefore yields an empty or partial list rather than an error.
     */
    public ArrayList<JsonBean> parseData(String json) {
        ArrayList<JsonBean> provinceDataList = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(json);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                provinceDataList.add(entity);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return provinceDataList;
    }

    /**
     * Joins the asset's lines without separators, which leaves JSON content intact. On an
     * IOException it returns whatever was read so far, possibly an empty string.
     */
    public String readJson(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        BufferedReader bf = null;
        try {
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }


    /**
     * Builds a fresh picker on each call, preselected at the last confirmed address positions.
     */
    public void showAddressDialog() {
        optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                addressPos1 = options1;
                addressPos2 = option2;
                addressPos3 = options3;
                LocationBean bean = new LocationBean();
                // The three indices walk the parallel lists. Example: (0, 1, 2) selects the first
                // province, that province's second city and that city's third district.
                bean.province = options1Items.get(options1);
                bean.city = options2Items.get(options1).get(option2);
                bean.district = options3Items.get(options1).get(option2).get(options3);
                // Replaces the shared LocationBean with a new one, so viewModel.locationBean keeps
                // the value set in initUserData.
                perfectStuInfoBean.registrationLogVO = bean;
                viewModel.isLocationSuccess = true;
                viewModel.PerfectStuInfoBean.setValue(perfectStuInfoBean);
                optionsPickerView.dismiss();

            }
        }).setLayoutRes(R.layout.pickerview_address, new CustomListener() {
            @Override
            public void customLayout(final View v) {

                ConstraintLayout conRootConstraint = v.findViewById(R.id.conRootConstraint);
                FrameLayout.LayoutParams layoutParams = ((FrameLayout.LayoutParams) conRootConstraint.getLayoutParams());
                // Fixes the panel at two thirds of the screen height. Example: a 1920px screen
                // gives 1280px.
                layoutParams.height = DensityUtils.getScreenHeight() * 2 / 3;
                conRootConstraint.setLayoutParams(layoutParams);
                CustomFontTextView tvFinish = (CustomFontTextView) v.findViewById(R.id.tv_close);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData delivers the current wheel positions to the select listener,
                        // so tapping the close text confirms the selection.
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
                .setTitleBgColor(AppUtils.getColorRes(R.color.text_quantity_color))
                .setTextColorCenter(AppUtils.getColorRes(R.color.color_CCC))
                .setTextColorOut(AppUtils.getColorRes(R.color.color_191A30))
                .setDividerColor(AppUtils.getColorRes(R.color.text_quantity_color))
                .setLineSpacingMultiplier(3)
                .setItemVisibleCount(6)
                .setTypeFace(FontCache.loadTypeface("ResourceHanRoundedCN-Bold.ttf", ChangeUserActivity.this))
                .setSelectOptions(addressPos1, addressPos2, addressPos3)
                .build();
        optionsPickerView.setPicker(options1Items, options2Items, options3Items);
        optionsPickerView.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {

            }
        });
        optionsPickerView.show();
    }


    /**
     * Returns without showing anything until the grade observer has filled the grade lists.
     */
    public void showGrandDialog() {
        if (options2ItemsGrand.isEmpty() || options1ItemsGrand.isEmpty()) {
            return;
        }
        optionsPickerGrandView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                pos1 = options1;
                pos2 = option2;
                pos3 = options3;
                // Looks up gradeId and the semester value from grandList using the same indices as
                // the picker lists. This relies on the observer having filled both in the same
                // order.
                if (grandList.size() > 0) {
                    Integer gradeId = grandList.get(options1).gradesList.get(option2).gradeId;
                    perfectStuInfoBean.gradeId = gradeId;
                    perfectStuInfoBean.semester = grandList.get(options1).gradesList.get(option2).semesterList.get(options3).value;
                    // Builds the display label from the three chosen texts joined by single
                    // spaces, for example "level grade semester".
                    viewModel.GrandName = options1ItemsGrand.get(options1) + " " + options2ItemsGrand.get(options1).get(option2) + " " +
                            options3ItemsGrand.get(options1).get(option2).get(options3);
                    viewModel.PerfectStuInfoBean.setValue(perfectStuInfoBean);
                }
                optionsPickerGrandView.dismiss();
            }
        }).setLayoutRes(R.layout.layout_perfectinfo_grand, new CustomListener() {
            @Override
            public void customLayout(View v) {
                ConstraintLayout conRootConstraint = v.findViewById(R.id.conRootConstraint);
                conRootConstraint.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    protected void onThrottledClick(View v) {

                    }
                });

                CustomFontTextView title = v.findViewById(R.id.title);
                title.setText("请选择" + WordReplaceUtils.getGradeLabel());
                FrameLayout.LayoutParams layoutParams = ((FrameLayout.LayoutParams) conRootConstraint.getLayoutParams());
                layoutParams.height = DensityUtils.getScreenHeight() * 2 / 3;
                conRootConstraint.setLayoutParams(layoutParams);
                CustomFontTextView tvFinish = (CustomFontTextView) v.findViewById(R.id.tv_close);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirms the current grade selection through the select listener, the
                        // same way as the address picker.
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
                .setTitleBgColor(AppUtils.getColorRes(R.color.text_quantity_color))
                .setTextColorCenter(AppUtils.getColorRes(R.color.color_CCC))
                .setTextColorOut(AppUtils.getColorRes(R.color.color_191A30))
                .setDividerColor(AppUtils.getColorRes(R.color.text_quantity_color))
                .setLineSpacingMultiplier(3)
                .setItemVisibleCount(5)
                .setTypeFace(FontCache.loadTypeface("ResourceHanRoundedCN-Bold.ttf", ChangeUserActivity.this))
                .setSelectOptions(pos1, pos2, pos3)
                .build();
        optionsPickerGrandView.setPicker(options1ItemsGrand, options2ItemsGrand, options3ItemsGrand);
        optionsPickerGrandView.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {

            }
        });
        optionsPickerGrandView.show();
    }
}

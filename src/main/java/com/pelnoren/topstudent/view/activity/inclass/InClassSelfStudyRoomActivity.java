/*
 * Self-study room screen that uses a fixed layout, attaches an ImageViewModel presenter in
 * initView, and fills four RecyclerViews with three placeholder rows each. A clear-screen switch
 * drives setView, which shows or hides the controls and menus. The two label images drive
 * checkLabel, which swaps between the check work and base info panels. The other buttons only show
 * toast messages, and the presenter's onSuccess is empty. Back navigation needs two presses within
 * two seconds, tracked in exitTime, and then requests portrait orientation on newer Android
 * versions.
 */
package com.pelnoren.topstudent.view.activity.inclass;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnoren.topstudent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.suke.widget.SwitchButton;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.presenter.ImageViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The BindView fields stay null until ButterKnife binds them to the inflated layout, so every
 * method that touches them, including setView and checkLabel, must run after that binding.
 */
@Deprecated
public class InClassSelfStudyRoomActivity extends BaseMvpActivity<ImageViewModel> implements BaseView {

    @BindView(R.id.iv_close_clear_screen)
    ImageView iv_close_clear_screen;
    @BindView(R.id.cl_bottom)
    ConstraintLayout cl_bottom;
    @BindView(R.id.iv_hands_up)
    ImageView iv_hands_up;
    @BindView(R.id.iv_call)
    ImageView iv_call;
    @BindView(R.id.hsv_menu_content)
    HorizontalScrollView hsv_menu_content;
    @BindView(R.id.vi_menu_bg)
    View vi_menu_bg;
    @BindView(R.id.nsv_content2)
    NestedScrollView nsv_content2;
    @BindView(R.id.iv_label1)
    ImageView iv_label1;
    @BindView(R.id.iv_label2)
    ImageView iv_label2;
    @BindView(R.id.cl_content_check_work)
    ConstraintLayout cl_content_check_work;
    @BindView(R.id.recycler_view1)
    RecyclerView recyclerView1;
    @BindView(R.id.recycler_view2)
    RecyclerView recyclerView2;
    @BindView(R.id.recycler_view3)
    RecyclerView recyclerView3;
    @BindView(R.id.recycler_view4)
    RecyclerView recyclerView4;
    @BindView(R.id.et_comment)
    EditText et_comment;
    @BindView(R.id.sb_clear_screen)
    SwitchButton sb_clear_screen;
    @BindView(R.id.tv_info_date)
    CustomFontTextView tv_info_date;
    @BindView(R.id.tv_info_title)
    CustomFontTextView tv_info_title;
    @BindView(R.id.tv_info_teacher_name)
    CustomFontTextView tv_info_teacher_name;
    @BindView(R.id.tv_info_intro)
    CustomFontTextView tv_info_intro;
    @BindView(R.id.tv_info_headmaster_name)
    CustomFontTextView tv_info_headmaster_name;
    @BindView(R.id.cftv_clear_screen_text2)
    MyTextView cftv_clear_screen_text2;
    @BindView(R.id.cftv_clear_screen_text1)
    MyTextView cftv_clear_screen_text1;
    @BindView(R.id.cl_content_base_info)
    ConstraintLayout cl_content_base_info;


    /**
     * Time in milliseconds of the back press that opened the current two-second window. Starting
     * at 0 means the first press only records the time, because the current time minus 0 is far
     * above 2000.
     */
    private long exitTime = 0;

    /**
     * Returns 800 when AppUtils.isPad reports a tablet and 440 otherwise; it is read together with
     * isBaseOnWidth, which returns false.
     */
    @Override
    public float getSizeInDp() {
        if (AppUtils.isPad(this)) {
            return 800f;
        }
        return 440f;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    /**
     * Returns null: the screen supplies no SmartRefreshLayout, and onRefresh and onLoadMore do
     * nothing.
     */
    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_in_class_self_study_room;
    }

    /**
     * Creates the presenter, connects the clear-screen switch, then loads the list contents.
     * setView is not called here, so the views keep the layout's starting visibility until the
     * switch is first toggled.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new ImageViewModel();
        // attachView passes this activity to the new presenter as its view.
        mPresenter.attachView(this);

        sb_clear_screen.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                setView(isChecked);
            }
        });
        setContentData();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    // Leaves only when back is pressed a second time within two seconds.
    @Override
    public void onBackPressed() {
        // Example: with exitTime 0, a press at t=10000 records 10000. A second press at 11500
        // gives 1500, which is not over 2000, so the activity goes back. A press at 12500 instead
        // would give 2500 and just start a new window.
        if (System.currentTimeMillis() - exitTime > 2000) {
            exitTime = System.currentTimeMillis();
        } else {
            // super.onBackPressed runs before the orientation request, so setLandscapeQuestion
            // asks for sensor portrait while the activity is already leaving.
            super.onBackPressed();
            setLandscapeQuestion();
        }
    }

    /**
     * Dispatches clicks for the twelve ids listed in OnClick. The two labels call checkLabel with
     * 0 or 1, and the exercises button shows the label text from WordReplaceUtils. Each other
     * button shows a fixed toast text.
     */
    @OnClick({R.id.iv_hands_up, R.id.iv_call, R.id.iv_emoji, R.id.iv_label1, R.id.iv_label2, R.id.iv_rank_list, R.id.iv_ready_list, R.id.iv_exercises, R.id.iv_reward, R.id.iv_hudong, R.id.iv_buqian, R.id.iv_note_draft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_hands_up:
                AppUtils.showTextToast("举手");
                break;
            case R.id.iv_call:
                AppUtils.showTextToast("呼叫");
                break;
            case R.id.iv_emoji:
                AppUtils.showTextToast("表情");
                break;
            case R.id.iv_label1:
                checkLabel(0);
                break;
            case R.id.iv_label2:
                checkLabel(1);
                break;
            case R.id.iv_rank_list:
                AppUtils.showTextToast("排行榜");
                break;
            case R.id.iv_ready_list:
                AppUtils.showTextToast("准备清单");
                break;
            case R.id.iv_exercises:
                AppUtils.showTextToast(WordReplaceUtils.getExerciseLabel());
                break;
            case R.id.iv_reward:
                AppUtils.showTextToast("奖励");
                break;
            case R.id.iv_hudong:
                AppUtils.showTextToast("互动赠送");
                break;
            case R.id.iv_buqian:
                AppUtils.showTextToast("补签");
                break;
            case R.id.iv_note_draft:
                AppUtils.showTextToast("笔记草稿");
                break;
        }
    }


    // Switches between the base info tab (1) and the check work tab (otherwise).
    private void checkLabel(int type) {
        // Any type other than 1, including the 0 sent by iv_label1, selects the check work tab.
        // The selected label image is drawn at 74 by 89 dp with no right margin, and the other at
        // 68 by 81 dp with a 4 dp right margin, so clicking a label swaps the two sizes.
        if (type == 1) {
            nsv_content2.setBackgroundResource(R.drawable.shape_of_bg_fff7d7_r5);
            // Scrolling back to 0,0 makes the newly shown panel start at its top instead of
            // keeping the old panel's scroll offset.
            nsv_content2.scrollTo(0, 0);
            // The cast requires both label images to sit directly inside a ConstraintLayout;
            // otherwise getLayoutParams returns another type and a ClassCastException is thrown.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv_label1.getLayoutParams();
            layoutParams.width = DensityUtils.dpToPx(68f);
            layoutParams.height = DensityUtils.dpToPx(81f);
            layoutParams.rightMargin = DensityUtils.dpToPx(4f);
            ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) iv_label2.getLayoutParams();
            layoutParams2.width = DensityUtils.dpToPx(74f);
            layoutParams2.height = DensityUtils.dpToPx(89f);
            layoutParams2.rightMargin = DensityUtils.dpToPx(0f);
            iv_label1.setImageResource(R.mipmap.bg_of_check_work_unselected);
            iv_label2.setImageResource(R.mipmap.bg_of_base_info_selected);

            // GONE rather than INVISIBLE removes the hidden panel from layout, so only the shown
            // panel takes up space.
            cl_content_check_work.setVisibility(View.GONE);
            cl_content_base_info.setVisibility(View.VISIBLE);
        } else {
            nsv_content2.setBackgroundResource(R.mipmap.bg_class_content_area);
            nsv_content2.scrollTo(0, 0);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv_label1.getLayoutParams();
            layoutParams.width = DensityUtils.dpToPx(74f);
            layoutParams.height = DensityUtils.dpToPx(89f);
            layoutParams.rightMargin = DensityUtils.dpToPx(0f);
            ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) iv_label2.getLayoutParams();
            layoutParams2.width = DensityUtils.dpToPx(68f);
            layoutParams2.height = DensityUtils.dpToPx(81f);
            layoutParams2.rightMargin = DensityUtils.dpToPx(4f);
            iv_label1.setImageResource(R.mipmap.bg_of_check_work_selected);
            iv_label2.setImageResource(R.mipmap.bg_of_base_info_unselected);

            cl_content_check_work.setVisibility(View.VISIBLE);
            cl_content_base_info.setVisibility(View.GONE);

        }
    }


    /**
     * Gives each of the four lists an XLinearLayoutManager and an adapter over three plain Object
     * items, with a different row layout per list. convert is empty, so each row shows its item
     * layout unchanged and the items themselves are never read.
     */
    private void setContentData() {
        List<Object> list = new ArrayList<>();
        list.add(new Object());
        list.add(new Object());
        list.add(new Object());
        BaseQuickAdapter adapter = new BaseQuickAdapter<Object, BaseViewHolder>(
                R.layout.item_of_sign_in, list) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {

            }
        };
        // mBaseActivity is the inherited context used to build the layout manager.
        recyclerView1.setLayoutManager(new XLinearLayoutManager(mBaseActivity));
        recyclerView1.setAdapter(adapter);


        List<Object> list2 = new ArrayList<>();
        list2.add(new Object());
        list2.add(new Object());
        list2.add(new Object());
        BaseQuickAdapter adapter2 = new BaseQuickAdapter<Object, BaseViewHolder>(
                R.layout.item_of_online_state, list2) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {

            }
        };
        recyclerView2.setLayoutManager(new XLinearLayoutManager(mBaseActivity));
        recyclerView2.setAdapter(adapter2);


        List<Object> list3 = new ArrayList<>();
        list3.add(new Object());
        list3.add(new Object());
        list3.add(new Object());
        BaseQuickAdapter adapter3 = new BaseQuickAdapter<Object, BaseViewHolder>(
                R.layout.item_of_hands_up_info, list3) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {

            }
        };
        recyclerView3.setLayoutManager(new XLinearLayoutManager(mBaseActivity));
        recyclerView3.setAdapter(adapter3);

        List<Object> list4 = new ArrayList<>();
        list4.add(new Object());
        list4.add(new Object());
        list4.add(new Object());
        BaseQuickAdapter adapter4 = new BaseQuickAdapter<Object, BaseViewHolder>(
                R.layout.item_of_exercise_info, list4) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {

            }
        };
        recyclerView4.setLayoutManager(new XLinearLayoutManager(mBaseActivity));
        recyclerView4.setAdapter(adapter4);
    }

    /**
     * Empty: nothing the presenter reports through onSuccess changes this screen.
     */
    @Override
    public void onSuccess(Object data) {

    }

    /**
     * Requests sensor-based portrait orientation only on API 27 (O_MR1) and above; on older
     * versions it does nothing.
     */
    private void setLandscapeQuestion() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    // Toggles the clear-screen mode that hides the controls and menus.
    private void setView(boolean isChecked) {
        // Checked shows the close button and the second text. It hides the bottom bar, the
        // hands-up and call buttons, the first text, the menu background and the menu strip.
        // Unchecked reverses each of those eight views, so the two branches must be edited
        // together.
        if (isChecked) {
            iv_close_clear_screen.setVisibility(View.VISIBLE);
            cl_bottom.setVisibility(View.GONE);
            iv_hands_up.setVisibility(View.GONE);
            iv_call.setVisibility(View.GONE);
            cftv_clear_screen_text1.setVisibility(View.GONE);
            cftv_clear_screen_text2.setVisibility(View.VISIBLE);
            vi_menu_bg.setVisibility(View.GONE);
            hsv_menu_content.setVisibility(View.GONE);
        } else {
            iv_close_clear_screen.setVisibility(View.GONE);
            cl_bottom.setVisibility(View.VISIBLE);
            iv_hands_up.setVisibility(View.VISIBLE);
            iv_call.setVisibility(View.VISIBLE);
            cftv_clear_screen_text1.setVisibility(View.VISIBLE);
            cftv_clear_screen_text2.setVisibility(View.GONE);
            vi_menu_bg.setVisibility(View.VISIBLE);
            hsv_menu_content.setVisibility(View.VISIBLE);
        }
    }
}

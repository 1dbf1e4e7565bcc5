/*
 * Shows the student's teachers and their phone numbers as an expandable list. initView attaches
 * the presenter, sets the page title and builds the adapter over teacherPhoneList. Each refresh
 * asks the presenter for the list, and setPhoneData refills that same list and redraws it.
 * addLabel binds one row: a header with class, subject and tags, plus two detail rows that appear
 * only while the row's isExpand flag is set. Tapping a header toggles that flag, and each phone
 * icon either dials its number or shows a toast when the number is empty.
 */
package com.pelnoren.topstudent.view.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.pelnoren.topstudent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DeviceUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.bean.main.TeacherPhoneBean;
import com.pelnoren.topstudent.presenter.my.TeacherPhonePresenter;

import java.util.ArrayList;
import java.util.List;

/*
 * 我的老师电话
 * */
public class TeacherPhoneActivity extends BaseMvpActivity<TeacherPhonePresenter> implements BaseView {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.smartRefreshLayout)
    InterceptSmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Backing list passed to the adapter's constructor. setPhoneData clears and refills it in
     * place, so the adapter keeps showing this same instance.
     */
    private List<TeacherPhoneBean> teacherPhoneList = new ArrayList<>();

    private BaseQuickAdapter baseQuickAdapter;

    /**
     * Binds one TeacherPhoneBean to a row view that may already have shown another bean, which is
     * why the tag container is emptied before tags are added.
     */
    private void addLabel(BaseViewHolder holder, TeacherPhoneBean bean) {
        holder.setText(R.id.tv_banzhuren, WordReplaceUtils.getMentorLabel());
        holder.setText(R.id.tv_zhixifeng, WordReplaceUtils.getStudyManagerLabel());

        // setGone(id, true) shows a view and false hides it. A detail row is therefore visible
        // only when its name is non-empty and the row is expanded; an empty name keeps it hidden
        // even while expanded.
        if (TextUtils.isEmpty(bean.classTeacherName)) {
            holder.setGone(R.id.rl_ban, false);
        } else {
            holder.setGone(R.id.rl_ban, bean.isExpand);
        }
        if (TextUtils.isEmpty(bean.instructorName)) {
            holder.setGone(R.id.rl_feng, false);
        } else {
            holder.setGone(R.id.rl_feng, bean.isExpand);
        }
        // The arrow is turned 180 degrees while expanded and back to 0 when collapsed.
        if (bean.isExpand) {
            ((ImageView) holder.getView(R.id.iv_arrow)).setRotation(180);
        } else {
            ((ImageView) holder.getView(R.id.iv_arrow)).setRotation(0);
        }
        holder.setText(R.id.tv_class_name, bean.className);
        holder.setText(R.id.tv_subject, bean.subjectName);

        // Only the first character of the name is kept, followed by the teacher label: a name
        // starting with 'L' reads as 'L' plus the label. The emptiness check keeps substring from
        // failing on an empty name.
        if (!TextUtils.isEmpty(bean.classTeacherName)) {
            holder.setText(R.id.tv_ban, bean.classTeacherName.substring(0, 1) + WordReplaceUtils.getTeacherLabel());
        }

        if (!TextUtils.isEmpty(bean.instructorName)) {
            holder.setText(R.id.tv_feng, bean.instructorName.substring(0, 1) + WordReplaceUtils.getTeacherLabel());
        }


        holder.setText(R.id.tv_ban_phone, bean.classTeacherPhone);
        holder.setText(R.id.tv_feng_phone, bean.instructorPhone);

        holder.setText(R.id.tv_ban_introduce, bean.classTeacherEduConcept);
        holder.setText(R.id.tv_feng_introduce, bean.instructorEduConcept);

        // Old tags are removed first, then up to three are added, for grade, class type and start
        // time. A missing value simply adds no tag.
        FlexboxLayout fblTags = (FlexboxLayout) holder.getView(R.id.f_class_tags);
        fblTags.removeAllViews();

        if (!TextUtils.isEmpty(bean.gradeName)) {
            View tagRound1 = LayoutInflater.from(mBaseActivity).inflate(R.layout.tag_layout_small, null);
            CustomFontTextView tv_round1 = (CustomFontTextView) tagRound1.findViewById(R.id.tv_round);
            tv_round1.setTextColor(AppUtils.getColorRes(R.color.color_282C99));
            tv_round1.setBackgroundResource(R.drawable.bg_f4f_ef_r8);
            tv_round1.setText(bean.gradeName);
            fblTags.addView(tagRound1);
        }
        if (!TextUtils.isEmpty(bean.classType)) {
            View tagRound1 = LayoutInflater.from(mBaseActivity).inflate(R.layout.tag_layout_small, null);
            CustomFontTextView tv_round1 = (CustomFontTextView) tagRound1.findViewById(R.id.tv_round);
            tv_round1.setTextColor(AppUtils.getColorRes(R.color.color_FF856E));
            tv_round1.setBackgroundResource(R.drawable.bg_fff3e6_r8);
            tv_round1.setText(bean.classType);
            fblTags.addView(tagRound1);
        }
        if (!TextUtils.isEmpty(bean.startClassTime)) {
            View tagRound1 = LayoutInflater.from(mBaseActivity).inflate(R.layout.tag_layout_small, null);
            CustomFontTextView tv_round1 = (CustomFontTextView) tagRound1.findViewById(R.id.tv_round);
            tv_round1.setTextColor(AppUtils.getColorRes(R.color.color_21618A));
            tv_round1.setBackgroundResource(R.drawable.bg_reserved1_corner8);
            String startClassTime = bean.startClassTime;
            // Values of five or more characters are cut to their first four plus an ellipsis, so
            // 'abcdefg' becomes 'abcd…'. A four-character value is shown whole.
            if (startClassTime.length() >= 5) {
                //截断
                startClassTime = startClassTime.substring(0, 4) + "…";
                tv_round1.setText(startClassTime);
            } else {
                tv_round1.setText(startClassTime);
            }
            fblTags.addView(tagRound1);

            // Tapping the start-time tag shows the full, untruncated text in a toast.
            final TeacherPhoneBean bean1 = bean;
            tagRound1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.showTextToast(bean1.startClassTime);
                }
            });
        }
    }

    @Override
    public void initView(Bundle bundle) {
        // getPhoneList relies on the presenter created and attached here.
        mPresenter = new TeacherPhonePresenter(this);
        mPresenter.attachView(this);

        tv_title.setText(WordReplaceUtils.getTeacherLabel()+"电话");
        initPhoneList();
    }

    @Override
    public void onRefresh() {
        getPhoneList();
    }

    /**
     * Hands the bound refresh layout to the base class.
     */
    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    private void initPhoneList() {
        (baseQuickAdapter = new BaseQuickAdapter<TeacherPhoneBean, BaseViewHolder>(R.layout.item_teacher_phone, teacherPhoneList) {
            @Override
            protected void convert(BaseViewHolder holder, TeacherPhoneBean bean) {
                addLabel(holder, bean);
                holder.addOnClickListener(R.id.im_ban_phone);
                holder.addOnClickListener(R.id.im_feng_phone);
                holder.addOnClickListener(R.id.rl_teacher);
            }
        }).setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TeacherPhoneBean bean = (TeacherPhoneBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.rl_teacher:
                        // A header with neither teacher name has nothing to expand, so it shows a
                        // toast instead of toggling.
                        if (TextUtils.isEmpty(bean.classTeacherName) && TextUtils.isEmpty(bean.instructorName)) {
                            AppUtils.showTextToast("你还没有专属"+WordReplaceUtils.getTeacherLabel()+"哦~");
                        } else {
                            bean.isExpand = !bean.isExpand;
                            // Redraws every row so addLabel reapplies the new isExpand state to
                            // the tapped one.
                            baseQuickAdapter.notifyDataSetChanged();
                        }
                        break;
                    case R.id.im_ban_phone:
                        String banPhone = bean.classTeacherPhone;
                        // An empty number shows a toast and returns without dialling; otherwise
                        // DeviceUtils.dial gets the number.
                        if (TextUtils.isEmpty(banPhone)) {
                            AppUtils.showTextToast("暂无" + WordReplaceUtils.getTeacherLabel() + "电话");
                            return;
                        } else {
                            DeviceUtils.dial(mBaseActivity, banPhone);
                        }
                        break;
                    case R.id.im_feng_phone:
                        String fengPhone = bean.instructorPhone;
                        if (TextUtils.isEmpty(fengPhone)) {
                            AppUtils.showTextToast("暂无" + WordReplaceUtils.getTeacherLabel() + "电话");
                            return;
                        } else {
                            DeviceUtils.dial(mBaseActivity, fengPhone);
                        }
                        break;
                }
            }
        });
        recyclerView.setLayoutManager(new XLinearLayoutManager(this));
        recyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.bindToRecyclerView(recyclerView);
        // The adapter shows this view while teacherPhoneList holds no rows, for example after a
        // refresh that returned null or an empty list.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        ImageView iv_image = (ImageView) emptyView.findViewById(R.id.iv_image);
        iv_image.setImageResource(R.drawable.empty_16);
        CustomFontTextView tv_text = (CustomFontTextView) emptyView.findViewById(R.id.tv_text);
        tv_text.setTextColor(AppUtils.getColorRes(R.color.color_585757));
        tv_text.setText("你还没有专属的"+WordReplaceUtils.getTeacherLabel()+"哦～");
        baseQuickAdapter.setEmptyView(emptyView);
    }

    /**
     * 加载数据时最后收尾执行
     */
    private void finishLoad2() {
        finishLoad();
    }

    @Override
    public void onSuccess(Object o) {

    }

    private void getPhoneList() {

        // Both callbacks call finishLoad2 first, so the loading state ends whether the request
        // succeeds or fails. onError then hands the error on to the base listener.
        mPresenter.verifyTeacherPhone(new ApiListener() {

            @Override
            public void onError(Object o) {
                finishLoad2();
                super.onError(o);
            }

            @Override
            public void onSuccess(Object o) {
                finishLoad2();
                setPhoneData((List<TeacherPhoneBean>) o);
            }
        });
    }

    /**
     * A null or empty list leaves teacherPhoneList empty, which brings up the empty view.
     */
    private void setPhoneData(List<TeacherPhoneBean> list) {
        teacherPhoneList.clear();
        if (list != null && list.size() > 0) {
            teacherPhoneList.addAll(list);
        }

        // Only the first row is expanded by default, and only when it has at least one teacher
        // name. Other rows keep the isExpand value they arrive with.
        if (teacherPhoneList.size() > 0) {
            TeacherPhoneBean bean = teacherPhoneList.get(0);
            if (TextUtils.isEmpty(bean.classTeacherName) && TextUtils.isEmpty(bean.instructorName)) {
                bean.isExpand = false;
            } else {
                bean.isExpand = true;
            }
        }
        baseQuickAdapter.notifyDataSetChanged();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_phone;
    }


    @Override
    public void onLoadMore() {

    }


    /**
     * Only the back arrow is wired here; it leaves the screen through onBackPressed.
     */
    @OnClick({R.id.iv_back

    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}

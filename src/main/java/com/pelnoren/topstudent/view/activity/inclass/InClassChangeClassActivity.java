/*
 * Lists the classes a course can switch to, and submits the one chosen. onRefresh fetches the list
 * for the courseId from the extras. showList replaces the adapter's backing list and clears any
 * selection. Tapping an item's tvBuy makes it the only selected item and enables commit. Commit
 * asks for confirmation; apiChangeCourse then sends the old and new course ids, posts
 * HomeCountEvent and returns to MainActivity with clear-top.
 */
package com.pelnoren.topstudent.view.activity.inclass;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.dialog.CommonPopupView;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.MyTextView;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.MainActivity;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.inclass.InClassChangeClassBean;
import com.pelnoren.topstudent.event.main.HomeCountEvent;
import com.pelnoren.topstudent.presenter.ItemApiViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 更换班级
 */
public class InClassChangeClassActivity extends BaseMvpActivity<ItemApiViewModel> implements BaseView {

    @BindView(R.id.cftv_title)
    CustomFontTextView cftv_title;
    @BindView(R.id.mtv_commit)
    MyTextView mtv_commit;
    @BindView(R.id.rv_class)
    RecyclerView rv_class;
    @BindView(R.id.smartRefreshLayout)
    InterceptSmartRefreshLayout smartRefreshLayout;
    /**
     * The chosen item: null until a tap, reset by showList, and apiChangeCourse does nothing while
     * it is null.
     */
    private InClassChangeClassBean selBean;
    private BaseQuickAdapter baseQuickAdapter;
    /**
     * The same list object is handed to the adapter, so showList changes it in place and then
     * notifies.
     */
    private List<InClassChangeClassBean> classList = new ArrayList<>();
    /**
     * Tag colours, cycled by item position.
     */
    private int [] colors = {R.color.color_FBA721,R.color.color_FF5462,R.color.color_2AD2E5};
    /**
     * From the extras; stays 0 without them, and apiCanBookCourse sends no request unless it is
     * positive.
     */
    private long courseId;
    private static final String BUNDLE_COURSE_ID="courseId";
    @Override
    public void onSuccess(Object bean) {

    }

    private void apiCanBookCourse(){
        if(courseId>0){
            mPresenter.fetchItemA(new ApiListener() {
                @Override
                public void onError(Object t) {
                    finishLoad2();
                    super.onError(t);
                }

                @Override
                public void onSuccess(Object t) {
                    List<InClassChangeClassBean> list = null;
                    // A NullObject response means no classes; showList treats null as an empty
                    // result.
                    if(!(t instanceof NullObject)){
                        list = (List<InClassChangeClassBean>) t;
                    }
                    showList(list);
                    finishLoad2();
                }
            }, courseId);
        }
    }

    private void apiChangeCourse(){
        if(null!=selBean){
            // Shows a loading dialog that finishLoad2 clears in both callbacks.
            setShowLoading(true);
            showLoading();
            // Sends the current courseId and the selected item's courseId.
            mPresenter.fetchItemB(new ApiListener() {
                @Override
                public void onError(Object t) {
                    finishLoad2();
                    super.onError(t);
                }

                @Override
                public void onSuccess(Object t) {
                    AppUtils.showTextToast("换班成功");
                    finishLoad2();
                    // Posted for subscribers before navigation, so home counts can update.
                    EventBus.getDefault().post(new HomeCountEvent());
                    // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing
                    // MainActivity, including this one.
                    startActivity(new Intent(mBaseActivity,MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
            }, courseId,selBean.courseId);
        }
    }

    /**
     * Delegates to finishLoad, which both request callbacks use.
     */
    private void finishLoad2(){
        finishLoad();
    }

    @Override
    public void onRefresh() {
        apiCanBookCourse();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_class;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new ItemApiViewModel();
        mPresenter.attachView(this);
        Bundle bundle = getIntent().getExtras();
        if(null!=bundle){
            courseId = bundle.getLong(BUNDLE_COURSE_ID);
        }
        cftv_title.setText("更换"+ WordReplaceUtils.getClassLabel());
        initRecyclerView();
    }

    private void initRecyclerView() {
        rv_class.setLayoutManager(new XLinearLayoutManager(mBaseActivity));
        // Bound to classList, so changes made by showList appear after notifyDataSetChanged.
        baseQuickAdapter = new BaseQuickAdapter<InClassChangeClassBean,BaseViewHolder>(R.layout.item_select_class,classList) {
            @Override
            protected void convert(BaseViewHolder holder, InClassChangeClassBean item) {
                int pos = holder.getAdapterPosition();
                // Example: position 4 gives 4 % 3 = 1, so the tag uses color_FF5462.
                holder.setBackgroundColor(R.id.tvType,AppUtils.getColorRes(colors[pos%3]));
                holder.setText(R.id.tvType,item.classTypeName);
                holder.setText(R.id.tvClassName,item.className);
                holder.setText(R.id.tvSubjectHint,WordReplaceUtils.getSubjectLabel());
                holder.setText(R.id.tvSubjectName,item.subjectName);
                holder.setText(R.id.tvTeacherHint,WordReplaceUtils.getMentorLabel());
                holder.setText(R.id.tvTeacherName,item.classTeacherName);
                holder.setImageResource(R.id.imgSelect,item.isSelected?R.mipmap.ic_select_6:R.mipmap.ic_unselect);
                // Only tvBuy is registered for child clicks, so the listener below reacts to that
                // view.
                holder.addOnClickListener(R.id.tvBuy);
            }
        };
        rv_class.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every item's flag, marks the tapped one and redraws the whole list,
                // keeping at most one item selected.
                selBean = (InClassChangeClassBean) adapter.getData().get(position);
                if(view.getId()==R.id.tvBuy){
                    for(int i=0;i<adapter.getData().size();i++){
                        InClassChangeClassBean bean = (InClassChangeClassBean) adapter.getData().get(i);
                        bean.isSelected=false;
                    }
                    selBean.isSelected=true;
                    adapter.notifyDataSetChanged();
                    setCommitEnable(true);
                }
            }
        });
    }

    private void showCommitDialog(){
        // Only the right button submits; the left and close handlers are empty.
        new CommonPopupView.Builder(mBaseActivity)
                .setTopTitle("提示")
                .setSecondText("提交后，当前"+WordReplaceUtils.getClassLabel()+"下所有"+WordReplaceUtils.getCourseLabel()+"都将变更为新"+WordReplaceUtils.getClassLabel()+"，确定变更？")
                .setSecondGravity2(Gravity.CENTER)
                .setLeftBtnText("取消")
                .setRightBtnText("提交")
                .setLeftBtnBgColor2(Color.parseColor("#D6F3FF"))
                .setLeftBtnTextColor2(Color.parseColor("#32C5FF"))
                .setActionListener(new CommonPopupView.PopupActionAdapter(){
                    @Override
                    public void onRightClick() {
                        apiChangeCourse();
                    }

                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onCloseClick() {
                    }
                }).show().build();
    }


    @OnClick({R.id.iv_back,R.id.tv_third,R.id.mtv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.onBackPressed();
                break;
            case R.id.tv_third:
                // tv_third only shows a toast.
                AppUtils.showTextToast("搜索");
                break;
            case R.id.mtv_commit:
                showCommitDialog();
                break;
        }
    }

    private void showList(List<InClassChangeClassBean> list){
        // Clears the old list and selection and disables commit before adding the new items; a
        // null or empty list leaves the screen empty.
        classList.clear();
        selBean = null;
        setCommitEnable(false);
        if(null!=list&&list.size()>0)classList.addAll(list);
        baseQuickAdapter.notifyDataSetChanged();
    }

    public void setCommitEnable(boolean enable){
        // Enabled gives white text on color_B5B6BA; disabled gives color_B5B6BA text on
        // color_F0F6FA.
        mtv_commit.setEnabled(enable);
        mtv_commit.setTextColor(AppUtils.getColorRes(enable?R.color.white:R.color.color_B5B6BA));
        mtv_commit.setBackgroundColor(AppUtils.getColorRes(!enable?R.color.color_F0F6FA:R.color.color_B5B6BA));
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        // Hands the refresh layout to the base activity.
        return smartRefreshLayout;
    }

}

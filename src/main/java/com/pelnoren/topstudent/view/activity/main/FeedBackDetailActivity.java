/*
 * Shows one feedback entry passed in the intent extra feedBackNewBean: the current student's
 * avatar, the reporter, content, time and attached images in a three-column grid, where each image
 * opens a full preview. When status is 2 it also shows the reply and a row of satisfaction options
 * loaded through FeedbackViewModel.loadFeedBackStars. A rating can be submitted only while star is
 * null or 0. A successful submit stores the chosen value, posts HomeGuideEvent and closes the
 * screen. When giveBeans is 1, tapping the reply opens the bean history.
 */
package com.pelnoren.topstudent.view.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopupext.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.XGridLayoutManager;
import com.norbelix.app.library.view.activity.PreviewPhotoActivity;
import com.norbelix.app.library.view.swipe_recyclerview.widget.GridSpacingItemDecoration;
import com.pelnoren.topstudent.bean.main.FeedBackNewBean;
import com.pelnoren.topstudent.bean.main.FeedBackStarBean;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.feedback.FeedbackViewModel;
import com.pelnoren.topstudent.event.main.HomeGuideEvent;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.view.activity.recharge.BeansHistoryListActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 反馈详情
 */
public class FeedBackDetailActivity extends BaseMvpActivity<FeedbackViewModel> implements BaseView {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.myselfCL)
    ConstraintLayout myselfCL;
    @BindView(R.id.myselfIV)
    RoundedImageView myselfIV;
    @BindView(R.id.myselfNameTV)
    TextView myselfNameTV;
    @BindView(R.id.cftv_feedback_myself_content)
    CustomFontTextView cftv_feedback_myself_content;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_feedback_myself_time)
    CustomFontTextView tv_feedback_myself_time;

    @BindView(R.id.customCL)
    ConstraintLayout customCL;
    @BindView(R.id.evaluateCL)
    ConstraintLayout evaluateCL;
    @BindView(R.id.cftv_feedback_custom_content)
    CustomFontTextView cftv_feedback_custom_content;
    @BindView(R.id.cftv_feedback_custom_time)
    CustomFontTextView cftv_feedback_custom_time;
    @BindView(R.id.rv_satisfy)
    RecyclerView rv_satisfy;

    /**
     * Entry read from the intent. When it is null, showData leaves every view as laid out. Its
     * star field is set to 0 if null and updated after a rating.
     */
    private FeedBackNewBean feedBackNewBean;
    //反馈列表图片适配器
    private BaseQuickAdapter imgBaseQuickAdapter;
    /**
     * Backing list of the image adapter. It is filled only when annexList has entries; otherwise
     * the grid stays empty.
     */
    private List<String> imgList = new ArrayList<>();

    private BaseQuickAdapter starBaseQuickAdapter;
    /**
     * Star options shown in rv_satisfy. The adapter holds this same list, so setStarList changes
     * it in place and then notifies.
     */
    private List<FeedBackStarBean> feedBackStarBeanList = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new FeedbackViewModel();
        // Attached before showData, which requests the star options through it.
        mPresenter.attachView(this);

        tvTitle.setText("反馈详情");
        StatusBarKt.setBlackStatusBar(this);
        Intent intent = getIntent();
        if (intent != null) {
            // Without this extra, feedBackNewBean stays null and showData fills nothing.
            feedBackNewBean = (FeedBackNewBean) intent.getSerializableExtra("feedBackNewBean");
        }

        showData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_detail;
    }

    private void goPreviewPhotoActivity(String url) {
        Intent intent = new Intent(mBaseActivity, PreviewPhotoActivity.class);
        intent.putExtra("PHOTO_URL", url);
        startActivity(intent);
    }

    //显示图片(最多3张)
    private void showData() {
        if (feedBackNewBean != null) {
            final StudentBean student = ParentConfigCache.getInstance().getCurrentStudent();
            if (student != null) {
                GlideUtil.loadPlaceholderFitCenter(student.stuCover, student.getDefaultHeadImageResource(), myselfIV);
            }
            myselfNameTV.setText(feedBackNewBean.reporter);
            cftv_feedback_myself_content.setText(feedBackNewBean.content);
            tv_feedback_myself_time.setText(feedBackNewBean.createTime);
            List<String> annexList = feedBackNewBean.annexList;
            // With no attachments the list is left as it was; the adapter below is created either
            // way.
            if (annexList != null && annexList.size() > 0) {
                imgList.clear();
                imgList.addAll(feedBackNewBean.annexList);
            }
            imgBaseQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_my_feedback_image, imgList) {
                @Override
                protected void convert(BaseViewHolder helper, String item) {
                    ImageView imageView = helper.getView(R.id.item_IV);
                    GlideUtil.load2(item, imageView);
                }
            };
            imgBaseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The tapped item is its image url, which is passed to PreviewPhotoActivity
                    // under PHOTO_URL.
                    String url = (String) adapter.getData().get(position);
                    goPreviewPhotoActivity(url);
                }
            });
            recyclerView.setLayoutManager(new XGridLayoutManager(FeedBackDetailActivity.this, 3));
            // 8dp gaps in a three-column grid. showData runs only from initView, so the decoration
            // is added once.
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dpToPx(8f), DensityUtils.dpToPx(8f), false));
            recyclerView.setAdapter(imgBaseQuickAdapter);
            //显示反馈详情
            if (feedBackNewBean.status == 2) {
                customCL.setVisibility(View.VISIBLE);
                evaluateCL.setVisibility(View.VISIBLE);
                String actionContent = feedBackNewBean.actionContent;
                // giveBeans 1 appends an HTML hint about the reward, which setHtmlTextPlain
                // renders. The same flag makes the reply clickable in onViewClicked.
                if (feedBackNewBean.giveBeans == 1) {
                    actionContent += "<br/>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;不要忘了前往<font color='#F68B00'>我的-我的学豆页面</font>查收<font color='#F68B00'>反馈奖励</font>哦~";
                }

                AppUtils.setHtmlTextPlain(cftv_feedback_custom_content, actionContent, false);
                cftv_feedback_custom_time.setText(feedBackNewBean.updateTime);
                //显示满意度星级评价
                apiStarList();
                // A null star becomes 0 so that the intValue comparisons in convert and
                // getResIdByStar never unbox null. 0 also counts as not yet rated for the tap
                // check below.
                if (feedBackNewBean.star == null) {
                    feedBackNewBean.star = 0;
                }
                starBaseQuickAdapter = new BaseQuickAdapter<FeedBackStarBean, BaseViewHolder>(R.layout.item_feedback_star, feedBackStarBeanList) {
                    @Override
                    protected void convert(BaseViewHolder helper, FeedBackStarBean item) {
                        // An option is highlighted, with its selected icon and text_status_finish,
                        // only when its value equals the stored star. With star 3, only the option
                        // of value 3 gets f_icon_star_3_selected.
                        helper.setImageResource(R.id.iv_starIcon, getResIdByStar(Integer.valueOf(item.value), feedBackNewBean.star));
                        helper.setText(R.id.tv_starName, item.text);
                        helper.setTextColor(R.id.tv_starName, AppUtils.getColorRes(Integer.valueOf(item.value).intValue() == feedBackNewBean.star.intValue() ? R.color.text_status_finish : R.color.text_deepgray));
                    }
                };
                starBaseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        FeedBackStarBean item = (FeedBackStarBean) adapter.getData().get(position);
                        // Taps are ignored once the entry already has a rating.
                        if (feedBackNewBean.star == null || feedBackNewBean.star == 0) {
                            apiSubmitFeedBackStar(item);
                        }
                    }
                });
                // Options are laid out five per row.
                rv_satisfy.setLayoutManager(new XGridLayoutManager(FeedBackDetailActivity.this, 5));
                rv_satisfy.setAdapter(starBaseQuickAdapter);
            } else {
                customCL.setVisibility(View.GONE);
                evaluateCL.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public void onSuccess(Object result) {

    }

    /**
     * Replaces the options in place; a null or empty reply empties the row. It relies on
     * starBaseQuickAdapter, which showData creates.
     */
    private void setStarList(List<FeedBackStarBean> beans) {
        feedBackStarBeanList.clear();
        if (beans != null && beans.size() > 0) {
            feedBackStarBeanList.addAll(beans);
        }
        starBaseQuickAdapter.notifyDataSetChanged();
    }

    private void apiStarList() {
        mPresenter.loadFeedBackStars(new ApiListener() {
            @Override
            public void onSuccess(Object result) {
                // A null result leaves the options unchanged; otherwise the result is cast to the
                // star list.
                if (result != null) {
                    List<FeedBackStarBean> beans = (List<FeedBackStarBean>) result;
                    setStarList(beans);
                }

            }

            @Override
            public void onError(Object error) {
                super.onError(error);
            }
        });
    }

    /**
     * 提交星级评价
     *
     * @param feedBackStarBean 评价
     */
    private void apiSubmitFeedBackStar(final FeedBackStarBean feedBackStarBean) {
        if (feedBackStarBean != null) {
            // The loading indicator stays up until either callback hides it.
            setShowLoading(true);
            showLoading();
            // Sends the entry id and the chosen option's value.
            mPresenter.submitFeedBackStar(new ApiListener() {
                @Override
                public void onSuccess(Object result) {
                    setShowLoading(false);
                    finishLoad();
                    AppUtils.showTextToast("评价成功");
                    // Stores the chosen value locally and redraws, then posts HomeGuideEvent for
                    // other listeners before closing.
                    feedBackNewBean.star = Integer.valueOf(feedBackStarBean.value);
                    starBaseQuickAdapter.notifyDataSetChanged();
                    EventBus.getDefault().post(new HomeGuideEvent());
                    finish();
                }

                @Override
                public void onError(Object error) {
                    setShowLoading(false);
                    finishLoad();
                    super.onError(error);
                }
            }, feedBackNewBean.id, feedBackStarBean.value);
        }
    }

    /**
     * 显示评价星级
     */
    private int getResIdByStar(Integer im, Integer star) {
        // Maps option values 1 to 5 to their own selected or unselected icon; any other value
        // falls back to f_icon_star_1_unselected. For example, im 2 with star 2 gives
        // f_icon_star_2_selected, and im 2 with star 0 gives f_icon_star_2_unselected.
        int i = R.mipmap.f_icon_star_1_unselected;
        switch (im) {
            case 1:
                i = im.intValue() == star.intValue() ? R.mipmap.f_icon_star_1_selected : R.mipmap.f_icon_star_1_unselected;
                break;
            case 2:
                i = im.intValue() == star.intValue() ? R.mipmap.f_icon_star_2_selected : R.mipmap.f_icon_star_2_unselected;
                break;
            case 3:
                i = im.intValue() == star.intValue() ? R.mipmap.f_icon_star_3_selected : R.mipmap.f_icon_star_3_unselected;
                break;
            case 4:
                i = im.intValue() == star.intValue() ? R.mipmap.f_icon_star_4_selected : R.mipmap.f_icon_star_4_unselected;
                break;
            case 5:
                i = im.intValue() == star.intValue() ? R.mipmap.f_icon_star_5_selected : R.mipmap.f_icon_star_5_unselected;
                break;
        }
        return i;
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }

    @OnClick({R.id.iv_back, R.id.cftv_feedback_custom_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.cftv_feedback_custom_content:
                // Only a reply with a bean reward navigates: the bean history opens, RESULT_OK
                // goes back to the caller and this screen closes.
                if (feedBackNewBean != null && feedBackNewBean.giveBeans == 1) {
                    startActivity(new Intent(this, BeansHistoryListActivity.class));
                    setResult(Activity.RESULT_OK);
                    finish();
                }
                break;
        }
    }
}

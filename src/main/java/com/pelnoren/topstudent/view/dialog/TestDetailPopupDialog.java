/*
 * Shows a centered popup with the details of one test paper and buttons to view the analysis,
 * start answering and like it. The details cover the name, score, difficulty, subject line, tags,
 * answer statistics, the user's last result and the like state. onCreate binds the views, fixes
 * the width on tablets and calls getData. getData asks the PaperTrainDataViewModel for the paper
 * by testId and passes the result to bindDetail. Every button is ignored until that first load has
 * stored detail. Liking calls the repository, hides the static like icon, reloads the detail and
 * plays a one-shot SVGA animation.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.ClickThrottle;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.paper_train.PaperTrainListItemDetail;
import com.pelnoren.topstudent.bean.special_train.TestDetailTagBean;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;
import com.pelnoren.topstudent.papertrain.PaperTrainDataViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TestDetailPopupDialog extends CenterPopupView {

    @BindView(R.id.icImg)
    ImageView icImg;
    @BindView(R.id.m_test_detail_name)
    CustomFontTextView mTestDetailName;
    @BindView(R.id.m_test_mark)
    CustomFontTextView mTestMark;
    @BindView(R.id.m_test_star)
    CustomFontTextView mTestStar;
    @BindView(R.id.m_img_text)
    ConstraintLayout mImgText;
    @BindView(R.id.m_test_tag)
    CustomFontTextView mTestTag;
    @BindView(R.id.m_test_tag_provenance)
    CustomFontTextView mTestTagProvenance;
    @BindView(R.id.m_like)
    LinearLayout mLike;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.m_information)
    ImageView mInformation;
    @BindView(R.id.m_information_name)
    CustomFontTextView mInformationName;
    @BindView(R.id.m_academic_analysis)
    ImageView mAcademicAnalysis;
    @BindView(R.id.m_start_answering)
    ImageView mStartAnswering;
    @BindView(R.id.m_good_count)
    CustomFontTextView mGoodCount;
    @BindView(R.id.m_my_good_status)
    ImageView mMyGoodStatus;
    @BindView(R.id.m_no_press_like)
    ImageView mNoPressLike;
    @BindView(R.id.m_no_press_like_svg)
    SVGAImageView mNoPressLikeSVG;
    @BindView(R.id.m_test_detail_fl)
    FlexboxLayout mTestDetailFl;
    @BindView(R.id.m_answer_count)
    CustomFontTextView mAnswerCount;
    @BindView(R.id.m_full_mark)
    CustomFontTextView mFullMark;
    @BindView(R.id.m_average_marks)
    CustomFontTextView mAverageMarks;
    @BindView(R.id.m_pass)
    CustomFontTextView mPass;
    @BindView(R.id.m_my_last_test)
    MyTextView mMyLastTest;
    @BindView(R.id.m_test_detail_pp_root)
    ConstraintLayout mTestDetailPpRoot;
    Context context;
    TestDetailListener listener;
    /**
     * Null until the first load succeeds. The click handlers treat it as the loaded flag and pass
     * it to the listener.
     */
    PaperTrainListItemDetail detail;
    private PaperTrainDataViewModel repository;
    /**
     * The key for both the detail load and the like request.
     */
    private long testId;

    public TestDetailPopupDialog(Context context,
                                 PaperTrainDataViewModel repository,
                                 long testId,
                                 TestDetailListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.repository = repository;
        this.testId = testId;
    }

    /**
     * Called on create and again after a like. Each success replaces detail and rebinds every
     * view, so the like count and icons refresh.
     */
    private void getData() {
        repository.loadPaperDetail(testId, new ApiListener(context) {
            @Override
            public void onSuccess(Object data) {
                finishLoadingInContext(context);
                // The result is cast without a type check, so the repository must deliver a
                // PaperTrainListItemDetail.
                detail = (PaperTrainListItemDetail) data;
                bindDetail(detail);
            }
        });
    }

    // 这几个方法不用设置宽高了，它自动居中，可以设置最大宽度防止全屏。
    @Override
    protected int getMaxWidth() {
        // 90% of the value from XPopupUtils.getWindowWidth, truncated: 1080 gives 972.
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 0.9f);
    }

    /**
     * Removes all existing tag views first, so a rebind after a reload does not duplicate tags.
     */
    private void showTags(ArrayList<TestDetailTagBean> tags) {
        mTestDetailFl.removeAllViews();
        for (TestDetailTagBean tag : tags) {
            View tagContainer = LayoutInflater.from(context).inflate(R.layout.view_test_detail_fl_item, null);
            TextView textView = tagContainer.findViewById(R.id.text_view);
            textView.setText(tag.getText());
            // The bean holds color resource ids, which are resolved to color values here.
            textView.setTextColor(getResources().getColor(tag.getTextColor()));
            textView.setBackgroundColor(getResources().getColor(tag.getBgColor()));
            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels: 20 to the right of each tag and 10 below it, which keeps tags
            // apart as the flexbox wraps.
            layoutParams.setMargins(0, 0, 20, 10);
            tagContainer.setLayoutParams(layoutParams);
            mTestDetailFl.addView(tagContainer);
        }
    }

    /**
     * Decodes is_like.svga from assets on each call and plays it once it is ready.
     */
    private void playLikeAnimation() {
        SVGAParser svgaParser = new SVGAParser(context);
        svgaParser.decodeFromAssets("is_like.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                // The completion callback runs later, and by then unbind may have cleared the
                // field, so the field is checked first.
                if (null != mNoPressLikeSVG) {
                    mNoPressLikeSVG.setVisibility(View.VISIBLE);
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    mNoPressLikeSVG.setImageDrawable(drawable);
                    mNoPressLikeSVG.setScaleType(ImageView.ScaleType.FIT_START);
                    // With one loop and no clearing after stop, the final frame stays on screen
                    // when the animation ends.
                    mNoPressLikeSVG.setClearsAfterStop(false);
                    mNoPressLikeSVG.setLoops(1);
                    mNoPressLikeSVG.startAnimation();
                }
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * Each tag takes the color pair at its own index: index 0 gets color_3fcdef on color_ebfaff,
     * and index 1 gets color_ff7c00 on color_fff2e5. The list therefore needs no more than two
     * entries.
     */
    private void buildTags(List<String> tags) {
        List<Integer> textColors = Arrays.asList(R.color.color_3fcdef, R.color.color_ff7c00);
        List<Integer> bgColors = Arrays.asList(R.color.color_ebfaff, R.color.color_fff2e5);
        ArrayList<TestDetailTagBean> beans = new ArrayList<>();
        for (int i = 0; i < tags.size(); i++) {
            // Null or empty tags are skipped without shifting the index, so when teachName is
            // empty, tagName still gets the second color pair.
            if (!TextUtils.isEmpty(tags.get(i))) {
                TestDetailTagBean bean = new TestDetailTagBean(tags.get(i), textColors.get(i), bgColors.get(i));
                beans.add(bean);
            }
        }
        showTags(beans);
    }

    /**
     * Fills every view from one detail. All text and images are set again, so calling it after
     * each reload overwrites the previous values.
     */
    private void bindDetail(PaperTrainListItemDetail paperTrainListItemPaper) {
        mTestDetailName.setText(paperTrainListItemPaper.paperName);
        String score = paperTrainListItemPaper.score + "分";
        // Colors the number before 分. For example, a score of 95 gives "95分", and the span covers
        // 0 to 2.
        mTestMark.setText(AppUtils.createTextSpan(score, 0, score.indexOf("分"), getResources().getColor(R.color.color_ff8431), -1));
        String difficultyStar = paperTrainListItemPaper.difficultyStar + " 星";
        // The span ends at 星, so a difficulty of 3 gives "3 星" with "3 " colored, space included.
        mTestStar.setText(AppUtils.createTextSpan(difficultyStar, 0, difficultyStar.indexOf("星"), getResources().getColor(R.color.color_ff8431), -1));
        // Builds subject/paperType/grade, for example 数学/期中/初二. A missing subject leaves a leading
        // slash, a missing paperType drops its segment, and stageName is used when gradeName is
        // null.
        String typeStr = "";
        if (paperTrainListItemPaper.subjectName != null) {
            typeStr += paperTrainListItemPaper.subjectName;
        }
        if (paperTrainListItemPaper.paperType != null) {
            typeStr += "/" + paperTrainListItemPaper.paperType;
        }
        if (paperTrainListItemPaper.gradeName != null) {
            typeStr += "/" + paperTrainListItemPaper.gradeName;
        } else {
            typeStr += "/" + paperTrainListItemPaper.stageName;
        }
        mTestTag.setText(typeStr);
        mTestTagProvenance.setText(paperTrainListItemPaper.schoolName);
        buildTags(Arrays.asList(paperTrainListItemPaper.teachName, paperTrainListItemPaper.tagName));
        // The like row is shown for any count other than empty or "0". INVISIBLE keeps the row's
        // space, so the layout does not shift.
        if (!TextUtils.isEmpty(paperTrainListItemPaper.goodCount) && !paperTrainListItemPaper.goodCount.equals("0")) {
            mLike.setVisibility(View.VISIBLE);
            mGoodCount.setText(paperTrainListItemPaper.goodCount + "人觉得很赞");
        } else {
            mLike.setVisibility(View.INVISIBLE);
        }

        // An answerStatus of 2 picks the continue-answering image, and any other value picks
        // start-answering.
        mStartAnswering.setImageDrawable(getResources().getDrawable(paperTrainListItemPaper.answerStatus == 2 ? R.mipmap.btn_continue_answering : R.mipmap.btn_start_answering));
        // The analysis button and the last-result line appear only once an answer has been
        // committed.
        mAcademicAnalysis.setVisibility(paperTrainListItemPaper.hasCommitAnswer ? View.VISIBLE : View.GONE);
        String answer_count = "答卷人次：" + paperTrainListItemPaper.answerCount;
        String full_mark_rate = "满分率：" + paperTrainListItemPaper.fullMarkRate + "%";
        String average = "平均分数：" + paperTrainListItemPaper.average + "分";
        String pass_rate = "及格率：" + paperTrainListItemPaper.passRate + "%";
        // Each statistic is colored from just after the full-width colon to the end, so "及格率：85%"
        // has "85%" colored.
        mAnswerCount.setText(highlightText(answer_count, "：", answer_count.length()));
        mFullMark.setText(highlightText(full_mark_rate, "：", full_mark_rate.length()));
        mAverageMarks.setText(highlightText(average, "：", average.length()));
        mPass.setText(highlightText(pass_rate, "：", pass_rate.length()));
        String last_test_str = "共完成" + paperTrainListItemPaper.oneAnswerCount + "次" + ",最近一次得分" + paperTrainListItemPaper.realPracticePaperScore + "分";
        // For "共完成3次,最近一次得分90分", this colors the count between 成 and the first 次, here "3". That
        // first 次 comes before 最近一次, so the count is picked out correctly.
        SpannableString last_test = highlightText(last_test_str, "成", last_test_str.indexOf("次"));
        mMyLastTest.setVisibility(paperTrainListItemPaper.hasCommitAnswer ? View.VISIBLE : View.GONE);
        // Next, colors the score between the first 分, in 得分, and the last 分, which here is "90".
        mMyLastTest.setText((AppUtils.setTextColorSpan(last_test, last_test.toString().indexOf("分") + 1, last_test.toString().lastIndexOf("分"), getResources().getColor(R.color.color_ff8431))));
        // A likeStatus of 1 means already liked and selects the liked images for both icons.
        mMyGoodStatus.setImageDrawable(getResources().getDrawable(paperTrainListItemPaper.likeStatus == 1 ? R.mipmap.ic_liked : R.mipmap.ic_not_liked));
        mNoPressLike.setImageDrawable(getResources().getDrawable(paperTrainListItemPaper.likeStatus == 1 ? R.mipmap.ic_my_like : R.mipmap.ic_like_nosvg));
    }

    /**
     * Coloring starts just after the first occurrence of sign and runs up to lastIndex. If sign is
     * absent, indexOf returns -1, so coloring starts at 0.
     */
    private SpannableString highlightText(String text, String sign, int lastIndex) {
        return AppUtils.createTextSpan(text, text.indexOf(sign) + 1, lastIndex, getResources().getColor(R.color.color_ff8431), -1);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.test_detail_popup_dialog;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The views must be bound before anything below touches them and before getData can
        // deliver a result into them.
        ButterKnife.bind(this);
        // On a tablet or the specific device, the root's width is fixed at 450dp.
        if (AppUtils.isPad(getContext()) || AppUtils.isSpecificDevice()) {
            ViewGroup.LayoutParams layoutParams = mTestDetailPpRoot.getLayoutParams();
            layoutParams.width = DensityUtils.dp2px(450.0F);
            mTestDetailPpRoot.setLayoutParams(layoutParams);
        }
        mInformationName.setText(WordReplaceUtils.getChannelShortName() + "情报");
        // Loading starts only after binding, so bindDetail always finds its views.
        getData();
    }

    @OnClick({R.id.m_academic_analysis, R.id.m_start_answering, R.id.m_no_press_like})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_academic_analysis: {
                // Clicks that arrive before the first successful load are ignored.
                if (detail == null) {
                    return;
                }
                //防止点击太快
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                // listener is called without a null check, so the constructor must be given a
                // non-null listener.
                listener.onAnalysisClick(detail);
            }
            break;
            case R.id.m_start_answering: {
                if (detail == null) {
                    return;
                }
                // context is cast to BaseMvpActivity, so the popup must be created with such an
                // activity. Answering starts only when the login check passes.
                if (PushNotificationHandler.checkLoginState((BaseMvpActivity) context, false, true, true)) {
                    listener.onStartAnswerClick(detail);
                }
            }
            break;
            case R.id.m_no_press_like: {
                if (detail == null) {
                    return;
                }
                //防止点击太快
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                // A paper that is already liked is not liked again here.
                if (detail.likeStatus == 1) {
                    return;
                }
                // On success, the static icon is hidden so the animation takes its place, and the
                // reload brings in the new likeStatus and count.
                repository.loadPaperProgress(testId, new ApiListener() {
                    @Override
                    public void onSuccess(Object data) {
                        mNoPressLike.setVisibility(View.GONE);
                        getData();
                        playLikeAnimation();
                    }
                });
            }
            break;
        }
    }

    public interface TestDetailListener {
        void onAnalysisClick(PaperTrainListItemDetail data);

        void onStartAnswerClick(PaperTrainListItemDetail data);
    }
}

/*
 * Shows a static help page with a back button. initView sets the title and fills tvHelp with an
 * HTML string whose two numbered questions and answers are assembled from the configurable labels
 * in WordReplaceUtils. The page loads no data, so the refresh, load-more and success callbacks do
 * nothing and no refresh layout is supplied.
 */
package com.pelnoren.topstudent.view.activity.learning_situation;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.pelnoren.topstudent.base.BaseParentMvpActivity;
import com.pelnoren.topstudent.presenter.report.ReportView;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.data.student.HomePresenter;

public class LearningSituationHelpActivity extends BaseParentMvpActivity<HomePresenter> implements ReportView {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tvHelp)
    TextView tvHelp;

    @Override
    public int getLayoutId() {
        return R.layout.activity_learning_situation_help;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarKt.setBlackStatusBar(this);
        tv_title.setText("帮助");
        // Pixel size written into each answer's size attribute, converted from 14 dp so the answer
        // text follows screen density.
        int textSize = DensityUtils.dp2px(14.0F);
        // Headings are plain text ended by <br/>. Each answer is wrapped in a myfont element
        // carrying the grey color and that size, followed by two <br/> for spacing. myfont is not
        // a standard HTML tag, so its attributes take effect only through AppUtils.setHtmlText.
        String data = "1." + "什么是" + WordReplaceUtils.getTopStudentLabel() + "<br/>" +
                "<myfont color='#A9B2C8' size='" + textSize + "'>" + "「" + WordReplaceUtils.getTopStudentLabel() + "」是" + WordReplaceUtils.getChannelShortName() + "旗下全国各地" + WordReplaceUtils.getTrainingSchoolLabel()
                + "最优秀" + WordReplaceUtils.getStudentLabel() + "的一种统称。" + "<br/>" + "<br/>" + "</myfont>" + "2." + "为什么要选出" + WordReplaceUtils.getTopStudentLabel() + "<br/>" +
                "<myfont color='#A9B2C8' size='" + textSize + "'>" + "「" + WordReplaceUtils.getChannelShortName() + "」的" + WordReplaceUtils.getTeachingMottoLabel() + "是让每个" + WordReplaceUtils.getStudentLabel() + "都能获得学习成绩上的提升，"
                + "所以我们希望为每一个使用" + WordReplaceUtils.getChannelShortName() + "平台的" + WordReplaceUtils.getStudentLabel() + "找到一个可以借鉴、模仿、对比甚至超越的学习榜样，通过相互的学习对比发现自身学习能力的薄弱点，"
                + "再通过针对性的学习补强，帮助" + WordReplaceUtils.getStudentLabel() + "完善自身学习能力，" + "向" + WordReplaceUtils.getTopStudentLabel() + "看齐，努力成为" + WordReplaceUtils.getTopStudentLabel()
                + "的一员。" + "<br/>" + "<br/>" + "</myfont>";
        AppUtils.setHtmlText(tvHelp, data);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onSuccess(Object obj) {

    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        // This page has no refresh layout, so callers of this method get null.
        return null;
    }

    @OnClick({R.id.iv_back})
    public void onClickView(View view) {
        // Only the back button is wired, and it closes the page.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}

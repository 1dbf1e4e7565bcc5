/*
 * Shows a static help page on study rewards. initView builds one HTML string from section titles
 * and bodies, fills in the channel short name and practice label from WordReplaceUtils, and
 * renders it into tvHelp with AppUtils.setHtmlText. Refresh, load-more and onSuccess do nothing
 * because nothing is loaded.
 */
package com.pelnoren.topstudent.view.activity.sign_in;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnoren.topstudent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.pelnoren.topstudent.base.BaseParentMvpActivity;
import com.pelnoren.topstudent.presenter.sign_in.SignInPresenter;

/**
 * 学习奖励说明页
 */
public class StudyGiftHelpActivity extends BaseParentMvpActivity<SignInPresenter> implements BaseView {
    @BindView(R.id.tvHelp)
    TextView tvHelp;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_help;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Converts 14dp to pixels for the size attribute of the body blocks, so text scales with
        // screen density.
        int fontSize = DensityUtils.dpToPx(14);
        // Section titles use a plain font tag with color only; bodies use a myfont tag that also
        // carries the size.
        String title1 = "<font color='#FF6350'>1.奖励来源</font><br/>";
        // The channel name and practice label are spliced in at runtime, so the wording follows
        // WordReplaceUtils.
        String content1 = "<myfont color='#666666' size='" + fontSize + "'>完成" + WordReplaceUtils.getChannelShortName() + "任意板块的" + WordReplaceUtils.getPracticeLabel() + "或观看视频，达到奖励标准即可领取奖励。<br/><br/></myfont>";
        String title2 = "<font color='#FF6350'>2.奖励标准</font><br/>";
        String content2 = "<myfont color='#666666' size='" + fontSize + "'>" + WordReplaceUtils.getPracticeLabel() +
                "奖励依据" + WordReplaceUtils.getPracticeLabel() + "正确率发放对应奖励，每个板块的正确率标准不同；<br/>" +
                "正确率越高得到的奖励越好，" + WordReplaceUtils.getPracticeLabel() + "的难度越大得到的奖励也就越多；<br/>" +
                "每个板块的视频奖励标准相同，只要将视频认真观看完即可领取奖励啦~<br/><br/></myfont>";
        String title3 = "<font color='#FF6350'>3.奖励有哪些呢</font><br/>";
        String content3 = "<myfont color='#666666' size='" + fontSize + "'>奖励主要有两类 <br/>" +
                "I：奖励学豆、VIP资格体验卡、抽奖次数；<br/>" +
                "II：学乐星、伙伴碎片、伙伴食物、pk技能卡、伙伴之家装饰品哦~<br/><br/></myfont>";
        String title4 = "<font color='#FF6350'>4.伙伴之家奖励的等级</font><br/>";
        String content4 = "<myfont color='#666666' size='" + fontSize + "'>伙伴之家奖励有普通、珍贵、稀有3类，其中珍贵的伙伴之家奖励价值最高，" +
                "而伙伴之家珍贵奖励主要分布在能力挑战、专题提升板块哦~<br/><br/></myfont>";
        // The closing line uses myfont so it gets the body size while keeping the title color.
        String title5 = "<myfont color='#FF6350' size='" + fontSize + "'>小伙伴们积极去学习，就有机会得稀有伙伴之家奖励啦~<br/></myfont>";
        // Sections are joined in order 1 to 4, followed by the closing line.
        String content = title1 + content1 + title2 + content2 + title3 + content3 + title4 + content4 + title5;
        AppUtils.setHtmlText(tvHelp, content);
    }

    /**
     * Static content, so refresh has nothing to reload.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @OnClick({R.id.iv_back})
    public void onClickView(View v) {
        int i = v.getId();
        if (i == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        // No refresh layout is supplied by this page.
        return null;
    }

    @Override
    public void onSuccess(Object response) {

    }
}

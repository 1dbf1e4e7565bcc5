/*
 * Shows a centered popup saying there is no answer history yet, with a button that closes it and
 * then runs an optional callback. The message embeds whatever
 * WordReplaceUtils.getLearningAnalysisTitle returns. The callback can be supplied through the
 * public field or setCommonCallBack at any time before the button is pressed.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.CenterPopupView;
import com.norbelix.app.library.common.Callback;
import com.norbelix.app.library.listener.ThrottledClickListener;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;

/**
 * Description:课程章节做题统计为空时的提示弹框
 */
public class VideoNoStudentAnalysisPopupView extends CenterPopupView {
    public Callback commonCallBack;

    public VideoNoStudentAnalysisPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_video_no_student_analysis;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        CustomFontTextView cftvInfo =  findViewById(R.id.cftv_info);
        cftvInfo.setText("没有答题记录是看不到" + WordReplaceUtils.getLearningAnalysisTitle() + "的，现在就开始做题吧～");

        FrameLayout btnGoPractice = (FrameLayout) findViewById(R.id.flAllRight);
        btnGoPractice.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                // Dismiss comes first, so the callback runs while the popup is already closing; a
                // null callback just closes it.
                dismiss();
                if (null != commonCallBack) {
                    commonCallBack.run();
                }
            }
        });

    }

    public void setCommonCallBack(Callback commonCallBack) {
        this.commonCallBack = commonCallBack;
    }
}

/*
 * Shows a start and an end time in four text boxes: start hour, start minute, end hour, end
 * minute. Both setTime forms split the text on ":" and copy the pieces as they are, without
 * checking that they are numbers. Any input they reject resets all four boxes to "00", which is
 * also their state after construction.
 */
package com.pelnoren.topstudent.view.custom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;

public class StudyTimeView extends FrameLayout {
    @BindView(R.id.mtv_time1)
    MyTextView mtv_time1;
    @BindView(R.id.mtv_time2)
    MyTextView mtv_time2;
    @BindView(R.id.mtv_time3)
    MyTextView mtv_time3;
    @BindView(R.id.mtv_time4)
    MyTextView mtv_time4;

    public StudyTimeView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        setClipChildren(false);
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_time_item, this, true);
        ButterKnife.bind(rootView);
        // Runs after binding, so the four fields are set by the time they are written.
        resetTimeText();
    }

    private void resetTimeText() {
        mtv_time1.setText("00");
        mtv_time2.setText("00");
        mtv_time3.setText("00");
        mtv_time4.setText("00");
    }

    /**
     * 格式  09:23-15:59
     */
    public void setTime(String time) {
        // Needs exactly two parts around "-" and exactly two ":" parts on each side: "09:23-15:59"
        // shows 09, 23, 15 and 59, while "09:23" or "09:23:10-15:59" resets to 00.
        if (TextUtils.isEmpty(time) || time.split("-").length != 2) {
            resetTimeText();
            return;
        }
        String[] split = time.split("-");

        if (split[0].split(":").length != 2 || split[1].split(":").length != 2) {
            resetTimeText();
            return;
        }

        mtv_time1.setText(split[0].split(":")[0]);
        mtv_time2.setText(split[0].split(":")[1]);
        mtv_time3.setText(split[1].split(":")[0]);
        mtv_time4.setText(split[1].split(":")[1]);
    }

    public StudyTimeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StudyTimeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Unlike the single-string form, this accepts more than two ":" parts and ignores the extras,
     * so "09:23:10" with "15:59" shows 09, 23, 15 and 59; fewer than two parts resets to 00.
     */
    public void setTime(String mStart, String mEnd) {
        if (TextUtils.isEmpty(mStart) || TextUtils.isEmpty(mEnd)) {
            resetTimeText();
            return;
        }
        if (mStart.split(":").length < 2 || mEnd.split(":").length < 2) {
            resetTimeText();
            return;
        }

        mtv_time1.setText(mStart.split(":")[0]);
        mtv_time2.setText(mStart.split(":")[1]);
        mtv_time3.setText(mEnd.split(":")[0]);
        mtv_time4.setText(mEnd.split(":")[1]);
    }
}

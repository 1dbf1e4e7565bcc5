/*
 * Shows one ability as a diamond with an icon, a name and a percentage. The constructor chain ends
 * in initAttributes, which inflates the layout and applies XML defaults. setData then restyles the
 * whole view from a SpecialAbilityBean: grey for abilities not yet studied, otherwise a red,
 * orange or blue scheme chosen by rate. setText and setContent overwrite the name and value text
 * directly.
 */
package com.pelnoren.topstudent.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanvelin.googboys.parent.R;

import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.bean.paper_train.PaperTrainReportBean;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;

/**
 * description：学习钻石控件
 */

public class LearningDiamondsView extends ConstraintLayout {
    /**
     * Holds the array from obtainStyledAttributes only during initAttributes; it is recycled
     * there, so it must not be read afterwards.
     */
    TypedArray styledAttributes;
    @BindView(R.id.mDiamondsImg)
    ImageView mDiamondsImg;
    @BindView(R.id.mDiamondsImgIcon)
    ImageView mDiamondsImgIcon;
    @BindView(R.id.mDiamondsContent)
    CustomFontTextView mDiamondsContent;
    @BindView(R.id.mDiamondsName)
    CustomFontTextView mDiamondsName;

    public LearningDiamondsView(Context context) {
        // The one- and two-argument constructors delegate down to the three-argument one, so
        // initAttributes runs once per instance.
        this(context, null);
    }

    public void setContent(String value) {
        mDiamondsContent.setText(value);
    }

    public void setData(PaperTrainReportBean.SpecialAbilityBean specialAbilityBean, final int level) {
        // An isExist of 0 marks the ability as not studied: the diamond turns grey, the percentage
        // is hidden and the name is greyed. Any other value shows the rate.
        if (specialAbilityBean.isExist == 0) {
            if(specialAbilityBean.specialAbilityName != null) {
                // replace drops every occurrence of "能力", and the shortened name is also the key
                // for the category icon lookup.
                mDiamondsName.setText(specialAbilityBean.specialAbilityName.replace("能力", ""));
                mDiamondsImgIcon.setImageResource(PushNotificationHandler.getCategoryBackground(specialAbilityBean.specialAbilityName.replace("能力", "")));
            }else{
                // Without a name the icon falls back to the level background, and mDiamondsName
                // keeps whatever text it had before.
                mDiamondsImgIcon.setImageResource(PushNotificationHandler.getLevelBackground(level));
            }
            //没有学习
            mDiamondsImg.setImageResource(R.drawable.bg_gray_diamond);
            mDiamondsContent.setVisibility(GONE);
            mDiamondsContent.setTextColor(getResources().getColor(R.color.font_999999));
            mDiamondsName.setTextColor(getResources().getColor(R.color.font_999999));
        }else {
            if(specialAbilityBean.specialAbilityName != null) {
                mDiamondsName.setText(specialAbilityBean.specialAbilityName.replace("能力", ""));
                mDiamondsImgIcon.setImageResource(PushNotificationHandler.getCategoryDrawable(specialAbilityBean.specialAbilityName.replace("能力", "")));
            }else{
                mDiamondsImgIcon.setImageResource(PushNotificationHandler.getLevelBackground(level));
            }
            mDiamondsContent.setVisibility(VISIBLE);
            int color=0;
            // Rate bands: below 80 is red, 80 to 99 is orange, and 100 and above is blue. The same
            // color goes to the name and to the percentage text.
            if (specialAbilityBean.specialAbilityRate < 80) {

                color = getResources().getColor(R.color.red_ff6868);
                mDiamondsName.setTextColor(getResources().getColor(R.color.red_ff6868));
            } else if (specialAbilityBean.specialAbilityRate < 100) {
                color = getResources().getColor(R.color.orange_f6c26d);
                mDiamondsName.setTextColor(getResources().getColor(R.color.orange_f6c26d));

            } else {
                color = getResources().getColor(R.color.blue_57a3f3);
                mDiamondsName.setTextColor(getResources().getColor(R.color.blue_57a3f3));


            }
            // Example: a rate of 75 gives "75%", colored red over its full length. The "%" alone
            // (index 2 to 3) is then resized to 10.
            String content = specialAbilityBean.specialAbilityRate + "%";
            SpannableString spannableString = AppUtils.createTextSpan(content,0,content.length(),color,-1);
            mDiamondsContent.setText(AppUtils.applyAbsoluteSize(spannableString, content.indexOf("%"),content.length(),10));
        }

    }

    public void setText(String text) {
        mDiamondsName.setText(text);
    }

    public LearningDiamondsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LearningDiamondsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    public void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Passing this as root attaches the layout's children here, which ButterKnife.bind needs
        // before it can find them below.
        LayoutInflater.from(context).inflate(R.layout.view_learning_diamonds, this);
        // The icon falls back to icon_zx_test, and both colors fall back to font_94.
        styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.LearningDialondsView);
        int jeweDrawableId = styledAttributes.getResourceId(R.styleable.LearningDialondsView_diamondIcon, R.drawable.icon_zx_test);
        String content = styledAttributes.getString(R.styleable.LearningDialondsView_diamondValue);
        String text = styledAttributes.getString(R.styleable.LearningDialondsView_diamondTitle);
        int textColor = styledAttributes.getColor(R.styleable.LearningDialondsView_diamondTextColor, getResources().getColor(R.color.font_94));
        int contentColor = styledAttributes.getColor(R.styleable.LearningDialondsView_diamondContentColor, getResources().getColor(R.color.font_94));
        styledAttributes.recycle();
        // Binding must come before the view fields are used just below; recycle above only frees
        // the TypedArray, whose values were already copied into locals.
        ButterKnife.bind(this);

        mDiamondsImgIcon.setImageResource(jeweDrawableId);
        mDiamondsName.setTextColor(textColor);
        mDiamondsContent.setTextColor(contentColor);


    }
}

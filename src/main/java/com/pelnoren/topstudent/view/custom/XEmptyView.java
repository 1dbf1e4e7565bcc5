/*
 * Shows a placeholder for empty or failed screens: a state image, a message, and a clickable
 * container holding either action text or an image button. Each constructor inflates the layout
 * and looks up the child views through initView. A click on the container forwards to mCallBack
 * when one is set. Callers pick a styling path: showState and showStateWithPreview take the int
 * constants, showErrorHint handles only NETWORK_ERROR, and setState maps the enums to strings,
 * drawables, text colors and a container background. Every path changes the child views in place,
 * so settings from an earlier call stay unless a later one overwrites them, and only the int-based
 * methods make this view visible.
 */
package com.pelnoren.topstudent.view.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.norbelix.app.library.common.Callback;
import com.norbelix.app.library.listener.ThrottledClickListener;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;

public class XEmptyView extends LinearLayout {
    /**
     * Int state codes for showState, showStateWithPreview and showErrorHint; PREVIEW_NO_DATA is
     * not a state but the definePage flag that showStateWithPreview compares against.
     */
    public static final int NETWORK_ERROR = 0x01;//网络异常
    public static final int NO_DATA = 0x02;
    public static final int PREVIEW_NO_DATA = 0x65;
    /**
     * Kept from initView and used for every resource and color lookup in the styling methods.
     */
    private Context context;

    private AppCompatImageView stateImage;                   //状态图片
    private CustomFontTextView stateText;                    //状态描述
    private FrameLayout callBackContainer;
    private ImageView imageButton;
    /**
     * Public, so it can be assigned directly, but only setCallBack also shows or hides the
     * clickable container to match the callback.
     */
    public Callback mCallBack;
    /**
     * Label inside the clickable container; setImageButton hides it and shows imageButton instead.
     */
    private CustomFontTextView actionText;

    /**
     * Every constructor calls initView right after super, so the child view fields are set before
     * any other method can run.
     */
    public XEmptyView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Hides only the label; the container and its click handling stay as they were.
     */
    public void hideActionText(){
        actionText.setVisibility(GONE);
    }


    /**
     * Inflates the layout as children of this view (attachToRoot is true), so the findViewById
     * lookups below search this view's own subtree.
     */
    public void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_custom_empty, this, true);

        stateImage = findViewById(R.id.iv_default_page_icon);
        stateText = findViewById(R.id.tv_default_page_content);
        callBackContainer = findViewById(R.id.fl_default_container);
        imageButton = findViewById(R.id.img_default_page_btn);
        actionText = findViewById(R.id.action_tv_default_page_content);

        // A click runs mCallBack only if it is non-null at click time, so a container shown
        // without a callback does nothing when tapped.
        callBackContainer.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                if (mCallBack != null) {
                    mCallBack.run();
                }
            }
        });
        // Starts hidden; setCallBack with a callback, or a NETWORK_ERROR state from showState or
        // showStateWithPreview, shows it.
        callBackContainer.setVisibility(GONE);
    }

    /**
     * NETWORK_ERROR gets white text and shows the container; NO_DATA gets the no-data image and
     * hides it. Any other value changes no child view, but this view still becomes visible.
     */
    public void showState(int state) {
        switch (state) {
            case NETWORK_ERROR:
                stateText.setText(context.getResources().getString(R.string.network_err));
                stateText.setTextColor(ContextCompat.getColor(context, R.color.color_white));
                stateImage.setImageResource(R.mipmap.ic_empty_net_green);
                callBackContainer.setVisibility(VISIBLE);
                break;
            case NO_DATA:
                stateText.setText(context.getResources().getString(R.string.dateIsNull));
                stateText.setTextColor(ContextCompat.getColor(context, R.color.color_2CC7FE));
                stateImage.setImageResource(R.mipmap.default_page_no_data);
                callBackContainer.setVisibility(GONE);
                break;
        }
        this.setVisibility(VISIBLE);
    }

    /**
     * Same as showState except for NO_DATA, where a definePage equal to PREVIEW_NO_DATA swaps in
     * half-transparent white text and the preview image. For example,
     * showStateWithPreview(NO_DATA, 0) gives the same result as showState(NO_DATA).
     */
    public void showStateWithPreview(int state, int definePage) {
        switch (state) {
            case NETWORK_ERROR:
                stateText.setText(context.getResources().getString(R.string.network_err));
                stateText.setTextColor(ContextCompat.getColor(context, R.color.color_white));
                stateImage.setImageResource(R.mipmap.ic_empty_net_green);
                callBackContainer.setVisibility(VISIBLE);
                break;
            case NO_DATA:
                if (definePage == PREVIEW_NO_DATA) {
                    stateText.setText(context.getResources().getString(R.string.dateIsNull));
                    stateText.setTextColor(ContextCompat.getColor(context, R.color.alpha50_white));
                    stateImage.setImageResource(R.mipmap.no_data_preview);
                    callBackContainer.setVisibility(GONE);
                } else {
                    stateText.setText(context.getResources().getString(R.string.dateIsNull));
                    stateText.setTextColor(ContextCompat.getColor(context, R.color.color_2CC7FE));
                    stateImage.setImageResource(R.mipmap.default_page_no_data);
                    callBackContainer.setVisibility(GONE);
                }
                break;
        }
        this.setVisibility(VISIBLE);
    }

    /**
     * Only NETWORK_ERROR restyles the text and image, using gray text. Unlike showState, it leaves
     * the container's visibility as it was.
     */
    public void showErrorHint(int state) {
        switch (state) {
            case NETWORK_ERROR:
                stateText.setText(context.getResources().getString(R.string.network_err));
                stateText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                stateImage.setImageResource(R.mipmap.network_err_text);
                break;
        }
        this.setVisibility(VISIBLE);
    }

    /**
     * Ties the container's visibility to whether a callback exists, so passing null both clears
     * the action and hides the container.
     */
    public void setCallBack(Callback callback) {
        this.mCallBack = callback;
        if (callback != null) {
            callBackContainer.setVisibility(VISIBLE);
        } else {
            callBackContainer.setVisibility(GONE);
        }
    }

    /**
     * Shows imageButton and hides the action text, removes the container background (resource id 0
     * clears it), then loads the given drawable. A later setState call sets a background again but
     * does not undo the visibility changes.
     */
    public void setImageButton(int id) {
        imageButton.setVisibility(VISIBLE);
        actionText.setVisibility(GONE);
        callBackContainer.setBackgroundResource(0);
        imageButton.setImageResource(id);
    }

    public XEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public XEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Screen states for setState; the value string repeats each constant's name and is not read by
     * any method here.
     */
    public enum EmptyStateEnum {
        NETWORK_ERROR("NETWORK_ERROR"),//网络错误
        NO_DATA("NO_DATA"),//无数据
        NOT_LOGIN_LEARNING_SITUATION("NOT_LOGIN_LEARNING_SITUATION"),
        INCLASS_NOT_LOGIN("INCLASS_NOT_LOGIN"),
        INCLASS_NOT_VIP("INCLASS_NOT_VIP"),
        INCLASS_NO_DATA("INCLASS_NO_DATA"),
        ;
        public String value;

        EmptyStateEnum(String value) {
            this.value = value;
        }
    }

    /**
     * Image choice for setState, which maps each constant to one mipmap drawable.
     */
    public enum ImageEnum {
        NETWORK_ERROR_BLUE("NETWORK_ERROR_BLUE"),//网络错误_蓝色
        NETWORK_ERROR_GREEN("NETWORK_ERROR_GREEN"),//网络错误_绿色
        NETWORK_ERROR_GRAY("NETWORK_ERROR_GRAY"),//网络错误_灰色
        NO_DATA_BLUE("NO_DATA_BLUE"),//无数据_蓝色
        NO_DATA_GREEN("NO_DATA_GREEN"),//无数据_绿色
        NO_DATA_GRAY("NO_DATA_GRAY"),//无数据_灰色
        NO_DATA_BOOK("NO_DATA_BOOK"),
        ;
        public String value;

        ImageEnum(String value) {
            this.value = value;
        }
    }

    /**
     * Text color choice for setState.
     */
    public enum FontColorEnum {
        NETWORK_ERROR_GRAY("NETWORK_ERROR_GRAY"),
        NETWORK_ERROR_WHITE("NETWORK_ERROR_WHITE"),
        NETWORK_ERROR_WHITE_ALPHA_50("NETWORK_ERROR_WHITE"),
        ;
        public String value;

        FontColorEnum(String value) {
            this.value = value;
        }
    }

    /**
     * Shortcut for the two basic states with the blue image, gray text and no text overrides; any
     * other state, or null, changes nothing.
     */
    public void setState(EmptyStateEnum emptyStateEnum) {
        if (emptyStateEnum == EmptyStateEnum.NETWORK_ERROR) {
            setState(emptyStateEnum, ImageEnum.NETWORK_ERROR_BLUE, FontColorEnum.NETWORK_ERROR_GRAY, null, null);
        } else if (emptyStateEnum == EmptyStateEnum.NO_DATA) {
            setState(emptyStateEnum, ImageEnum.NO_DATA_BLUE, FontColorEnum.NETWORK_ERROR_GRAY, null, null);
        }
    }

    /**
     * Same as the five-argument setState with no text overrides.
     */
    public void setState(EmptyStateEnum emptyStateEnum, ImageEnum imageEnum, FontColorEnum fontColorEnum) {
        setState(emptyStateEnum, imageEnum, fontColorEnum, null, null);
    }

    /**
     * Applies the state's texts first, then the overrides, then the image, text color and
     * container background, so a non-blank stateTextStr or buttonTextStr wins over the state's own
     * text. It does not change this view's or the container's visibility.
     */
    public void setState(EmptyStateEnum emptyStateEnum, ImageEnum imageEnum, FontColorEnum fontColorEnum, String stateTextStr, String buttonTextStr) {
        if (emptyStateEnum == EmptyStateEnum.NETWORK_ERROR) {
            stateText.setText(R.string.default_page_wLAN);
        } else if (emptyStateEnum == EmptyStateEnum.NO_DATA) {
            stateText.setText(context.getResources().getString(R.string.dateIsNull));
        }else if(emptyStateEnum == EmptyStateEnum.NOT_LOGIN_LEARNING_SITUATION){
            stateText.setText(WordReplaceUtils.getLoginPrompt());
            actionText.setText("登录/注册");
        }else if(emptyStateEnum == EmptyStateEnum.INCLASS_NOT_LOGIN){
            stateText.setText("请登录后获取"+WordReplaceUtils.getSelfStudyLabel()+"信息哦～");
            actionText.setText("登录/注册");
            actionText.setTextColor(AppUtils.getColorRes(R.color.color_5EE7DE));
        }else if(emptyStateEnum == EmptyStateEnum.INCLASS_NOT_VIP){
            stateText.setText(context.getResources().getString(R.string.str_not_vip_inclass));
            stateText.setGravity(Gravity.CENTER);
            actionText.setText("立即加入");
            actionText.setTextColor(Color.parseColor("#32C5FF"));
        }else if(emptyStateEnum == EmptyStateEnum.INCLASS_NO_DATA){
            stateText.setText("赶快加入我们，立即预约"+ WordReplaceUtils.getQaLabel()+"吧~");
            stateText.setGravity(Gravity.CENTER);
            actionText.setText("立即预约");
            actionText.setTextColor(AppUtils.getColorRes(R.color.color_5EE7DE));
        }
        // Null or blank overrides keep the state's text. For example, setState(NO_DATA,
        // NO_DATA_GRAY, NETWORK_ERROR_GRAY, "Nothing yet", null) shows "Nothing yet" and leaves
        // the action text untouched.
        if(!FormatUtils.isBlank(stateTextStr)){
            stateText.setText(stateTextStr);
        }
        if(!FormatUtils.isBlank(buttonTextStr)){
            actionText.setText(buttonTextStr);
        }
        // When imageEnum is null, the blue network-error image is kept.
        int imageInt = R.mipmap.ic_empty_net_blue;
        if (imageEnum == ImageEnum.NETWORK_ERROR_BLUE) {
            imageInt = R.mipmap.ic_empty_net_blue;
        } else if (imageEnum == ImageEnum.NETWORK_ERROR_GREEN) {
            imageInt = R.mipmap.ic_empty_net_green;
        } else if (imageEnum == ImageEnum.NETWORK_ERROR_GRAY) {
            imageInt = R.mipmap.ic_empty_net_gray;
        } else if (imageEnum == ImageEnum.NO_DATA_BLUE) {
            imageInt = R.mipmap.ic_empty_data_blue;
        } else if (imageEnum == ImageEnum.NO_DATA_GREEN) {
            imageInt = R.mipmap.ic_empty_data_green;
        } else if (imageEnum == ImageEnum.NO_DATA_GRAY) {
            imageInt = R.mipmap.ic_empty_data_gray;
        } else if (imageEnum == ImageEnum.NO_DATA_BOOK) {
            imageInt = R.mipmap.ic_empty_folder;
        }
        stateImage.setImageResource(imageInt);

        // When fontColorEnum is null, this gray is kept.
        int colorInt = ContextCompat.getColor(context, R.color.color_9DAAA8);
        if (fontColorEnum == FontColorEnum.NETWORK_ERROR_WHITE) {
            colorInt = ContextCompat.getColor(context, R.color.color_white);
        } else if (fontColorEnum == FontColorEnum.NETWORK_ERROR_GRAY) {
            colorInt = ContextCompat.getColor(context, R.color.color_9DAAA8);
        }else if(fontColorEnum == FontColorEnum.NETWORK_ERROR_WHITE_ALPHA_50){
            colorInt = ContextCompat.getColor(context, R.color.alpha50_white);
        }
        stateText.setTextColor(colorInt);


        // The three in-class states get the rounded background, and every other state, including
        // null, gets the oval one. This also replaces a background cleared by setImageButton.
        if(emptyStateEnum == EmptyStateEnum.INCLASS_NOT_LOGIN || emptyStateEnum == EmptyStateEnum.INCLASS_NOT_VIP || emptyStateEnum == EmptyStateEnum.INCLASS_NO_DATA){
            callBackContainer.setBackgroundResource(R.drawable.bg_5ef3e3_corner50);
        }else {
            callBackContainer.setBackgroundResource(R.drawable.bg_blue_button_oval);
        }
    }

    public void setStateImageResource(int id) {
        stateImage.setImageResource(id);
    }

    /**
     * @param width  dp
     * @param height dp
     */
    public void setStateImageWidthHeight(int width, int height) {
        // The cast needs the image's layout params to be LinearLayout.LayoutParams, which holds
        // only when its parent in the inflated layout is a LinearLayout; otherwise it throws
        // ClassCastException. Both sizes are converted from dp to pixels before being applied.
        LayoutParams layoutParams = (LayoutParams) stateImage.getLayoutParams();
        layoutParams.width = DensityUtils.dpToPx(width);
        layoutParams.height = DensityUtils.dpToPx(height);
        stateImage.setLayoutParams(layoutParams);
    }

    public void setStateText(String text) {
        stateText.setText(text);
    }

    /**
     * Expects a resolved color int, not a color resource id, because the value goes straight to
     * setTextColor.
     */
    public void setStateTextColor(int id){
        stateText.setTextColor(id);
    }
}

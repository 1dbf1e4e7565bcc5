/*
 * Composite progress bar that inflates its layout into itself and keeps a background image and a
 * rounded foreground image, both looked up by id. setProgressBackgroundRes must run first because
 * it stores the size that onMeasure forces. Until then the view measures as zero by zero.
 * setProgressRes then swaps the foreground picture.
 */
package com.norbelix.app.library.view.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norbelix.app.library.R;

public class MyProgress extends ConstraintLayout {

    ImageView progressBg;

    RoundCornerImageView progressImage;

    /**
     * Pixel size stored by setProgressBackgroundRes; both stay 0 until it runs.
     */
    int width, height;

    public MyProgress(Context context) {
        super(context);
        initView();
    }

    public MyProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        final View sView = LayoutInflater.from(getContext()).inflate(R.layout.progress_my, this);

        progressBg = sView.findViewById(R.id.ivProgressBg);
        progressImage = sView.findViewById(R.id.ivProgress);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's specs are discarded and both dimensions become EXACTLY the stored size, so
        // parent constraints never change it.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

        measureChildren(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setProgressBackgroundRes(int resId, int width, int height) {
        progressBg.setBackgroundResource(resId);

        // These must be stored before the layout-param changes below trigger a new layout pass, or
        // onMeasure would still use the old size.
        this.width = width;
        this.height = height;

        {
            // The cast needs this view to already hold ConstraintLayout params, that is, to sit in
            // a ConstraintLayout parent; a view with no params yet returns null here.
            ConstraintLayout.LayoutParams layoutParams = (LayoutParams) getLayoutParams();

            layoutParams.width = width;
            layoutParams.height = height;
            setLayoutParams(layoutParams);
        }
        {
            // The background image's own params are given the same width and height.
            ViewGroup.LayoutParams layoutParams = progressBg.getLayoutParams();

            layoutParams.width = width;
            layoutParams.height = height;

            progressBg.setLayoutParams(layoutParams);
        }

        postInvalidate();
    }

    public void setProgressRes(int resId) {
        progressImage.setImageResource(resId);
        postInvalidate();
    }
}

/*
 * Wraps a CircularProgressView and two text views from one inflated layout. Each constructor runs
 * initViews, which finds the three children by id and keeps them in fields. The public setters
 * only forward to those children, so they rely on the layout containing those ids.
 */
package com.pelnoren.topstudent.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.lanvelin.googboys.parent.R;

import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.other.CircularProgressView;

public class MyCircularProgressView extends ConstraintLayout {
    CircularProgressView progressView;
    CustomFontTextView fullText;
    CustomFontTextView upText;


    public MyCircularProgressView(Context context) {
        super(context);
        initViews(context);
    }

    public void setFullText(String text){
        fullText.setText(text);
    }

    /**
     * progress and time are passed unchanged to CircularProgressView.setProgress.
     */
    public void setProgress(int progress,long time){
        progressView.setProgress(progress,time);

    }
    public void setUpText(String text){
        upText.setText(text);
    }

    public void initViews(Context context) {
        // Passing this as root attaches the inflated children and returns this view, so
        // findViewById searches this view's own subtree.
        View view=LayoutInflater.from(context).inflate(R.layout.view_my_circular_progress,this);

        progressView=view.findViewById(R.id.mCircularProgressView);

        upText=view.findViewById(R.id.mMyCircularProgressViewUpText);
        fullText=view.findViewById(R.id.mMyCircularProgressViewFullText);
    }

    public MyCircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MyCircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

}

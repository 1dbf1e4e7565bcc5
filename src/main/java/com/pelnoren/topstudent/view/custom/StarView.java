/*
 * A single star icon: each constructor inflates the view_star layout into this LinearLayoutCompat.
 * The class keeps no fields or state, so StarShowView only has to create and position it.
 */
package com.pelnoren.topstudent.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.ButterKnife;

import com.pelnoren.topstudent.R;

public class StarView extends LinearLayoutCompat {

    public StarView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public void initView(Context context) {
        // With attachToRoot true, the layout's views become direct children of this view.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_star, this, true);
        ButterKnife.bind(rootView);
    }

    public StarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}

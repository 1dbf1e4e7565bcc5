/*
 * Composite view that inflates an icon-and-name layout into itself and exposes the ImageView and
 * TextView through getters so callers can fill them; every constructor runs init, which binds the
 * two fields.
 */
package com.pelnoren.topstudent.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnoren.topstudent.R;

public class AbilityDetailView extends ConstraintLayout{
    @BindView(R.id.iv_ability)
    ImageView ivAbility;
    @BindView(R.id.tv_ability_name)
    TextView tvAbilityName;

    public ImageView getIvAbility() {
        return ivAbility;
    }

    public TextView getTvAbilityName() {
        return tvAbilityName;
    }

    public AbilityDetailView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Must run before either getter is used, since both fields stay null until binding; each
     * constructor calls it once, after the superclass constructor has set the view up.
     */
    public void init(Context context) {

        // With attachToRoot true, inflate returns this view, so bind receives the view itself and
        // fills its annotated fields from the layout's ids.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_ability_detail_view_item,this,true);
        ButterKnife.bind(view);
    }

    public AbilityDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AbilityDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}

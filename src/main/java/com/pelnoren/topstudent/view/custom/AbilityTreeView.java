/*
 * Composite ability tile: it inflates an icon, a fruit-count text, four level images, an inner
 * ConstraintLayout and a shadow view into a FrameLayout and hands each out through a getter. The
 * view only holds and exposes these children; callers set images, text and visibility themselves.
 * Binding must finish in init before any getter returns a non-null view.
 */
package com.pelnoren.topstudent.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnoren.topstudent.R;

public class AbilityTreeView extends FrameLayout {


    @BindView(R.id.iv_ability_icon)
    ImageView ivAbilityIcon;
    @BindView(R.id.tv_fruit_num)
    TextView tvFruitNum;
    @BindView(R.id.iv_level_a)
    ImageView ivLevelA;
    @BindView(R.id.iv_level_b)
    ImageView ivLevelB;
    @BindView(R.id.iv_level_c)
    ImageView ivLevelC;
    @BindView(R.id.iv_level_d)
    ImageView ivLevelD;
    @BindView(R.id.cl_ability)
    ConstraintLayout clAbility;
    /**
     * Declared as a plain View with no narrower type, so its binding needs no cast.
     */
    @BindView(R.id.vi_ability_shadow)
    View viAbilityShadow;

    public AbilityTreeView(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // Lets the inflated children draw outside this FrameLayout's bounds instead of being cut
        // at its edges.
        setClipChildren(false);
        // inflate returns this view since attachToRoot is true, so bind fills this view's eight
        // fields.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_ability_tree_view_item, this, true);
        ButterKnife.bind(view);
    }

    public ConstraintLayout getClAbility() {
        return clAbility;
    }

    public ImageView getIvAbilityIcon() {
        return ivAbilityIcon;
    }

    public ImageView getIvLevelA() {
        return ivLevelA;
    }

    public ImageView getIvLevelB() {
        return ivLevelB;
    }

    public ImageView getIvLevelC() {
        return ivLevelC;
    }

    public ImageView getIvLevelD() {
        return ivLevelD;
    }

    public TextView getTvFruitNum() {
        return tvFruitNum;
    }

    public View getViAbilityShadow() {
        return viAbilityShadow;
    }

    public AbilityTreeView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AbilityTreeView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}

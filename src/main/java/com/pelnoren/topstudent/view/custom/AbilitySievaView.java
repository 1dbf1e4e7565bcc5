/*
 * Composite view that inflates a score layout into itself and binds a score text, its container
 * row and a recharge image. Callers reach the text and image through getters; the container is
 * bound but has no getter, so only code in this package can touch it.
 */
package com.pelnoren.topstudent.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyLinearLayout;
import com.pelnoren.topstudent.R;

public class AbilitySievaView extends ConstraintLayout {


    @BindView(R.id.tv_score)
    CustomFontTextView tvScore;
    @BindView(R.id.ll_score)
    MyLinearLayout llScore;
    @BindView(R.id.iv_recharge)
    ImageView ivRecharge;

    public AbilitySievaView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Private and called once from each constructor; inflate returns this view because
     * attachToRoot is true, so bind fills this view's fields, which stay null until then.
     */
    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_ability_sieve_view_item,this,true);
        ButterKnife.bind(view);
    }

    public ImageView getIvRecharge() {
        return ivRecharge;
    }

    public CustomFontTextView getTvScore() {
        return tvScore;
    }

    public AbilitySievaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AbilitySievaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}

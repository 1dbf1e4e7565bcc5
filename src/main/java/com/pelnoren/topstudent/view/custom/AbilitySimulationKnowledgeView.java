/*
 * Composite view that inflates a knowledge-section layout, binds six child views and forwards taps
 * on two of them to a caller-supplied ClickListener. The binding class wires both clickable rows
 * to onViewClicked, which picks the listener method from the tapped view's id; until
 * setClickListener is called, taps are ignored.
 */
package com.pelnoren.topstudent.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;

public class AbilitySimulationKnowledgeView extends ConstraintLayout {

    @BindView(R.id.tv_need_enhance)
    CustomFontTextView tvNeedEnhance;
    @BindView(R.id.ll_simulation_detail)
    LinearLayout llSimulationDetail;
    @BindView(R.id.tv_video_num)
    CustomFontTextView tvVideoNum;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.ll_simulation_detail_video)
    LinearLayout llSimulationDetailVideo;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    private Context context;
    /**
     * May be null or replaced at any time; onViewClicked reads it afresh on each tap.
     */
    private ClickListener clickListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public AbilitySimulationKnowledgeView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {

        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_ability_simulation_knowledge, this, true);
        // Binds this view directly; the layout has just been attached to it, so all six ids are
        // found here.
        ButterKnife.bind(this);
    }

    public AbilitySimulationKnowledgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AbilitySimulationKnowledgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setData() {
    }

    @OnClick({R.id.ll_video, R.id.ll_simulation_detail_video})
    public void onViewClicked(View view) {

        // With no listener set yet, a tap is dropped instead of failing with a null dereference.
        if (clickListener == null) {
            return;
        }

        // Only the two ids named in the annotation reach here, e.g. a tap on ll_video calls
        // onVideoClick and one on ll_simulation_detail_video calls onDetailClick.
        switch (view.getId()) {
            case R.id.ll_video:
                clickListener.onVideoClick();
                break;
            case R.id.ll_simulation_detail_video:
                clickListener.onDetailClick();
                break;
        }
    }

    public interface ClickListener {
        void onVideoClick();
        void onDetailClick();
    }
}

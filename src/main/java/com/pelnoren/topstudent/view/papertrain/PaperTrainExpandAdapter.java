/*
 * Binds a two-level list of paper series in which parent rows (type 1, PaperTrainFirstLevelBean)
 * expand in place to show their papers as child rows (type 2, PaperTrainSecondLevelBean). convert
 * branches on the holder's view type and then on the item's class, leaving items of a mismatched
 * class unbound. A parent tap calls the base adapter's expand or collapse, then immediately
 * updates the bean's flag and the row background. Child rows hand paper taps and the end-of-group
 * expand control to the host through the public listener fields, which may be null. Colored
 * numbers use HTML font tags in #FF8413, rendered by AppUtils.setHtmlTextPlain.
 */
package com.pelnoren.topstudent.view.papertrain;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norbelix.app.library.listener.ThrottledClickListener;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.CollectionUtils;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.paper_train.PaperTrainFirstLevelBean;
import com.pelnoren.topstudent.bean.paper_train.PaperTrainSecondLevelBean;

import java.util.List;

/**
 * 显示系列试卷列表
 */
public class PaperTrainExpandAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_PARENT = 1;
    public static final int TYPE_CHILD = 2;

    /**
     * The same list instance that was passed to the base adapter.
     */
    public List<MultiItemEntity> list;
    public OnChildItemClickListener onChildItemClickListener;
    public OnExpandClickListener onExpandClickListener;

    public PaperTrainExpandAdapter(List<MultiItemEntity> data) {
        super(data);
        list = data;
        // Layouts are registered per view type, and each item's getItemType decides which one is
        // inflated.
        addItemType(TYPE_PARENT, R.layout.item_paper_exam_firstlevel);
        addItemType(TYPE_CHILD, R.layout.item_paper_exam_secondlevel);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity multiItemEntity) {
        switch (holder.getItemViewType()) {
            case TYPE_PARENT:
                if (multiItemEntity instanceof PaperTrainFirstLevelBean) {
                    PaperTrainFirstLevelBean b = (PaperTrainFirstLevelBean) multiItemEntity;
                    ConstraintLayout container = holder.getView(R.id.layout_container);
                    holder.setText(R.id.tv_series_name, b.paperName);
                    // The paper-list label appears only when the series has at least one paper,
                    // and the lock shows when status is 1.
                    holder.setGone(R.id.tv_series_paper_list, b.totalPaperCount > 0);
                    holder.setGone(R.id.iv_series_lock, b.status == 1);
                    // Progress reads done/total with only the done count colored; 3 of 10 papers
                    // gives 3/10 with the 3 in orange.
                    String text = "<font color='#FF8413'>" + b.donePaperCount + "</font>" + "/" + b.totalPaperCount;
                    AppUtils.setHtmlTextPlain(holder.getView(R.id.tv_series_progress), text, false);
                    // The arrow and the container background are both set on every bind because
                    // the holder may last have shown a row in the other state.
                    if (b.isExpanded()) {
                        holder.setImageResource(R.id.iv_series_arrow, R.mipmap.ic_arrow_up_series);
                        container.setBackground(mContext.getResources().getDrawable(R.drawable.ic_series_expanded));
                    } else {
                        holder.setImageResource(R.id.iv_series_arrow, R.mipmap.ic_arrow_down_series);
                        container.setBackground(mContext.getResources().getDrawable(R.drawable.ic_series_collapse));
                    }
                    holder.itemView.setOnClickListener(new ThrottledClickListener() {
                        @Override
                        protected void onThrottledClick(View view) {
                            // The handler reads b, the bean bound at that time, and the holder's
                            // current adapter position. After expand or collapse it sets the flag
                            // and the background directly, so the row looks right without waiting
                            // for a rebind. An unexpanded series with an empty showLevelList shows
                            // the toast_series_empty message instead of opening, and an expanded
                            // one with an empty list ignores the tap.
                            if (b.isExpanded()) {
                                if (!CollectionUtils.isEmpty(b.showLevelList)) {
                                    collapse(holder.getAdapterPosition(), false);
                                    b.setExpanded(false);
                                    container.setBackground(mContext.getResources().getDrawable(R.drawable.ic_series_collapse));
                                }
                            } else {
                                if (!CollectionUtils.isEmpty(b.showLevelList)) {
                                    expand(holder.getAdapterPosition(), false);
                                    b.setExpanded(true);
                                    container.setBackground(mContext.getResources().getDrawable(R.drawable.ic_series_expanded));
                                } else {
                                    AppUtils.showTextToast(mContext.getResources().getString(R.string.toast_series_empty));
                                }
                            }
                        }
                    });
                }
                break;
            case TYPE_CHILD:
                if (multiItemEntity instanceof PaperTrainSecondLevelBean) {
                    PaperTrainSecondLevelBean b = (PaperTrainSecondLevelBean) multiItemEntity;
                    holder.setText(R.id.tv_name_second, b.paperName);
                    // The lock is shown only when lockStatus is 1.
                    holder.setGone(R.id.iv_lock, !(b.lockStatus == 1));
                    ImageView iv_arrow = holder.getView(R.id.iv_arrow);
                    iv_arrow.setRotation(0.0f);

                    // 钻石+新
                    holder.setGone(R.id.iv_tag, true);
                    // The tag view was just made visible. It then gets the diamond icon for tag 1
                    // or the new icon for tag 2, and any other tag removes it.
                    if (b.tag == 1) {
                        holder.setImageResource(R.id.iv_tag, R.mipmap.ic_diamond);
                    } else if (b.tag == 2) {
                        holder.setImageResource(R.id.iv_tag, R.mipmap.ic_new);
                    } else {
                        holder.setGone(R.id.iv_tag, false);
                    }
                    // The answer marker appears only for status 1, which is also the case that
                    // colors the score and stars.
                    holder.setGone(R.id.tv_answer, b.status == 1);

                    // For status 1 the score and stars are rendered as HTML with the number in
                    // #FF8413, for example 85分. Other states use plain strings, which carry no
                    // color from a reused view.
                    if (b.status == 1) {
                        String scoreHtml = "<font color='#FF8413'>" + b.score + "</font>分";
                        AppUtils.setHtmlTextPlain(holder.getView(R.id.tv_score), scoreHtml, false);
                        String levelHtml = "<font color='#FF8413'>" + b.difficultyStar + "</font>星";
                        AppUtils.setHtmlTextPlain(holder.getView(R.id.tv_level), levelHtml, false);
                    } else {
                        holder.setText(R.id.tv_score, b.score + "分");
                        holder.setText(R.id.tv_level, b.difficultyStar + "星");
                    }

                    // 是否显示最近
                    if (b.recentScore != null) {
                        // Shown for any non-null recentScore; 90 gives 最近1次得分90分 with the 90 in
                        // orange.
                        holder.setGone(R.id.tv_last_score, true);
                        String scoreHtml = "最近1次得分" + "<font color='#FF8413'>" + b.recentScore + "</font>" + "分";
                        AppUtils.setHtmlTextPlain(holder.getView(R.id.tv_last_score), scoreHtml, false);
                    } else {
                        holder.setGone(R.id.tv_last_score, false);
                    }

                    // 展开
                    if (b.isEnd) {
                        // A group's end row gets the series decoration drawable as its bottom
                        // edge, while other rows get a plain color_E6E6E6 fill, so the bottom of a
                        // reused view is always reset.
                        holder.setBackgroundRes(R.id.view_bottom, R.drawable.ic_series_decoration);
                        // When expanded the control reads 收起全部 with the arrow turned 180 degrees;
                        // otherwise it shows the count, for example 展开剩余 5. The arrow was reset to
                        // 0 above, so only this case leaves it turned.
                        if (b.showExpand) {
                            holder.setVisible(R.id.tv_expand_total, true);
                            if (b.expanded) {
                                holder.setText(R.id.btn_expand, "收起全部");
                                iv_arrow.setRotation(180.0f);
                            } else {
                                holder.setText(R.id.btn_expand, "展开剩余 " + b.expandCount);
                            }
                        } else {
                            holder.setGone(R.id.tv_expand_total, false);
                        }
                    } else {
                        holder.setGone(R.id.tv_expand_total, false);
                        holder.setBackgroundColor(R.id.view_bottom, AppUtils.getColorRes(R.color.color_E6E6E6));
                    }

                    ConstraintLayout cl_paper = holder.getView(R.id.cl_paper);
                    // A tap anywhere on the paper card reports the bean to the host; nothing
                    // happens when no listener is set.
                    cl_paper.setOnClickListener(new ThrottledClickListener() {
                        @Override
                        protected void onThrottledClick(View view) {
                            if (onChildItemClickListener != null) {
                                onChildItemClickListener.onChildClick(b);
                            }
                        }
                    });
                    // Reports the opposite of b.expanded without changing it. The adapter never
                    // flips the child's flag, so the label changes only after the host updates the
                    // beans and rebinds.
                    holder.getView(R.id.tv_expand_total).setOnClickListener(new ThrottledClickListener() {
                        @Override
                        protected void onThrottledClick(View view) {
                            if (onExpandClickListener != null) {
                                if (b.expanded) {
                                    onExpandClickListener.onExpandClick(false);
                                } else {
                                    onExpandClickListener.onExpandClick(true);
                                }
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * Receives the paper bean of the tapped card.
     */
    public interface OnChildItemClickListener {
        void onChildClick(PaperTrainSecondLevelBean item);
    }

    /**
     * flag true asks to show the remaining papers, and false asks to fold them away.
     */
    public interface OnExpandClickListener {
        void onExpandClick(boolean flag);
    }

}

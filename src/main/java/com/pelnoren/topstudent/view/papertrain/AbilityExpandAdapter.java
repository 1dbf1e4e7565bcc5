/*
 * Binds a two-level RecyclerView list in which ability rows (view type 1,
 * PaperTrainFirstAbilityBean) expand to show test-site rows (view type 2,
 * PaperTrainSecondAbilityBean) beneath them. convert first branches on the holder's view type and
 * then checks the item's class, so an item whose class does not match its type is left unbound.
 * Ability rows open and close themselves through the base adapter's expand and collapse. Test-site
 * rows only report taps through the two public listener fields, which the host sets after
 * construction and which may stay null.
 */
package com.pelnoren.topstudent.view.papertrain;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norbelix.app.library.listener.ThrottledClickListener;
import com.norbelix.app.library.util.CollectionUtils;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.paper_train.PaperTrainFirstAbilityBean;
import com.pelnoren.topstudent.bean.paper_train.PaperTrainSecondAbilityBean;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;

import java.util.List;

/**
 * 显示能力和考点
 */
public class AbilityExpandAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * View type keys registered in the constructor; each item's getItemType must return one of
     * these for its row to get a layout.
     */
    public static final int TYPE_PARENT = 1;
    public static final int TYPE_CHILD = 2;
    /**
     * Set by the host and called with the test-site bean when that row's icon is tapped; while it
     * is null the tap does nothing.
     */
    public OnChildItemClickListener onChildItemClickListener;
    /**
     * Set by the host; it receives true when the expand control on a group's last test-site row is
     * tapped while that row is not expanded, and false when it is.
     */
    public OnExpandClickListener onExpandClickListener;
    public List<MultiItemEntity> list;

    /**
     * Keeps the passed list in list as the same reference the base adapter displays, then maps
     * parent rows to item_ability and child rows to item_site.
     */
    public AbilityExpandAdapter(List<MultiItemEntity> data) {
        super(data);
        list = data;
        addItemType(TYPE_PARENT, R.layout.item_ability);
        addItemType(TYPE_CHILD, R.layout.item_site);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity multiItemEntity) {
        switch (holder.getItemViewType()) {
            case TYPE_PARENT:
                if (multiItemEntity instanceof PaperTrainFirstAbilityBean) {
                    PaperTrainFirstAbilityBean b = (PaperTrainFirstAbilityBean) multiItemEntity;
                    // The click handler below expands or collapses at the position the row has
                    // when clicked, not at the position read when this row was bound.
                    // A rate of 100 or more hides the arrow and shows the all-correct message. Any
                    // lower rate shows total, score and rate, for example "总分20分，得分15分，得分率75%".
                    if (b.abilityScoreRate >= 100) {
                        holder.setVisible(R.id.iv_ability_arrow, false);
                        holder.setText(R.id.tv_ability_detail, "全对，请继续加油~");
                    } else {
                        holder.setVisible(R.id.iv_ability_arrow, true);
                        holder.setText(R.id.tv_ability_detail, "总分" + b.abilityTotalScore + "分，得分" + b.abilityScore + "分，得分率" + b.abilityScoreRate + "%");
                    }
                    // The arrow direction is set on every bind because the holder may last have
                    // shown a row in the other state.
                    if (b.isExpanded()) {
                        holder.setImageResource(R.id.iv_ability_arrow, R.mipmap.ic_arrow_up);
                    } else {
                        holder.setImageResource(R.id.iv_ability_arrow, R.mipmap.ic_arrow_down);
                    }
                    // Removes every occurrence of 能力 from the displayed name, so 计算能力 shows as 计算;
                    // a null or empty name is passed through unchanged.
                    holder.setText(R.id.tv_ability_name, !TextUtils.isEmpty(b.abilityName) ? b.abilityName.replace("能力", "") : b.abilityName);
                    // The icon is looked up from the full ability name, before 能力 is stripped for
                    // display.
                    holder.setImageResource(R.id.iv_ability_icon, PushNotificationHandler.getCategoryDrawable(b.abilityName));
                    // setGone shows the divider when showLine is true and removes it from layout
                    // otherwise.
                    holder.setGone(R.id.view_line, b.showLine);
                    holder.itemView.setOnClickListener(new ThrottledClickListener() {
                        @Override
                        protected void onThrottledClick(View view) {
                            int position = holder.getAdapterPosition();
                            if (position == RecyclerView.NO_POSITION) {
                                return;
                            }
                            // A row whose showLevelList counts as empty to CollectionUtils ignores
                            // the tap in both states, so it never opens.
                            if (b.isExpanded()) {
                                if (!CollectionUtils.isEmpty(b.showLevelList)) {
                                    collapse(position, false);
                                }
                            } else {
                                if (!CollectionUtils.isEmpty(b.showLevelList)) {
                                    expand(position, false);
                                }
                            }
                        }
                    });
                }
                break;
            case TYPE_CHILD:

                if (multiItemEntity instanceof PaperTrainSecondAbilityBean) {
                    PaperTrainSecondAbilityBean b = (PaperTrainSecondAbilityBean) multiItemEntity;
                    // Prefixes the site's pos, so pos 3 and the name 分数 give 3.分数.
                    holder.setText(R.id.tv_site_name, b.pos + "." + b.testSiteName);

                    // A null or empty losePoint is read as 0, while a non-numeric string makes
                    // Float.parseFloat throw NumberFormatException. The raw string, not the parsed
                    // float, is displayed, so 2.5 becomes 失分2.5分; a value of 0 or below shows the
                    // no-loss message instead.
                    float losePoint = Float.parseFloat(TextUtils.isEmpty(b.losePoint) ? "0" : b.losePoint);
                    if (losePoint > 0) {
                        holder.setText(R.id.tv_site_detail, "失分" + b.losePoint + "分");
                    } else {
                        holder.setText(R.id.tv_site_detail, "没有失分，太棒了~");
                    }
                    ImageView iv_arrow = holder.getView(R.id.iv_arrow);
                    // Rotation is reset here because a reused view may still carry the 180-degree
                    // turn set for an expanded end row.
                    iv_arrow.setRotation(0.0f);

                    // Only the last row of a group with showExpand set shows the expand control,
                    // and every other row removes it, so a reused view never keeps a stale
                    // control. When expanded it reads 收起全部 with the arrow flipped; otherwise it
                    // shows the hidden count, for example 展开剩余 4.
                    if (b.isEnd) {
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
                    }

                    AppCompatImageView iv_site_icon = holder.getView(R.id.iv_site_icon);
                    iv_site_icon.setOnClickListener(new ThrottledClickListener() {
                        @Override
                        protected void onThrottledClick(View v) {
                            if (onChildItemClickListener != null) {
                                onChildItemClickListener.onChildClick(b);
                            }
                        }
                    });
                    // The adapter does not change b.expanded here. It only reports the opposite of
                    // the current flag, so the label changes only after the host updates the beans
                    // and the list.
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
                    // Leaves convert after a child row; nothing follows the switch, so this acts
                    // like the break in the parent case.
                    return;
                }
        }
    }

    /**
     * Callback for a tap on a test-site row's icon, receiving that row's bean.
     */
    public interface OnChildItemClickListener {
        void onChildClick(PaperTrainSecondAbilityBean item);
    }

    /**
     * Callback for the expand control: flag is true to ask for the remaining rows and false to ask
     * for them to be folded away.
     */
    public interface OnExpandClickListener {
        void onExpandClick(boolean flag);
    }

}

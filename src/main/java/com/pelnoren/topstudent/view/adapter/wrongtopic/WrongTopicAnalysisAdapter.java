/*
 * Binds a two-level, expandable wrong-topic analysis list. Parent rows show a first-level ability
 * with its correct rate, and child rows show second-level test sites. Tapping a parent row expands
 * or collapses it through the library's expand and collapse, but only when its showLevelList is
 * non-empty. Clicks on the all-correct image, a child's page button and a child's expand footer
 * are passed to the public listener fields. When those listeners are null, the clicks are ignored.
 */
package com.pelnoren.topstudent.view.adapter.wrongtopic;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norbelix.app.library.listener.ThrottledClickListener;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.CollectionUtils;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.wrong_topic_book.WrongTopicAnalysisFirstAbilityBean;
import com.pelnoren.topstudent.bean.wrong_topic_book.WrongTopicAnalysisSecondAbilityBean;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;

import java.util.List;

public class WrongTopicAnalysisAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Items must report these values as their MultiItemEntity item type to get the matching
     * layout.
     */
    public static final int TYPE_PARENT = 1;
    public static final int TYPE_CHILD = 2;

    /**
     * This holds the list that was passed to the constructor and to the superclass.
     */
    public List<MultiItemEntity> list;

    public WrongTopicAnalysisAdapter(List<MultiItemEntity> datas) {
        super(datas);
        this.list = datas;
        addItemType(TYPE_PARENT, R.layout.item_wrong_topic_analysis_first_level);
        addItemType(TYPE_CHILD, R.layout.item_wrong_topic_analysis_second_level);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_PARENT:
                // A parent-typed item of another class falls through the instanceof check and
                // binds nothing.
                if (item instanceof WrongTopicAnalysisFirstAbilityBean) {
                    WrongTopicAnalysisFirstAbilityBean firstBean = (WrongTopicAnalysisFirstAbilityBean) item;
                    // The position is captured at bind time and used later by the row's click
                    // handler for expand and collapse.
                    int adapterPosition = helper.getAdapterPosition();
                    //正确率为100,显示全对啦
                    if (firstBean.abilityCorrectRate >= 100) {
                        helper.setGone(R.id.iv_expand_collapse, false);
                        helper.setGone(R.id.tv_all_correct, true);
                        AppUtils.setHtmlTextPlain(helper.getView(R.id.tv_first_ability_accuracy), "全对啦！<br/>现在就去参加<font color='#FF8413'>能力挑战</font>吧~", false);
                    } else {
                        // Below 100, the arrow shows and the all-correct image hides. A rate of 85
                        // is shown as "正确率85%".
                        helper.setGone(R.id.iv_expand_collapse, true);
                        helper.setGone(R.id.tv_all_correct, false);

                        helper.setText(R.id.tv_first_ability_accuracy, "正确率" + firstBean.abilityCorrectRate + "%");
                    }
                    AppCompatImageView imageView = helper.getView(R.id.tv_all_correct);
                    // The listener is reset on every bind, so it always refers to the bean
                    // currently bound. ThrottledClickListener handles repeated taps.
                    imageView.setOnClickListener(new ThrottledClickListener() {

                        @Override
                        protected void onThrottledClick(View v) {
                            if (onChildItemClickListener != null) {
                                onChildItemClickListener.onFirstAbilityClick(firstBean);
                            }
                        }
                    });

                    // The arrow shows the collapse icon while the row is expanded and the expand
                    // icon while it is collapsed.
                    if (firstBean.isExpanded()) {
                        helper.setImageResource(R.id.iv_expand_collapse, R.drawable.icon_collapse);
                    } else {
                        helper.setImageResource(R.id.iv_expand_collapse, R.drawable.icon_expand);
                    }
                    // "能力" is removed from the displayed name, for example "计算能力" becomes "计算". A
                    // null or empty name is passed through unchanged. The category icon below is
                    // looked up with the full, unmodified name.
                    helper.setText(R.id.tv_first_ability_name, !TextUtils.isEmpty(firstBean.abilityName) ? firstBean.abilityName.replace("能力", "") : firstBean.abilityName);
                    helper.setImageResource(R.id.iv_ability_category, PushNotificationHandler.getCategoryDrawable(firstBean.abilityName));
                    // The divider is shown only when showLine is true.
                    helper.setGone(R.id.v_line, firstBean.showLine);
                    helper.itemView.setOnClickListener(new ThrottledClickListener() {
                        @Override
                        protected void onThrottledClick(View v) {
                            // The tap toggles the current state. If showLevelList is null or
                            // empty, the tap does nothing in either state.
                            if (firstBean.isExpanded()) {
                                if (!CollectionUtils.isEmpty(firstBean.showLevelList)) {
                                    collapse(adapterPosition, false);
                                }
                            } else {
                                if (!CollectionUtils.isEmpty(firstBean.showLevelList)) {
                                    expand(adapterPosition, false);
                                }
                            }
                        }
                    });
                }
                break;
            case TYPE_CHILD:
                if (item instanceof WrongTopicAnalysisSecondAbilityBean) {
                    WrongTopicAnalysisSecondAbilityBean secondBean = (WrongTopicAnalysisSecondAbilityBean) item;
                    // The text is the site's pos, a dot, then its name, for example "3.name".
                    helper.setText(R.id.tv_ability_position_name, secondBean.pos + "." + secondBean.testSiteName);
                    ImageView iv = helper.getView(R.id.iv_expand_list);
                    // The rotation is reset to 0 on each bind because a recycled holder may still
                    // be turned to 180°.
                    iv.setRotation(0f);

                    // The footer appears only on the row marked isEnd with showExpand set. When
                    // expanded, it reads "收起全部" and the arrow turns 180°. Otherwise it reads "展开剩余
                    // " plus expandCount, for example "展开剩余 4".
                    if (secondBean.isEnd) {
                        if (secondBean.showExpand) {
                            helper.setVisible(R.id.ll_expand_and_arrow, true);
                            if (secondBean.expanded) {
                                helper.setText(R.id.tv_expand_collapse_info, "收起全部");
                                iv.setRotation(180f);
                            } else {
                                helper.setText(R.id.tv_expand_collapse_info, "展开剩余 " + secondBean.expandCount);
                            }
                        } else {
                            helper.setGone(R.id.ll_expand_and_arrow, false);
                        }

                    } else {
                        helper.setGone(R.id.ll_expand_and_arrow, false);
                    }
                    AppCompatImageView button = helper.getView(R.id.iv_page);
                    button.setOnClickListener(new ThrottledClickListener() {
                        @Override
                        protected void onThrottledClick(View v) {
                            if (onChildItemClickListener != null) {
                                onChildItemClickListener.onSecondAbilityClick(secondBean);
                            }
                        }
                    });

                    // The listener receives the opposite of the current state: false when expanded
                    // (collapse) and true otherwise. The adapter does not change expanded itself;
                    // the listener decides what happens.
                    helper.getView(R.id.ll_expand_and_arrow).setOnClickListener(new ThrottledClickListener() {
                        @Override
                        protected void onThrottledClick(View v) {
                            if (onExpandClickListener != null) {
                                if (secondBean.expanded) {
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
     * The caller assigns this directly. While it is null, clicks on the all-correct image and the
     * page button have no effect.
     */
    public OnChildItemClickListener onChildItemClickListener;

    public interface OnChildItemClickListener {
        void onFirstAbilityClick(WrongTopicAnalysisFirstAbilityBean item);

        void onSecondAbilityClick(WrongTopicAnalysisSecondAbilityBean item);
    }

    /**
     * The caller assigns this directly. While it is null, clicks on the expand footer have no
     * effect.
     */
    public OnExpandClickListener onExpandClickListener;

    public interface OnExpandClickListener {
        void onExpandClick(boolean isExpand);
    }

}

/*
 * Models one row of ErrorSummaryAdapter. The item type, fixed at construction, selects the layout,
 * and ErrorSummaryAdapter fills in only the payload that matches that type: a video for video
 * rows, a top-three bean for the summary row, and neither for the more button.
 */
package com.pelnoren.topstudent.view.adapter2;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norbelix.app.library.bean.question.MinClassBean;
import com.pelnoren.topstudent.bean.limit_time_train.SelectTopThreeQuestionBean;

public class ErrorSummaryItem implements MultiItemEntity {
    /**
     * These values must match the addItemType registrations in ErrorSummaryAdapter's constructor.
     */
    public static final int ITEM_KNOWLEDGE_POINTS = 1;
    public static final int ITEM_VIDEO_LIST_ITEM = 2;
    public static final int ITEM_MORE_BUTTON = 3;


    private int itemType;
    private MinClassBean videoClass;
    private SelectTopThreeQuestionBean topThreeBean;

    public MinClassBean getVideoClass() {
        return videoClass;
    }

    public SelectTopThreeQuestionBean getTopThreeBean() {
        return topThreeBean;
    }

    public void setVideoClass(MinClassBean videoClass) {
        this.videoClass = videoClass;
    }

    public void setTopThreeBean(SelectTopThreeQuestionBean topThreeBean) {
        this.topThreeBean = topThreeBean;
    }

    public ErrorSummaryItem(int itemType) {
        this.itemType = itemType;
    }


    @Override
    public int getItemType() {
        return itemType;
    }
}

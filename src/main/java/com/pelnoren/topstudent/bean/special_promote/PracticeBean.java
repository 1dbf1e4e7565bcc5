package com.pelnoren.topstudent.bean.special_promote;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norbelix.app.library.bean.BaseBean;
import com.norbelix.app.library.bean.question.AnswerCardBean;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * questionMap is a LinkedHashMap, so iteration follows insertion order and questions come back in
 * the order they were added. It starts empty, not null.
 */
public class PracticeBean extends BaseBean implements MultiItemEntity {

    //chargeType	收费截止范围:1 所有权限, 2 章节解析权限 , 3 课程权限	int
    public int chargeType;
    // 习题练习阶段 1 习题必做题 2 习题补充题	int
    public int practiceType;
    //习题观看权限 1 所有权限, 2 部分观看权限	int	1
    public int lockStatus;
    //同时append练习习题相关的信息：answerCard: 习题信息集合：key: 习题名称 value: 答题卡数据	answerCardMap
    public LinkedHashMap<String, AnswerCardBean> questionMap = new LinkedHashMap<>();
    //answerCard视频观看页面用:VideoInfoBean: 其中包含: answerCardList
    public List<VideoInfoBean> videoInfos;
    //设置adapter的title
    public String practiceTypeName;
    //当前mAdapter position
    public int currentIndex;
    public int chapterPrice;
    public int sectionPrice;
    /**
     * The prices are ints, while discount is text.
     */
    public String discount;

    /**
     * Every practice returns view type 0, so the adapter has a single layout for it.
     */
    @Override
    public int getItemType() {
        //设置adapter的展示样式
        return 0;
    }
}

/*
 * Represents one question bank entry as received, with content, answers, options, scoring, tags
 * and metadata. Equality and hashing use only id, so two beans with the same id match in sets,
 * maps and list lookups whatever their other fields hold. transformFields copies each populated
 * alternate field, such as questionContent, over its standard counterpart, so later code reads one
 * set of names.
 */
package com.norbelix.app.library.bean.question;

import android.text.TextUtils;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;
import java.util.Objects;

public class QuestionBankBean extends BaseBean {

    public String content;
    public int id;
    public boolean selected;
    public boolean isCollected;
    public int results;//	结果（0正确、1错误、2未做）
    public int questionId;
    public String fillValue;
    public String tags;
    public String questionBankCode;
    public String pictures;
    public String dry;
    public String fillValue2;
    public String fillValue3;
    public float questionScore;//	试题分值
    public String clickUnit;
    public List<String> abilityList;
    public int knowledgeId;
    public String answerTime;//平均答题时长
    public int extraCount;
    public int topStuAvgCorrectRate;
    public int flagResult;
    public int auditStatus;
    public int scope;
    public int pictureAmount;//试题附加图片数量，无图：0，有图：1、2、3、4、5、6...,默认为1，-1是删除该字段而显示‘无’

    public int star;//	 试题星级
    public String abbr;//支持三级结构题型，序列(包含总分)
    public double marks;
    public String answer;
    public String answer2;
    public String answer3;
    public String chooseResult;

    public int understand;
    public int transparent;//是否是加密试卷:0否，1是
    public int schoolId;
    public String knowledgeName;
    public String flagFalse;
    public String creator;//录题老师或录制老师名称
    public int creatorId;
    public List<String> pictureList;//试题图片列表,用于学生端预览试卷
    public List<VideoDetailVosBean> videoList; //试题讲解视频
    public int questionStar;//试题星级
    public int ifPictures;//是否包含图片；0-无图；1-替换；2-不替换
    public String unit;//答案单位
    public int fillType;//标记兼容三种类型,选择1，填空2，判断3
    public int treeId;//题目所属知识点id
    public String questionBankNum;
    public String resolutionProcess;
    public int ansType;//字段名称：答题类型：1选择题；2填空题；3判断题；4问答题；5超纲题；6选项题；7三级结构题；8英语应用听力；9英语应用朗读；
    public int practiceId;//作业id，从答题卡进入试题详情使用
    public int questionCollectionId;
    public int index;
    public int pos;
    public String knowledges;//试题关联的知识点id
    public String questionTags;//问答题三级结构的序列
    public String questionAbbr;
    public String questionCode;
    public String questionContent;
    public int autoSequence;
    public int sequence;
    public int status;
    public int lockStatus;
    public long createTime;
    public long updateTime;

    public String knowledge;

    public String flagTrue;
    public String chooseA;
    public String chooseB;
    public String chooseC;
    public String chooseD;


    /**
     * Builds a bean carrying only an id, enough for equality lookups such as contains or indexOf
     * on a list.
     */
    public QuestionBankBean(int id) {
        this.id = id;
    }

    public QuestionBankBean() {
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact classes rather than using instanceof, so a subclass instance never equals
        // a QuestionBankBean, even with the same id.
        if (o == null || QuestionBankBean.class != o.getClass()) {
            return false;
        }
        QuestionBankBean that = (QuestionBankBean) o;
        return id == that.id;
    }

    @Override
    public int hashCode() {

        // Hashes id alone to match equals; changing id while the bean is in a HashSet or is a
        // HashMap key leaves it unfindable.
        return Objects.hash(id);
    }

    public void transformFields() {
        // Each copy happens only when the source is non-null and non-empty, so a null questionCode
        // keeps questionBankCode as it was, while "Q1" replaces it.
        if (!TextUtils.isEmpty(questionCode)) {
            questionBankCode = questionCode;
        }
        if (!TextUtils.isEmpty(questionAbbr)) {
            abbr = questionAbbr;
        }
        // Star uses a numeric test instead: only a positive questionStar overrides, e.g. 3 sets
        // star to 3, while 0 keeps the existing star.
        if (questionStar > 0) {
            star = questionStar;
        }
        if (!TextUtils.isEmpty(questionTags)) {
            tags = questionTags;
        }
        if (!TextUtils.isEmpty(questionContent)) {
            content = questionContent;
        }
    }
}

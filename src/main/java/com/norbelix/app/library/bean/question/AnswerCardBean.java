/*
 * Models an answer card for a practice or exam: question lists, counts, timing and status from the
 * server, plus flags set locally. Answers saved during work go into answerDtoMap, keyed by
 * question id as a string, and the three count methods each scan that map's result codes again on
 * every call. transformFields walks questionBanks and has each QuestionBankBean copy its alternate
 * fields into the standard ones.
 */
package com.norbelix.app.library.bean.question;

import com.norbelix.app.library.bean.BaseBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnswerCardBean extends BaseBean {
    //1为学生实考
    public static final int EXAM_TYPE_REAL_TEST = 1;
    //2为学生模拟考
    public static final int EXAM_TYPE_SIMULATION = 2;

    public int answerRecordId;
    public int studentAnswerId;

    public String practiceTitle;

    /**
     * 能力闯关对象
     */
    public String abilityName;

    public List<KnowledgeQuestionGroupBean> allQuestions;//展示答题卡用，试题列表
    public List<KnowledgeQuestionGroupBean> errorQuestions;//展示错误试题，试题列表
    public List<AnsTypeQuestionBankBean> allQuestionList;//能力水平分布，试题列表
    public List<AnsTypeQuestionBankBean> errorQuestionList;//能力水平分布，错误试题列表
    public List<QuestionBankBean> questionBanks;//超纲题使用
    /**
     * Created empty, so a fresh card reports zero for every count; if null is assigned later, the
     * count methods return zero instead of throwing.
     */
    public Map<String, AnswerDtoBean> answerDtoMap = new HashMap<>();//试题作答保存Map,key试题id，answerDtoBean,试题作答答案

    public int questionTotal;//总试题数

    public int limit;
    public int page;
    public boolean hasNextPage;
    //创新作业：是否禁用试题
    public boolean enableOrDisableFlag;
    public boolean practiceStatusFlag;//创新作业： 答题中，提交后结果或答案看板时，isPaasQuestionCollect值=false
    public boolean uploadDraftParam;

    //独立于后台接口数据的本地数据
    public boolean loc_isSubmitAll;//独立于后台接口数据的本地数据：是否直接提交试题0点完成作答了 //离线提交有用到
    public boolean hasAnswerRecord;//独立于后台接口数据的本地数据：是否拥有作答记录，如果有就无法修改作答记录中的正确与错误数
    public boolean downloadPracticeFlag=false;//独立于后台接口数据的本地数据：针对于预览试卷，是否显示下载按钮，默认false，untoken中在true
    public int examType;//独立于后台接口数据的本地数据：学生实考为1，学生模拟考为2
    public int ifPictures;//独立于后台接口数据的本地数据：练习题是否有图片；0-无图片；1-替换原题图片;2-附加图片
    public int rewardStatus;//独立于后台接口数据的本地数据：限时训练是否开启悬赏，0-不开启；1-开启
    public long duration;//独立于后台接口数据的本地数据：限时训练答题时长（秒）
    public long limitTime;//独立于后台接口数据的本地数据：开始考试时间到考试结束的考试时长（秒）
    public String startTimeStr;//独立于后台接口数据的本地数据：用户查看：开始作业时间
    public String endTimeStr;//独立于后台接口数据的本地数据：用户查看：结束作业时间
    public String limitStr;//独立于后台接口数据的本地数据：用户查看：限制时间
    public boolean vipConfigOpen;//独立于后台接口数据的本地数据：vip模块是否开启
    public boolean vipOpen;//独立于后台接口数据的本地数据：vip功能总开关
    public boolean buyVip;//独立于后台接口数据的本地数据：该用户是否vip：true/false
    public boolean inProEnd;//独立于后台接口数据的本地数据：是否进行中已结束；true=该作业进行中已结束

    //到这里为止，上面参数都是独立于后台数据的本地数据

    public int studentId;//学生id
    public int status;//状态；1-创建中；2-进行中；3-已结束；4-倒计时
    public int surplusQuestion;//当前作业剩余属于试题
    public int answerQuestionCount;//已作答数量
    public int answerRight;//做对数
    public int answerWrong;//做错数
    public int lockStatus;//锁定状态；0-未锁定；1-智能锁定；2-人工锁定

    public int educationBeans;//教学豆
    public int treeId;
    public String startTime;
    /**
     * endTime is a long while startTime is a String, so the two need different handling before
     * they can be compared.
     */
    public long endTime;
    public long currentTime;//服务器当前时间戳
    public long remainTime;//剩余时间

    public List<VideoDetailVosBean> videoDetailVos;

    //作答正确的试题数（results为0）
    public int getCorrectCount() {
        // Reads the field once into a local; each call rescans the whole map, so the cost grows
        // with the number of saved answers.
        Map<String, AnswerDtoBean> answerDtoMap = this.answerDtoMap;
        int count = 0;
        if (answerDtoMap != null) {
            for (Map.Entry<String, AnswerDtoBean> entry : answerDtoMap.entrySet()) {
                // Each value is dereferenced without a check, so a null value stored in the map
                // would throw NullPointerException here.
                if (entry.getValue().results == 0) {
                    count++;
                }
            }
        }
        return count;
    }

    //作答错误的试题数（results为1）
    public int getErrorCount() {
        Map<String, AnswerDtoBean> answerDtoMap = this.answerDtoMap;
        int count = 0;
        if (answerDtoMap != null) {
            for (Map.Entry<String, AnswerDtoBean> entry : answerDtoMap.entrySet()) {
                // Same scan as getCorrectCount but for code 1; e.g. results 0, 1, 1, 2 give 2 here
                // and 1 in getCorrectCount.
                if (entry.getValue().results == 1) {
                    count++;
                }
            }
        }
        return count;
    }

    //已完成的试题数：results为0、1或3
    public int getFinishCount() {
        Map<String, AnswerDtoBean> answerDtoMap = this.answerDtoMap;
        int count = 0;
        if (answerDtoMap != null) {
            for (Map.Entry<String, AnswerDtoBean> entry : answerDtoMap.entrySet()) {
                // Counts codes 0, 1 and 3 and skips every other code, so an unanswered 2 is left
                // out; e.g. results 0, 1, 2, 3 give 3.
                if (entry.getValue().results != 0 && entry.getValue().results != 1 && entry.getValue().results != 3) {
                    continue;
                }
                count++;
            }
        }
        return count;
    }

    public void transformFields() {
        List<QuestionBankBean> questionBanks = this.questionBanks;
        // A null list leaves every bean unchanged, and an empty list does nothing either.
        if (questionBanks == null) {
            return;
        }
        for (QuestionBankBean bean : questionBanks) {
            // Elements must be non-null, since each one's transformFields is called directly.
            bean.transformFields();
        }
    }
}

/*
 * Holds one test paper's display, purchase and ability data as public fields, and converts an
 * OrderBean into such a paper. The converter copies scalar fields, sometimes under new names, and
 * takes only the first element of each list field, parsing numeric ids from String. Fields the
 * order does not supply, such as popularity, reward or state, keep their Java defaults.
 */
package com.pelnoren.topstudent.bean.ability_level;

import com.norbelix.app.library.bean.BaseBean;
import com.norbelix.app.library.util.CollectionUtils;

/**
 * @description: 测验试卷
 */
public class TestPaperBean extends BaseBean {
    public String abilityIcon;
    /**
     * 能力id
     */
    public int abilityId;
    /**
     * 能力名称
     */
    public String abilityName;
    public long c_expireTime;
    public boolean c_isWaitPay;
    /**
     * 难度类型名称
     */
    public String difficulty;
    /**
     * 难度类型
     */
    public int difficultyCode;
    /**
     * 难度类型id
     */
    public int difficultyId;
    /**
     * 试卷id
     */
    public int examId;
    public boolean isCanBuy;
    public boolean isHave;
    public boolean isValidity;

    public String level;
    /**
     * 等级id
     */
    public int levelId;
    public String myAbilityIcon;
    /**
     * 树名
     */
    public String myTreeName;

    public String passRate;
    public boolean payment;
    /**
     * 热度
     */
    public int popularity;
    /**
     * 价格
     */
    public int price;
    public int questionBank;
    public int reward;
    public int state;
    /**
     * 学豆
     */
    public float studyBeansPrice;
    /**
     * 科目
     */
    public String subject;
    /**
     * 科目id
     */
    public int subjectId;
    /**
     * 限时
     */
    public int timeLimit;
    public int total;
    public boolean unlock;

    public int videoNum;

    /**
     * 订单bean转TestPaperBean
     */
    public static TestPaperBean toTestPaperBeanByOrderBean(OrderBean bean) {
        // A null bean throws NullPointerException at the first field read below. An empty list
        // leaves its target field at null or 0.
        TestPaperBean testPaperBean = new TestPaperBean();
        if (!CollectionUtils.isEmpty(bean.difficultyName)) {
            testPaperBean.difficulty = bean.difficultyName.get(0);
        }
        // Some order fields map under new names: productId becomes examId, examType becomes
        // questionBank and examDuration becomes timeLimit.
        testPaperBean.examId = bean.productId;
        testPaperBean.level = bean.levelName;
        testPaperBean.levelId = bean.levelId;
        if (!CollectionUtils.isEmpty(bean.abilityId)) {
            // Integer.parseInt throws NumberFormatException unless the first id is a plain decimal
            // integer; for example "12" gives 12, but "12a" fails.
            testPaperBean.abilityId = Integer.parseInt(bean.abilityId.get(0));
        }
        // For productType 3 or 4, difficultyId stays 0 even when the order lists difficulty ids.
        // Any other type parses the first id.
        if (bean.productType != 3 && bean.productType != 4  && !CollectionUtils.isEmpty(bean.difficultyId)) {
            testPaperBean.difficultyId = Integer.parseInt(bean.difficultyId.get(0));
        }
        testPaperBean.price = bean.price;
        testPaperBean.studyBeansPrice = bean.studyBeansPrice;
        testPaperBean.questionBank = bean.examType;
        testPaperBean.subject = bean.subjectName;
        testPaperBean.subjectId = bean.subjectId;
        testPaperBean.timeLimit = bean.examDuration;
        if (!CollectionUtils.isEmpty(bean.abilityIcons)) {
            testPaperBean.myAbilityIcon = bean.abilityIcons.get(0);
        }
        if (!CollectionUtils.isEmpty(bean.abilityName)) {
            // The first ability name fills both myTreeName and abilityName.
            testPaperBean.myTreeName = bean.abilityName.get(0);
            testPaperBean.abilityName = bean.abilityName.get(0);
        }
        return testPaperBean;
    }
}

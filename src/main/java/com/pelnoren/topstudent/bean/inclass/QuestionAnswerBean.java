package com.pelnoren.topstudent.bean.inclass;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelnoren.topstudent.R;

import java.io.Serializable;
import java.util.List;

//这个既不是小班课的，也不是答题卡的，而是学生之前所有答题记录的，因为大小班用同样的字段
public class QuestionAnswerBean implements Serializable, MultiItemEntity {


    /**
     * chooseItems and chooseItemViewId are parallel arrays of eight: index 2 is "C" and
     * R.id.tvChooseC. Keep both arrays the same length and order.
     */
    public static final String[] chooseItems = {"A", "B", "C", "D", "E", "F", "G", "H"};
    public static final int[] chooseItemViewId = {R.id.tvChooseA, R.id.tvChooseB, R.id.tvChooseC, R.id.tvChooseD,
            R.id.tvChooseE, R.id.tvChooseF, R.id.tvChooseG, R.id.tvChooseH};
    //--------------------------------------------------------------------
    /**
     * 大题需要展开隐藏的一级adapter
     * 0：选择题,1：判断题,2：问答题,3大题组合
     */
    public static final int ITEM_TYPE_QUESTION_ANSWER_1 = 1;//填空题-六个，问答题-没有，选择题-两个，判断题-两个
    /**
     * 不需要展开隐藏的二级adapter（大题内的子题）
     * 0：选择题,1：判断题,2：问答题,3大题组合
     */
    public static final int ITEM_TYPE_QUESTION_ANSWER_2 = 2;//题目详情中，大题内的子题型，选择题-两个，判断题-两个

    //显示全部的才用到
    public boolean selected;

    //--------------------------------------------------------------------

    public int id;//questionId//123231   题目id
    public int num;//questionNo//	3	题目顺序
    public int ansType;//questionType///1	题目类型 0：选择题,1：判断题,2：问答题,3大题组合
    public String askQuestion;//stem//图文混标	答题题目
    public String chooseA;//choiceA//选项A
    public String chooseB;//choiceB//	选项B
    public String chooseC;//choiceC//选项C
    public String chooseD;//choiceD//	选项D
    public String chooseE;//choiceE//选项E
    public String chooseF;//choiceF//	选项F
    public String chooseG;//choiceG//选项G
    public String chooseH;//choiceH//	选项H

    public String flagTrue;//right//	正确	判断题有这个参数，其他不显示
    public String flagFalse;//wrong//错误
    public String answer;//res//	答案	老师端才有值

    public int flagResult;//question Result//	结果	-1错，0半对，1对	没有就是还没答题  正在答的时候页返回一个中间值2，也需要适配
    public String createTime;//	题目创建时间
    public String lastOperatorTime;//	题目更新时间
    public int status;//失效为2


    public String stuAnswer;//	答案	学生端才有值
    public String stuAnswer2;//大班课  取这个字段跟取answer字段，前者答案用,分割，后者用|分割
    public int stuResult;//学生答题的结果，图标
    public int chooseNum;//选择题有几个选项是正确的，多选则需要自己去算出这个值
    public String stuAnswer3;//存字符串格式的学生答案


    public List<QuestionAnswerBean> childrenQuestions;//大题组合

    /**
     * This letter-to-index map follows chooseItems order, so "C" maps to index 2.
     */
    public String chooseText;//选择题选项转换格式对照A0  B1  C2  D3  E4  F5  G6  H7
    public String chooseResult;//根据选择题的对错情况,错误设置为红色，正确设置为绿色

    //--------------------------------------------------------------------

    @Override
    public int getItemType() {
        // Only combined questions (ansType 3) get view type 2. Every other ansType, including
        // unknown values, falls through to type 1.
        if (ansType == 3) {
            return ITEM_TYPE_QUESTION_ANSWER_2;
        } else {
            return ITEM_TYPE_QUESTION_ANSWER_1;//只要不是嵌套的都填这个
        }
    }

    /**
     * 获取题型
     *
     * @return
     */
    public String getQuestionTypeText() {
        if (ansType == 0) {
            return "选择题";
        } else if (ansType == 1) {
            return "判断题";
        } else if (ansType == 2) {
            return "问答题";
        } else if (ansType == 3) {
            return "组合题";
        }
        // An unknown ansType yields an empty string, never null.
        return "";
    }
}

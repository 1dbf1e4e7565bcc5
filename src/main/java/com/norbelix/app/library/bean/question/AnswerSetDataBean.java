/*
 * Holds one question's data together with the state used while it is answered on screen: option
 * texts, fill values, the student's choice and result, and Android views plus LiveData for the
 * fill-in layout. Fields prefixed with m are filled in while answering, and the others mirror
 * question fields such as those in QuestionBankBean.
 */
package com.norbelix.app.library.bean.question;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.norbelix.app.library.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class AnswerSetDataBean extends BaseBean {

    /**
     * Typed Object, so the value may arrive as a number or a string, and readers must check its
     * runtime type before comparing it with 0 or 1.
     */
    public Object dry;//是否为超纲题，0非超纲题，1是超纲题
    public Object pushErrorCount;
    public String abbr;//支持三级结构题型，序列(包含总分)
    public String answer;
    public String answer2;
    public String answer3;
    public String chooseA;//选项A，用于选项选择题
    public String chooseB;//选项B，用于选项选择题
    public String chooseC;//选项C，用于选项选择题
    public String chooseD;//选项D，用于选项选择题
    public String flagFalse;//正误答案，和flagTrue一样用于辨明正在的类型
    public String flagTrue;//判断题类型答案，正确和错误
    public String content;
    public String fillValue;//填空值1，用于填空题类型
    public String fillValue2;//填空值2，用于有两个填空处的问答题
    public String fillValue3;//填空值3，用于有三个填空处的问答题

    public String pictures;
    public String chooseResult;//选择结果：学生作答的选项,ABCD的形式
    public String questionBankCode;//题目内码 abbr 原 content+变式 content
    public String resolutionProcess;//试题解析答案
    public Object status;//答案状态，用于作答时，闲置未使用
    public int ansType;//字段名称：答题类型：1选择题；2填空题；3判断题；4问答题；5超纲题；6选项题；7三级结构题；8英语应用听力；9英语应用朗读；
    public int fillType;//1选项，2填空，1表示选择答过了，2表示填空答过了，没超纲前家长遍历试题时使用判断
    public int flagResult;

    /**
     * Boxed types here allow null as distinct from zero; unboxing a null marks, id, results,
     * questionId or stuId into a primitive throws NullPointerException.
     */
    public Double marks;//多轮答题中：marks为显示得分字段，可以是小数，如0.5分
    public Integer id;
    public Integer results;//答题结果：0-回答正确；1回答错误
    public int star;//多轮答题中：star为显示星级

    public Integer questionId;//试题内码数据表中的键值
    public Object knowledgeId;
    public Integer stuId;

    /**
     * Starts empty, so pictures can be appended without a null check.
     */
    public List<String> pictureList = new ArrayList<>();//试题图片列表

    public String mStuAnswer;//考试/答题中试题成员对象，填空题顺序的学生答案，个数与mGapFillingViewList一致
    public String mCorrectAnswer;//考试/答题中试题成员对象，填空题顺序的成功答案，个数与mGapFillingViewList一致

    public String mChooseA;//考试/答题中试题成员对象，选项选择题选项A，需要重新赋值为包含HTML标签的题目选项，以ckkeditor编辑器的格式为准，如【<p>选择题选项A框</p>】括号内的样子
    public String mChooseB;//考试/答题中试题成员对象，选项选择题选项B，需要重新赋值为包含HTML标签的题目选项，以ckkeditor编辑器的格式为准，如【<p>选择题选项B框</p>】括号内的样子
    public String mChooseC;//考试/答题中试题成员对象，选项选择题选项C，需要重新赋值为包含HTML标签的题目选项，以ckkeditor编辑器的格式为准，如【<p>选择题选项C框</p>】括号内的样子
    public String mChooseD;//考试/答题中试题成员对象，选项选择题选项D，需要重新赋值为包含HTML标签的题目选项，以ckkeditor编辑器的格式为准，如【<p>选择题选项D框</p>】括号内的样子

    public List<View> mGapFillingViewList = new ArrayList<>();//考试/答题中试题成员对象，存填空题总布局控件列表，从左右到第一个View为索引为0，试题默认有填写，虽然内容为空，但是些入数组会变成有填写，根据mStuAnswer来判断
    public List<View> mFillValueFillingViewList = new ArrayList<>();//考试/答题中试题成员对象，存填空值填空题的填空控件列表，从左右到第一个View为索引为0，试题默认有填写，虽然内容为空，但是些入数组会变成有填写，根据fillValue,fillValue2,fillValue3来判断
    /**
     * Each bean gets its own LiveData, so observers follow only this question's text; getValue
     * returns null until a value is set.
     */
    public MutableLiveData<String> headLine = new MutableLiveData<>();//考试/答题中试题成员对象，透明背景上的填空题（答案备注）text值
    public int mMyTrueOrFalseItem = 0;//考试/答题中试题成员对象，判断题选择的项：“0”未选择、“1”正确、“2”错误
    public int mGapFillingItemColor;//考试/答题中试题成员对象，填空题成功属性：填空题item文字的颜色
    public float mGapFillingItemTextSize;//考试/答题中试题成员对象，填空题成功属性：填空题item文字的大小
    public boolean isStuDetail;//考试/答题中试题成员对象，是否属于学生试题详情的解析展示页
}

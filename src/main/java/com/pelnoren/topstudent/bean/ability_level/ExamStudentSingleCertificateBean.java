package com.pelnoren.topstudent.bean.ability_level;

import com.norbelix.app.library.bean.BaseBean;

public class ExamStudentSingleCertificateBean extends BaseBean {
    public String abilityIcon;//能力图谱图片
    /**
     * Ids are Long while stuId is Integer; boxed values can be null, so check before unboxing.
     */
    public Long abilityId;//能力图谱id
    public String abilityName;//能力图谱名称
    public Integer accuracyRate;//准确率
    public String certificateNo;//编号
    public String creatorTime;//创建时间
    public Integer difficultyCode; //难度
    public Long difficultyId;//难度id
    public String difficultyName; //难度名称
    public Long examId;//试卷id
    public Long levelId;//年级id
    public String levelName;//年级名称
    public Integer status;   //状态
    public Integer stuId;//学生id
    public String stuName;//学生姓名
    public Long subjectId;//学科id 
    public String subjectName;
    public Long timeConsuming;//耗时
}

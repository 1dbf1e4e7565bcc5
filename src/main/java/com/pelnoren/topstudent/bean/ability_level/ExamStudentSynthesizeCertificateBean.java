/*
 * Combined certificate for a student across ability maps: number, difficulty, level, subject and
 * the ability icons. Two maps keyed by ability map id link each map to its icon and to its single
 * certificate.
 */
package com.pelnoren.topstudent.bean.ability_level;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;
import java.util.Map;

public class ExamStudentSynthesizeCertificateBean extends BaseBean {
    public List<AbilityIconDtoBean> abilityIcons;
    public String certificateNo;//编号
    public String creatorTime;
    public Integer difficultyCode; //难度
    public String difficultyName; //难度名称
    public Long levelId;//年级id
    public String levelName;//年级名称
    public Integer status; //状态
    public Integer stuId;//学生id
    public String stuName;//学生姓名
    public Long subjectId;
    public String subjectName;
    public Map<Long, AbilityIconDtoBean> examAbilityIconListMap; //key = 能力图谱id
    public Map<Long, ExamStudentSingleCertificateBean> examStudentSingleCertificateMap; //key = 能力图谱id
    /**
     * Nests another instance of the same type, so a response can carry an inner combined
     * certificate.
     */
    public ExamStudentSynthesizeCertificateBean examStudentSynthesizeCertificate;
}

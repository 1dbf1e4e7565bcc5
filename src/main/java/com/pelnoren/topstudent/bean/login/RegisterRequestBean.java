/*
 * Collects registration fields: phone, student name, sex, relation, grade, semester and
 * recommender code, plus a nested location and device record in registrationLogVO.
 */
package com.pelnoren.topstudent.bean.login;

public class RegisterRequestBean {
    public String phone;//手机号
    public String studentName;//学生姓名
    public String recommenderCode;//推荐码
    public int type;
    public String sex;//性别
    public String relation;//与学生关系
    public int gradeId;
    public int semester;

    public LocationBean registrationLogVO;
}

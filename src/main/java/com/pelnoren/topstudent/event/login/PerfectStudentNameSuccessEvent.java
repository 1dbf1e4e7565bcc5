package com.pelnoren.topstudent.event.login;

import java.io.Serializable;

/**
 * description: 完善学生姓名事件
 */
public class PerfectStudentNameSuccessEvent implements Serializable {
}

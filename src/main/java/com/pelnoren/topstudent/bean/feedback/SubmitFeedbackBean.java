/*
 * Request body for submitting feedback: text, chosen category, class and grade, picture list, and
 * device and network details.
 */
package com.pelnoren.topstudent.bean.feedback;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;

public class SubmitFeedbackBean extends BaseBean {
    public String content;
    public int titleType;
    public int classId;
    public int gradeId;
    public List<String> pictureList;
    public int type;
    public String phoneModel;
    public String networkStatus;
    public String networkType;
}

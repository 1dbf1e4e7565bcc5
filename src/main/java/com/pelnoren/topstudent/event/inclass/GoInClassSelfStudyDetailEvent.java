/*
 * Serializable holder for one timetable task id, which stays 0 until assigned.
 */
package com.pelnoren.topstudent.event.inclass;

import java.io.Serializable;

public class GoInClassSelfStudyDetailEvent implements Serializable {
    public long timetableTaskId;
}

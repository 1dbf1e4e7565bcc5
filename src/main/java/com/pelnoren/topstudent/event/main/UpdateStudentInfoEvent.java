/*
 * Serializable marker with only an empty constructor; its type is the message.
 */
package com.pelnoren.topstudent.event.main;

import java.io.Serializable;

public class UpdateStudentInfoEvent implements Serializable {
    public UpdateStudentInfoEvent() {
    }
}

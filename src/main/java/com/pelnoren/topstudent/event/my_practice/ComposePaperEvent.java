/*
 * Holds the ComposePaperAreaBean reference given to its constructor, without checks or copying.
 */
package com.pelnoren.topstudent.event.my_practice;

import com.pelnoren.topstudent.bean.my_practice.ComposePaperAreaBean;

/**
 * 组卷
 */
public class ComposePaperEvent {

    public ComposePaperAreaBean bean;

    public ComposePaperEvent(ComposePaperAreaBean bean) {
        this.bean = bean;
    }
}

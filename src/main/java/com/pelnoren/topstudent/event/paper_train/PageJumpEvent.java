/*
 * Carries a target page number from the constructor; the value is not range-checked.
 */
package com.pelnoren.topstudent.event.paper_train;

public class PageJumpEvent {

    public PageJumpEvent(int desPage) {
        this.desPage = desPage;
    }

    public int desPage; // 目标页
}

/*
 * Carries two booleans copied unchanged from its only constructor, which is the only way to build
 * it.
 */
package com.pelnoren.topstudent.event.main;

public class GuideClickStateEvent {
    public boolean ai_not_click;
    public boolean wisdom_not_click;


    public GuideClickStateEvent(boolean ai_not_click, boolean wisdom_not_click) {
        this.ai_not_click = ai_not_click;
        this.wisdom_not_click = wisdom_not_click;
    }
}

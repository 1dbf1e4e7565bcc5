/*
 * Carries one public boolean, set only by its constructor.
 */
package com.pelnoren.topstudent.event.ability_level;

public class AbilityDotEvent {
    public boolean isShowDot;

    public AbilityDotEvent(boolean isShowDot) {
        this.isShowDot = isShowDot;
    }
}

/*
 * Carries one public boolean, set by its only constructor.
 */
package com.pelnoren.topstudent.event.ability_level;

public class AbilityLevelDotEvent {
    public boolean isShowDot;

    public AbilityLevelDotEvent(boolean isShowDot) {
        this.isShowDot = isShowDot;
    }
}

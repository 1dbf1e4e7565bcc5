/*
 * Carries an ability index and exam type; examType stays 2 unless the two-argument constructor
 * sets it.
 */
package com.pelnoren.topstudent.event.ability_level;

public class AbilityIndexEvent {
    public AbilityIndexEvent() {
    }

    public AbilityIndexEvent(int abilityIndex, int examType) {
        this.abilityIndex = abilityIndex;
        this.examType = examType;
    }

    public int abilityIndex;
    public int examType = 2;
}

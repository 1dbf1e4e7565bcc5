/*
 * state starts as an empty string; callers assign it after construction.
 */
package com.pelnoren.topstudent.event.ability_level;

public class AbilityStateEvent {
    public String state="";
    public AbilityStateEvent(){}
}

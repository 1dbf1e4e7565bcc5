/*
 * Empty marker posted to the default EventBus when the ability highlight guide is removed.
 */
package com.pelnoren.topstudent.event.ability_level;

public class AbilityGuideFinishEvent {
}

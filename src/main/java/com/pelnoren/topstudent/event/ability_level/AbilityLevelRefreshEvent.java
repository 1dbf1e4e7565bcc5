/*
 * Marker class with no data; its type alone is the signal.
 */
package com.pelnoren.topstudent.event.ability_level;

public class AbilityLevelRefreshEvent {
}

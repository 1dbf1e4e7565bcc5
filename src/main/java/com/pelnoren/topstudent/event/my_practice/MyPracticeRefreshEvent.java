/*
 * Carries no data; its type alone is the signal.
 */
package com.pelnoren.topstudent.event.my_practice;

public class MyPracticeRefreshEvent {
}

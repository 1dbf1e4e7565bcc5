/*
 * Serializable and empty; only its class carries meaning.
 */
package com.pelnoren.topstudent.event.my_practice;

import java.io.Serializable;

public class GoMyPracticeActivityEvent implements Serializable {
}

/*
 * Serializable class without data; receivers can tell it apart only by type.
 */
package com.pelnoren.topstudent.event.login;

import java.io.Serializable;

public class LogoutEvent implements Serializable {
}

/*
 * Carries one phone number string exactly as it was passed in.
 */
package com.pelnoren.topstudent.event.login;

public class PhoneNumberEvent {
    public String phoneNumber;

    public PhoneNumberEvent(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }


}

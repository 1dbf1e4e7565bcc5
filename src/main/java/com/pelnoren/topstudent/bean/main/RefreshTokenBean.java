/*
 * Holds a refreshed token with its phone number.
 */
package com.pelnoren.topstudent.bean.main;

import com.norbelix.app.library.bean.BaseBean;

public class RefreshTokenBean extends BaseBean {
     public String token;
     public String phone;
}

/*
 * Encrypts text with AES under a 16-character key and returns it as URL-safe Base64, or null for a
 * null or wrong-length key or any failure.
 */
package com.pelnoren.topstudent.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {

	public static final String password = "YOUR_AES_KEY_16B";

	public static String encrypt(String content, String key) {
		try {
			if(key == null) {
				System.out.print("Key为空null");
				return null;
			}
			// Only the character count is checked; the key's UTF-8 bytes are used directly as the
			// AES key.
			if(key.length() != 16) {
				System.out.print("Key长度不是16位");
				return null;
			}
			byte[] raw = key.getBytes("utf-8");
			SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, skeySpec); //使用加密模式初始化 密钥

			byte[] encrypted = cipher.doFinal(content.getBytes("utf-8")); //按utf-8编码
			// Dashes and underscores replace '+' and '/', with no '=' padding and no line breaks.
			// A 5-byte input pads to one 16-byte block, which encodes to 22 characters.
			return new String(Base64.encode(encrypted, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP));
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}

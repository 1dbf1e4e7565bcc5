/*
 * Routes a URL by prefix. Web addresses open in BaseWebActivity, lixue-prefixed addresses go to a
 * VIEW intent for the system to resolve, and any other address or any launch failure shows an
 * error toast. Empty or null input does nothing.
 */
package com.norbelix.app.library.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.norbelix.app.library.base.BaseWebActivity;

public class UrlOpener {
    public static void openUrl(Activity activity, String url) {
        if(TextUtils.isEmpty(url)) {
            return;
        }
        try {
            // Any string starting with "http", https included, goes to the in-app web page.
            if (url.startsWith("http")) {
                Intent intent = new Intent(activity, BaseWebActivity.class);
                intent.putExtra("key_load_url", url);
                activity.startActivity(intent);
            } else if(url.startsWith("lixue")) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                activity.startActivity(intent);
            }  else {
                Toast.makeText(activity, "非法地址!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            LogUtils.errorWithTag("YSZ_TAG", e.getMessage());
            Toast.makeText(activity, "非法地址!", Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Stand-in for JVerification (one-tap login by the carrier, JVerifyUIConfig), written for this app from its
 * calls. It keeps every setting the app gives for the authorisation page,
 * under the setter's name, and the custom views with their callbacks; the page itself is never
 * drawn here.
 */
package cn.jiguang.verifysdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JVerifyUIConfig {

    final Map<String, Object> settings = new LinkedHashMap<>();
    final List<View> customViews = new ArrayList<>();
    final List<JVerifyUIClickCallback> customViewCallbacks = new ArrayList<>();
    View navControlView;
    JVerifyUIClickCallback navControlCallback;

    public static class Builder {

        private final JVerifyUIConfig config = new JVerifyUIConfig();

        private Builder put(String name, Object... values) {
            config.settings.put(name, values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setStatusBarHidden(boolean hidden) { return put("statusBarHidden", hidden); }
        public Builder setSloganHidden(boolean hidden) { return put("sloganHidden", hidden); }
        public Builder setSloganTextColor(int color) { return put("sloganTextColor", color); }
        public Builder setSloganOffsetY(int offsetY) { return put("sloganOffsetY", offsetY); }
        public Builder setLogoWidth(int width) { return put("logoWidth", width); }
        public Builder setLogoHeight(int height) { return put("logoHeight", height); }
        public Builder setLogoOffsetY(int offsetY) { return put("logoOffsetY", offsetY); }
        public Builder setLogoImgPath(String path) { return put("logoImgPath", path); }
        public Builder setNumFieldOffsetY(int offsetY) { return put("numFieldOffsetY", offsetY); }
        public Builder setNumberSize(int size) { return put("numberSize", size); }
        public Builder setNumberTextBold(boolean bold) { return put("numberTextBold", bold); }
        public Builder setNumberColor(int color) { return put("numberColor", color); }
        public Builder setNavTransparent(boolean transparent) { return put("navTransparent", transparent); }
        public Builder setNavReturnImgPath(String path) { return put("navReturnImgPath", path); }
        public Builder setNavReturnBtnWidth(int width) { return put("navReturnBtnWidth", width); }
        public Builder setNavReturnBtnHeight(int height) { return put("navReturnBtnHeight", height); }
        public Builder setLogBtnImgPath(String path) { return put("logBtnImgPath", path); }
        public Builder setLogBtnText(String text) { return put("logBtnText", text); }
        public Builder setLogBtnTextColor(int color) { return put("logBtnTextColor", color); }
        public Builder setLogBtnOffsetY(int offsetY) { return put("logBtnOffsetY", offsetY); }
        public Builder setLogBtnWidth(int width) { return put("logBtnWidth", width); }
        public Builder setLogBtnHeight(int height) { return put("logBtnHeight", height); }
        public Builder setPrivacyState(boolean checked) { return put("privacyState", checked); }
        public Builder setPrivacyCheckboxHidden(boolean hidden) { return put("privacyCheckboxHidden", hidden); }
        public Builder setPrivacyCheckboxSize(int size) { return put("privacyCheckboxSize", size); }
        public Builder setPrivacyCheckboxInCenter(boolean inCenter) { return put("privacyCheckboxInCenter", inCenter); }
        public Builder setPrivacyOffsetY(int offsetY) { return put("privacyOffsetY", offsetY); }
        public Builder setPrivacyText(String start, String and1, String and2, String end) { return put("privacyText", start, and1, and2, end); }
        public Builder setPrivacyTextSize(int size) { return put("privacyTextSize", size); }
        public Builder setPrivacyTextCenterGravity(boolean center) { return put("privacyTextCenterGravity", center); }
        public Builder setPrivacyNavColor(int color) { return put("privacyNavColor", color); }
        public Builder setAppPrivacyColor(int baseColor, int linkColor) { return put("appPrivacyColor", baseColor, linkColor); }
        public Builder setCheckedImgPath(String path) { return put("checkedImgPath", path); }
        public Builder setUncheckedImgPath(String path) { return put("uncheckedImgPath", path); }

        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            config.customViews.add(view);
            config.customViewCallbacks.add(callback);
            return this;
        }

        public Builder addNavControlView(View view, JVerifyUIClickCallback callback) {
            config.navControlView = view;
            config.navControlCallback = callback;
            return this;
        }

        public JVerifyUIConfig build() {
            return config;
        }
    }
}

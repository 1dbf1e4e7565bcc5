/*
 * Stores one BaseSettingBean as a JSON string in the "base_setting_config" preferences and keeps
 * the parsed bean in memory after the first successful read. getInstance creates the single
 * instance lazily; clearAll wipes the stored values and drops the instance, so the next
 * getInstance starts with an empty cache.
 */
package com.norbelix.app.library.common;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.norbelix.app.library.base.BaseApplication;
import com.norbelix.app.library.base.BaseConfigHelper;
import com.norbelix.app.library.bean.BaseSettingBean;

public class BaseSettingConfig extends BaseConfigHelper {

    public final static String BASE_SETTING = "BASE_SETTING";

    public final static String SHOWTAG = "showTag";
    private static BaseSettingConfig instance;
    public BaseSettingBean baseSettingBean;

    private Gson gson;

    private BaseSettingConfig() {
        super(BaseApplication.getAppContext());
        gson = new Gson();
    }

    public static BaseSettingConfig getInstance() {
        if (instance == null) {
            synchronized (BaseSettingConfig.class) {
                if (instance == null) {
                    instance = new BaseSettingConfig();
                }
            }
        }
        return instance;
    }

    @Override
    public void clearAll() {
        super.clearAll();
        instance = null;
    }


    /**
     * When nothing is stored, a new default bean is returned on each call and is not cached, so
     * changes to it are kept only if passed to saveBaseSetting.
     */
    public BaseSettingBean getBaseSetting() {
        if (baseSettingBean != null) {
            return baseSettingBean;
        }
        String value = readString(BASE_SETTING);
        if (TextUtils.isEmpty(value)) {
            return new BaseSettingBean();
        }
        baseSettingBean = gson.fromJson(value, BaseSettingBean.class);
        return baseSettingBean;
    }

    /**
     * Cache and stored JSON are updated together so later reads agree.
     */
    public void saveBaseSetting(BaseSettingBean bsb) {
        baseSettingBean = bsb;
        putString(BASE_SETTING, gson.toJson(bsb));
    }


    @Override
    public String getPrefsName() {
        return "base_setting_config";
    }
}

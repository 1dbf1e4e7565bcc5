package com.norbelix.app.library.common;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.norbelix.app.library.base.BaseApplication;
import com.norbelix.app.library.base.BaseConfigHelper;
import com.norbelix.app.library.bean.GuideTipBean;

/**
 * 引导页 / 新手引导的配置，存放在 guide_config 配置文件里。
 * GuideTipBean 的各标志表示对应引导已经展示过。
 */
public class GuideConfig extends BaseConfigHelper {

    public final static String GUIDE_TIP = "GUIDE_TIP";

    private static GuideConfig instance;
    private GuideTipBean guideTipBean;
    private Gson gson;

    private GuideConfig() {
        super(BaseApplication.getAppContext());
        gson = new Gson();
    }

    public static GuideConfig getInstance() {
        if (instance == null) {
            synchronized (GuideConfig.class) {
                if (instance == null) {
                    instance = new GuideConfig();
                }
            }
        }
        return instance;
    }

    /**
     * 从未保存过时返回全部为 false 的新对象，并缓存，修改后需 setGuideTip 才会保存
     */
    public GuideTipBean getGuideTip() {
        if (guideTipBean != null) {
            return guideTipBean;
        }
        String value = readString(GUIDE_TIP);
        guideTipBean = TextUtils.isEmpty(value) ? new GuideTipBean() : gson.fromJson(value, GuideTipBean.class);
        return guideTipBean;
    }

    public void setGuideTip(GuideTipBean bean) {
        guideTipBean = bean;
        putString(GUIDE_TIP, gson.toJson(bean));
    }

    @Override
    public String getPrefsName() {
        return "guide_config";
    }
}

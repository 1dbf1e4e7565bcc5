/*
 * Lazily created single config helper bound to the "device_id_config" preferences file; it defines
 * no methods besides getInstance and the file name.
 */
package com.norbelix.app.library.common;

import com.google.gson.Gson;
import com.norbelix.app.library.base.BaseApplication;
import com.norbelix.app.library.base.BaseConfigHelper;

public class DeviceIdConfig extends BaseConfigHelper {
    private static DeviceIdConfig instance;
    private Gson gson;

    private DeviceIdConfig() {
        super(BaseApplication.getAppContext());
        gson = new Gson();
    }

    /**
     * The second null check inside the lock keeps two racing first calls from both creating an
     * instance.
     */
    public static DeviceIdConfig getInstance() {
        if (instance == null) {
            synchronized (DeviceIdConfig.class) {
                if (instance == null) {
                    instance = new DeviceIdConfig();
                }
            }
        }
        return instance;
    }


    @Override
    public String getPrefsName() {
        return "device_id_config";
    }
}

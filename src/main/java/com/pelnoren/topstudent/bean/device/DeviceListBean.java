/*
 * Bound device list: a whitelist flag plus device records. It does not extend BaseBean, and its
 * boxed fields may be null.
 */
package com.pelnoren.topstudent.bean.device;

import java.util.List;

public class DeviceListBean {
    public Boolean whiteListFlag;
    public List<DeviceInfo> resultList;

    /**
     * One bound device: its ID, model name, binding token, IP address, status, and deleted and
     * updated flags.
     */
    public static class DeviceInfo {
        public Integer id;
        public String deviceId; //设备ID
        public String deviceName; //设备品牌型号
        public String systemToken; //绑定令牌
        public Integer status; //状态
        public Boolean deleted; //是否删除
        public String ipAddr; //设备ip地址
        public Boolean updateFlag; //是否更新
        public Integer userId;
    }
}

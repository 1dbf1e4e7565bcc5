package com.pelnoren.topstudent.bean.login;

import java.io.Serializable;

/**
 * Serializable; latitude and longitude are held as strings, so convert them before any numeric
 * use.
 */
public class LocationBean implements Serializable {
    public String adCode;//区域编码
    public String city;//城市
    public String cityCode;//城市编码
    public String district;//区县
    public String formattedAddress;//地址
    public String latitude;//纬度
    public String longitude;//经度
    public String province;//省
    public String street;//街道
    public String brand;//手机品牌
    public String model;//手机型号
    public String systemType;//系统名字
}

/*
 * Serializable per-parent preferences: three guide and dialog flags, plus two maps keyed by
 * student ID, one for per-student settings and one for weekly calendar display values. Both maps
 * start empty, not null.
 */
package com.pelnoren.topstudent.bean;

import android.util.ArrayMap;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ParentSetting implements Serializable {

    public boolean isShowVipVideoGuideTip; // 是否显示首页vip视频库引导条
    public boolean isMyAbilityShowGiudeTip;   //是否显示我的能力页面引导条
    public boolean isNotShowCostBeanDialog;  // 是否不显示大会员扣减豆荚弹窗

    public Map<String, StudentSettingBean> studentSettingBeanMap= new HashMap<>();  // key  = studentId

    public Map<String,String> showWeeklyCalendaMap = new ArrayMap<>();    // key  = studentId
}

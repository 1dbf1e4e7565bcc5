package com.pelnoren.topstudent.view.activity.login;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pelnoren.topstudent.bean.login.LocationBean;
import com.pelnoren.topstudent.bean.login.RegisterRequestBean;

/**
 * 完善资料ViewModel
 */
public class PerfectInfoViewModel extends ViewModel {

    //保存年级id
    public int GrandId;
    //保存年级名称
    public String GrandName = "";
    //是否为爸爸
    public Boolean isMale = true;
    //勾选妈妈
    public Boolean isMother = true;
    //显示用户名
    public String name = "";
    //邀请码
    public String invitationCode;
    //是否为家长，true家长，false学生
    public Boolean isParent;
    //定位
    public LocationBean locationBean;
    //是否已定位成功
    public Boolean isLocationSuccess = false;


    /**
     * 完善资料成功获取实体类
     */
    public MutableLiveData<RegisterRequestBean> PerfectStuInfoBean=new MutableLiveData<>();
}

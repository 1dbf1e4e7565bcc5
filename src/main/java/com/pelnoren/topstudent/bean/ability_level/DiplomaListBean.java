/*
 * Certificate list response: the certificate entries plus a natureUser flag.
 */
package com.pelnoren.topstudent.bean.ability_level;

import com.norbelix.app.library.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 证书列表
 */
public class DiplomaListBean extends BaseBean {

    public List<DiplomaListItem> appCertificateListDto;
    public boolean natureUser;


    /**
     * Implements Serializable itself, so one entry can be serialized on its own. certificateType
     * (a String) and diplomaType (an int) both describe a type. classId and id are Integer and may
     * be null.
     */
    public static class DiplomaListItem implements Serializable {

        public String awardText;  //颁证奖状文案
        public String certificateInfo;   //证书信息
        public String certificateName;  // 证书名称
        public String certificateType;  //证书类型
        public Integer classId;   // 学号
        public String code;   //证书编码
        public String creatorTime;  // 获取时间
        public int diplomaType;   //证书类型
        public Integer id;  //证书id
        public String practiceStartTime;  //历史训练记录
        public String schoolAddr;  //学校地址
        public String schoolName; //学校名称
        public String stuName;  //用户名称
    }
}

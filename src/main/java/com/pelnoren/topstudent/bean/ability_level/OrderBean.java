/*
 * Describes one order: grade, subject, product, prices, payment and buyer details, with abilities
 * and difficulties held as parallel string lists. PackageDetailBean.toPackageDetailBeanByOrderBean
 * reads it to build a package view.
 */
package com.pelnoren.topstudent.bean.ability_level;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;

public class OrderBean extends BaseBean {

    public int levelId; //年级id
    public String levelName; //年级名称
    public int subjectId; //科目id
    public String subjectName; //科目名称
    public String creatorTime; //下单时间
    public String orderNo; //订单号
    public float realPayBeans; //玩学豆数量
    public int examType;  //练习类型
    public int price; //考试原价
    /**
     * abilityName and abilityIcons are read together index by index when a package is built, so
     * abilityName must have at least as many entries as abilityIcons.
     */
    public List<String> abilityName; //能力列表
    public List<String> abilityIcons; //能力icon
    public List<String> difficultyName; //难易度列表
    public int status; //订单状态
    public int productId; //商品/套餐id
    public String productName; //商品/套餐名称
    public List<String> abilityId; //能力id
    public List<String> difficultyId; //难易度id
    public float studyBeansPrice;
    public int realPay;
    public int productType;
    public int examDuration;
    public String stuName;
    public String phone;
    public int payType;
    public int quantity;
    public int expireTime;
}

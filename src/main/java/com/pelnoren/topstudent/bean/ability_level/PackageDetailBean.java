/*
 * Describes a purchasable package: grade, subject, exam type, member abilities and difficulties as
 * joined strings, prices, and icon lists. The static converter builds one from an OrderBean so
 * that order screens can reuse package views. The converter does not set the c_ fields or
 * judgeIcons.
 */
package com.pelnoren.topstudent.bean.ability_level;

import com.norbelix.app.library.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class PackageDetailBean extends BaseBean {

    public int levelId; //年级id
    public String levelName; //年级名称
    public int subjectId; //科目id
    public String subjectName; //科目名称
    public int examType;  //练习类型 1为考点练，2为模拟考
    public String packageName; //套餐名称
    public int abilityCount; //套餐能力的总数
    public String abilityIds; //套餐能力的成员id
    public String difficultyIds; //套餐难易度的成员Id
    public String abilityName; //套餐能力的成员
    public String difficultyName; //套餐难易度的成员
    public String difficultyIdCodes; //套餐难易度的成员code
    public int difficultyCount; //套餐难易度的成员总数
    public int originalPrice; //套餐原价
    public String saveBeans; //套餐首次购买节省的学豆
    public int id; //套餐id
    public int examPackageInfoId; //套餐子项id
    public int specialPrice; //购买套餐支付的学豆

    public float studyBeansPrice; //在订单页中返回 套餐学豆实际价值

    public long c_expireTime;//订单失效的时间戳毫秒
    public boolean c_isWaitPay;//转变的时候添加一个默认未支付状态

    public List<JudgeIconsBean> judgeIcons;
    public List<AllAbilityIconsBean> allAbilityIcons;

    public String productName;
    public String abilityIcons;

    /**
     * Holds a light flag per ability id; the converter leaves this list null.
     */
    public static class JudgeIconsBean extends BaseBean {
        public boolean light;
        public int abilityId;
    }

    /**
     * The converter fills abilityIcon and abilityName and leaves light false and abilityId 0.
     */
    public static class AllAbilityIconsBean extends BaseBean {
        public int abilityId;
        public String abilityIcon;
        public boolean light;
        public String abilityName;
    }

    /**
     * @desc 订单转套餐bean
     */
    public static PackageDetailBean toPackageDetailBeanByOrderBean(OrderBean orderBean) {
        // orderBean and its abilityName, difficultyName and abilityIcons lists must be non-null,
        // or this method throws NullPointerException.
        PackageDetailBean packageDetailBean = new PackageDetailBean();
        packageDetailBean.abilityCount = orderBean.abilityName.size();
        String abilityNamesText = orderBean.abilityName.toString();
        // Strips the brackets from the List.toString text: a list of A and B gives "[A, B]" and
        // then "A, B". An empty list gives "[]", which is not longer than 2, so it is kept as is.
        packageDetailBean.abilityName = abilityNamesText.length() > 2 ? abilityNamesText.substring(abilityNamesText.indexOf("[") + 1, abilityNamesText.lastIndexOf("]")) : abilityNamesText;
        packageDetailBean.productName = orderBean.productName;
        packageDetailBean.difficultyCount = orderBean .difficultyName.size();
        String difficultyNamesText = orderBean.difficultyName.toString();
        packageDetailBean.difficultyName = difficultyNamesText.length() > 2 ? difficultyNamesText.substring(difficultyNamesText.indexOf("[") + 1, difficultyNamesText.lastIndexOf("]")) : difficultyNamesText;
        packageDetailBean.examType = orderBean.examType;
        // The product id becomes the package id, and productName fills both packageName and
        // productName.
        packageDetailBean.id = orderBean.productId;
        packageDetailBean.levelName = orderBean.levelName;
        packageDetailBean.levelId = orderBean.levelId;
        packageDetailBean.packageName = orderBean.productName;
        packageDetailBean.specialPrice = orderBean.price;
        packageDetailBean.studyBeansPrice = orderBean.studyBeansPrice;
        packageDetailBean.subjectName = orderBean.subjectName;
        packageDetailBean.subjectId = orderBean.subjectId;

        packageDetailBean.allAbilityIcons = new ArrayList<>();
        // Loops over the icons and reads abilityName at the same index. A shorter abilityName list
        // throws IndexOutOfBoundsException, and extra names get no icon entry.
        for (int i = 0;i<orderBean.abilityIcons.size();i++){
            AllAbilityIconsBean allAbilityIconsBean = new AllAbilityIconsBean();
            allAbilityIconsBean.abilityIcon = orderBean.abilityIcons.get(i);
            allAbilityIconsBean.abilityName = orderBean.abilityName.get(i);
            packageDetailBean.allAbilityIcons.add(allAbilityIconsBean);
        }
        return packageDetailBean;
    }
}

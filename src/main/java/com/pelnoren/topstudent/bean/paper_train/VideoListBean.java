/*
 * Describes a set of videos for one ability and special item, with a jump flag. Each nested entry
 * holds time bounds, name, links, price, lock and like state, playback progress and VIP prices.
 */
package com.pelnoren.topstudent.bean.paper_train;

import com.norbelix.app.library.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class VideoListBean extends BaseBean implements Serializable {

    /**
     * abilityName : 语法搭配
     * specialName : 句法结构
     * specialId : 25028
     */

    public boolean isJump;
    public String abilityName;
    public String specialName;
    public List<MyVideoListBean> videoList;
    /**
     * Boxed Integer, so it can be null when absent, unlike the primitive fields.
     */
    public Integer specialId;

    public static class MyVideoListBean implements Serializable{
        /**
         * id : 1
         * timeStart : 0
         * timeEnd : 270000
         * videoName : 考点解析1
         * price : 5
         * flag : 1
         */
        public int id;
        public long timeStart;
        public long timeEnd;
        public String videoName;
        public String videoUrl;
        public String coverUrl;
        public int price;
        public int flag;


        /**
         * Kept separately from timeEnd minus timeStart; neither is computed from the other here.
         */
        public long videoTime;//视频时长
        //解析视频的信息
        public int lockStatus;//0 解锁，1加锁
        public long questionId;//作报告后拥有的题目ID
        public int videoGoodNum;
        public boolean isGood;//是否点赞过
        /**
         * Sits beside the int videoGoodNum; nothing here keeps the two equal.
         */
        public String videoGoodNumStr;
        public int playbackProgress;//视频播放进度
        public String startPlaybackTime;//开始播放时间
        public int videoVipPrice;//VIP 价格
        public int videoGeneralPrice;//普通价格
        public boolean vipOpen;//vip是否开通
        public boolean vipConfigOpen;//true配置----10爱豆   false-----免费

        public long recordTime;
    }
}

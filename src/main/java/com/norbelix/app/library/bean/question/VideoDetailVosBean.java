/*
 * Describes one explanation video with pricing, likes, playback progress, lock and VIP flags, and
 * local selection state.
 */
package com.norbelix.app.library.bean.question;

import com.norbelix.app.library.bean.BaseBean;

public class VideoDetailVosBean extends BaseBean {
    public String recordTime;//	录制时间
    public String description;//	视频介绍
    public int videoGeneralPrice;//	动画价格
    public int id;//	视频id
    /**
     * Prices are ints here, unlike the float and double prices in MinClassBean.
     */
    public int videoVipPrice;
    public String videoGoodNumStr;
    public boolean clickSeekBar; //标记拖动进度条，解决只要在播放过程中就每次回调都重新设置解析地址的问题
    public String coverUrl;//	视频封面
    public int videoGoodNum;//	点赞数
    public String subjectName;//	科目
    public int playState;
    public int playbackProgress;
    public boolean isGood;//是否可评价点赞
    public int price;
    public int videoTime;
    public int gradeId;
    public String startPlaybackTime;//	开始播放时间，开始播放时间+播放进度就是播放记录的数据
    public int flag;//0正常 1置顶
    public int subjectId;
    public String videoNo;
    public boolean select;
    public int lockStatus;//限时训练锁定状态；0-未锁定；1-智能锁定；2-人工锁定
    public int pos;
    /**
     * timeEnd and timeStart are long timestamps while startPlaybackTime is a string, so the two
     * records of a playback start differ in type and need conversion before they are compared.
     */
    public long timeEnd;//开始播放时间+播放进度就是播放记录的数据，时间戳
    public long timeStart;//开始播放时间
    public int type;
    public int chargeType;
    public String videoUrl;
    public String videoName;
    public boolean vipConfigOpen;
    public boolean vipOpen;

    //试题本地解析客户端视频结构
    public String videoTag;//标签
    public String gradeName;//	年级名
}

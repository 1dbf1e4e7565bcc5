/*
 * Pairs one participant's id and name with their camera and screen views and a flip flag for each
 * stream.
 */
package com.pelnoren.topstudent.bean.inclass;

import android.view.View;

//小班课视频参与者信息
public class ClassVideoParticipantBean {

    public String mUserId;//用户id
    public String mUserName;
    public View mCameraSurface;//视频视图
    public View mScreenSurface;
    public boolean mIsCameraFlip;//true：他人视频流，false：自己视频流
    public boolean mIsScreenFlip;//true：他人屏幕流，false：自己屏幕流
}

package com.pelnoren.topstudent.other.inject

import android.app.Activity
import com.gyf.barlibrary.ImmersionBar

fun Activity.setWhiteStatusBar(){
    ImmersionBar.f0(this).c0(false, 0.2f).F()
}

/**
 * 设置状态栏颜色
 * @param statusbarColor 状态栏颜色
 * @param isNavigation 底部导航栏颜色是否填充
 */
fun Activity.setStatusBarColor(statusbarColor:Int,isNavigation:Boolean,isStatusDark:Boolean){
    val immersionBar = ImmersionBar.f0(this)
        .a0(statusbarColor)
        .s(isStatusDark)
        .a0(statusbarColor)
    // The navigation bar takes the status bar colour only when isNavigation is true.
    if (isNavigation) {
        immersionBar.N(statusbarColor)
    }
    immersionBar.F()
}

fun Activity.setBlackStatusBar(){
    ImmersionBar.f0(this).c0(true, 0.2f).F()
}

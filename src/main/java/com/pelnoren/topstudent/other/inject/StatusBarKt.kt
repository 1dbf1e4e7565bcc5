/*
 * Adds Activity extensions that style the status bar through ImmersionBar: light or dark status
 * bar icons, or a chosen colour that can also be applied to the navigation bar. Each builds an
 * ImmersionBar for the activity, and nothing takes effect until init() is called.
 */
@file:JvmName("StatusBarKt")

package com.pelnoren.topstudent.other.inject

import android.app.Activity
import com.gyf.barlibrary.ImmersionBar

fun Activity.setWhiteStatusBar(){
    ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).init()
}

/**
 * 设置状态栏颜色
 * @param statusbarColor 状态栏颜色
 * @param isNavigation 底部导航栏颜色是否填充
 */
fun Activity.setStatusBarColor(statusbarColor:Int,isNavigation:Boolean,isStatusDark:Boolean){
    val immersionBar = ImmersionBar.with(this)
        .statusBarColor(statusbarColor)
        .fitsSystemWindows(isStatusDark)
        .statusBarColor(statusbarColor)
    // The navigation bar takes the status bar colour only when isNavigation is true.
    if (isNavigation) {
        immersionBar.navigationBarColor(statusbarColor)
    }
    immersionBar.init()
}

fun Activity.setBlackStatusBar(){
    ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init()
}

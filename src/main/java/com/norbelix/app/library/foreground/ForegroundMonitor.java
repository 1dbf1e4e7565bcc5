package com.norbelix.app.library.foreground;

/**
 * 顶部 Activity 监视器，BaseApplication 持有一个实例。
 */
public class ForegroundMonitor {
}

/*
 * Keeps one shared launch status that starts at STATUS_FORCE_KILLED and changes only when a caller
 * passes a new value to setStatus.
 */
package com.norbelix.app.library.util;

public class LaunchStatus {
    public static final int STATUS_FORCE_KILLED = -1;//APP当前为强杀启动状态
    public static final int STATUS_NORMAL = 2;

    public static final String START_LAUNCH_ACTION = "start_launch_action";

    private int status = STATUS_FORCE_KILLED;

    private static LaunchStatus instance;

    public static LaunchStatus getInstance(){

        // Created on the first call; every later call returns that same object.
        if(null==instance){
            instance=new LaunchStatus();
        }

        return instance;
    }

    public void setStatus(int status){
        this.status=status;
    }
}

package com.norbelix.app.library.base;

import android.app.Activity;

import java.util.Stack;

/*************************************
 * 包名：com.norbelix.app.library.base
 *************************************
 */
public class ActivityStack {
    /**
     * Created lazily by push. The other methods assume push has run at least once.
     */
    private static Stack<Activity> activityStack;
    private static ActivityStack instance;
    private Object lock = new Object();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    // 添加Activity
    public void push(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        activityStack.add(activity);
    }

    /**
     * Scans from the top down and returns the most recent BaseActivity, or null if none.
     */
    public Activity findBaseActivity() {
        synchronized (lock) {
            for (int i = activityStack.size() - 1; i >= 0; --i) {
                Activity activity = activityStack.get(i);
                if (activity instanceof BaseActivity)
                    return activity;
            }
            return null;
        }
    }

    // 获取当前Activity
    public Activity getTopActivity() {
        // Throws on an empty stack.
        return activityStack.lastElement();
    }

    // 结束指定Activity
    public void finishActivity(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    // 结束所有
    public void finishAllActivities() {
        // finish only requests closing, and activities already finishing are skipped. The stack is
        // emptied right away, without waiting for them to close.
        int size = activityStack.size();
        for (int i = 0; i < size; i++) {
            if (activityStack.get(i) != null) {
                finishActivity(activityStack.get(i));
            }
        }
        activityStack.clear();
    }

    // 删除单个
    public void removeActivity(Activity activity) {
        // A null activity is ignored.
        if (activity != null)
            synchronized (lock) {
                activityStack.remove(activity);
            }
    }
}

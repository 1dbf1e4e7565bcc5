package com.pelnoren.topstudent.practice;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.R;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Steps the practice tests add to AppRun's. */
final class PracticeApp {
    /** The singletons that keep a user, a student, settings or a server client from an earlier run in this JVM. */
    private static final String[] KEPT = {
            "com.pelnoren.topstudent.base.AppDataManager", "com.pelnoren.topstudent.base.ParentConfigCache",
            "com.pelnoren.topstudent.base.DaoSessionManager", "com.norbelix.app.library.common.BaseSettingConfig",
            "com.norbelix.app.library.common.GuideConfig", "com.norbelix.app.library.common.DeviceIdConfig",
            "com.norbelix.app.library.util.LaunchStatus", "com.norbelix.app.library.net.RetrofitClient"};

    private PracticeApp() {
    }

    /** A start as after a new process: drops what those singletons hold from an earlier test. */
    static AppRun fresh() {
        try {
            for (String name : KEPT) {
                Class<?> c = Class.forName(name);
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) && f.getType() == c) {
                        f.setAccessible(true);
                        f.set(null, null);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return new AppRun();
    }

    /** The back key as Android delivers it: to the activity's own onBackPressed. */
    static void back(AppRun app) {
        back(app, null);
    }

    /**
     * Back on a screen opened for a result: the result it sets on its way out reaches the screen
     * below (which opened it), matched by the intent that opened it, as Android does.
     */
    static void back(AppRun app, Activity below) {
        Activity top = app.current();
        top.onBackPressed();
        ShadowActivity shadow = shadowOf(top);
        if (below != null && top.isFinishing() && shadow.getResultIntent() != null) {
            shadowOf(below).receiveResult(top.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
            top.setResult(Activity.RESULT_CANCELED, null);
        }
        app.settle();
    }

    /** Lets pagers finish their scroll as the frames of a screen would (Robolectric draws none). */
    static void frames(AppRun app) {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            for (View root : app.roots()) scroll(root);
        }
        app.settle();
    }

    /** Scrolls the screen to the view with this id name (below the fold), as a person would. */
    static void reveal(AppRun app, String id) {
        View v = null;
        for (View root : app.roots()) v = v != null ? v : find(root, id);
        if (v == null) throw new AssertionError("no view " + id + "\n" + app.screen());
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        app.settle();
    }

    /** The text of the latest toast, also of one the app shows in its own view (AppUtils.showTextToast). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        TextView text = toast.getView().findViewById(R.id.tv_message);
        return text == null ? null : text.getText().toString();
    }

    /** Scrolls the list with this id name to its last row, as a person would. */
    static void scrollToEnd(AppRun app, String id) {
        RecyclerView list = (RecyclerView) app.find(id);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        app.settle();
    }

    private static View find(View v, String id) {
        if (v.getId() != View.NO_ID && v.getVisibility() == View.VISIBLE) {
            try {
                if (id.equals(v.getResources().getResourceEntryName(v.getId()))) return v;
            } catch (RuntimeException unnamed) {
                // an id with no name
            }
        }
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void scroll(View v) {
        v.computeScroll();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) scroll(((ViewGroup) v).getChildAt(i));
        }
    }
}

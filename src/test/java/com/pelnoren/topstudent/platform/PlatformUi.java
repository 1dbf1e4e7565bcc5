package com.pelnoren.topstudent.platform;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.pelnoren.topstudent.AppRun;

import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Steps the platform tests add to AppRun's. */
final class PlatformUi {
    private PlatformUi() {
    }

    /** The input fields on the screen with this id name, top first (the blanks of a fill-in question). */
    static List<EditText> fields(AppRun app, String id) {
        List<EditText> out = new ArrayList<>();
        for (View v : app.visibleViews()) if (v instanceof EditText && v.getId() == idOf(v, id)) out.add(0, (EditText) v);
        return out;
    }

    /** A tap on the last item of the grid or list with this id name (e.g. the add-photo tile). */
    static void tapLastItem(AppRun app, String id) {
        tapItem(app, id, -1);
    }

    /** A tap on the item at this position (-1: the last) of the grid or list with this id name. */
    static void tapItem(AppRun app, String id, int position) {
        View v = app.find(id);
        if (!(v instanceof android.widget.AdapterView)) throw new AssertionError("no list " + id + "\n" + app.screen());
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v;
        int at = position < 0 ? list.getCount() - 1 : position;
        list.performItemClick(list.getChildAt(at - list.getFirstVisiblePosition()), at, list.getItemIdAtPosition(at));
        app.settle();
    }

    /**
     * The screens the app shows, in AppRun's order (the top last), each with its controller. AppRun
     * keeps them to itself; the steps below need their lifecycle.
     */
    @SuppressWarnings("unchecked")
    private static List<ActivityController<? extends Activity>> screens(AppRun app) {
        try {
            Field f = AppRun.class.getDeclaredField("stack");
            f.setAccessible(true);
            return (List<ActivityController<? extends Activity>>) f.get(app);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The student leaves the app (the home key): every screen of it is paused and stopped. */
    static void leaveApp(AppRun app) {
        for (ActivityController<? extends Activity> c : screens(app)) c.pause().stop();
        app.settle();
    }

    /** Back to the app from the launcher: the screen on top is restarted and resumed. */
    static void returnToApp(AppRun app) {
        List<ActivityController<? extends Activity>> all = screens(app);
        all.get(all.size() - 1).restart().resume();
        app.settle();
    }

    /**
     * Static fields of a process that a new process of the app would not have (Robolectric keeps
     * them for the whole JVM): the guard's launcher, its start flag, its thread, its observers.
     */
    static void newProcess() {
        try {
            set(Class.forName("com.norbelix.app.library.service.GuardServiceLauncher"), "instance", null);
            set(Class.forName("com.norbelix.app.library.base.BaseApplication"), "isStartup", false);
            set(Class.forName("com.norbelix.app.library.monitor.DaemonHandler"), "threadHandler", null);
            set(Class.forName("com.pelnoren.topstudent.websocket.WebSocketManager"), "instance", null);
            Field observers = Class.forName("com.norbelix.app.library.foreground.ActivityObservers").getDeclaredField("observers");
            observers.setAccessible(true);
            ((List<?>) observers.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Class<?> cls, String field, Object value) throws ReflectiveOperationException {
        Field f = cls.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    private static int idOf(View v, String name) {
        return v.getResources().getIdentifier(name, "id", v.getContext().getPackageName());
    }
}

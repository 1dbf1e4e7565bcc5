package com.pelnoren.topstudent;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.graphics.Rect;
import android.os.IBinder;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as a person uses it, inside Robolectric: the stand-in server up and the setting
 * pointing at it, the Application from the manifest, then the launcher activity. Activities the
 * app starts are created in turn, finished ones are left for the one below; after each step the
 * main looper and the background work settle. Used by the start command (Start) and the tests.
 */
public class AppRun {
    public final StubServer server;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** The request that opened each activity started for a result: the activity asking, and its intent. */
    private final Map<Activity, Request> askedBy = new IdentityHashMap<>();
    /** Results kept for their activity until it comes back on top, as Android keeps them. */
    private final Map<Activity, List<Runnable>> results = new IdentityHashMap<>();
    /** Outside screens (the platform's picker, the camera) that the app asked for a result, unanswered, the latest last. */
    private final List<Request> outside = new ArrayList<>();
    /** RxJava's timers (timer, interval: its computation scheduler), on the main looper's clock. */
    private final TestScheduler clock = new TestScheduler();
    /** The app's time at which the task that this background thread runs was handed on (subscribeOn). */
    private static final ThreadLocal<Long> handedOnAt = new ThreadLocal<>();
    /**
     * The timers' scheduler: the clock above, where a timer that a handed-on task sets counts from
     * the time of the handing on, as a device starts that task at once, however late the thread here starts it.
     */
    private final Scheduler timers = new Scheduler() {
        @Override
        public Worker createWorker() {
            Worker worker = clock.createWorker();
            return new Worker() {
                @Override
                public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                    long due = now(TimeUnit.MILLISECONDS) + unit.toMillis(delay);
                    return worker.schedule(run, Math.max(0, due - clock.now(TimeUnit.MILLISECONDS)), TimeUnit.MILLISECONDS);
                }

                @Override
                public long now(TimeUnit unit) {
                    Long at = handedOnAt.get();
                    return at == null ? clock.now(unit) : unit.convert(at, TimeUnit.MILLISECONDS);
                }

                @Override
                public void dispose() {
                    worker.dispose();
                }

                @Override
                public boolean isDisposed() {
                    return worker.isDisposed();
                }
            };
        }

        @Override
        public long now(TimeUnit unit) {
            return clock.now(unit);
        }
    };

    private static final class Request {
        final Activity from;
        final Intent intent;

        Request(Activity from, Intent intent) {
            this.from = from;
            this.intent = intent;
        }
    }

    public AppRun() {
        freshInstall();
        deviceStorage();
        clock.advanceTimeTo(android.os.SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> timers);
        RxJavaPlugins.setScheduleHandler(AppRun::handOn);
        // The web engine (Tencent's X5) sends its own usage log to its maker once a page has loaded:
        // from a run nothing goes out, by the engine's own setting.
        com.tencent.smtt.sdk.QbSdk.initTbsSettings(new HashMap<>(Map.of("SET_SENDREQUEST_AND_UPLOAD", "false")));
        try {
            server = StubServer.start();
        } catch (java.io.IOException e) {
            throw new IllegalStateException("the stand-in server did not start", e);
        }
        // The person using the app allows the permissions it asks for (Android's own prompt).
        Application app = RuntimeEnvironment.getApplication();
        try {
            String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
            if (asked != null) shadowOf(app).grantPermissions(asked);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        runStartedServices();
    }

    /**
     * A fresh install: the app's singletons, EventBus's sticky events and the FileProvider's roots
     * live in static fields, which outlast one test in Robolectric's shared JVM; a new process of
     * the app has none.
     */
    private static void freshInstall() {
        String[] singletons = {"com.pelnoren.topstudent.base.AppDataManager", "com.pelnoren.topstudent.base.DaoSessionManager",
                "com.pelnoren.topstudent.base.ParentConfigCache", "com.norbelix.app.library.net.RetrofitClient",
                "com.norbelix.app.library.common.GuideConfig", "com.norbelix.app.library.common.BaseSettingConfig",
                "com.norbelix.app.library.common.DeviceIdConfig", "com.norbelix.app.library.base.ActivityStack"};
        try {
            for (String name : singletons) setStatic(Class.forName(name), "instance", null);
            setStatic(Class.forName("com.pelnoren.topstudent.base.BaseParentMvpActivity"), "offLineTime", 0L);
            // the FileProvider's roots, kept per authority (an earlier run's folders)
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * The device's storage: each part has free space (Robolectric reports none), and the public
     * folders (Download...) lie in the external storage, where the app's FileProvider
     * (external-path ".") finds them; Robolectric keeps them in another folder.
     */
    private static void deviceStorage() {
        Application app = RuntimeEnvironment.getApplication();
        File external = Environment.getExternalStorageDirectory();
        ShadowEnvironment.setExternalStoragePublicDirectory(external.toPath());
        for (File dir : new File[] {app.getDataDir(), app.getExternalFilesDir(null), external}) {
            ShadowStatFs.registerStats(dir, 100000, 100000, 100000);
        }
    }

    /**
     * A device fact: Android's HttpURLConnection hands out the answer's headers in a map whose names
     * ignore case; the JVM's, which runs here, keeps them as the server spelt them (the stand-in
     * server, a JDK HttpServer, can only spell "Content-length"). Aria's own length reader looks up
     * "Content-Length" in that map: it gets the map as a device gives it, and reads it itself.
     * Registered in robolectric.properties, with Aria's download package instrumented.
     */
    @Implements(className = "com.arialyy.aria.http.download.HttpDFileInfoTask$FileLenAdapter", isInAndroidSdk = false)
    public static class DeviceHeaders {
        @RealObject
        Object reader;

        @Implementation
        protected long handleFileLen(Map<String, List<String>> headers) {
            Map<String, List<String>> device = new TreeMap<>(Comparator.nullsFirst(String.CASE_INSENSITIVE_ORDER));
            device.putAll(headers);
            return Shadow.directlyOn(reader, "com.arialyy.aria.http.download.HttpDFileInfoTask$FileLenAdapter",
                    "handleFileLen", ClassParameter.from(Map.class, device));
        }
    }

    private static void setStatic(Class<?> cls, String field, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field f = cls.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /**
     * As Android does: each service the app started is created and given its start command, and a
     * later bind to it reaches that service's own binder.
     */
    @SuppressWarnings("unchecked")
    private void runStartedServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            try {
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(started.getComponent().getClassName());
                Service service = Robolectric.buildService(cls, started).create().startCommand(0, 1).get();
                Intent bind = new Intent(app, cls);
                IBinder binder = service.onBind(bind);
                if (binder != null) shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), binder);
            } catch (ClassNotFoundException | NullPointerException e) {
                // a service of an outside SDK, or an implicit intent: nothing here runs it
            }
        }
    }

    /** Starts the launcher activity that the manifest names. */
    public AppRun launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    /** A first start, through the splash and the guide, to MainActivity's Home tab (no one logged in). */
    public AppRun startAtHome() {
        launch();
        waitFor(4000);
        swipe(true);
        swipe(true);
        tap("立即体验");
        dismissReminder();
        return this;
    }

    /** startAtHome, then the SMS-code login of the stand-in server's user, back to MainActivity. */
    public AppRun startLoggedIn() {
        startAtHome();
        tap("我的");
        tap("mStuName");
        tap("cb_choose");
        type("et_phone", "13800138000");
        tap("获取验证码");
        type("et_verify_code", "666666");
        waitFor(1000);
        dismissReminder();
        return this;
    }

    /** Closes a reminder dialog the app shows over the screen (its left button), if one is shown. */
    public void dismissReminder() {
        if (shows("mReminderDialogLeftBtn")) tap("mReminderDialogLeftBtn");
    }

    /** Starts one activity the way the app would, then lets it settle. */
    public AppRun start(Intent intent) {
        push(activityClass(intent), intent);
        settle();
        return this;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Lets the main looper and the background work settle, and follows the activities started. */
    public void settle() {
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 15000;
        // quiet for 400 ms and for as many passes (150 ms of the app's clock) as a machine not held up gives
        int quietPasses = 0;
        while (System.currentTimeMillis() < end) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle() || openRequests() > 0;
            idleFor(10);
            busy |= frame();
            busy |= follow();
            long now = System.currentTimeMillis();
            quietPasses = busy ? 0 : quietPasses + 1;
            if (busy) quietSince = now;
            else if (now - quietSince > 400 && quietPasses >= 15) break;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * The app's requests under way on its HTTP clients (the API's, and the one for uploads and
     * pictures): sent, and not yet answered.
     */
    private static int openRequests() {
        Object api = ReflectionHelpers.getStaticField(com.norbelix.app.library.net.RetrofitClient.class, "instance");
        int open = 0;
        for (Object client : new Object[] {api == null ? null : ReflectionHelpers.getField(api, "client"),
                ReflectionHelpers.getStaticField(com.norbelix.app.library.common.OkHttpClientProvider.class, "client")}) {
            if (client != null) open += ((okhttp3.OkHttpClient) client).dispatcher().runningCallsCount();
        }
        return open;
    }

    /** Lets time pass on the app's clock (count-downs, delayed posts), and on the stand-in server's. */
    public void waitFor(long millis) {
        server.later(millis);
        // by the clock: an animation's frames, which Robolectric runs at once, count in the wait
        long end = android.os.SystemClock.uptimeMillis() + millis;
        for (long t = 0; android.os.SystemClock.uptimeMillis() < end; t += 20) {
            idleFor(Math.min(20, end - android.os.SystemClock.uptimeMillis()));
            frame();
            if (t % 100 == 0) follow();
        }
        settle();
    }

    /** Runs the main looper for that many ms of the app's clock, and RxJava's timers up to the same time. */
    private void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        clock.advanceTimeTo(android.os.SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
    }

    /** A task that RxJava hands to a background thread keeps the app's time of the handing on. */
    private static Runnable handOn(Runnable run) {
        Long outer = handedOnAt.get();
        long at = outer != null ? outer : android.os.SystemClock.uptimeMillis();
        return () -> {
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                run.run();
                return;
            }
            Long before = handedOnAt.get();
            handedOnAt.set(at);
            try {
                run.run();
            } finally {
                handedOnAt.set(before);
            }
        };
    }

    /**
     * One frame, as the screen's drawing would give: scrolling views (pagers, scrollers) move on.
     * Robolectric draws nothing by itself. True while something still scrolls, or a refresh
     * layout still brings out its header before its refresh.
     */
    private boolean frame() {
        boolean moving = false;
        for (View r : roots()) moving |= scrollStep(r);
        return moving;
    }

    private static boolean scrollStep(View v) {
        int x = v.getScrollX(), y = v.getScrollY();
        v.computeScroll();
        boolean moved = x != v.getScrollX() || y != v.getScrollY()
                || v instanceof SmartRefreshLayout && ((SmartRefreshLayout) v).getState() == RefreshState.Opening;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) moved |= scrollStep(g.getChildAt(i));
        }
        return moved;
    }

    private boolean follow() {
        boolean moved = false;
        runStartedServices();
        Application app = RuntimeEnvironment.getApplication();
        Intent next = shadowOf(app).getNextStartedActivity();
        while (next != null) {
            // the activity on top asked for it; for a result when it gave a request code
            Request asked = current() != null && requestCode(next) >= 0 ? new Request(current(), next) : null;
            if (next.getComponent() != null && isOwn(next)) {
                Activity opened = open(next);
                if (asked != null && opened != null) askedBy.put(opened, asked);
                moved = true;
            } else if (asked != null) {
                outside.add(asked);
            }
            next = shadowOf(app).getNextStartedActivity();
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (a.isFinishing() || a.isDestroyed()) {
                ActivityController<? extends Activity> done = stack.remove(i);
                if (!a.isDestroyed()) end(done);
                ended(a);
                if (i > 0 && i == stack.size()) {
                    stack.get(i - 1).restart();
                    comeBack(stack.get(i - 1));
                }
                moved = true;
            }
        }
        return moved;
    }

    /** An activity has ended: its result goes to the activity that started it for one, whatever is on top. */
    private void ended(Activity a) {
        Request asked = askedBy.remove(a);
        results.remove(a);
        if (asked == null || asked.from.isFinishing() || asked.from.isDestroyed()) return;
        int code = shadowOf(a).getResultCode();
        Intent data = shadowOf(a).getResultIntent();
        results.computeIfAbsent(asked.from, k -> new ArrayList<>()).add(() -> shadowOf(asked.from).receiveResult(asked.intent, code, data));
    }

    /** The activity comes back on top: the results kept for it arrive, then it resumes. */
    private void comeBack(ActivityController<? extends Activity> c) {
        List<Runnable> kept = results.remove(c.get());
        if (kept != null) for (Runnable r : kept) r.run();
        c.resume();
    }

    /** The request code the app started this intent with (-1: not for a result), as Robolectric's instrumentation kept it. */
    private static int requestCode(Intent intent) {
        Object instrumentation = Shadow.extract(((android.app.ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation());
        try {
            Object asked = ReflectionHelpers.callInstanceMethod(instrumentation, "getTargetAndRequestCodeForIntent", ClassParameter.from(Intent.class, intent));
            return ReflectionHelpers.<Integer>getField(asked, "requestCode");
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** Starts an activity as Android would: launch mode and task flags are honoured. Returns the new activity, or null where one is reused. */
    private Activity open(Intent intent) {
        Class<? extends Activity> cls = activityClass(intent);
        int mode = ActivityInfo.LAUNCH_MULTIPLE;
        try {
            mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            // not declared: a standard launch
        }
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) stack.get(i).get().finish();
        } else {
            int at = -1;
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity a = stack.get(i).get();
                if (a.getClass() == cls && !a.isFinishing()) { at = i; break; }
            }
            boolean top = at == stack.size() - 1;
            boolean reuse = at >= 0 && (mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE
                    || (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || (top && (mode == ActivityInfo.LAUNCH_SINGLE_TOP || (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0)));
            if (reuse) {
                for (int i = stack.size() - 1; i > at; i--) {
                    ActivityController<? extends Activity> c = stack.remove(i);
                    c.get().finish();
                    end(c);
                    ended(c.get());
                }
                ActivityController<? extends Activity> c = stack.get(at);
                if (!top) c.restart();
                comeBack(c.newIntent(intent));
                return null;
            }
        }
        push(cls, intent);
        return current();
    }

    /**
     * Puts a new activity on top as Android does: the one beneath pauses, the new one starts and
     * resumes, then the one beneath stops, unless the new one's window lets it show through
     * (translucent or floating): that one stays paused. Either comes back through restart, start and resume.
     */
    private void push(Class<? extends Activity> cls, Intent intent) {
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) below.pause();
        stack.add(Robolectric.buildActivity(cls, intent).setup());
        if (below != null && !ActivityInfo.isTranslucentOrFloating(current().getWindow().getWindowStyle())) below.stop();
    }

    /** Ends an activity from where it stands: one beneath the top is already paused, or stopped. */
    private static void end(ActivityController<? extends Activity> c) {
        if (c.get().isResumed()) c.pause();
        c.stop().destroy();
    }

    private static boolean isOwn(Intent intent) {
        try {
            Class.forName(intent.getComponent().getClassName());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    // ---- what a person does

    private long lastTap;

    /** A person's next tap comes after the app's 500 ms click throttle (real time, as the app reads it). */
    private void pause() {
        long wait = lastTap + 550 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        lastTap = System.currentTimeMillis();
    }

    /**
     * A tap on the view with this id or text, brought on screen first (reveal). A view that takes
     * clicks itself, or lies in one that does, is clicked; else (a list's or grid's item, a label
     * under a strip that takes the touches) a finger touches its centre.
     */
    public void tap(String idOrText) {
        View v = reveal(idOrText);
        pause();
        View c = v;
        while (!c.isClickable() && c.getParent() instanceof View) c = (View) c.getParent();
        if (c == v || (c.hasOnClickListeners() && !(c instanceof AdapterView))) {
            // a disabled button takes no tap; a field tapped takes the focus, as under a finger
            if (c.isEnabled() && c == v && v.isFocusableInTouchMode()) v.requestFocus();
            if (c.isEnabled()) c.performClick();
        } else {
            // given to the window at the view's centre, it reaches the view on top there
            int[] at = new int[2];
            v.getLocationInWindow(at);
            touch(v.getRootView(), at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f);
        }
        settle();
    }

    /**
     * A touch at x, y (pixels from its top-left) of the view with this id or text, for what it draws
     * itself (the ability tree's fruit, a calendar's day). The touch goes to that view and what it
     * holds there, also where another view lies over it (the small screen here puts the ability
     * tree's crown under its bottom bar).
     */
    public void tap(String idOrText, float x, float y) {
        View v = reveal(idOrText);
        pause();
        touch(v, x, y);
        settle();
    }

    /** A finger's touch, down and up, given to the view at x, y of its own (a window's root view: of the screen). */
    private static void touch(View to, float x, float y) {
        long t = android.os.SystemClock.uptimeMillis();
        to.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        to.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Types into the field with this id that a person chose, i.e. tapped so that it holds the focus
     * (one row's field, where a list's rows share the id); without one, into the one reveal finds.
     */
    public void type(String id, String text) {
        View v = null;
        for (View f : visibleViews()) if (f.isFocused() && id.equals(idName(f))) v = f;
        if (v == null) v = reveal(id);
        if (!(v instanceof EditText)) throw new AssertionError("no field " + id + "\n" + screen());
        ((EditText) v).setText(text);
        settle();
    }

    /** The keyboard's action key on the field with this id: the field's IME action (search, go, done...) as the keyboard sends it. */
    public void enter(String id) {
        View v = reveal(id);
        if (!(v instanceof EditText)) throw new AssertionError("no field " + id + "\n" + screen());
        EditorInfo info = new EditorInfo();
        v.onCreateInputConnection(info);
        ((EditText) v).onEditorAction(info.imeOptions & EditorInfo.IME_MASK_ACTION);
        settle();
    }

    /**
     * Brings the view with this id or text on screen as a person scrolls to it, and returns it: one
     * in the hidden part of a scroller or list is scrolled into sight; a list's row not laid out
     * yet is reached by scrolling the lists on screen a page at a time, down (or on), then back.
     */
    public View reveal(String idOrText) {
        View v = scrollInto(idOrText);
        for (View list : visibleViews()) {
            if (v != null) break;
            // a pager's pages are swiped, not scrolled
            if (!(list instanceof RecyclerView || list instanceof AbsListView) || list.getParent() instanceof ViewPager2) continue;
            for (int dir = 1; v == null && dir >= -1; dir -= 2) {
                boolean down = list.canScrollVertically(dir) || !list.canScrollHorizontally(dir);
                for (int i = 0; i < 50 && v == null && (down ? list.canScrollVertically(dir) : list.canScrollHorizontally(dir)); i++) {
                    int page = dir * (down ? list.getHeight() : list.getWidth()) * 3 / 4;
                    if (list instanceof AbsListView) ((AbsListView) list).scrollListBy(page);
                    else list.scrollBy(down ? 0 : page, down ? page : 0);
                    settle();
                    v = scrollInto(idOrText);
                }
            }
        }
        if (v == null) throw new AssertionError("no " + idOrText + " on the screen, nor scrolled to\n" + screen());
        return v;
    }

    /**
     * The view with this id, else with this text (whole, then in part): for each in turn, one on
     * screen, else the first laid out one that scrolling its scrollers brings on screen; or null.
     */
    private View scrollInto(String idOrText) {
        List<View> shown = visibleViews(), all = Views.all(this);
        for (int kind = 0; kind < 3; kind++) {
            for (View v : shown) if (matches(v, idOrText, kind)) return v;
            for (View hidden : all) {
                if (!matches(hidden, idOrText, kind)) continue;
                // scrolled again where the page took itself back meanwhile (a question's page returns to its top once drawn)
                for (int i = 0; i < 2 && (i == 0 || hidden.isShown()); i++) {
                    hidden.requestRectangleOnScreen(new Rect(0, 0, hidden.getWidth(), hidden.getHeight()), true);
                    settle();
                    if (onScreen(hidden) && hidden.isShown()) return hidden;
                }
            }
        }
        return null;
    }

    /** Whether the view has this id (kind 0), or this text whole (1) or in part (2). */
    private static boolean matches(View v, String idOrText, int kind) {
        if (kind == 0) return idOrText.equals(idName(v));
        if (!(v instanceof TextView)) return false;
        CharSequence text = ((TextView) v).getText();
        return kind == 1 ? idOrText.contentEquals(text) : text.toString().contains(idOrText);
    }

    /** The view with this id or text in the windows shown, also where it is scrolled out of sight (not brought on screen); or null. */
    public View anywhere(String idOrText) {
        List<View> all = Views.all(this);
        for (int kind = 0; kind < 3; kind++) for (View v : all) if (matches(v, idOrText, kind)) return v;
        return null;
    }

    /** Drags across the middle of the screen, to the left (next page) or to the right. */
    public void swipe(boolean left) {
        swipe(left, null);
    }

    /** Drags across the middle of the view with this id or text (e.g. a list row, to open its swipe menu), or of the screen when null. */
    public void swipe(boolean left, String idOrText) {
        View root = roots().get(roots().size() - 1);
        float x = 0, w = root.getWidth(), y = root.getHeight() / 2f;
        if (idOrText != null) {
            View v = reveal(idOrText);
            int[] at = new int[2];
            v.getLocationInWindow(at);
            root = v.getRootView();
            x = at[0];
            w = v.getWidth();
            y = at[1] + v.getHeight() / 2f;
        }
        long t = android.os.SystemClock.uptimeMillis();
        float from = x + (left ? w * 0.85f : w * 0.15f), to = x + (left ? w * 0.15f : w * 0.85f);
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, y, 0));
        }
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 110, android.view.MotionEvent.ACTION_UP, to, y, 0));
        waitFor(800);
    }

    /**
     * The back key, down and up: to the window shown on top (a dialog), else through the activity's
     * window, as a device sends it: the focused view (a popup in the page) takes it first, else the
     * activity's onKeyUp presses back.
     */
    public void back() {
        Activity a = current();
        List<View> r = roots();
        View top = r.isEmpty() ? null : r.get(r.size() - 1);
        for (int action : new int[] {android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP}) {
            android.view.KeyEvent key = new android.view.KeyEvent(action, android.view.KeyEvent.KEYCODE_BACK);
            if (top != null && top != a.getWindow().getDecorView()) top.dispatchKeyEvent(key);
            else a.dispatchKeyEvent(key);
        }
        settle();
    }

    /**
     * Answers the app's open request for a picture with this file, as the gallery or camera would.
     * The picture first lands in the device's Pictures folder. The platform's picker (get content,
     * pick, open document) that the activity on top asked for returns the picture's Uri; else the
     * picture selector's own screen on top (its album, or its camera screen: no camera app answers
     * here) returns it as its pick or shot.
     */
    public void pick(File picture) throws java.io.IOException {
        File kept = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), picture.getName());
        kept.getParentFile().mkdirs();
        java.nio.file.Files.copy(picture.toPath(), kept.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        Activity top = current();
        Request asked = null;
        for (Request r : outside) {
            String action = r.intent.getAction();
            if (r.from == top && (Intent.ACTION_GET_CONTENT.equals(action) || Intent.ACTION_PICK.equals(action)
                    || Intent.ACTION_OPEN_DOCUMENT.equals(action))) asked = r;
        }
        if (asked != null) {
            outside.remove(asked);
            shadowOf(top).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(kept)));
        } else if (top.getClass().getName().startsWith("com.luck.picture.lib.")) {
            com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
            media.setPath(kept.getAbsolutePath());
            media.setRealPath(kept.getAbsolutePath());
            top.setResult(Activity.RESULT_OK, com.luck.picture.lib.PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
            top.finish();
        } else {
            throw new AssertionError("the app asks for no picture here\n" + screen());
        }
        settle();
    }

    /**
     * What the current page's script does when it calls the app: a method of the object the app
     * gave it under this name (addJavascriptInterface), one a page may call (@JavascriptInterface),
     * with the argument converted as the web view converts a script's value. Robolectric's web view
     * runs no script. Called on the main thread, then the app settles.
     */
    public void js(String name, String method, String... args) {
        Object bridge = null;
        // the web views of the windows shown, the top one last; also one hidden while its page loads
        for (View r : roots()) {
            java.util.ArrayDeque<View> todo = new java.util.ArrayDeque<>();
            todo.add(r);
            while (!todo.isEmpty()) {
                View v = todo.poll();
                Object given = v instanceof android.webkit.WebView ? shadowOf((android.webkit.WebView) v).getJavascriptInterface(name) : null;
                if (given != null) bridge = given;
                if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) todo.add(((ViewGroup) v).getChildAt(i));
            }
        }
        if (bridge == null) throw new AssertionError("no web view here gives its page " + name + "\n" + screen());
        for (java.lang.reflect.Method m : bridge.getClass().getMethods()) {
            if (!m.getName().equals(method) || m.getParameterCount() != args.length
                    || !m.isAnnotationPresent(android.webkit.JavascriptInterface.class)) continue;
            // a bridge may be of a class the page can't name (an anonymous one): its methods are still called
            m.setAccessible(true);
            Object[] values = new Object[args.length];
            for (int i = 0; i < args.length; i++) values[i] = scriptValue(args[i], m.getParameterTypes()[i]);
            try {
                m.invoke(bridge, values);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(name + "." + method, e.getCause() != null ? e.getCause() : e);
            }
            settle();
            return;
        }
        throw new AssertionError(name + " has no " + method + " a page may call with " + args.length + " argument(s)");
    }

    private static Object scriptValue(String text, Class<?> type) {
        if (type == boolean.class || type == Boolean.class) return Boolean.parseBoolean(text);
        if (type == int.class || type == Integer.class) return Integer.parseInt(text);
        if (type == long.class || type == Long.class) return Long.parseLong(text);
        if (type == double.class || type == Double.class) return Double.parseDouble(text);
        if (type == float.class || type == Float.class) return Float.parseFloat(text);
        return text;
    }

    /**
     * A later start: the app's process ends (its activities, and what its static fields hold, as
     * freshInstall drops it) while its data on disk stays (preferences, database, files); then
     * the launcher starts again.
     */
    public AppRun restart() {
        endActivities();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        freshInstall();
        return launch();
    }

    /** The account logs in on another device: the stand-in server ends the session this app holds. */
    public void elsewhere(String phone) {
        server.loginElsewhere(phone);
    }

    /** The text of the latest toast the app showed, or null. */
    public String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) return null;
        if (t.getView() == null) {
            CharSequence text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
            return text == null ? null : text.toString();
        }
        // the app draws its toasts with a view of its own (AppUtils.showTextToast)
        List<View> all = new ArrayList<>();
        collect(t.getView(), all);
        for (View v : all) if (v instanceof TextView && ((TextView) v).length() > 0) return ((TextView) v).getText().toString();
        return null;
    }

    /** The visible view with this id name, or else with this text (whole, then in part). */
    public View find(String idOrText) {
        List<View> all = visibleViews();
        for (int kind = 0; kind < 3; kind++) for (View v : all) if (matches(v, idOrText, kind)) return v;
        return null;
    }

    public boolean shows(String idOrText) {
        return find(idOrText) != null;
    }

    /** Root views of the current activity's window and of the windows shown over it, the top one last. */
    public List<View> roots() {
        List<View> out = new ArrayList<>();
        Activity cur = current();
        View base = cur == null ? null : cur.getWindow().getDecorView();
        List<View> others = new ArrayList<>();
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get() != cur) others.add(c.get().getWindow().getDecorView());
        }
        WindowManagerGlobal g = WindowManagerGlobal.getInstance();
        boolean seen = base == null;
        for (String name : g.getViewRootNames()) {
            View r = g.getRootView(name);
            if (r == base) seen = true;
            if (r != null && r.isShown() && seen && !others.contains(r)) out.add(r);
        }
        return out;
    }

    public List<View> visibleViews() {
        List<View> out = new ArrayList<>();
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) collect(roots.get(i), out);
        return out;
    }

    private static boolean onScreen(View v) {
        return v.getVisibility() == View.VISIBLE && (v.getWidth() == 0 || v.getGlobalVisibleRect(new android.graphics.Rect()));
    }

    private static void collect(View v, List<View> out) {
        if (!onScreen(v)) return;
        out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) collect(g.getChildAt(i), out);
        }
    }

    static String idName(View v) {
        if (v.getId() == View.NO_ID) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return null;
        }
    }

    /** The current activity and its visible views (id, class, text), one a line. */
    public String screen() {
        StringBuilder b = new StringBuilder();
        Activity a = current();
        b.append("== ").append(a == null ? "(none)" : a.getClass().getName()).append('\n');
        String toast = toast();
        if (toast != null) b.append("toast \"").append(toast).append("\"\n");
        for (View r : roots()) print(r, 0, b);
        return b.toString();
    }

    private static void print(View v, int depth, StringBuilder b) {
        if (!onScreen(v)) return;
        String id = idName(v);
        String text = v instanceof TextView ? ((TextView) v).getText().toString().replace('\n', ' ') : null;
        if (id != null || (text != null && !text.isEmpty())) {
            for (int i = 0; i < depth; i++) b.append("  ");
            b.append(id == null ? "-" : id).append(' ').append(v.getClass().getSimpleName());
            if (text != null && !text.isEmpty()) b.append(" \"").append(text).append('"');
            if (v instanceof Checkable && ((Checkable) v).isChecked()) b.append(" [checked]");
            b.append('\n');
            depth++;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), depth, b);
        }
    }

    /** Saves a PNG of the windows shown under target/screens/NAME.png. */
    public File shot(String name) throws Exception {
        List<View> roots = roots();
        View base = roots.get(0);
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, base.getWidth()), Math.max(1, base.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        for (View r : roots) {
            c.save();
            if (r != base && r.getLayoutParams() instanceof WindowManager.LayoutParams) {
                // as the screen shows a window over the activity: dimmed behind, placed by its gravity
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) r.getLayoutParams();
                if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) c.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
                Rect at = new Rect();
                Gravity.apply(lp.gravity, r.getWidth(), r.getHeight(), new Rect(0, 0, bmp.getWidth(), bmp.getHeight()), lp.x, lp.y, at);
                c.translate(at.left, at.top);
            }
            r.draw(c);
            c.restore();
        }
        File f = new File("target/screens/" + name + ".png");
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    public void close() {
        endActivities();
        server.stop();
    }

    private void endActivities() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            try {
                end(stack.get(i));
            } catch (RuntimeException ignored) {
                // an activity that failed to start has nothing to close
            }
        }
        stack.clear();
        askedBy.clear();
        results.clear();
        outside.clear();
    }
}

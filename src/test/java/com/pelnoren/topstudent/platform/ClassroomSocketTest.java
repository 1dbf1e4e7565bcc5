package com.pelnoren.topstudent.platform;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.service.InClassService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The classroom web socket: InClassService, bound as Android binds it, connects through
 * WebSocketManager to the address the setting gives (the stand-in's web socket) and relays the
 * messages of its Messenger codes both ways.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassroomSocketTest {
    private AppRun app;
    private ServiceController<InClassService> service;
    /** What the service sent its client: code, then the text. */
    private final List<String> replies = new ArrayList<>();

    @After
    public void close() {
        if (service != null) service.destroy();
        if (app != null) app.close();
    }

    private void send(Messenger to, int code, String text, Messenger replyTo) throws Exception {
        Message msg = Message.obtain(null, code);
        Bundle data = new Bundle();
        if (text != null) data.putString("msg", text);
        msg.setData(data);
        msg.replyTo = replyTo;
        to.send(msg);
    }

    /** Lets the service's threads and the main looper run until the client got this reply. */
    private void awaitReply(String reply) throws InterruptedException {
        for (int i = 0; i < 250 && !replies.contains(reply); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(reply + " not in " + replies, replies.contains(reply));
    }

    @Test
    public void theServiceConnectsToTheSocketAndRelaysOneMessageEachWay() throws Exception {
        PlatformUi.newProcess();
        app = new AppRun();
        service = Robolectric.buildService(InClassService.class).create();
        IBinder binder = service.get().onBind(new Intent(service.get(), InClassService.class));
        Messenger toService = new Messenger(binder);
        Messenger client = new Messenger(new Handler(Looper.getMainLooper(), msg -> {
            replies.add(msg.what + " " + msg.getData().getString("msg"));
            return true;
        }));

        send(toService, 3000, null, client);
        awaitReply("2001 ");
        send(toService, 3001, null, null);
        awaitReply("2002 ");

        String toTeacher = "{\"code\":1,\"data\":\"举手\"}";
        send(toService, 1000, toTeacher, null);
        for (int i = 0; i < 250 && !app.server.classroomReceived().contains(toTeacher); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertEquals(app.server.classroomReceived().toString(), toTeacher, app.server.classroomReceived().get(0));

        String fromTeacher = "{\"code\":2,\"data\":\"开始上课\"}";
        app.server.classroomSend(fromTeacher);
        awaitReply("2000 " + fromTeacher);

        send(toService, 3002, null, null);
        awaitReply("2006 ");
    }
}

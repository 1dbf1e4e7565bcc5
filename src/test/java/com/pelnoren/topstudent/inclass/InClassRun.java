package com.pelnoren.topstudent.inclass;

import com.pelnoren.topstudent.AppRun;

import org.junit.After;
import org.junit.Before;

/** The in-class tests' set-up: the stand-in user logged in, on the AI自习 tab. */
public abstract class InClassRun {
    protected AppRun app;

    @Before
    public void start() {
        app = new AppRun().startLoggedIn();
        app.tap("AI自习");
    }

    @After
    public void close() {
        app.close();
    }
}

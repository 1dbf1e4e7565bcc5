package com.pelnoren.topstudent.reward;

import com.pelnoren.topstudent.AppRun;

import org.junit.After;
import org.junit.Before;

/** The reward tests' set-up: the stand-in user logged in, on MainActivity. */
public abstract class RewardRun {
    protected AppRun app;

    @Before
    public void start() {
        app = new AppRun().startLoggedIn();
    }

    @After
    public void close() {
        app.close();
    }
}

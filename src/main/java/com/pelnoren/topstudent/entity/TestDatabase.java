package com.pelnoren.topstudent.entity;

/**
 * A pop-up notice as TestDatabaseBean.toTestDatabase copies it: type (0 no pop-up, 1 pop-up),
 * start and end time in epoch milliseconds, message text, message id and version. Nothing stores
 * or reads it yet, so it has no key, no DAO and only the setters that copy uses.
 */
public class TestDatabase {
    private int type;
    private long startTime;
    private long endTime;
    private String message;
    private int msgId;
    private int version;

    public void setType(int type) {
        this.type = type;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}

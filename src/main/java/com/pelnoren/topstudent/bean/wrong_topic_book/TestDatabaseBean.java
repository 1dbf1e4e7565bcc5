/*
 * Carries a popup message setting, with type, time window, text, id, version and link and button
 * fields. toTestDatabase turns it into the TestDatabase entity.
 */
package com.pelnoren.topstudent.bean.wrong_topic_book;

import com.pelnoren.topstudent.entity.TestDatabase;

import java.io.Serializable;

public class TestDatabaseBean implements Serializable {

    /**
     * "type": 1, 0不弹出，1弹出
     * "startTime":1667880000000,
     * "endTime":1667880000000,
     * "message":"这是一段提示",
     * "msgId":555,
     */
    public int type;
    public long startTime;
    public long endTime;
    public String message;
    public int msgId;
    public int version;
    public String url;
    public String iconUrl;
    public String tbk;
    public String btnText;

    /**
     * Builds a new TestDatabase through its setters from type, startTime, endTime, message, msgId
     * and version. The url, iconUrl, tbk and btnText fields do not reach the entity.
     */
    public TestDatabase toTestDatabase(){
        TestDatabase  testDatabase =new TestDatabase();
        testDatabase.setType(type);
        testDatabase.setStartTime(startTime);
        testDatabase.setEndTime(endTime);
        testDatabase.setMessage(message);
        testDatabase.setMsgId(msgId);
        testDatabase.setVersion(version);
        return testDatabase;
    }
}

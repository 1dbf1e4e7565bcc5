/*
 * Tracks one limited-time practice at a time: how many start-answer requests were made, their
 * request and response timestamps, a dialog flag and a total submit time. addRequestTime wipes all
 * of this whenever it sees a new practice id, so the lists never mix practices.
 */
package com.pelnoren.topstudent.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LimitPracticeBean implements Serializable {

    public int limitId;
    public int apiSartAnswerTimeCount;//开始答题请求次数
    /**
     * The caller shown stores seconds here, not milliseconds.
     */
    public List<Long> apiSartAnswerTimeRequestList = new ArrayList<>();//请求时间集合
    /**
     * Only addResponseTime appends here, and only a change of id in addRequestTime clears it.
     */
    public List<Long> apiSartAnswerTimeResponseList = new ArrayList<>();//响应时间集合
    public boolean showDialog;//是否显示dialog
    public long submitAllTime;

    /**
     * 添加请求时间，切换到另一个 limitId 时先清空记录
     */
    public void addRequestTime(int id, long time) {
        // Example: limitId 5 with count 3, then addRequestTime(7, t) clears everything, and the
        // count becomes 1 with the request list [t]. limitId starts at 0, so a first call with id
        // 0 does not reset.
        if (id != limitId) {
            apiSartAnswerTimeRequestList.clear();
            apiSartAnswerTimeResponseList.clear();
            apiSartAnswerTimeCount = 0;
            showDialog = false;
            submitAllTime = 0;
        }
        limitId = id;
        apiSartAnswerTimeCount++;
        apiSartAnswerTimeRequestList.add(time);
    }

    /**
     * 添加响应时间
     */
    public void addResponseTime(long time) {
        apiSartAnswerTimeResponseList.add(time);
    }
}

/*
 * Describes a test or message item, mostly as private string fields behind getters and setters,
 * with public index, knowledge name and result fields. A multi-round preview nests its rounds as
 * further TestData objects in testDataList, each taken as one sub-question. Cache and request
 * metadata come from BaseBean.
 */
package com.norbelix.app.library.bean;

import java.util.ArrayList;
import java.util.List;

public class TestData extends BaseBean {
    public int idx;
    public String knowledgeName;
    private String title;
    private String messageContent;
    private String messageDate;
    private String chapter;
    /**
     * Round number, progress and test count are kept as strings, so any arithmetic on them needs
     * parsing by the caller.
     */
    private String roundNumber;
    private String progress;
    private String testsNumber;
    private String name;
    private String messageType;
    private int roundDifficulty;//用于能力闯关的显示星级，也用于预览多轮试题的星级评定
    public int results;//答题结果，正确为0，错误为1，未答则为2，取消为3 //多轮试题预览的结果

    /**
     * Starts as an empty list, so rounds can be added without a null check; nesting is recursive,
     * so each round may hold its own list.
     */
    public List<TestData> testDataList=new ArrayList<>();//多轮预览子数据，每轮作为其中一小题

    public String getTitle() {
        return title;
    }



    public String getMessageContent() {
        return messageContent;
    }

    public String getMessageDate() {
        return messageDate;
    }

    public String getChapter() {
        return chapter;
    }

    public String getRoundNumber() {
        return roundNumber;
    }

    public String getProgress() {
        return progress;
    }

    public String getTestsNumber() {
        return testsNumber;
    }

    public String getName() {
        return name;
    }

    public String getMessageType() {
        return messageType;
    }

    public int getRoundDifficulty() {
        return roundDifficulty;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public void setMessageDate(String messageDate) {
        this.messageDate = messageDate;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public void setRoundNumber(String roundNumber) {
        this.roundNumber = roundNumber;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setTestsNumber(String testsNumber) {
        this.testsNumber = testsNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setRoundDifficulty(int roundDifficulty) {
        this.roundDifficulty = roundDifficulty;
    }
}

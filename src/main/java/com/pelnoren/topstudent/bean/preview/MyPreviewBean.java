/*
 * Holds a total count, an accuracy figure, two ChapterInfoBean lists split by completion, an
 * untyped search tree, and display names.
 */
package com.pelnoren.topstudent.bean.preview;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;

public class MyPreviewBean extends BaseBean {

    public int allCount;
    public int accuracyRate;
    public List<ChapterInfoBean> completedChapterInfoList;
    public List<ChapterInfoBean> notCompletedChapterInfoList;
    public Object searchTree;
    public List<String> displayNames;
}

package com.pelnoren.topstudent.contract.realtest;

import com.norbelix.app.library.base.BaseView;

/**
 * View of the real-test chapter list (SelectChapterActivity and its volume pages); declares no
 * members beyond BaseView.
 */
public interface ChapterListView extends BaseView {
}

package com.pelnoren.topstudent.contract.realtest;

import com.norbelix.app.library.base.BaseView;

/**
 * View of a chapter's practice items (SelectChapterPracticeItemActivity); declares no members beyond
 * BaseView.
 */
public interface PracticeItemView extends BaseView {
}

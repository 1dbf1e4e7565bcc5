/*
 * Declares four detail operations, each taking the BaseView that results go to. No implementation
 * or call order is given here.
 */
package com.pelnoren.topstudent.presenter.detail;

import com.norbelix.app.library.base.BaseView;

public interface DetailPresenter {
    void submitDetailAnswer(BaseView view, String answer, int id);

    void saveDetailNote(BaseView view, int first, int second, String text);

    void markDetailItem(BaseView view, int id);

    void loadDetail(BaseView view);
}

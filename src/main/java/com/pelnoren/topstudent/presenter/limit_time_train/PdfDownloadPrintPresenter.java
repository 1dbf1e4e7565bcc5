package com.pelnoren.topstudent.presenter.limit_time_train;

import android.content.Context;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.base.BaseView;
import com.pelnoren.topstudent.api2.PracticeRequests;

/**
 * Reports to the server that the PDF of the given practices was downloaded.
 */
public class PdfDownloadPrintPresenter extends BasePresenter<BaseView> {

    public PdfDownloadPrintPresenter(Context context) {
        this.context = context;
    }

    public void downloadAndPrintPdf(ApiListener listener, String practiceIdAndClassIdStr, long stuId, int type) {
        PracticeRequests.downloadCallBack(listener, practiceIdAndClassIdStr, stuId, type);
    }
}

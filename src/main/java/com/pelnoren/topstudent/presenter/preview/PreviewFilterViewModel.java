/*
 * Loads preview filter options from StudentRequests2.getSearchTree and publishes the list, or the
 * failure, on filterBeanStateLiveData.
 */
package com.pelnoren.topstudent.presenter.preview;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.livedata.StateLiveData;
import com.pelnoren.topstudent.api2.StudentRequests2;
import com.pelnoren.topstudent.bean.preview.PreviewFilterBean;
import com.pelnoren.topstudent.bean.preview.PreviewKnowledgeBean;

import java.util.List;

public class PreviewFilterViewModel extends BasePresenter {

    public StateLiveData<PreviewKnowledgeBean> knowledgeBeanStateLiveData = new StateLiveData<>();

    public StateLiveData<List<PreviewFilterBean>> filterBeanStateLiveData = new StateLiveData<>();
    public PreviewFilterViewModel() {

    }

    /**
     * 加载预习筛选条件
     */

    public void loadPreviewFilters() {
        StudentRequests2.getSearchTree(new ApiListener() {
            @Override
            public void onError(Object throwable) {
                // The error is posted before the listener's default handling runs.
                filterBeanStateLiveData.postError((Throwable) throwable);
                super.onError(throwable);
            }

            @Override
            public void onSuccess(Object data) {
                // Unchecked cast: the list elements are not checked to be PreviewFilterBean until
                // observers read them.
                filterBeanStateLiveData.postData((List<PreviewFilterBean>) data);
            }
        });
    }

}

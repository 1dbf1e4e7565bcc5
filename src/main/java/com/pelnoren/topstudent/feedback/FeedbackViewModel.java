/*
 * Wraps FeedbackRequests for the feedback screens. The read-mark, unread-count, star-list and
 * star-submit calls report to the BaseView passed in. Feedback submission and title loading
 * instead publish to public StateLiveData fields that the caller observes.
 */
package com.pelnoren.topstudent.feedback;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.livedata.StateLiveData;
import com.pelnoren.topstudent.api2.FeedbackRequests;
import com.pelnoren.topstudent.bean.feedback.TitleTypeBean;

import java.util.List;

public class FeedbackViewModel extends BasePresenter {
    public void markFeedBackViewed(BaseView baseView,long id){
        FeedbackRequests.markFeedBackViewed(baseView,id);
    }

    public void loadFeedbackUnreadCount(BaseView baseView){
        FeedbackRequests.getFeedbackUnreadCount(baseView);
    }

    public void loadFeedBackStars(BaseView baseView){
        FeedbackRequests.getFeedBackStars(baseView);
    }


    public StateLiveData<Object> apiSubmitFeedBackData = new StateLiveData<>();
    /**
     * Only onSuccess is overridden, so a failed submission posts nothing to apiSubmitFeedBackData.
     * Observers receive the raw success object with no cast.
     */
    public void submitFeedback(String content,List<String> imgUrlList,int titleId,String anonymous,String email){
        FeedbackRequests.submitFeedback(new ApiListener() {
            @Override
            public void onSuccess( Object date) {
                apiSubmitFeedBackData.postData(date);
            }
        },content,imgUrlList,titleId,anonymous,email);
    }

    public void submitFeedBackStar(BaseView baseView, long id,String star){
        FeedbackRequests.submitFeedBackStar(baseView,id,star);

    }

    public StateLiveData<List<TitleTypeBean>> titleTypeListData = new StateLiveData<>();
    public void loadTitleTypes(){
        FeedbackRequests.getFeedbackTitles(new ApiListener() {
            @Override
            public void onError(Object e) {
                // Here the base handling runs first and the error is posted afterwards, the
                // reverse of the order in the ability presenters.
                super.onError(e);
                titleTypeListData.postError((Throwable) e);
            }

            @Override
            public void onSuccess(Object data) {
                // Unchecked cast: element types are not verified, so a wrong element type surfaces
                // only when an observer reads an item.
                titleTypeListData.postData((List<TitleTypeBean>) data);
            }
        });
    }
}

/*
 * Covers two separate jobs for a knowledge screen: fetching a page of first-level knowledge
 * entries into a LiveData, and showing a single highlight guide over an image view.
 * loadFirstLevelKnowledge posts the request result, or a Throwable error, into firstLevelLiveData,
 * which observers read. showGuide builds a HighLight overlay and stores it in the highLight field.
 * The click handlers set on the tip view read that field later to remove the overlay.
 */
package com.pelnoren.topstudent.presenter.knowledge;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.livedata.StateLiveData;
import com.norbelix.app.library.util.DensityUtils;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.api2.PracticeRequests2;
import com.pelnoren.topstudent.model.video.FirstLevelVideoKnowledgeBean;

import java.util.List;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.position.OnBaseCallback;
import zhy.com.highlight.shape.CircleLightShape;
import zhy.com.highlight.view.HightLightView;

public class KnowledgeGuidePresenter extends BasePresenter {
    /**
     * Gets the list on success or the Throwable on failure; an error of any other type is not
     * posted, so observers get nothing for it.
     */
    public StateLiveData<List<FirstLevelVideoKnowledgeBean>> firstLevelLiveData = new StateLiveData();


    /**
     * current and size go to PracticeRequests2.loadPracticeDetail in that order, after the
     * listener; the result is cast to a list of FirstLevelVideoKnowledgeBean.
     */
    public void loadFirstLevelKnowledge(int current, int size) {
        PracticeRequests2.loadPracticeDetail(new ApiListener() {

            @Override
            public void onSuccess(Object result) {
                firstLevelLiveData.postData((List<FirstLevelVideoKnowledgeBean>) result);
            }

            @Override
            public void onError(Object error) {
                if (error instanceof Throwable) {
                    firstLevelLiveData.postError((Throwable) error);
                }
                // The base error handling runs after the post, whether or not the error was a
                // Throwable.
                super.onError(error);
            }
        }, current, size);
    }

    private HighLight highLight;
    /**
     * Places the tip 10 dp from the right and at the target's own height plus 60 dp from the top;
     * the rightMargin and bottomMargin arguments are not read. For example, a 48 px tall target
     * with dp2px(60f) giving 120 px gets a top margin of 168 px.
     */
    OnBaseCallback positionCallback = new OnBaseCallback() {
        @Override
        public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
            marginInfo.rightMargin = DensityUtils.dp2px(10f);
            marginInfo.topMargin = rectF.height() + DensityUtils.dp2px(60f);

        }
    };

    /**
     * removeCallback goes to setOnRemoveCallback, so it is told when the overlay goes away.
     */
    public void showGuide(Context context, HighLightInterface.OnRemoveCallback removeCallback, ImageView ivMenu, ImageView ivSelect) {
        // autoRemove(false) with intercept(true) keeps the overlay up and taking touches until
        // remove() is called from the tip handlers; ivSelect is the only target, using the
        // layout_explain_guide_2 tip and CircleLightShape(0, 0, 77).
        highLight = new HighLight(context)
                .autoRemove(false)
                .intercept(true)
                .enableNext().addHighLight(ivSelect, R.layout.layout_explain_guide_2, positionCallback, new CircleLightShape(0, 0, 77))
                .setOnRemoveCallback(removeCallback)
                .setOnNextCallback(new HighLightInterface.OnNextCallback() {
                    @Override
                    public void onNext(HightLightView hightLightView, View targetView, View tipView) {
                        // If tipView is null, no dismiss handler is attached here.
                        if (tipView != null) {
                            // Both the know button and the whole tip view remove the overlay, so
                            // any tap on the tip dismisses it; highLight is read at tap time, so a
                            // later showGuide call replaces which overlay is removed.
                            tipView.findViewById(R.id.know).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    highLight.remove();
                                }
                            });
                            tipView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    highLight.remove();
                                }
                            });
                        }
                    }
                });
        highLight.show();
    }


}

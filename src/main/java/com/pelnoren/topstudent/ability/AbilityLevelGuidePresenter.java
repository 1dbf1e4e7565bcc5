/*
 * Presenter for the ability-level screens that turns request results into LiveData updates, shows
 * bean-exchange dialogs and a popup, and runs two kinds of onboarding guide. Fetch methods call a
 * request helper and post the cast result into one of the public StateLiveData fields the view
 * observes, while the load and submit methods hand the caller's BaseView straight to the request
 * helpers. The HighLight guides share the highLight field, place tips with topCallback or
 * bottomCallback, and record completion in GuideConfig when removed. The tree guide is a chain of
 * GuideStepClickListener objects that steer MyTreeScrollView step by step and, at the end, restore
 * hidden views and record a flag in ParentConfigCache.
 */
package com.pelnoren.topstudent.ability;

import android.content.Context;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lxj.xpopup.XPopup;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.bean.AbilityLevelTreeBean;
import com.norbelix.app.library.bean.GuideTipBean;
import com.norbelix.app.library.bean.UploadImageBean;
import com.norbelix.app.library.common.GuideConfig;
import com.norbelix.app.library.dialog.CommonHeadDialog;
import com.norbelix.app.library.livedata.StateLiveData;
import com.norbelix.app.library.net.exception.ApiException;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.UploadUtils;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.api2.MainRequests;
import com.pelnoren.topstudent.api2.StudentRequests;
import com.pelnoren.topstudent.api2.VipRequests;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.ParentSetting;
import com.pelnoren.topstudent.bean.ability_level.AbilityIndexHomeBean;
import com.pelnoren.topstudent.bean.ability_level.CertificateRuleBean;
import com.pelnoren.topstudent.bean.ability_level.CertificateTypeBean;
import com.pelnoren.topstudent.bean.recharge.BalanceBean;
import com.pelnoren.topstudent.contract.MainView;
import com.pelnoren.topstudent.event.ability_level.AbilityGuideFinishEvent;
import com.pelnoren.topstudent.view.custom.MyTreeScrollView;
import com.pelnoren.topstudent.view.dialog.XVipVideoPopupView;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.position.OnBaseCallback;
import zhy.com.highlight.shape.CircleLightShape;
import zhy.com.highlight.shape.RectLightShape;
import zhy.com.highlight.view.HightLightView;

public class AbilityLevelGuidePresenter extends BasePresenter<MainView> {

    /**
     * Filled by getGameEnableState; only successful responses reach it.
     */
    public StateLiveData<Boolean> apiIsEnableOrDisableInGameData = new StateLiveData<>();     //是否开启游戏

    /**
     * Filled by getExamTrees.
     */
    public StateLiveData<List<AbilityLevelTreeBean>> apiExamTreeListData = new StateLiveData<>();     //考试类型树列表
    /**
     * Filled by getAbilityIndex.
     */
    public StateLiveData<AbilityIndexHomeBean> apiIndexPageData = new StateLiveData<>();
    /**
     * Filled by getCertificateRules(abilityIndex).
     */
    public StateLiveData<List<CertificateRuleBean>> apiGetCertificateRuleData = new StateLiveData<>();     //证书规则
    /**
     * Filled by getCertificateTypes.
     */
    public StateLiveData<List<CertificateTypeBean>> apiCertificateTypeBeanData = new StateLiveData<>();     //证书类型

    /**
     * Builds a new popup on every call, with its height capped by DensityUtils.getPopupSize().
     */
    public void showVipVideoPopup() {
        XVipVideoPopupView xpopupView = new XVipVideoPopupView(context);
        new XPopup.Builder(context)
                .maxHeight(DensityUtils.getPopupSize())
                .asCustom(xpopupView)
                .show();
    }

    /**
     * Does nothing when no view is attached; otherwise it shows loading and uploads the paths
     * under the "preview" tag, then reports back to the view when the upload ends.
     */
    public void uploadPreviewImages(List<String> previewImgList) {
        if (view == null) return;
        ((MainView) view).showLoading();
        UploadUtils.uploadImages(previewImgList, "preview", new UploadUtils.UploadCallback() {
            @Override
            public void onSuccess(List<UploadImageBean> imageBeanList) {
                // The view is checked again because the upload finishes later, and the view may
                // have been detached in the meantime.
                if (view != null) {
                    ((MainView) view).onSuccess(imageBeanList);
                }
            }

            @Override
            public void onFailure(String errorMsg, java.lang.Exception e) {
                // The upload's own message and exception are dropped; the view always gets code
                // 9997 with a fixed retry message.
                if (view != null) {
                    ((MainView) view).onError(new ApiException(9997, "上传图片失败，请重试", "失败", "", ""));
                }
            }
        });
    }

    public void getCertificateTypes() {
        // Only onSuccess is overridden, so a failed request leaves apiCertificateTypeBeanData
        // unchanged. The cast checks only that data is a List; element types are not checked until
        // the list is read.
        StudentRequests.getCertificateTypeList(new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                apiCertificateTypeBeanData.postData((List<CertificateTypeBean>) data);
            }
        });
    }

    public void getExamTrees() {
        // Same pattern as getCertificateTypes: a success posts the list and a failure posts
        // nothing.
        StudentRequests.getExamTreeList(new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                apiExamTreeListData.postData((List<AbilityLevelTreeBean>) data);
            }
        });

    }

    public void getCertificateRules(int abilityIndex) {
        // abilityIndex goes after the listener and is the only parameter this presenter adds to
        // the request.
        StudentRequests.getCertificateRule(new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                apiGetCertificateRuleData.postData((List<CertificateRuleBean>) data);
            }
        }, abilityIndex);
    }


    public void getAbilityIndex() {
        // A response that is not an AbilityIndexHomeBean throws ClassCastException inside this
        // callback.
        StudentRequests.getIndexPage(new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                apiIndexPageData.postData((AbilityIndexHomeBean) data);
            }
        });
    }


    public void getGameEnableState() {
        // A null response is posted as null, because casting null to Boolean does not throw.
        MainRequests.isGameEnabled(new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                apiIsEnableOrDisableInGameData.postData((Boolean) data);
            }
        });
    }


    /**
     * Uses the view passed in rather than the presenter's view field; the same holds for the other
     * load and submit wrappers below.
     */
    public void loadAbilityItem(BaseView view, int type) {
        StudentRequests.likeVideo(view, type);
    }


    public void loadAbilityRecord(BaseView view, int type) {
        StudentRequests.recordVideoPlay(view, type);
    }

    /**
     * The index and date values are forwarded unchanged, with no range checks here.
     */
    public void loadAbilityRange(BaseView view, int abilityIndex, int year, int month, int day) {
        StudentRequests.recordVideoWatch(view, abilityIndex, year, month, day);
    }

    public void loadChallengeInfo(BaseView view) {
        VipRequests.loadSuperVipPrice(view);
    }

    public void loadChallengeDetail(BaseView view) {
        VipRequests.loadVipConfig(view);
    }


    /**
     * Picks one of two dialogs by comparing the balance with the price. data must not be null.
     * Both messages embed font tags that setContentRichText renders, and the price is shown
     * through FormatUtils.formatTwoDecimals.
     */
    public void checkBeanExchange(Context context,
                                  BalanceBean data,
                                  float beanPrice,
                                  CommonHeadDialog.OnHeadButtonListener confirmExchangeListener,
                                  CommonHeadDialog.OnHeadButtonListener gotoExchangeListener
    ) {
        // The price is widened to double and equality counts as enough. For example, a balance of
        // 10 against a price of 10 gets the confirm dialog, while a balance of 9.5 gets the
        // get-beans dialog.
        if (data.balance >= (double) beanPrice) {
            showExchangeConfirmDialog(context,
                    "兑换本商品需要<font color='#F68B00'>" + FormatUtils.formatTwoDecimals(beanPrice) + "学豆</font>，确定要兑换吗？",
                    confirmExchangeListener
            );
        } else {
            // Only gotoExchangeListener is used on this branch; confirmExchangeListener is not
            // passed on.
            showGetBeanDialog(context,
                    "兑换本商品需要<font color='#F68B00'>" + FormatUtils.formatTwoDecimals((double) beanPrice) + "学豆</font>，你的学豆数量不足，现在要去<font color='#F68B00'>获取学豆</font>吗？",
                    gotoExchangeListener
            );
        }
    }

    /**
     * Builds a new dialog on each call. It differs from showGetBeanDialog only in its OK text, and
     * the caller's listener decides what the buttons do.
     */
    private void showExchangeConfirmDialog(Context context, String message, CommonHeadDialog.OnHeadButtonListener listener) {
        CommonHeadDialog dialog = new CommonHeadDialog(context);
        dialog.setContentRichText(message);
        dialog.setOkText("兑换");
        dialog.setCancelText("再看看");
        dialog.hideSubtitle();
        dialog.setButtonListener(listener);
        dialog.show();
    }

    private void showGetBeanDialog(Context context, String message, CommonHeadDialog.OnHeadButtonListener listener) {
        CommonHeadDialog dialog = new CommonHeadDialog(context);
        dialog.setContentRichText(message);
        dialog.setOkText("获取学豆");
        dialog.setCancelText("再看看");
        dialog.hideSubtitle();
        dialog.setButtonListener(listener);
        dialog.show();
    }

    public void submitAbilityForm(BaseView view, Map<String, String> map) {
        StudentRequests.getDiplomaList(view, map);
    }

    public void submitChallengeForm(BaseView view, Map<String, String> map) {
        StudentRequests.getDiplomaMonthList(view, map);
    }

    public void loadUserProgress(BaseView view) {
        StudentRequests.getDiplomaSearchList(view);
    }

    /**
     * Unlike the other wrappers, results go to the given ApiListener and not to a view.
     */
    public void loadAbilityConfig(ApiListener apiListener) {
        StudentRequests.getExamVolumeNum(apiListener);
    }

    /**
     * Holds the guide built by the most recent show*Highlights call. The next-button handlers read
     * this field only when clicked, so they act on whichever guide was built last.
     */
    private HighLight highLight;

    /**
     * Returns null until one of the highlight guides has been built.
     */
    public HighLight getHighLight() {
        return highLight;
    }

    /**
     * Shows seven targets in the order they are added. With autoRemove(false) and enableNext, the
     * overlay stays up and moves forward through next(). The first five tips use topCallback to
     * sit below their targets, and the last two use bottomCallback to sit above theirs.
     */
    public void showAbilityHighlights() {
        highLight = new HighLight(context)
                .autoRemove(false)
                .intercept(true)
                .enableNext()
                .addHighLight(R.id.indexCustomScrollSelectDialog, R.layout.highlight_main_ability_step_1, topCallback, new CircleLightShape(-10, -10, 100))
                .addHighLight(R.id.homeLayoutStartTeacher, R.layout.highlight_main_ability_step_2, topCallback, new RectLightShape(0, 0, 100, 50, 50))
                .addHighLight(R.id.homeButtonHandout, R.layout.highlight_main_ability_step_2_1, topCallback, new RectLightShape(0, 0, 100, 50, 50))
                .addHighLight(R.id.imageViewIconRight, R.layout.highlight_main_ability_step_3, topCallback, new CircleLightShape(5, 0, 100))
                .addHighLight(R.id.layoutTopRight, R.layout.highlight_main_ability_step_4, topCallback, new CircleLightShape(0, 0, 100))
                .addHighLight(R.id.xlayout_bg, R.layout.highlight_main_ability_step_5, bottomCallback, new CircleLightShape(-20, -20, 100))
                .addHighLight(R.id.layoutAbilitySelectIndex, R.layout.highlight_main_ability_step_6, bottomCallback, new CircleLightShape(-25, -25, 100))
                .setOnRemoveCallback(new HighLightInterface.OnRemoveCallback() {
                    @Override
                    public void onRemove() {
                        EventBus.getDefault().post(new AbilityGuideFinishEvent());
                        // Reads the stored tip bean, sets ishowAbilityGuideTip, and passes the
                        // bean back through setGuideTip.
                        GuideTipBean guideConfigBean = GuideConfig.getInstance().getGuideTip();
                        guideConfigBean.ishowAbilityGuideTip = true;
                        GuideConfig.getInstance().setGuideTip(guideConfigBean);
                    }
                })
                .setOnShowCallback(new HighLightInterface.OnShowCallback() {
                    @Override
                    public void onShow(HightLightView hightLightView) {
                    }
                })
                .setOnNextCallback(new HighLightInterface.OnNextCallback() {
                    @Override
                    public void onNext(HightLightView hightLightView, View targetView, View tipView) {
                        // Each tip layout must contain a view with id info_next2, or findViewById
                        // returns null and setOnClickListener throws. When tipView is null, that
                        // step gets no next handler.
                        if (tipView != null) {
                            tipView.findViewById(R.id.info_next2).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    highLight.next();
                                }
                            });
                        }
                    }
                });
        highLight.show();
    }


    /**
     * A one-target version of showAbilityHighlights. On removal it only records
     * isShowAllChallengeGuideTip and posts no event.
     */
    public void showChallengeHighlights() {
        highLight = new HighLight(context)
                .autoRemove(false)
                .intercept(true)
                .enableNext()
                .addHighLight(R.id.forward_result_challenge, R.layout.guide_challenge_gravity_bottomright, topCallback, new CircleLightShape(0, 0, 100))
                .setOnRemoveCallback(new HighLightInterface.OnRemoveCallback() {
                    @Override
                    public void onRemove() {
                        GuideTipBean guideConfigBean = GuideConfig.getInstance().getGuideTip();
                        guideConfigBean.isShowAllChallengeGuideTip = true;
                        GuideConfig.getInstance().setGuideTip(guideConfigBean);
                    }
                })
                .setOnShowCallback(new HighLightInterface.OnShowCallback() {
                    @Override
                    public void onShow(HightLightView hightLightView) {
                    }
                })
                .setOnNextCallback(new HighLightInterface.OnNextCallback() {
                    @Override
                    public void onNext(HightLightView hightLightView, View targetView, View tipView) {
                        // The guide_challenge layout has the same info_next2 requirement as the
                        // ability guide tips.
                        if (tipView != null) {
                            tipView.findViewById(R.id.info_next2).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    highLight.next();
                                }
                            });
                        }
                    }
                });
        highLight.show();
    }


    /**
     * Puts the tip's top edge below the target: topMargin is the target's bottom plus offset. For
     * example, a target with top 200 and height 80 gives 280 plus offset.
     */
    OnBaseCallback topCallback = new OnBaseCallback() {
        @Override
        public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
            marginInfo.rightMargin = 0;
            marginInfo.topMargin = rectF.top + rectF.height() + offset;
        }
    };

    /**
     * Puts the tip above the target: bottomMargin is the incoming bottomMargin plus the target
     * height plus offset. For example, 300 plus a height of 60 gives 360 plus offset.
     */
    OnBaseCallback bottomCallback = new OnBaseCallback() {
        @Override
        public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
            marginInfo.leftMargin = 0;
            marginInfo.bottomMargin = bottomMargin + rectF.height() + offset;
        }
    };


    /**
     * Hides three views with INVISIBLE, which keeps their layout space, then builds the chain from
     * last to first so each listener can hold its successor. Step 4 has layout 0 and no successor,
     * so reaching it ends the guide instead of inflating a tip.
     */
    public void showAbilityGuideSteps(final MyTreeScrollView treeScrollView, final FrameLayout topTipLayout, final LinearLayout anchorView, final FrameLayout treeCardConfigView, final LinearLayout typeBtnLayout, final FrameLayout maskRootView) {
        typeBtnLayout.setVisibility(View.INVISIBLE);
        treeCardConfigView.setVisibility(View.INVISIBLE);
        anchorView.setVisibility(View.INVISIBLE);
        GuideStepClickListener stepFour = new GuideStepClickListener(4, context, treeScrollView, topTipLayout, anchorView, treeCardConfigView, typeBtnLayout, maskRootView, 0, null);
        GuideStepClickListener stepThree = new GuideStepClickListener(3, context, treeScrollView, topTipLayout, anchorView, treeCardConfigView, typeBtnLayout, maskRootView, R.layout.guide_tree_card_config_view, stepFour);
        GuideStepClickListener stepTwo = new GuideStepClickListener(2, context, treeScrollView, topTipLayout, anchorView, treeCardConfigView, typeBtnLayout, maskRootView, R.layout.guide_tree_card_clock_view, stepThree);
        GuideStepClickListener stepOne = new GuideStepClickListener(1, context, treeScrollView, topTipLayout, anchorView, treeCardConfigView, typeBtnLayout, maskRootView, R.layout.guide_tree_card_top_view, stepTwo);
        // Starts the first step directly; onClick never reads its View argument, so null is
        // accepted.
        stepOne.onClick(null);

    }


    /**
     * One link of the tree guide. A link with a successor shows its step's tip and waits for
     * info_next2; a link without one ends the guide and restores the views the chain hid.
     */
    class GuideStepClickListener implements View.OnClickListener {
        /**
         * The tip layout for this step; it is 0 only on the final link, which never inflates.
         */
        int layoutId;
        int step;
        Context context;
        MyTreeScrollView myTreeScrollView;
        FrameLayout topTipLayout;
        LinearLayout anchorView;
        FrameLayout treeCardConfigView;
        LinearLayout typeBtnLayout;
        FrameLayout maskRootView;
        /**
         * Null marks the final step.
         */
        GuideStepClickListener nextListener;

        public GuideStepClickListener(int step, Context context, MyTreeScrollView myTreeScrollView, FrameLayout topTipLayout, LinearLayout anchorView, FrameLayout treeCardConfigView, LinearLayout typeBtnLayout, FrameLayout maskRootView, int layoutId, GuideStepClickListener guideStepClickListener) {
            this.layoutId = layoutId;
            this.step = step;
            this.context = context;
            this.myTreeScrollView = myTreeScrollView;
            this.topTipLayout = topTipLayout;
            this.treeCardConfigView = treeCardConfigView;
            this.anchorView = anchorView;
            this.typeBtnLayout = typeBtnLayout;
            this.maskRootView = maskRootView;
            this.nextListener = guideStepClickListener;
        }

        @Override
        public void onClick(View v) {
            if (this.nextListener != null) {
                myTreeScrollView.setGuideStep(this.step);
                // Clears the previous step's tip, so only one tip is attached at a time.
                topTipLayout.removeAllViews();
                RectF rectF = myTreeScrollView.getGuideRect();
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.TOP;
                // The rect's float bottom is truncated to an int (412.7 becomes 412), which places
                // the tip's top edge just under the guide rect.
                layoutParams.topMargin = (int) rectF.bottom;
                // Inflated with no parent, so the XML root's layout params are not applied; the
                // params set next supply width, height and gravity instead.
                View view = LayoutInflater.from(context).inflate(this.layoutId, null);
                view.setLayoutParams(layoutParams);
                topTipLayout.addView(view);
                // Asks the mask root to lay out and redraw for the new step; postInvalidate may
                // also be called from a thread other than the UI thread.
                maskRootView.requestLayout();
                maskRootView.postInvalidate();
                // The layout must contain info_next2, or this line throws. Clicking that view runs
                // the next link.
                view.findViewById(R.id.info_next2).setOnClickListener(this.nextListener);
            } else {
                myTreeScrollView.setGuideStep(0);
                topTipLayout.removeAllViews();
                // Restores the three views that showAbilityGuideSteps made invisible.
                typeBtnLayout.setVisibility(View.VISIBLE);
                treeCardConfigView.setVisibility(View.VISIBLE);
                anchorView.setVisibility(View.VISIBLE);
                // Reads the stored settings, sets isMyAbilityShowGiudeTip, and writes them back to
                // ParentConfigCache.
                ParentSetting parentSetting = ParentConfigCache.getInstance().getParentSetting();
                parentSetting.isMyAbilityShowGiudeTip = true;
                ParentConfigCache.getInstance().setParentSetting(parentSetting);
            }
        }
    }
}

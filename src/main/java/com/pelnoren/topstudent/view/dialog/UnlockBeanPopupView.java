package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.norbelix.app.library.util.AppUtils;
import com.pelnoren.topstudent.bean.special_promote.PracticeBean;

/**
 * Description:章节解锁类学豆弹框
 */
public class UnlockBeanPopupView extends CenterPopupView {
    //解锁方式 1--按章节解锁学豆  2-按小节解锁学豆
    public static final int UNLOCK_TYPE_CHAPTER = 1;
    /**
     * Both constants are passed to UnlockCallback.onUnlock, so callers should compare against them
     * rather than against literal 1 and 2.
     */
    public static final int UNLOCK_TYPE_SECTION = 2;

    @BindView(2131299294)
    TextView tvBeans;
    @BindView(2131299291)
    TextView tvBeanNum;
    @BindView(2131299292)
    TextView tvBeanNum2;
    @BindView(2131297079)
    ConstraintLayout clUnlockChapter;
    @BindView(2131299334)
    TextView tvInfo2;


    int beanCount;
    PracticeBean practice;
    int unlockType;//解锁方式 1--按章节解锁学豆  2-按小节解锁学豆
    UnlockCallback callback;

    /**
     * Only stores the arguments; views are bound later in onCreate, which reads these fields.
     */
    public UnlockBeanPopupView(Context context, UnlockCallback callback, int beanCount, PracticeBean practice, int unlockType) {
        super(context);
        this.callback = callback;
        this.beanCount = beanCount;
        this.practice = practice;
        this.unlockType = unlockType;
    }

    /**
     * Close dismisses without touching the callback. Confirm and both unlock targets dismiss only
     * when a callback is set, so with a null callback those taps leave the popup open.
     */
    @OnClick({2131297080, 2131297079, 2131297533, 2131297517})
    public void onClickView(View view) {
        switch (view.getId()) {
            case 2131297533:
                dismiss();
                break;
            case 2131297517:
                if (null != callback) {
                    callback.onConfirm();
                    dismiss();
                }
                break;
            case 2131297080:
                if (null != callback) {
                    callback.onUnlock(UNLOCK_TYPE_SECTION);
                    dismiss();
                }

                break;
            case 2131297079:
                if (null != callback) {
                    callback.onUnlock(UNLOCK_TYPE_CHAPTER);
                    dismiss();

                }
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return 2131493776;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // In chapter mode the chapter target and its info text are removed, leaving only the
        // section option. Any other type value shows both.
        if (unlockType == UNLOCK_TYPE_CHAPTER) {
            clUnlockChapter.setVisibility(View.GONE);
            tvInfo2.setVisibility(View.GONE);
        } else {
            clUnlockChapter.setVisibility(View.VISIBLE);
            tvInfo2.setVisibility(View.VISIBLE);

        }

        // practice is read without a null check, so it must be non-null before the popup is
        // created.
        tvBeans.setText(AppUtils.formatCount(beanCount));
        tvBeanNum.setText(practice.sectionPrice + "学豆");//设置小节解锁需要多少学豆
        tvBeanNum2.setText(practice.chapterPrice + "学豆/" + practice.discount);//设置章节解锁需要多少学豆


    }

    public interface UnlockCallback {
        /**
         * 解锁
         *
         * @param unlockType 解锁方式 1--按章节解锁学豆  2-按小节解锁学豆
         */
        void onUnlock(int unlockType);


        /**
         * 确定
         */
        void onConfirm();

    }
}

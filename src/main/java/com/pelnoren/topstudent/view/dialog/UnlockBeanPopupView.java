/*
 * Shows a centered popup that offers to unlock practice content with beans, either by section or
 * by chapter. The constructor only stores the callback, bean count, PracticeBean and unlock type.
 * onCreate binds the views through Butter Knife, then uses those fields to decide which options
 * are visible and to fill in the balance and the prices. Every click goes through onClickView,
 * which reports the choice to UnlockCallback and then dismisses.
 */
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
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.special_promote.PracticeBean;

/**
 * Description:章节解锁类学豆弹框
 */
public class UnlockBeanPopupView extends CenterPopupView {
    //解锁方式 1--按章节解锁学豆  2-按小节解锁学豆
    public static final int UNLOCK_TYPE_CHAPTER = 1;
    public static final int UNLOCK_TYPE_SECTION = 2;

    @BindView(R.id.tv_beans)
    TextView tvBeans;
    @BindView(R.id.tv_bean_num)
    TextView tvBeanNum;
    @BindView(R.id.tv_bean_num2)
    TextView tvBeanNum2;
    @BindView(R.id.clUnlockChapter)
    ConstraintLayout clUnlockChapter;
    @BindView(R.id.tvInfo2)
    TextView tvInfo2;


    int beanCount;
    /**
     * Must be non-null by the time onCreate runs, because sectionPrice, chapterPrice and discount
     * are read from it there.
     */
    PracticeBean practice;
    int unlockType;//解锁方式 1--按章节解锁学豆  2-按小节解锁学豆
    UnlockCallback callback;

    public UnlockBeanPopupView(Context context, UnlockCallback callback, int beanCount, PracticeBean practice, int unlockType) {
        super(context);
        this.callback = callback;
        this.beanCount = beanCount;
        this.practice = practice;
        this.unlockType = unlockType;
    }

    /**
     * With a null callback only ivClose closes the popup; the other three ids do nothing, not even
     * dismiss. The callback runs before dismiss, so it sees the popup still shown.
     */
    @OnClick({R.id.clUnlockSection, R.id.clUnlockChapter, R.id.ivClose, R.id.ivAddBeans})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            // ivAddBeans reports onConfirm, not an unlock type.
            case R.id.ivAddBeans:
                if (null != callback) {
                    callback.onConfirm();
                    dismiss();
                }
                break;
            case R.id.clUnlockSection:
                if (null != callback) {
                    callback.onUnlock(UNLOCK_TYPE_SECTION);
                    dismiss();
                }

                break;
            case R.id.clUnlockChapter:
                if (null != callback) {
                    callback.onUnlock(UNLOCK_TYPE_CHAPTER);
                    dismiss();

                }
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_window_unlock_bean;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // In chapter mode the chapter option and its note tvInfo2 are hidden, so only the section
        // option is left. Any other unlockType value, not just 2, shows both.
        if (unlockType == UNLOCK_TYPE_CHAPTER) {
            clUnlockChapter.setVisibility(View.GONE);
            tvInfo2.setVisibility(View.GONE);
        } else {
            clUnlockChapter.setVisibility(View.VISIBLE);
            tvInfo2.setVisibility(View.VISIBLE);

        }

        // The balance goes through AppUtils.formatCount instead of being shown as a raw number.
        tvBeans.setText(AppUtils.formatCount(beanCount));
        tvBeanNum.setText(practice.sectionPrice + "学豆");//设置小节解锁需要多少学豆
        // Price and discount are joined with a slash: chapterPrice 30 and discount X give
        // "30学豆/X".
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

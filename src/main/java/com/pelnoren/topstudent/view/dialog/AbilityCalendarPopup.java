/*
 * Centered popup that shows a list of upcoming days in a four-column grid, with a sentence naming
 * the days that have a challenge. The task list given to the constructor is read in onCreate.
 * There, ButterKnife binds the views, the grid is built and added to the container, and
 * buildContentText produces the message. The OK button runs the confirm listener and dismisses,
 * and the close icon only dismisses.
 */
package com.pelnoren.topstudent.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.ability_level.FutureSevenDaysTaskBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

@SuppressLint("ViewConstructor")
public class AbilityCalendarPopup extends CenterPopupView {
    @BindView(com.lxj.xpopupext.R.id.tv_title)
    CustomFontTextView tvTitle;
    @BindView(com.lxj.xpopupext.R.id.tv_content)
    CustomFontTextView tvContent;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.btn_ok)
    CustomFontTextView btnOk;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    private OnConfirmClickListener confirmListener;

    /**
     * tasks must be non-null by the time onCreate runs, because buildContentText calls size() on
     * it.
     */
    public AbilityCalendarPopup(Context context,List<FutureSevenDaysTaskBean> tasks) {
        super(context);
        this.tasks = tasks;
    }

    /**
     * Collects every task whose isProcessingOrFalse or isTaskOrFalse is true. Indexes 0 and 1 get
     * the suffix 天 and later ones get 号, each followed by 、, and only the time range of the last
     * match is kept. For example, matches at indexes 1 and 4 with specificDay "A" and "B" give
     * "挑战时间为A天、B号" plus " start-end" from index 4. With no match, the practice reminder is
     * returned instead.
     */
    private String buildContentText(List<FutureSevenDaysTaskBean> tasks) {
        int length = tasks.size();
        String content = "挑战时间为";
        String dateStartEndStr = "";
        boolean isChallenge = false;
        for (int i = 0; i < length; i++) {
            FutureSevenDaysTaskBean ts = tasks.get(i);
            String dayStr;
            if(i==0 || i==1){
                dayStr = ts.specificDay+"天、";
            }else {
                dayStr = ts.specificDay+"号、";
            }
            if(ts.isProcessingOrFalse){
                content += dayStr;
                 dateStartEndStr = " "+ts.startTime+"-"+ts.endTime;
                isChallenge = true;
            }else if(ts.isTaskOrFalse){
                content += dayStr;
                 dateStartEndStr = " "+ts.startTime+"-"+ts.endTime;
                isChallenge = true;
            }
        }
        if(!isChallenge){
            return "离最近一个挑战周期还有一段时间，请勤加"+WordReplaceUtils.getPracticeLabel()+"~";
        }else {
            // Drops the separator left after the last collected day.
            if(content.endsWith("、")){
                content = content.substring(0,content.length()-1);
            }
            return content+dateStartEndStr;
        }
    }

    private List<FutureSevenDaysTaskBean> tasks;

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_ability_calendar;
    }

    /**
     * Appends a view to the container and makes the container visible; onCreate uses it for the
     * grid.
     */
    public void addContentView(View view) {
        llContainer.addView(view);
        llContainer.setVisibility(VISIBLE);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must happen before any view field is used; it also wires the OK and close clicks
        // to onViewClicked.
        ButterKnife.bind(this);
        GridView gridView = new GridView(getContext());
        CommonAdapter<FutureSevenDaysTaskBean> adapter = new CommonAdapter<FutureSevenDaysTaskBean>(getContext(),R.layout.item_grid_ability_calendar,tasks) {
            @Override
            protected void convert(ViewHolder viewHolder, FutureSevenDaysTaskBean data,int position) {
                viewHolder.setText(R.id.tv_content,data.specificDay);
                // Cells for days without a task are shown disabled, and the grid's item click
                // listener does nothing.
                viewHolder.getView(R.id.tv_content).setEnabled(data.isTaskOrFalse);
            }
        };
        gridView.setAdapter(adapter);
        gridView.setNumColumns(4);
        gridView.setVerticalSpacing(DensityUtils.dpToPx(16.0F));//行间距
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        LinearLayout.LayoutParams gridLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        gridView.setLayoutParams(gridLayoutParams);
        addContentView(gridView);

        setContent(buildContentText(tasks));
    }



    /**
     * Without a confirm listener, the OK button neither confirms nor dismisses; the close icon
     * always dismisses.
     */
    @OnClick( {R.id.btn_ok, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                if(confirmListener!=null){
                    confirmListener.onConfirm();
                    dismiss();
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    public void setOnClickButtonListener(OnConfirmClickListener listener){
        this.confirmListener = listener;
    }

    public interface OnConfirmClickListener{
        void onConfirm();
    }

}

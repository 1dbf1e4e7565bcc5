/*
 * Lists every answered question of one preview practice. Each row shows a right or wrong tag, the
 * knowledge point, the answer type and the average accuracy, and links to a recommended video or
 * to more practice. The host must call setTrainBean first, because refreshData2 sends no request
 * until a bean is set, and the bean's id keys both the request and the practice screen. initView2
 * reads previewType and videoId from the arguments; previewType chooses between the public and
 * normal answer requests. Each non-empty answer list is shown, and its size is posted as a type 1
 * QuestionTypeCountBean for the host's tab title.
 */
package com.pelnoren.topstudent.view.activity.preview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.bean.SerializableBean;
import com.norbelix.app.library.bean.question.LimitTimeTrainBean;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.api2.StudentRequests2;
import com.pelnoren.topstudent.bean.limit_time_train.LimitAnswerBean;
import com.pelnoren.topstudent.contract2.PracticeDetailView;
import com.pelnoren.topstudent.event.QuestionTypeCountBean;
import com.pelnoren.topstudent.other.inject.AnswerTypeUtils;
import com.pelnoren.topstudent.presenter.limit_time_train.VideoByQuestionPresenter;
import com.pelnoren.topstudent.view.activity.limit_time_train.RecommendVideoActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 在线课程答案详情模块 - 我的预习的全部
 */
public class PreviewAnswerDetailAllFragment extends BaseLazyFragment<VideoByQuestionPresenter> implements PracticeDetailView {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private BaseQuickAdapter<LimitAnswerBean, BaseViewHolder> answerAdapter;
    private int mode;
    /**
     * Set only through setTrainBean; refreshData2 and goPreviewPractice read its id.
     */
    private LimitTimeTrainBean limitTimeTrainBean;

    /**
     * Read from the argument of the same name; 1 selects getPublicAnswers, and any other value
     * selects getAnswers.
     */
    private int previewType = 0;
    /**
     * -1 when the arguments carry no videoId; it is sent with every request and to the practice
     * screen.
     */
    private int videoId = -1;//视频id

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_preview_answer_detail_all;
    }

    /**
     * 对外提供参数
     */
    public void setTrainBean(LimitTimeTrainBean limitTimeTrainBean, int mode) {
        // This only stores the values; no request is sent until refreshData2 runs.
        this.limitTimeTrainBean = limitTimeTrainBean;
        this.mode = mode;
    }

    @Override
    protected void initView2(Bundle savedInstanceState, View view) {
        // The presenter is created here, so the presenter check in refreshData2 passes only after
        // the view has been initialised.
        presenter=new VideoByQuestionPresenter();
        presenter.attachView(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            previewType = arguments.getInt("previewType", 0);
            videoId = arguments.getInt("videoId", -1);
        }

        answerAdapter = new BaseQuickAdapter<LimitAnswerBean, BaseViewHolder>(R.layout.layout_item_answer_detail_one) {
            @Override
            protected void convert(BaseViewHolder helper, LimitAnswerBean item) {
                helper.setText(R.id.tv_question_knowledge_tree_name, item.knowledge);
                // Only results 0 counts as wrong; any other value shows the right tag.
                if (item.results == 0) {
                    helper.setImageResource(R.id.iv_tag, R.drawable.iv_tag_wrong_question);
                } else {
                    helper.setImageResource(R.id.iv_tag, R.drawable.iv_tag_right_question);
                }
                // setGone(id, true) makes the view visible and false hides it with GONE, so the
                // video link appears only when errorCorrectionMinClassList has entries.
                if(!FormatUtils.isListEmpty(item.errorCorrectionMinClassList)){
                    helper.setGone(R.id.tv_video,true);
                }else{
                    helper.setGone(R.id.tv_video,false);
                }
                helper.setText(R.id.tv_ans_type ,AnswerTypeUtils.getAnswerTypeName(item.ansType));
                // Example: percent 65 renders the sentence with 65 in blue, because
                // setHtmlTextPlain interprets the font tag.
                String content = "本知识点在本"+ WordReplaceUtils.getGradeLabel()+"的平均正确率为<font color='#32C5FF'>"+item.percent+"</font>";
                TextView textView = helper.getView(R.id.tv_tip_content);
                AppUtils.setHtmlTextPlain(textView ,content ,false);
                // Registering these child ids is what routes taps on them to the child click
                // listener set below.
                helper.addOnClickListener(R.id.tv_video);//查看视频
                helper.addOnClickListener(R.id.tv_exercises);//查看更多习题【去预习练习】
            }
        };

        recyclerView.setAdapter(answerAdapter);
        recyclerView.setLayoutManager(new XLinearLayoutManager(getContext()));
        // The layout-id form of setEmptyView inflates into the bound RecyclerView, so binding must
        // come first.
        answerAdapter.bindToRecyclerView(recyclerView);
        answerAdapter.setEmptyView(R.layout.layout_item_empty);
        answerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatches by the tapped child's id; no item click listener is set, so taps
                // elsewhere in the row do nothing here.
                int id = view.getId();
                if (id == R.id.tv_video) {
                    goRecommendVideo(adapter.getData(), position);
                } else if (id == R.id.tv_exercises) {
                    //去预习练习界面
                    goPreviewPractice(position);
                }
            }
        });
    }
    /**
     * curPage is the tapped row's position, the bean id fills both previewId and secondTreeId, and
     * isSubmitAll is always true from this screen.
     */
    private void goPreviewPractice(int position) {
        startActivity(new Intent(getContext(), PreviewPracticeActivity.class)
                .putExtra("previewType", previewType)
                .putExtra("previewId", limitTimeTrainBean.id)
                .putExtra("secondTreeId", limitTimeTrainBean.id)
                .putExtra("curPage", position)
                .putExtra("videoId", videoId)
                .putExtra("isSubmitAll", true));
    }
    /**
     * Wraps the tapped answer in a SerializableBean so it travels as a single intent extra.
     */
    private void goRecommendVideo(List<LimitAnswerBean> list, int position) {
        LimitAnswerBean limitAnswerBean = list.get(position);
        Intent intent = new Intent(getContext(), RecommendVideoActivity.class);
        SerializableBean serializableBean = new SerializableBean(limitAnswerBean);
        intent.putExtra("SerializableBean", serializableBean);
        startActivity(intent);
    }
    /**
     * 显示作答列表
     */
    private void showAnswers(List<LimitAnswerBean> questions) {
        answerAdapter.setNewData(questions);
    }
    @Override
    public void refreshData2() {
        // The presenter exists only after initView2 and the bean only after setTrainBean; if
        // either is missing, nothing is requested.
        if (presenter != null && limitTimeTrainBean != null) {
            if (previewType == 1) {
                //预习视频的
                StudentRequests2.getPublicAnswers(this, limitTimeTrainBean.id, videoId);
            } else {
                //预习课时的
                StudentRequests2.getAnswers(this, limitTimeTrainBean.id, videoId);
            }
        }
    }
    @Override
    public void loadMoreData() {

    }
    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return smartRefreshLayout;
    }
    @Override
    public void onSuccess(Object t) {
        // Only a non-empty list whose first element is a LimitAnswerBean is shown; an empty list
        // leaves the old rows and tab count in place. Example: 8 answers post
        // QuestionTypeCountBean(1, 8), which the host turns into "查看全部 8".
        if (t instanceof List) {
            List list = (List) t;
            if (!list.isEmpty() && list.get(0) instanceof LimitAnswerBean) {
                showAnswers(list);
                //通知tab标题显示全部题目的数量
                QuestionTypeCountBean questionTypeCountBean = new QuestionTypeCountBean(1, list.size());
                EventBus.getDefault().post(questionTypeCountBean);
            }
        }
        // This runs for every payload, so refreshing ends even when nothing was shown.
        finishRefreshing();
    }
}

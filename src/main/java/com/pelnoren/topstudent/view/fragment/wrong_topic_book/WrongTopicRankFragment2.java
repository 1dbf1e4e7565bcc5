/*
 * Shows one wrong-question leaderboard: the first three entries fill a fixed podium header and any
 * further entries fill a RecyclerView list below it. initView2 reads rankType and the filter ids
 * from the arguments, builds the list adapter and subscribes to six presenter streams.
 * requestRankData then asks the presenter for the board and for the user's own rank, choosing
 * which pair of loads by rankType. Each board result goes through showRankData, which splits the
 * list and redraws the header. Each own-rank result is handed to a RankDataListener by
 * dispatchMyRankData. The category number attached to a stream (0, 1 or 2) picks the metric the
 * header shows: correct rate, watch count or answered count.
 */
package com.pelnoren.topstudent.view.fragment.wrong_topic_book;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.wrong_topic_book.WrongTopicBookRankBean;
import com.pelnoren.topstudent.presenter.wrong_topic_book.WrongTopicBookPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Expects arguments holding rankType, type, subjectId, gradeId and starId, because initView2 reads
 * its setup from getArguments and not from the constructors.
 */
public class WrongTopicRankFragment2 extends BaseLazyFragment<WrongTopicBookPresenter> implements BaseView {

    @BindView(R.id.riv_rank_top1)
    RoundedImageView riv_rank_top1;

    @BindView(R.id.riv_rank_top2)
    RoundedImageView riv_rank_top2;

    @BindView(R.id.riv_rank_top3)
    RoundedImageView riv_rank_top3;

    @BindView(R.id.cftv_rank_top1_name)
    CustomFontTextView cftv_rank_top1_name;

    @BindView(R.id.cftv_rank_top2_name)
    CustomFontTextView cftv_rank_top2_name;

    @BindView(R.id.cftv_rank_top3_name)
    CustomFontTextView cftv_rank_top3_name;

    @BindView(R.id.cftv_rank_top1_text1)
    CustomFontTextView cftv_rank_top1_text1;

    @BindView(R.id.cftv_rank_top1_text2)
    CustomFontTextView cftv_rank_top1_text2;

    @BindView(R.id.cftv_rank_top1_text3)
    CustomFontTextView cftv_rank_top1_text3;

    @BindView(R.id.cftv_rank_top2_text1)
    CustomFontTextView cftv_rank_top2_text1;

    @BindView(R.id.cftv_rank_top2_text2)
    CustomFontTextView cftv_rank_top2_text2;

    @BindView(R.id.cftv_rank_top2_text3)
    CustomFontTextView cftv_rank_top2_text3;

    @BindView(R.id.cftv_rank_top3_text1)
    CustomFontTextView cftv_rank_top3_text1;

    @BindView(R.id.cftv_rank_top3_text2)
    CustomFontTextView cftv_rank_top3_text2;

    @BindView(R.id.cftv_rank_top3_text3)
    CustomFontTextView cftv_rank_top3_text3;

    @BindView(R.id.rv_wrong_topic_rank_list)
    RecyclerView rv_wrong_topic_rank_list;

    /**
     * Built on rankList itself, so the rows change only after notifyDataSetChanged, which
     * showRankData calls at its end.
     */
    private BaseQuickAdapter<WrongTopicBookRankBean.RankingItem, BaseViewHolder> adapter;

    //排行榜类型
    private int rankType;
    /**
     * Holds only the entries from the fourth onward, since the first three go to the header views;
     * it is cleared and refilled on every board result.
     */
    private List<WrongTopicBookRankBean.RankingItem> rankList = new ArrayList<>();
    
    //错题排行榜对应数据
    private int type,subjectId,gradeId,starId = 1;

    /**
     * Set by the one-argument constructor or filled in from the host activity by
     * dispatchMyRankData; if neither happens it stays null and own-rank results are dropped.
     */
    private RankDataListener rankDataListener;

    /**
     * With more than three entries, rows 0 to 2 go to the header and rows 3 onward are copied into
     * rankList, so 10 entries give 3 podium places and 7 list rows. With three or fewer entries,
     * all go to the header and the list stays empty. A null result or a null list clears both.
     */
    private void showRankData(int category,WrongTopicBookRankBean data){
        // Cleared first so that a shorter result, or a null one, leaves no rows from the previous
        // result.
        rankList.clear();
        if(data!=null){
            if(data.rankingList!=null){
                if(data.rankingList.size()>3){
                    rankList.addAll(data.rankingList.subList(3,data.rankingList.size()));
                    bindTopThreeViews(category,data.rankingList.subList(0,3));
                }else{
                    bindTopThreeViews(category,data.rankingList);
                }
            }else{
                bindTopThreeViews(category,null);
            }
        }else{
            bindTopThreeViews(category,null);
        }
        // Runs on every path, including null results, so an emptied rankList also empties the
        // visible list.
        adapter.notifyDataSetChanged();
    }

    /**
     * Passes the category along with the data, so the listener can tell which of the three
     * own-rank streams produced it.
     */
    private void dispatchMyRankData(int category,WrongTopicBookRankBean data){
        // The activity is checked only while no listener is set, so a listener given to the
        // constructor is kept even if the activity also implements the interface.
        if(rankDataListener==null&&getActivity() instanceof RankDataListener){
            rankDataListener=(RankDataListener)getActivity();
        }
        if(rankDataListener!=null){
            rankDataListener.onRankDataReady(category,data);
        }
    }


    /**
     * Each of the three board streams and each of the three own-rank streams is tied to a fixed
     * category 0, 1 or 2, and that number decides the metric drawn. Only onSuccess is handled, and
     * every handler first ends the refresh state before using the data. The fragment is passed as
     * the owner of each observer.
     */
    private void observeRankData(){
        presenter.wrongTopicBookRankData1.observeState(this, new StateDataObserver<WrongTopicBookRankBean>() {
            @Override
            protected void onSuccess(WrongTopicBookRankBean data) {
                finishRefreshing();
                showRankData(0,data);
            }
        });

        presenter.myRankData1.observeState(this, new StateDataObserver<WrongTopicBookRankBean>() {
            @Override
            protected void onSuccess(WrongTopicBookRankBean data) {
                finishRefreshing();
                dispatchMyRankData(0,data);

            }
        });

        presenter.wrongTopicBookRankData2.observeState(this, new StateDataObserver<WrongTopicBookRankBean>() {
            @Override
            protected void onSuccess(WrongTopicBookRankBean data) {
                finishRefreshing();
                showRankData(1,data);
            }
        });

        presenter.myRankData2.observeState(this, new StateDataObserver<WrongTopicBookRankBean>() {
            @Override
            protected void onSuccess(WrongTopicBookRankBean data) {
                finishRefreshing();
                dispatchMyRankData(1,data);
            }
        });

        presenter.wrongTopicBookRankData3.observeState(this, new StateDataObserver<WrongTopicBookRankBean>() {
            @Override
            protected void onSuccess(WrongTopicBookRankBean data) {
                finishRefreshing();
                showRankData(2,data);
            }
        });

        presenter.myRankData3.observeState(this, new StateDataObserver<WrongTopicBookRankBean>() {
            @Override
            protected void onSuccess(WrongTopicBookRankBean data) {
                finishRefreshing();
                dispatchMyRankData(2,data);
            }
        });
    }


    /**
     * Puts all three podium slots back to a blank state: the avatar resource
     * AppUtils.getHeadPortraitRes returns for an empty argument, empty names, and all nine metric
     * texts hidden. bindTopThreeViews calls it first so that slots not filled by a shorter result
     * keep no earlier student.
     */
    private void resetTopViews() {
        riv_rank_top1.setImageResource(AppUtils.getHeadPortraitRes(""));
        riv_rank_top2.setImageResource(AppUtils.getHeadPortraitRes(""));
        riv_rank_top3.setImageResource(AppUtils.getHeadPortraitRes(""));

        cftv_rank_top1_name.setText("");
        cftv_rank_top2_name.setText("");
        cftv_rank_top3_name.setText("");

        //top1
        cftv_rank_top1_text1.setVisibility(View.GONE);
        cftv_rank_top1_text2.setVisibility(View.GONE);
        cftv_rank_top1_text3.setVisibility(View.GONE);

        //top2
        cftv_rank_top2_text1.setVisibility(View.GONE);
        cftv_rank_top2_text2.setVisibility(View.GONE);
        cftv_rank_top2_text3.setVisibility(View.GONE);

        //top3
        cftv_rank_top3_text1.setVisibility(View.GONE);
        cftv_rank_top3_text2.setVisibility(View.GONE);
        cftv_rank_top3_text3.setVisibility(View.GONE);
    }

    /**
     * Works in two passes. First the category decides which of each slot's three texts are visible
     * and what unit they carry, for as many slots as there are entries. Then the loop fills
     * avatar, name and metric value per entry. For example, two entries in category 2 show slots 1
     * and 2 with a count and unit, while slot 3 stays hidden from resetTopViews. Entries past the
     * third are ignored.
     */
    private void bindTopThreeViews(int category,List<WrongTopicBookRankBean.RankingItem> rankingListSub){
        resetTopViews();

        // A null or empty list leaves the header fully blank from resetTopViews.
        if(rankingListSub==null||rankingListSub.size()==0){
            return;
        }

        //观看次数：x次观看
        if(category==1){
            // Category 1 hides text1, puts the count in text2 and a times-watched unit in text3;
            // the "0" is only a placeholder that the loop below replaces.
            if(rankingListSub.size()>0){
                cftv_rank_top1_text1.setVisibility(View.GONE);

                cftv_rank_top1_text2.setVisibility(View.VISIBLE);
                cftv_rank_top1_text2.setText("0");

                cftv_rank_top1_text3.setVisibility(View.VISIBLE);
                cftv_rank_top1_text3.setText("次观看");
            }
            if(rankingListSub.size()>1){
                cftv_rank_top2_text1.setVisibility(View.GONE);

                cftv_rank_top2_text2.setVisibility(View.VISIBLE);
                cftv_rank_top2_text2.setText("0");

                cftv_rank_top2_text3.setVisibility(View.VISIBLE);
                cftv_rank_top2_text3.setText("次观看");
            }
            if(rankingListSub.size()>2){
                cftv_rank_top3_text1.setVisibility(View.GONE);

                cftv_rank_top3_text2.setVisibility(View.VISIBLE);
                cftv_rank_top3_text2.setText("0");

                cftv_rank_top3_text3.setVisibility(View.VISIBLE);
                cftv_rank_top3_text3.setText("次观看");
            }
        }//答题数：x题
        else if(category==2){
            // Category 2 uses the same layout as category 1, with the answered count in text2 and
            // a questions unit in text3.
            if(rankingListSub.size()>0){
                cftv_rank_top1_text1.setVisibility(View.GONE);

                cftv_rank_top1_text2.setVisibility(View.VISIBLE);
                cftv_rank_top1_text2.setText("0");

                cftv_rank_top1_text3.setVisibility(View.VISIBLE);
                cftv_rank_top1_text3.setText("题");
            }
            if(rankingListSub.size()>1){
                cftv_rank_top2_text1.setVisibility(View.GONE);

                cftv_rank_top2_text2.setVisibility(View.VISIBLE);
                cftv_rank_top2_text2.setText("0");

                cftv_rank_top2_text3.setVisibility(View.VISIBLE);
                cftv_rank_top2_text3.setText("题");
            }
            if(rankingListSub.size()>2){
                cftv_rank_top3_text1.setVisibility(View.GONE);

                cftv_rank_top3_text2.setVisibility(View.VISIBLE);
                cftv_rank_top3_text2.setText("0");

                cftv_rank_top3_text3.setVisibility(View.VISIBLE);
                cftv_rank_top3_text3.setText("题");
            }
        }//正确率：xx%
        else{
            // Any category other than 1 or 2, including 0, shows text1 and a percentage in text2
            // and hides the unit text.
            if(rankingListSub.size()>0){
                cftv_rank_top1_text1.setVisibility(View.VISIBLE);

                cftv_rank_top1_text2.setVisibility(View.VISIBLE);
                cftv_rank_top1_text2.setText("0%");

                cftv_rank_top1_text3.setVisibility(View.GONE);
            }
            if(rankingListSub.size()>1){
                cftv_rank_top2_text1.setVisibility(View.VISIBLE);

                cftv_rank_top2_text2.setVisibility(View.VISIBLE);
                cftv_rank_top2_text2.setText("0%");

                cftv_rank_top2_text3.setVisibility(View.GONE);
            }
            if(rankingListSub.size()>2){
                cftv_rank_top3_text1.setVisibility(View.VISIBLE);

                cftv_rank_top3_text2.setVisibility(View.VISIBLE);
                cftv_rank_top3_text2.setText("0%");

                cftv_rank_top3_text3.setVisibility(View.GONE);
            }
        }

        //设置结果
        for(int i=0;i<rankingListSub.size();i++){
            // The index picks the slot: 0, 1 and 2 map to the top1, top2 and top3 views.
            WrongTopicBookRankBean.RankingItem bean = rankingListSub.get(i);
            if(i==0){
                // The avatar resource chosen by sex serves as the placeholder while the image at
                // stuAvatar loads.
                GlideUtil.loadPlaceholderFitCenter(bean.stuAvatar, AppUtils.getHeadPortraitRes(bean.sex),riv_rank_top1);
                cftv_rank_top1_name.setText(bean.stuName);
                if(category==1){
                    // An empty or null watchCount shows "0" instead of a blank.
                    cftv_rank_top1_text2.setText(TextUtils.isEmpty(bean.watchCount) ? "0" : bean.watchCount);
                }else if(category==2){
                    // String concatenation turns answeredNum into its text form.
                    cftv_rank_top1_text2.setText(bean.answeredNum+"");
                }else{
                    // A "%" is appended to correctRate, so "85" shows as "85%"; an empty or null
                    // rate shows "0%".
                    cftv_rank_top1_text2.setText(TextUtils.isEmpty(bean.correctRate) ? "0%" : (bean.correctRate + "%"));
                }
            }else if(i==1){
                GlideUtil.loadPlaceholderFitCenter(bean.stuAvatar, AppUtils.getHeadPortraitRes(bean.sex),riv_rank_top2);
                cftv_rank_top2_name.setText(bean.stuName);
                if(category==1){
                    cftv_rank_top2_text2.setText(TextUtils.isEmpty(bean.watchCount) ? "0" : bean.watchCount);
                }else if(category==2){
                    cftv_rank_top2_text2.setText(bean.answeredNum+"");
                }else{
                    cftv_rank_top2_text2.setText(TextUtils.isEmpty(bean.correctRate) ? "0%" : (bean.correctRate + "%"));
                }
            }else if(i==2){
                GlideUtil.loadPlaceholderFitCenter(bean.stuAvatar, AppUtils.getHeadPortraitRes(bean.sex),riv_rank_top3);
                cftv_rank_top3_name.setText(bean.stuName);
                if(category==1){
                    cftv_rank_top3_text2.setText(TextUtils.isEmpty(bean.watchCount) ? "0" : bean.watchCount);
                }else if(category==2){
                    cftv_rank_top3_text2.setText(bean.answeredNum+"");
                }else{
                    cftv_rank_top3_text2.setText(TextUtils.isEmpty(bean.correctRate) ? "0%" : (bean.correctRate + "%"));
                }
            }
        }
    }

    /**
     * Stores the filters so that refreshData2 can repeat the request with them. It then starts two
     * presenter loads chosen by rankType: 1 uses the Second pair, 2 the Third pair, and any other
     * value the First pair. Each pair asks for the board and for the user's own rank, and the
     * results come back through the observers set up in observeRankData. Before any call or
     * arguments, type, subjectId and gradeId are 0 and starId is 1, since only starId has an
     * initializer.
     */
    public void requestRankData(int type, int subjectId, int gradeId, int starId) {
        this.type = type;
        this.subjectId = subjectId;
        this.gradeId = gradeId;
        this.starId = starId;

        if (rankType == 1) {
            presenter.loadWrongTopicRankSecondPaged(type, subjectId, gradeId, starId);
            presenter.loadMyRankSecondPaged(type, subjectId, gradeId, starId);
        } else if(rankType == 2){
            presenter.loadWrongTopicRankThirdPaged(type, subjectId, gradeId, starId);
            presenter.loadMyRankThirdPaged(type, subjectId, gradeId, starId);
        }else{
            presenter.loadWrongTopicRankFirstPaged(type, subjectId, gradeId, starId);
            presenter.loadMyRankFirstPaged(type, subjectId, gradeId, starId);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.common_rank_layout;
    }

    @Override
    protected void initView2(Bundle savedInstanceState, View rootView) {
        // The presenter is created here, so observeRankData, requestRankData and refreshData2 can
        // run only after this point.
        presenter = new WrongTopicBookPresenter();
        presenter.attachView(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getInt gives 0 for a missing key, so an absent rankType selects the First
            // loads and the correct-rate row layout.
            rankType = bundle.getInt("rankType");
            type = bundle.getInt("type");
            subjectId = bundle.getInt("subjectId");
            gradeId = bundle.getInt("gradeId");
            starId = bundle.getInt("starId");
        }

        // Each row is styled by item.isShow. When true, it gets white and light-grey backgrounds,
        // the highlighted rank badge shape and highlight text colour. When false, it gets the
        // plainer backgrounds, the other badge shape and dark grey text.
        adapter = new BaseQuickAdapter<WrongTopicBookRankBean.RankingItem, BaseViewHolder>(R.layout.common_rank_item_layout, rankList) {
            @Override
            protected void convert(BaseViewHolder helper, WrongTopicBookRankBean.RankingItem item) {
                if(item.isShow){
                    helper.setBackgroundColor(R.id.ll_content,AppUtils.getColorRes(R.color.white));
                    helper.setBackgroundColor(R.id.ll_root,AppUtils.getColorRes(R.color.white_F7F7F7));

                    helper.setBackgroundRes(R.id.tv_rank,R.drawable.bg_rank_show_shape);

                    helper.setTextColor(R.id.tv_stu_name, AppUtils.getColorRes(R.color.rank_highlight_text));
                    helper.setTextColor(R.id.tv_stu_count_text, AppUtils.getColorRes(R.color.rank_highlight_text));
                    helper.setTextColor(R.id.tv_unit, AppUtils.getColorRes(R.color.rank_highlight_text));
                }else{
                    helper.setBackgroundColor(R.id.ll_content,AppUtils.getColorRes(R.color.white_FAFAFA));
                    helper.setBackgroundColor(R.id.ll_root,AppUtils.getColorRes(R.color.white_F4F4F4));

                    helper.setBackgroundRes(R.id.tv_rank,R.drawable.bg_rank_unshow_shape);

                    helper.setTextColor(R.id.tv_stu_name, AppUtils.getColorRes(R.color.gray_333333));
                    helper.setTextColor(R.id.tv_stu_count_text, AppUtils.getColorRes(R.color.gray_333333));
                    helper.setTextColor(R.id.tv_unit, AppUtils.getColorRes(R.color.gray_333333));
                }

                // Ranks below 10 get a leading zero, so 7 shows as "07" and 12 as "12"; a null
                // rank shows nothing.
                helper.setText(R.id.tv_rank, item.rank!=null ?  ( item.rank< 10 ?  ( "0" + item.rank) : item.rank + "" ) : "");

                GlideUtil.loadPlaceholderFitCenter(item.stuAvatar, AppUtils.getHeadPortraitRes(item.sex), (ImageView) helper.getView(R.id.rcimageview_header));

                helper.setText(R.id.tv_stu_name, item.stuName);
                // Here the metric is chosen by the fragment's rankType, while the header uses the
                // category of the stream that delivered the data.
                if (rankType == 1) {
                    // With this BaseViewHolder, setGone(id, true) shows a view and false hides it.
                    // So rankType 1 shows the count with a times-watched unit, 2 shows the count
                    // with a questions unit, and any other value shows the prefix text and a
                    // percentage with no unit.
                    helper.setGone(R.id.tv_stu_count_text, false);
                    helper.setGone(R.id.tv_stu_count, true);
                    helper.setText(R.id.tv_stu_count, TextUtils.isEmpty(item.watchCount) ? "0" : item.watchCount);
                    helper.setGone(R.id.tv_unit, true);
                    helper.setText(R.id.tv_unit, "次观看");
                }else if(rankType==2){
                    helper.setGone(R.id.tv_stu_count_text, false);
                    helper.setGone(R.id.tv_stu_count, true);
                    helper.setText(R.id.tv_stu_count, item.answeredNum+"");
                    helper.setGone(R.id.tv_unit, true);
                    helper.setText(R.id.tv_unit, "题");
                } else {
                    helper.setGone(R.id.tv_stu_count_text, true);
                    helper.setGone(R.id.tv_stu_count, true);
                    helper.setText(R.id.tv_stu_count, TextUtils.isEmpty(item.correctRate) ? "0%" : (item.correctRate + "%"));
                    helper.setGone(R.id.tv_unit, false);
                }
            }
        };

        rv_wrong_topic_rank_list.setLayoutManager(new XLinearLayoutManager(getContext()));
        rv_wrong_topic_rank_list.setAdapter(adapter);

        // The observers are registered before the first request below, so its results have
        // handlers waiting.
        observeRankData();

        // With rankType 0 nothing is requested here; that board loads only when requestRankData or
        // refreshData2 is called from outside.
        if(rankType!=0){
            refreshData2();
        }

    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        // No refresh layout is supplied to the base class.
        return null;
    }

    @Override
    public void onSuccess(Object o) {

    }

    /**
     * Repeats the last request with the stored rankType and filters.
     */
    @Override
    public void refreshData2() {
        requestRankData(type, subjectId, gradeId, starId);
    }

    @Override
    public void loadMoreData() {

    }

    /**
     * The system recreates fragments through this no-arg constructor. The listener is then taken
     * from the activity if it implements RankDataListener.
     */
    public WrongTopicRankFragment2() {
    }

    /**
     * A listener passed here is not kept when the system recreates the fragment through the
     * no-argument constructor; dispatchMyRankData then falls back to the activity.
     */
    public WrongTopicRankFragment2(RankDataListener rankDataListener){
       this.rankDataListener = rankDataListener;
    }

    /**
     * Receives each own-rank result with its category 0, 1 or 2; the parameter named type carries
     * that category, not the type filter.
     */
    public interface RankDataListener{
        void onRankDataReady(int type,WrongTopicBookRankBean data);
    }
}

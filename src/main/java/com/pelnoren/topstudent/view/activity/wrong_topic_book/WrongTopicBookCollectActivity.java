/*
 * Shows the user's collected wrong questions as one pager page per subject, with a sliding tab
 * strip above the pager. initView creates the presenter, then reads filter codes and a serialized
 * search-list bean from the launching Intent. When that bean is present, it builds a
 * WrongTopicHomeCollectFragment for each subject in it. The selected page is tracked in subjectId,
 * which the rank icon passes on when it opens WrongTopicBookRankActivity. Paging requests go
 * through the presenter with pageNum, pageSize and subjectCode.
 */
package com.pelnoren.topstudent.view.activity.wrong_topic_book;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.pelnoren.topstudent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.bean.wrong_topic_book.WrongQuestionCollectBean;
import com.pelnoren.topstudent.bean.wrong_topic_book.WrongQuestionHomeSearchListBean;
import com.pelnoren.topstudent.presenter.wrong_topic_book.WrongTopicBookPresenter;
import com.pelnoren.topstudent.view.pager.FragmentTitlePagerAdapter;
import com.pelnoren.topstudent.view.dialog.WrongTopicDialog;
import com.pelnoren.topstudent.view.fragment.wrong_topic_book.WrongTopicHomeCollectFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏试题
 */
public class WrongTopicBookCollectActivity extends BaseMvpActivity<WrongTopicBookPresenter> implements BaseView {

    @BindView(R.id.pass_test)
    TextView passTest;
    @BindView(R.id.m_check_test_type)
    LinearLayout mCheckTestType;
    @BindView(R.id.m_train_mid_last_test_back)
    ImageView mTrainMidLastTestBack;
    @BindView(R.id.m_mid_last_test_title_name)
    TextView mMidLastTestTitleName;
    @BindView(R.id.m_mid_last_test_title2)
    TextView mMidLastTestTitle2;
    @BindView(R.id.title_icon)
    ImageView titleIcon;
    @BindView(R.id.m_title_view)
    ConstraintLayout mTitleView;
    @BindView(R.id.m_wrong_question_count)
    CustomFontTextView mWrongQuestionCount;
    @BindView(R.id.m_wrong_topic_rv)
    RecyclerView mWrongTopicRv;
    @BindView(R.id.smart_refresh_layout_3)
    SmartRefreshLayout smartRefreshLayout;

    WrongQuestionCollectBean.PageInfo.CollectedQuestion listBean;

    /**
     * Created empty in initView.
     */
    public List<WrongQuestionCollectBean.PageInfo.CollectedQuestion> questionList;
    private int subjectId;

    /**
     * Sent on every getListData call: page 1 with 15 items per page, unless pageNum is changed
     * elsewhere.
     */
    int pageNum = 1;
    int pageSize = 15;
    private long questionListId;
    /**
     * The -1 initial value matches the default getInitData uses when the Intent has no subjectCode
     * extra.
     */
    private long subjectCode = -1;
    @BindView(R.id.m_my_tab_layout)
    SlidingTabLayout mMyTabLayout;
    @BindView(R.id.m_rank_list)
    SVGAImageView mRankList;
    @BindView(R.id.m_wrong_topic_home_collect_vp)
    ViewPager mWrongTopicHomeCollectVp;
    WrongTopicDialog testDetailDialog;
    /**
     * These filter defaults are overwritten in getInitData. When an extra is missing, periodCode
     * becomes -1 rather than 0, and the String fields become null, because getStringExtra returns
     * null for an absent key.
     */
    private long typeCode = 0;
    private long yearCode = -1;
    private long periodCode = 0;
    private String difficultCode = "0";
    int abilityCode = 0;
    String endWrongTime = "";
    String startWrongTime = "";
    WrongQuestionHomeSearchListBean mWrongQuestionHomeSearchListBean;
    List<Fragment> fragmentList;
    List<String> title;
    /**
     * Tab title sizes in sp: the selected subject's title is 18, every other title is 16.
     */
    private float bigTextSize = 18;
    private float smallTextSize = 16;

    @Override
    public int getLayoutId() {
        return R.layout.wrong_topic_book_home_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter is created before anything else, so that onLoadMore and getListData can
        // use it.
        mPresenter = new WrongTopicBookPresenter();
        questionList = new ArrayList<>();
        getInitData();
        initTitle();
    }

    private void getInitData() {
        typeCode = getIntent().getLongExtra("typeCode", 0);
        abilityCode = getIntent().getIntExtra("abilityCode", 0);
        startWrongTime = getIntent().getStringExtra("startWrongTime");
        endWrongTime = getIntent().getStringExtra("endWrongTime");
        difficultCode = getIntent().getStringExtra("difficultCode");
        periodCode = getIntent().getLongExtra("periodCode", -1);
        subjectCode = getIntent().getLongExtra("subjectCode", -1);
        yearCode = getIntent().getLongExtra("yearCode", -1);
        // The pager is built only when this Serializable extra is present. Without it, no
        // fragments or tabs are created and subjectId stays 0.
        mWrongQuestionHomeSearchListBean = (WrongQuestionHomeSearchListBean) getIntent().getSerializableExtra("mWrongQuestionHomeSearchListBean");
        if(mWrongQuestionHomeSearchListBean != null){
            initVp();
        }
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public void onSuccess(Object t) {

    }

    /**
     * Asks the presenter for page pageNum of size pageSize for subjectCode, the code read from the
     * Intent, not the tab currently selected.
     */
    private void getListData() {
        mPresenter.loadWrongCollectList(pageNum, pageSize, subjectCode);
    }

    @Override
    public void onLoadMore() {
        getListData();
    }

    @Override
    public void onRefresh() {

    }

    private void initTitle() {
        mMidLastTestTitleName.setText("错题收藏");
        // INVISIBLE hides the type selector but keeps its space in the layout, unlike GONE.
        mCheckTestType.setVisibility(View.INVISIBLE);
    }

    private void initVp() {
        // This guard makes a repeated call a no-op, so fragments are not added twice.
        if (fragmentList == null) {

            fragmentList = new ArrayList<>();
            title = new ArrayList<>();
                // Fragments and titles are added at the same index, so the adapter pairs them up.
                // For example, three subjects give three fragments with positions 0–2, each
                // carrying its subject's code and name plus the shared yearCode.
                for (int i = 0; i < mWrongQuestionHomeSearchListBean.subjectList.size(); i++) {
                    Fragment fragment = new WrongTopicHomeCollectFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", i);
                    bundle.putLong("subjectCode", mWrongQuestionHomeSearchListBean.subjectList.get(i).code);
                    bundle.putLong("yearCode", yearCode);
                    bundle.putString("subjectName", mWrongQuestionHomeSearchListBean.subjectList.get(i).name);
                    fragment.setArguments(bundle);
                    fragmentList.add(fragment);
                    title.add(mWrongQuestionHomeSearchListBean.subjectList.get(i).name);
                }
            // Starting with the first subject means the rank button has a subject before the user
            // swipes. An empty list leaves subjectId at 0.
            if (mWrongQuestionHomeSearchListBean.subjectList.size() > 0) {
                subjectId = mWrongQuestionHomeSearchListBean.subjectList.get(0).code;
            }
            FragmentTitlePagerAdapter fragmentTitlePagerAdapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), title, fragmentList);
            mWrongTopicHomeCollectVp.setAdapter(fragmentTitlePagerAdapter);
            mWrongTopicHomeCollectVp.setCurrentItem(0);
            // Keeps up to three pages on each side of the current one alive, so switching between
            // nearby subjects does not recreate their fragments.
            mWrongTopicHomeCollectVp.setOffscreenPageLimit(3);
            // The tab strip builds its tabs from the pager's adapter, so this call has to come
            // after setAdapter.
            mMyTabLayout.setViewPager(mWrongTopicHomeCollectVp);
            // The page listener is added only after this, so the initial large title for tab 0 has
            // to be set here by hand.
            mMyTabLayout.getTitleView(0).setTextSize(TypedValue.COMPLEX_UNIT_SP, bigTextSize);
            mWrongTopicHomeCollectVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int i) {
                    // enlarge the selected tab title, shrink the others
                    for (int j = 0; j < mWrongQuestionHomeSearchListBean.subjectList.size(); j++) {
                        if (i == j) {
                            mMyTabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, bigTextSize);
                        } else {
                            mMyTabLayout.getTitleView(j).setTextSize(TypedValue.COMPLEX_UNIT_SP, smallTextSize);
                        }
                    }
                    // Keeping subjectId in step with the visible page means the rank screen opens
                    // for the subject being viewed.
                    subjectId = mWrongQuestionHomeSearchListBean.subjectList.get(i).code;
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
    }


    /**
     * The back arrow closes this screen. The rank icon opens WrongTopicBookRankActivity with
     * subjectId as an int extra.
     */
    @OnClick({R.id.m_train_mid_last_test_back, R.id.m_rank_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_train_mid_last_test_back:
                finish();
                break;
            case R.id.m_rank_list:
                startActivity(new Intent(this, WrongTopicBookRankActivity.class).putExtra("subjectId",subjectId));
                break;
        }
    }
}

/*
 * Shows the title held for one ability level and lets the user page through every title of that
 * level. Loading is chained: initView takes the level from ParentConfigCache and calls onRefresh,
 * which requests the own title. onSuccess passes a MyAppellationBean to
 * initViewByMyAppellationBean, which fills the views and then requests the full title list. When
 * that list arrives, a "暂无称号" placeholder is put in front of it and the held title is located. The
 * arrows move currentAppellationIndex through that list, and the challenge button asks for student
 * data whose Boolean reply picks the challenge screen.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.bean.AbilityLevelTreeBean;
import com.norbelix.app.library.bean.TreeChildrenBean;
import com.norbelix.app.library.dialog.FilterTreeDialog;
import com.norbelix.app.library.event.ImageLoadEvent;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.api2.StudentRequests;
import com.pelnoren.topstudent.ability.AbilityLevelGuidePresenter;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.ability_level.AbilityIndexHomeBean;
import com.pelnoren.topstudent.bean.ability_level.AllAppellationBean;
import com.pelnoren.topstudent.bean.ability_level.MyAppellationBean;
import com.pelnoren.topstudent.contract.MainView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppellationActivity extends BaseMvpActivity<AbilityLevelGuidePresenter> implements MainView {
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tv_appellation_name)
    TextView tv_appellation_name;
    @BindView(R.id.tv_credit)
    TextView tv_credit;
    @BindView(R.id.tv_star_number) //星尊王者 星数
            TextView tv_star_number;
    @BindView(R.id.tv_info)
    TextView tv_info; //已获得该称号/尚未获得该称号
    @BindView(R.id.iv_appellation_icon)
    ImageView iv_appellation_icon;
    @BindView(R.id.tv_next_applellation)
    TextView tv_next_applellation;
    @BindView(R.id.fl_bg_my) //下一级称号的icon，背景图
            FrameLayout fl_bg_my;
    @BindView(R.id.iv_title_icon_my) //下一级称号的icon
            ImageView iv_title_icon_my;
    @BindView(R.id.tv_title_my) //下一级称号
            TextView tv_title_my;
    @BindView(R.id.ll_top_level_title) //最高等级
            LinearLayout ll_top_level_title;
    @BindView(R.id.tv_top_level_title) //最高等级
            TextView tv_top_level_title;

    //申请下一级称号
    @BindView(R.id.tv_rule_3) //申请下一级称号：规则3
    TextView tv_rule_3;
    @BindView(R.id.tv_rule_credit) //申请下一级称号：规则1 学分
    TextView tv_rule_credit;
    @BindView(R.id.tv_next_level_rule_2) //下一级称号的规则2
            TextView tv_next_level_rule_2;
    @BindView(R.id.tv_next_level_rule_3) //下一级称号的规则3
            TextView tv_next_level_rule_3;
    @BindView(R.id.ll_next_appleation)
    LinearLayout ll_next_appleation;
    @BindView(R.id.ll_next_level_rule)
    LinearLayout ll_next_level_rule;
    @BindView(R.id.iv_appellation_arrow_left)
    ImageView iv_appellation_arrow_left;
    @BindView(R.id.iv_appellation_arrow_right)
    ImageView iv_appellation_arrow_right;

    /**
     * Level whose titles are shown; its id goes into every title request, and changeLevel replaces
     * it.
     */
    private TreeChildrenBean treeChildrenBean;
    private int stuId; //当前显示的学生id
    private MyAppellationBean myAppellationBean;
    private AbilityIndexHomeBean abilityIndexHomeBean; //跳转 资质挑战页面需要
    private int abilityIndex; //跳转 资质挑战页面需要
    /**
     * After a successful list load, entry 0 is always the local "暂无称号" placeholder and the server
     * titles follow it, so a list never holds exactly one entry.
     */
    private List<AllAppellationBean> appellationList = new ArrayList<>(); //所有称号列表数据
    /**
     * Position of the held title in appellationList; it is written in handleAppellationData but
     * not read anywhere here.
     */
    private int myAppellationIndex; //我当前的称号
    /**
     * Index into appellationList of the title shown in the centre; the arrow handlers keep it
     * between 0 and size - 1.
     */
    private int currentAppellationIndex; //当前显示的称号
    private FilterTreeDialog filterTreeDialog;


    @Override
    public void initView(Bundle savedInstanceState) {
        // abilityIndexHomeBean and abilityIndex are only read when opening the qualification
        // challenge, which takes entry abilityIndex of the bean's examKnowledgeResultDtoList.
        Intent intent = getIntent();
        abilityIndexHomeBean = (AbilityIndexHomeBean) intent.getSerializableExtra("IndexHomeBean");
        stuId = intent.getIntExtra("stuId", 0);
        abilityIndex = intent.getIntExtra("abilityIndex", 0);

        // The level comes from the shared cache rather than the intent, so the cache must hold a
        // current level before this screen opens.
        treeChildrenBean = ParentConfigCache.getInstance().getCurrentAbilityLevel();
        setShowLoading(true);
        // Starts the chain: own title first, then the full list is requested from inside
        // initViewByMyAppellationBean.
        onRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_appellation;
    }

    /**
     * One handler serves all five clickable views; the binding class routes every one of their
     * clicks here.
     */
    @OnClick({R.id.iv_back, R.id.btn_challenge, R.id.tv_level, R.id.iv_appellation_arrow_left, R.id.iv_appellation_arrow_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_challenge: //挑战
                onClickChallenge();
                break;
            case R.id.tv_level: //切换等级
                onClickChangeLevel();
                break;
            case R.id.iv_appellation_arrow_left:  //左
                // If the list is still empty, the tap only asks for it again, and the index stays
                // unchanged until a later tap.
                if (appellationList.size() == 0) {  //称号列表为空时重新加载
                    StudentRequests.getAppellationList(this, treeChildrenBean.id, stuId);
                    break;
                }
                currentAppellationIndex -= 1;
                // Clamped at the first entry: from index 0 the index becomes -1 and is then set
                // back to 0, so the placeholder is the furthest left.
                currentAppellationIndex = Math.max(currentAppellationIndex, 0);
                showAppellationData();
                break;
            case R.id.iv_appellation_arrow_right: //右
                if (appellationList.size() == 0) {
                    StudentRequests.getAppellationList(this, treeChildrenBean.id, stuId);
                    break;
                }
                currentAppellationIndex += 1;
                // Clamped at the last entry: with 6 entries, a tap at index 5 gives 6, which is
                // set back to 5.
                currentAppellationIndex = Math.min(currentAppellationIndex, appellationList.size() - 1);
                showAppellationData();
                break;
        }
    }

    /**
     * 挑战
     */
    public void onClickChallenge() {
        // The reply comes back through onSuccess as a Boolean, and that value decides which
        // challenge screen opens.
        StudentRequests.loadStudentData(this);
    }

    /**
     * 切换等级
     */
    public void onClickChangeLevel() {
        TreeChildrenBean oldTreeChildren = treeChildrenBean;
        List<AbilityLevelTreeBean> list = ParentConfigCache.getInstance().getAbilityLevelTreeBeanList();
        // The dialog is built only on the first tap, so the tree list and starting id passed here
        // are the ones in effect at that time; later taps reuse the same instance.
        if (filterTreeDialog == null) {
            filterTreeDialog = new FilterTreeDialog(this, list,
                    false, true,
                    true, true, oldTreeChildren.id, -1);
            filterTreeDialog.setTitleText("请选择等级");
            filterTreeDialog.hideLevelTitle();
            filterTreeDialog.setOnFilterListener(new FilterTreeDialog.FilterDialogListener() {
                @Override
                public void onConfirm() {
                    // The dialog's subject id is used as the parent id when changeLevel searches
                    // the cached tree.
                    int levelId = filterTreeDialog.getLevelId();
                    int subjectId = filterTreeDialog.getSubjectId();
                    AppellationActivity.this.changeLevel(subjectId, levelId);
                }

                @Override
                public void onClose() {
                }
            });
        }

        // Checking isShowing keeps a second tap from reopening a dialog that is already on screen.
        if (!filterTreeDialog.isShowing()) {
            filterTreeDialog.showFullScreen();
        }
    }

    /**
     * 切换等级
     *
     * @param pid 父节点ID
     * @param id  子节点ID
     */
    private void changeLevel(int pid, Integer id) {
        // Searches the cached tree for the parent whose id equals pid, then for the child with the
        // given id inside it; the inner break stops only the child loop.
        List<AbilityLevelTreeBean> list = ParentConfigCache.getInstance().getAbilityLevelTreeBeanList();
        TreeChildrenBean treeChildrenBean = null;
        for (AbilityLevelTreeBean abilityLevelTreeBean : list) {
            if (abilityLevelTreeBean.id == pid) { //父
                List<TreeChildrenBean> childList = abilityLevelTreeBean.children;
                for (TreeChildrenBean abilityLevelTree : childList) {
                    if (abilityLevelTree.id == id) {  //子
                        treeChildrenBean = abilityLevelTree;
                        break;
                    }
                }
            }
        }

        // The local variable has the same name as the field, so the result has to be stored
        // through this.
        this.treeChildrenBean = treeChildrenBean;

        tv_level.setText(treeChildrenBean.treeName);
        // Reloading the own title also reloads the title list, because initViewByMyAppellationBean
        // ends with that request.
        StudentRequests.getMyAppellation(this, treeChildrenBean.id, stuId);
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public void onRefresh() {
        // Only the own title is requested here; the list request follows once that reply has been
        // handled.
        StudentRequests.getMyAppellation(this, treeChildrenBean.id, stuId);

    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onSuccess(Object obj) {
        // finishLoad runs before the type checks, so loading ends for every reply, including one
        // that changes nothing.
        finishLoad();
        if (obj instanceof MyAppellationBean) {  //我的称号
            myAppellationBean = (MyAppellationBean) obj;
            initViewByMyAppellationBean(myAppellationBean);
        } else if (obj instanceof List<?>) { //所有称号/全部称号数据
            List<?> list = (List<?>) obj;
            if (list.size() > 0) {
                // An empty list, or one whose first item is some other type, leaves
                // appellationList and the arrows as they were.
                if (list.get(0) instanceof AllAppellationBean) {
                    appellationList.clear();
                    // The placeholder is added at index 0 before the server titles. For example, 5
                    // returned titles give a list of 6, and the server's first title sits at index
                    // 1.
                    AllAppellationBean allAppellationBean = new AllAppellationBean(); //暂无称号  AllAppellationBean
                    allAppellationBean.isNullTitle = true; //暂无称号
                    allAppellationBean.appellationName = "暂无称号";
                    appellationList.add(allAppellationBean);

                    appellationList.addAll((Collection<? extends AllAppellationBean>) list);
                    // This step only sets the indexes and arrows. The centre keeps showing the
                    // MyAppellationBean data until an arrow tap calls showAppellationData.
                    handleAppellationData();
                    showHideArrow();
                }
            }
        } else if (obj instanceof Boolean) { //能力挑战 /资质挑战
            // true opens the qualification challenge and false opens the ability challenge.
            Boolean isCurrentBroadcastLevel = (Boolean) obj;
            if (isCurrentBroadcastLevel) { //资质挑战
                goQualificationChallengeActivity();
            } else { //能力挑战
                goAbilityChallengeActivity();
            }
        }
    }

    /**
     * 跳转到 能力挑战页面
     */
    private void goAbilityChallengeActivity() {
        // This path reads the bean from the cache rather than from the intent extra, and shows a
        // toast and stays on this screen when the cache has none.
        AbilityIndexHomeBean indexBean = ParentConfigCache.getInstance().getAbilityIndexHomeBean();
        if (indexBean == null) {
            AppUtils.showTextToast("缺少能力数据");
            return;
        }
        Intent intent = new Intent(this, AbilityChallengeActivity.class);
        intent.putExtra("IndexHomeBean", indexBean);
        startActivity(intent);
        // This screen closes after opening the ability challenge, but it stays open under the
        // qualification challenge.
        finish();
    }

    /**
     * 跳转到 资质挑战页面
     */
    private void goQualificationChallengeActivity() {
        Intent intent = new Intent(this, QualificationChallengeActivity.class);
        // Uses the bean and index taken from the intent in initView.
        intent.putExtra("ExamKnowledgeResultDtoBean", abilityIndexHomeBean.examKnowledgeResultDtoList.get(abilityIndex));
        startActivity(intent);
    }


    private void initViewByMyAppellationBean(MyAppellationBean myAppellationBean) {
        tv_level.setText(treeChildrenBean.treeName);
        tv_appellation_name.setText(myAppellationBean.appellationName);

        // The credit figure is wrapped in a myfont tag whose size is 20dp converted to pixels, and
        // setHtmlTextPlain renders the string.
        String content = "当前学分 " + "<myfont size='" + DensityUtils.dp2px(20) +
                "'>" + myAppellationBean.currentCredit + "</myfont>";
        AppUtils.setHtmlTextPlain(tv_credit, content, false);
        if (myAppellationBean.isGet) {
            tv_info.setText("已获得该称号");
        } else {
            tv_info.setText("暂无称号");
        }
        // R.drawable.failed is the placeholder shown for the title icon.
        GlideUtil.loadWithPlaceholder(myAppellationBean.appellationIcon, R.drawable.failed, iv_appellation_icon);

        tv_next_applellation.setText("下一级称号：");

        // The background for fl_bg_my is requested through an ImageLoadEvent tagged 3;
        // onNineImageDrawableEvent applies events with that tag as a view background.
        GlideUtil.loadEventBackground(new ImageLoadEvent(myAppellationBean.nextLevelAppellationTextIcon, R.drawable.bg_appellation_placeholder,
                fl_bg_my, 3));

        GlideUtil.loadBitmapAdaptive(myAppellationBean.nextLevelAppellationIcon, R.drawable.failed,
                iv_title_icon_my, DensityUtils.dp2px(37));

        tv_title_my.setText(myAppellationBean.nextLevelAppellationName);

        String passCondition3 = "3. 达到星耀王者后学分不再增加，学分将以" + "<img src='2131230961'/>" + "的形式体现，每获得50学分增加1颗 " + "<img src='2131230961'/>";
        // This rule text is fixed and does not depend on the bean; it is set on every load.
        AppUtils.setHtmlTextPlain(tv_rule_3, passCondition3, false);

        /**
         * 当前为最高级别 {@param topFlag} =true
         */
        if (myAppellationBean.topFlag) {
            // At the top title, the next-title block and its rules are hidden and the top-level
            // block is shown in their place.
            ll_next_appleation.setVisibility(View.GONE);
            ll_top_level_title.setVisibility(View.VISIBLE);
            ll_next_level_rule.setVisibility(View.GONE);
            /**
             * 当前级别为星耀王者 {@param starNum} > 0
             */
            if (myAppellationBean.starNum > 0) {
                // A star count above zero is shown as text; zero or less hides the star view.
                tv_star_number.setText(myAppellationBean.starNum + "");
                tv_star_number.setVisibility(View.VISIBLE);
            } else {
                tv_star_number.setVisibility(View.GONE);
            }

            // This overrides the "已获得该称号" or "暂无称号" text set earlier in this method.
            tv_info.setText("您已获得最高称号");
        } else {
            // Below the top title, the next-title views are shown and the star count is always
            // hidden.
            ll_next_appleation.setVisibility(View.VISIBLE);
            ll_top_level_title.setVisibility(View.GONE);
            ll_next_level_rule.setVisibility(View.VISIBLE);
            tv_star_number.setVisibility(View.GONE);

            tv_rule_credit.setText("1. " + "获得" + myAppellationBean.nextLevelCredit + "学分" + "；");
            // Rule numbers shift with ruleFlag: when it is true the challenge rule is number 3
            // after rule 2, and when it is false rule 2 is hidden and the challenge rule becomes
            // number 2.
            int index = 3;
            if (myAppellationBean.ruleFlag) {
                String passCondition2 = "2. "
                        + myAppellationBean.abilityRuleNum + "项能力下各" + myAppellationBean.difficulty + "难度都以"
                        + myAppellationBean.accuracyRate + "%（不包括" + myAppellationBean.accuracyRate + "%）以上成绩通过" + "；";
                tv_next_level_rule_2.setText(passCondition2);
                tv_next_level_rule_2.setVisibility(View.VISIBLE);
            } else {
                index = 2;
                tv_next_level_rule_2.setVisibility(View.GONE);
            }
            String challengeRule = index + ". 参加能力挑战可解锁更高级称号。";
            tv_next_level_rule_3.setText(challengeRule);
        }

        // Requested after every own-title load, so changing level refreshes both the title and the
        // list.
        StudentRequests.getAppellationList(this, treeChildrenBean.id, stuId);
    }

    //处理称号数据
    private void handleAppellationData() {
        // The centre index starts at the held title, so the first arrow tap moves one step from
        // it; with no match both indexes are 0, the placeholder.
        myAppellationIndex = getCurrentIndex(appellationList);
        currentAppellationIndex = myAppellationIndex;
    }

    /**
     * 展示称号数据（更新view）
     */
    private void showAppellationData() {
        // Exceptions are caught and printed, so a failure partway through leaves the views partly
        // updated instead of closing the screen.
        try {
            //currentAppellationIndex=0 选中的是 暂无称号
            //currentAppellationIndex>0 正常显示

            showHideArrow();

            // Every path that calls this method has checked that the list is not empty, and the
            // clicks have already clamped the index.
            AllAppellationBean bean = appellationList.get(currentAppellationIndex);
            tv_appellation_name.setText(bean.appellationName);
            // The credit shown is always the value from myAppellationBean, whichever title is
            // selected.
            String content = "当前学分 " + "<myfont size='" + DensityUtils.dp2px(20) + "'>"
                    + myAppellationBean.currentCredit + "</myfont>";
            AppUtils.setHtmlTextPlain(tv_credit, content, false);

            // The star view is hidden first and is shown again only for an earned title that
            // matches the last entry.
            tv_star_number.setVisibility(View.GONE);

            //我 曾经拥有或者拥有的称号
            if (bean.isGet) {
                //判断当前称号是否为最高称号
                if (bean.appellationName.equals(appellationList.get(appellationList.size() - 1).appellationName)) {
                    // An earned title counts as the highest when its name equals the name of the
                    // last list entry.
                    tv_info.setText("您已获得最高称号");
                    tv_star_number.setVisibility(View.VISIBLE);
                } else {
                    tv_info.setText("已获得该称号");
                }
            } else { //我 未曾拥有
                // The placeholder at index 0 shows "暂无称号"; every other title that has not been
                // earned shows "尚未获得该称号".
                if (bean.isNullTitle) {
                    tv_info.setText("暂无称号");
                } else {
                    tv_info.setText("尚未获得该称号");
                }
            }

            GlideUtil.loadWithPlaceholder(bean.appellationIcon, R.drawable.failed, iv_appellation_icon);
        } catch (Exception e) {
            // The exception is only printed, and the rest of the update is skipped.
            e.printStackTrace();
        }
    }

    /**
     * Both arrows are reset first and then at most one is hidden. Every call comes after a list
     * load, which has at least two entries, so index 0 and the last index are never the same.
     */
    private void showHideArrow() {
        //重置 左右箭头状态
        iv_appellation_arrow_left.setVisibility(View.VISIBLE);
        iv_appellation_arrow_left.setClickable(true);
        iv_appellation_arrow_right.setVisibility(View.VISIBLE);
        iv_appellation_arrow_right.setClickable(true);

        // At index 0 the left arrow is made invisible and unclickable, but it keeps its space in
        // the layout.
        if (currentAppellationIndex == 0) { //当前选中第一个称号 隐藏 左箭头
            iv_appellation_arrow_left.setVisibility(View.INVISIBLE);
            iv_appellation_arrow_left.setClickable(false);
        } else if (currentAppellationIndex == appellationList.size() - 1) { //当前选中最后一个称号 隐藏 右箭头
            // At the last index the right arrow is hidden in the same way.
            iv_appellation_arrow_right.setVisibility(View.INVISIBLE);
            iv_appellation_arrow_right.setClickable(false);
        }
    }

    /**
     * Runs on the main thread, so the background can be set on the view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNineImageDrawableEvent(ImageLoadEvent event) {
        // Only events tagged 3, the tag used for the next-title background, are applied; other
        // event types are ignored.
        if (event.type == 3) {
            event.view.setBackground(event.drawable);
        }
    }

    /**
     * 获取当前位置的索引
     */
    private int getCurrentIndex(List<AllAppellationBean> appellationBeanList) {
        // Returns the first index whose name equals the held title's name, and 0 (the placeholder)
        // when nothing matches.
        int index = 0; //默认0
        try {
            if (appellationBeanList.size() > 0) {
                for (int i = 0; i < appellationBeanList.size(); i++) {
                    // A null myAppellationBean or a null name throws here; the catch block turns
                    // that into the default 0.
                    if (myAppellationBean.appellationName.equals(appellationBeanList.get(i).appellationName)) {
                        index = i;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return index;
    }

}

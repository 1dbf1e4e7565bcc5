/*
 * Builds a bottom-anchored filter dialog of horizontal radio-button rows and exposes the checked
 * ids through getters. The subject row lists every subject. The level, ability and difficulty rows
 * are filled from the first subject that has levels, and from the first level and ability in it
 * that have children. Tree buttons use each node's id as their view id, so a group's checked id is
 * the node id, while fixed rows use hard-coded ids with 999 for "全部". Checking a level rebuilds
 * the ability row through refreshAbilityChildren. The caller sets a FilterListener and calls
 * showAtBottom; onConfirm runs before dismiss, so the getters still see the checked buttons.
 */
package com.norbelix.app.library.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.norbelix.app.library.R;
import com.norbelix.app.library.bean.AbilityLevelTreeBean;
import com.norbelix.app.library.bean.TreeChildrenBean;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.MutilRadioGroup;

import java.util.List;

public class FilterDialog extends AppCompatDialog implements View.OnClickListener {
    private Context context;
    private List<AbilityLevelTreeBean> treeList;
    /**
     * Level button checked during construction; null when currentPosition is positive but matches
     * no level, which skips the initial ability refresh and the scroll.
     */
    private RadioButton selectedLevelButton = null;
    /**
     * Last ability button that refreshAbilityChildren checked, used only for the delayed scroll.
     */
    private RadioButton selectedAbilityButton = null;
    private RadioGroup subjectGroup;
    private MutilRadioGroup levelGroup;
    private RadioGroup abilityGroup;
    private RadioGroup difficultyGroup;
    private RadioGroup examTypeGroup;
    private FilterListener listener;
    private RadioGroup certificateGroup;
    /**
     * Holds the checked certificate id (1 or 2), updated by the certificate group's listener.
     */
    private int currentLevel = 1;

    /**
     * Ability id that refreshAbilityChildren checks on every rebuild, unless a previous choice is
     * restored over it.
     */
    private int preselectedId=-1;


    private TextView titleView;
    private TextView levelView;
    private LinearLayout subjectLayout;

    private boolean hideSubject;
    private boolean hideExamType;
    private boolean hideAbility;
    private boolean hideDifficulty;
    private TextView confirmButton;
    private ImageView closeButton;
    private HorizontalScrollView subjectScroll;
    private HorizontalScrollView examTypeScroll;
    private HorizontalScrollView levelScroll;
    private HorizontalScrollView abilityScroll;
    private HorizontalScrollView difficultyScroll;
    private HorizontalScrollView certificateScroll;
    public FilterDialog(Context context, List<AbilityLevelTreeBean> list, boolean hideSubject, boolean hideExamType, boolean hideAbility, boolean hideDifficulty) {
        // Passing -1 for both makes the first level the checked one and preselects no ability.
        this(context, list, hideSubject, hideExamType, hideAbility, hideDifficulty, -1, -1);
    }


    /**
     * currentPosition is the level id to check, and any value <= 0 means the first level.
     * preselectedId is an ability id.
     */
    public FilterDialog(Context context, List<AbilityLevelTreeBean> list, boolean hideSubject, boolean hideExamType, boolean hideAbility, boolean hideDifficulty,int currentPosition,int preselectedId) {
        super(context);
        this.hideSubject=hideSubject;
        this.hideExamType=hideExamType;
        this.hideAbility=hideAbility;
        this.hideDifficulty=hideDifficulty;
        this.preselectedId=preselectedId;
        initView(context, list,currentPosition);
    }

    private void initView(Context context, List<AbilityLevelTreeBean> list,int currentPosition) {
        this.context = context;
        treeList = list;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_filter_tree2, null);

        RelativeLayout clRoot = view.findViewById(R.id.cl_dialog_root);
        ViewGroup.LayoutParams layoutParams = clRoot.getLayoutParams();
        // This cast requires the root's parent in the layout to be a LinearLayout; any other
        // parent throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
        // For example, a 1920 px tall screen gives a 1280 px tall panel.
        params.height = DensityUtils.getScreenHeight() * 2 / 3;
        clRoot.setLayoutParams(params);

        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A height of 0 leaves the window height unchanged, and only the width is set to the full
        // display width.
        setWindowSize(context.getResources().getDisplayMetrics().widthPixels, 0);
        setWindowGravity(Gravity.BOTTOM);

        TextView subjectTagView = view.findViewById(R.id.tv_subject_tag);
        subjectTagView.setText(WordReplaceUtils.getSubjectLabel());
        subjectLayout = view.findViewById(R.id.ll_subject);
        titleView = view.findViewById(R.id.tv_title);
        levelView = view.findViewById(R.id.tv_level);
        LinearLayout difficultyLayout = view.findViewById(R.id.ll_difficulty);
        LinearLayout abilityLayout = view.findViewById(R.id.ll_ability);
        LinearLayout examTypeLayout = view.findViewById(R.id.ll_exam_type);

        if (hideSubject) subjectLayout.setVisibility(View.GONE);
        if (hideExamType) examTypeLayout.setVisibility(View.GONE);
        if (hideDifficulty) difficultyLayout.setVisibility(View.GONE);
        if (hideAbility) abilityLayout.setVisibility(View.GONE);

        closeButton = view.findViewById(R.id.iv_close);
        confirmButton = view.findViewById(R.id.btn_ok);
        subjectScroll = view.findViewById(R.id.hsv_subject);
        examTypeScroll = view.findViewById(R.id.hsv_exam_type);
        levelScroll = view.findViewById(R.id.hsv_level);
        abilityScroll = view.findViewById(R.id.hsv_ability);
        difficultyScroll = view.findViewById(R.id.hsv_difficulty);
        certificateScroll = view.findViewById(R.id.mCertificate);

        confirmButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        subjectGroup = new RadioGroup(context);
        subjectGroup.setOrientation(RadioGroup.HORIZONTAL);
        subjectScroll.addView(subjectGroup);
        examTypeGroup = new RadioGroup(context);
        examTypeGroup.setOrientation(RadioGroup.HORIZONTAL);
        // 999 marks "全部"; the getters turn it into -1 so callers never see 999.
        RadioButton examTypeAll = createRadioButton("全部", 999);

        RadioButton examTypePractice = createRadioButton("能力挑战", 1);
        RadioButton examTypeMock = createRadioButton("模拟训练", 2);

        examTypeAll.setChecked(true);
        examTypeGroup.addView(examTypeAll);
        // The buttons are added as all, 2, 1, so the display order is not the creation order.
        examTypeGroup.addView(examTypeMock);
        examTypeGroup.addView(examTypePractice);
        examTypeScroll.addView(examTypeGroup);

        levelGroup = new MutilRadioGroup(context);
        // Two rows let the level buttons wrap: even-index levels go in the first row, odd-index
        // ones in the second.
        LinearLayout levelsLayout1 = new LinearLayout(context);
        LinearLayout levelsLayout2 = new LinearLayout(context);
        levelsLayout1.setOrientation(LinearLayout.HORIZONTAL);
        levelsLayout2.setOrientation(LinearLayout.HORIZONTAL);

        levelScroll.addView(levelGroup);
        certificateGroup = new RadioGroup(context);
        certificateGroup.setOrientation(RadioGroup.HORIZONTAL);
        RadioButton certificateSingle = createRadioButton("单项证书", 1);
        RadioButton certificateMultiple = createRadioButton("综合证书", 2);
        // This button is checked before the listener is attached, so no callback fires and
        // currentLevel keeps its initial 1.
        certificateSingle.setChecked(true);
        certificateGroup.addView(certificateSingle);
        certificateGroup.addView(certificateMultiple);
        certificateScroll.addView(certificateGroup);
        //实现证书切换
        certificateGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                currentLevel = checkedId;
                // Certificate 2 hides the ability section even when hideAbility is false, and
                // switching back to 1 reveals it only if hideAbility is false.
                if (currentLevel != 1) {
                    abilityLayout.setVisibility(View.GONE);
                } else if (!hideAbility) {
                    abilityLayout.setVisibility(View.VISIBLE);
                }
            }
        });


//      抽出能力点数据
        abilityGroup = new RadioGroup(context);
        abilityGroup.setOrientation(RadioGroup.HORIZONTAL);
        abilityScroll.addView(abilityGroup);

//抽出难度数据
        difficultyGroup = new RadioGroup(context);
        difficultyGroup.setOrientation(RadioGroup.HORIZONTAL);
        difficultyScroll.addView(difficultyGroup);




        // With zero or one subject the subject section is hidden whatever hideSubject says; an
        // empty list also leaves every tree row empty.
        if (treeList.size() <= 1) {
            subjectLayout.setVisibility(View.GONE);
        }

        // The flags make only the first match feed the lower rows. firstLevel1 becomes true after
        // a subject with at least one level, firstLevel2 after a level with abilities, and
        // firstLevel3 after an ability with difficulties.
        boolean firstLevel1 = false;
        boolean firstLevel2 = false;
        boolean firstLevel3 = false;
        for (AbilityLevelTreeBean bean : treeList) {
            RadioButton button = createRadioButton(bean.treeName, bean.id);
            // A RadioGroup keeps one checked child, so the subject whose levels are shown stays
            // checked and becomes getSelectedSubjectId().
            if (!firstLevel1) button.setChecked(true);
            subjectGroup.addView(button);
            // Once a subject has supplied levels, later subjects contribute only their subject
            // button.
            if (firstLevel1) {
                continue;
            }
            for (int i = 0; i < bean.children.size(); i++) {
                TreeChildrenBean childrenBean = bean.children.get(i);
                RadioButton levelButton = createRadioButton(childrenBean.treeName, childrenBean.id);

                // For example, levels A, B, C, D give a first row of A, C and a second row of B,
                // D.
                if (i%2==0){
                    levelsLayout1.addView(levelButton);
                }else if (i%2==1){
                    levelsLayout2.addView(levelButton);
                }

                // This runs before the i == 0 branch, so a positive currentPosition selects its
                // level. If no level matches, no level button is checked at all.
                if (currentPosition==childrenBean.id){
                    levelButton.setChecked(true);
                    selectedLevelButton=levelButton;
                }
                // When no level was requested, the first level is checked and currentPosition is
                // rewritten to its id, so the later setCheckWithoutNotification call gets a real
                // id.
                if (i == 0&&currentPosition<=0) {
                    currentPosition=childrenBean.id;
                    levelButton.setChecked(true);
                    selectedLevelButton = levelButton;
                }

                // These ability buttons stay on screen only when no level is selected; otherwise
                // refreshAbilityChildren replaces them straight away.
                if (!firstLevel2) {
                    for (TreeChildrenBean secondBean : childrenBean.children) {
                        firstLevel2 = true;
                        String text = secondBean.treeName;
                        // Removes "能力" from each ability label, so the row shows the shorter name.
                        text = text.replace("能力", "");
                        RadioButton secondButton = createRadioButton(text, secondBean.id);

                        abilityGroup.addView(secondButton);
                        if (firstLevel3) {
                            continue;
                        }
                        for (TreeChildrenBean thirdBean : secondBean.children) {
                            String levelText = thirdBean.treeName;
                            // Difficulty buttons use difficultyCode, not id, as their view id, so
                            // getSelectedDifficultyId returns the code.
                            RadioButton thirdButton = createRadioButton(levelText, thirdBean.difficultyCode);
                            difficultyGroup.addView(thirdButton);
                            firstLevel3 = true;
                        }
                    }
                }
                firstLevel1 = true;
            }
        }

        // Checking another subject does not rebuild the level, ability or difficulty rows.
        subjectGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {

            }
        });

        LinearLayout.LayoutParams params0 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Bottom padding on the first row only keeps a 12 dp gap between the two level rows.
        levelsLayout1.setPadding(0,0,0,DensityUtils.dp2px(12.0F));

        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        levelGroup.addView(levelsLayout1,0,params0);
        levelGroup.addView(levelsLayout2,1,params1);
        levelGroup.setCheckWithoutNotification(currentPosition);
        levelGroup.setOnCheckedChangeListener(new MutilRadioGroup.CheckedChangeListener() {


            @Override
            public void onCheckedChanged(MutilRadioGroup mutilRadioGroup, int checkedId) {
                // Each level change rebuilds the ability row from that level's children under the
                // currently checked subject.
                refreshAbilityChildren(getSelectedSubjectId(), checkedId,preselectedId);
            }
        });

        //默认选中和能力树的选中
        if (selectedLevelButton != null) {
            // The level listener does not fire for the initial check, so the ability row for the
            // starting level is built here directly.
            refreshAbilityChildren(getSelectedSubjectId(), selectedLevelButton.getId(),preselectedId);
            // The scroll is posted 200 ms later because button positions are known only once the
            // dialog has been laid out.
            levelScroll.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (levelScroll != null&&selectedLevelButton!=null) levelScroll.smoothScrollTo((int) selectedLevelButton.getX(), (int) selectedLevelButton.getY());
                    if (abilityScroll != null&& selectedAbilityButton!=null) abilityScroll.smoothScrollTo((int) selectedAbilityButton.getX(), (int) selectedAbilityButton.getY());
                }
            }, 200);
        }
        // This is added after the loop but at index 0, so it leads the row. It stays checked
        // because no difficulty button was checked earlier.
        RadioButton difficultyAll = createRadioButton("全部", 999);
        difficultyAll.setChecked(true);
        difficultyGroup.addView(difficultyAll,0);
    }

    /**
     * Finds the level buttonId under subject templateId and replaces the ability row with "全部"
     * followed by that level's abilities. selectedAbilityId is checked when present, and then any
     * ability checked before the rebuild is checked again by id. When the ids match nothing, the
     * row is left as it was.
     */
    private void refreshAbilityChildren(int templateId, int buttonId ,int selectedAbilityId) {
        for (AbilityLevelTreeBean abilytyBean1 : treeList) {
            if (templateId == abilytyBean1.id) {
                for (int i = 0; i < abilytyBean1.children.size(); i++) {
                    TreeChildrenBean childrenBean1 = abilytyBean1.children.get(i);
                    if (buttonId==childrenBean1.id){
                        // The checked button is recorded before the rebuild so it can be
                        // reapplied afterwards. On the first call none of the initial buttons are
                        // checked, so it stays -1.
                        int checkedButtonIndex=-1;
                        int checkedButtonId=-1;
                        for (int j = 0; j < abilityGroup.getChildCount(); j++) {
                            View childView = abilityGroup.getChildAt(j);
                            if (childView instanceof RadioButton && ((RadioButton) childView).isChecked()) {
                                checkedButtonIndex = j;
                                checkedButtonId = childView.getId();
                                break;
                            }
                        }
                        // The old buttons are removed only after their checked id has been read.
                        abilityGroup.removeAllViews();
                        // 默认选中全部
                        RadioButton abilityAll = createRadioButton("全部", 999);
                        abilityAll.setChecked(true);
                        // "全部" starts checked, so the row has a checked button even when no id
                        // below matches.
                        abilityGroup.addView(abilityAll,0);

                        for (int j = 0; j < childrenBean1.children.size(); j++) {
                            TreeChildrenBean bean = childrenBean1.children.get(j);
                            RadioButton radioButton = createRadioButton(bean.treeName.replace("能力", ""), bean.id);

                         // This check runs before the restore below, so on later refreshes the
                         // previous choice, if this level has it, wins over the preselected id.
                         if (selectedAbilityId==radioButton.getId()){
                             radioButton.setChecked(true);
                             selectedAbilityButton=radioButton;
                         }
                            // When a checked button is added, RadioGroup unchecks the one checked
                            // before it, so only one button stays checked.
                            abilityGroup.addView(radioButton);
                        }
                        // 重建后按原id恢复选中项
                        if (checkedButtonIndex >= 0 && checkedButtonId != -1) {
                            View childView = abilityGroup.findViewById(checkedButtonId);
                            if (childView instanceof RadioButton) {
                                RadioButton radioButton = (RadioButton) childView;
                                radioButton.setChecked(true);
                                selectedAbilityButton = radioButton;
                            }
                        }
                    }
                }
            }
        }
    }

    //设置弹窗大小
    private void setWindowSize(int width, int height) {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // A value of 0 keeps the window's current size in that direction.
        if (width != 0) {
            layoutParams.width = width;
        }
        if (height != 0) {
            layoutParams.height = height;
        }
        window.setAttributes(layoutParams);
    }

    /**
     * The given id becomes the view id, which is what getCheckedRadioButtonId and findViewById
     * return and match on.
     */
    public RadioButton createRadioButton(String text, int id) {
        RadioButton radioButton = (RadioButton) LayoutInflater.from(context).inflate(R.layout.view_of_radiobutton, null);
        radioButton.setId(id);
        radioButton.setBackgroundResource(R.drawable.selector_radio_button_enable_disable_r100);
        radioButton.setTextColor(context.getResources().getColorStateList(R.color.selector_radio_btn_text));
        radioButton.setText(text);
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        // Each button is 35 dp tall, at least 90 dp wide and has a 10 dp gap on its right.
        layoutParams.height = DensityUtils.dp2px(35.0F);
        layoutParams.setMargins(0, 0, DensityUtils.dp2px(10.0F), 0);
        radioButton.setLayoutParams(layoutParams);
        radioButton.setMinWidth(DensityUtils.dp2px(90.0F));
        radioButton.setGravity(Gravity.CENTER);
        return radioButton;
    }

    public int getSelectedAbilityId() {
        int checkedId = abilityGroup.getCheckedRadioButtonId();
        // RadioGroup returns -1 when nothing is checked, so -1 means either "全部" or no selection.
        return checkedId == 999 ? -1 : checkedId;
    }

    public int getSelectedDifficultyId() {
        int checkedId = difficultyGroup.getCheckedRadioButtonId();
        return checkedId == 999 ? -1 : checkedId;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // On close, the dialog is dismissed before onCancel is called.
        if (id == R.id.iv_close) {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        } else if (id == R.id.btn_ok) {
            // With no listener set, the confirm button leaves the dialog open. With a listener,
            // onConfirm runs while the selections are still on screen.
            if (listener != null) {
                listener.onConfirm();
                dismiss();
            }
        }
    }

    public int getSelectedExamTypeId() {
        int checkedId = examTypeGroup.getCheckedRadioButtonId();
        return checkedId == 999 ? -1 : checkedId;
    }

    public int getSelectedCertificateId() {
        // Returns the checked level id from the level group, not from the certificate group.
        return levelGroup.getCheckedRadioButtonId();
    }

    public int getSelectedSubjectId() {
        return subjectGroup.getCheckedRadioButtonId();
    }

    public int getCurrentLevel() {
        // Returns 1 or 2, matching the ids of the two certificate buttons.
        return currentLevel;
    }

    public void setWindowGravity(int gravity) {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = gravity;
        window.setAttributes(layoutParams);
    }

    public void setListener(FilterListener listener) {
        this.listener = listener;
    }

    public void showAtBottom() {
        Window window = getWindow();
        View decorView = window.getDecorView();
        // Clearing the decor padding and setting a full width let the panel reach both screen
        // edges. The transparent background shows only the layout's own backdrop.
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        decorView.setBackgroundColor(Color.parseColor("#00000000"));
        getWindow().setWindowAnimations(R.style.anim_bottom_in_and_out);
        show();
    }

    /**
     * Callbacks for the dialog's two buttons: onConfirm for the confirm button and onCancel for
     * the close button.
     */
    public interface FilterListener {
        void onConfirm();

        void onCancel();
    }
}

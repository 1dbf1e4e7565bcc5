/*
 * Builds a bottom-anchored filter dialog with radio-button rows for subject, exam type, level,
 * ability and difficulty, filled from a list of AbilityLevelTreeBean trees. initViews adds every
 * subject, but levels come only from the first subject that has any, the ability row from the
 * first of its levels with abilities, and the difficulty row from the first ability with
 * difficulties. Afterwards refreshAbilityGroup rebuilds the ability row whenever the checked level
 * changes. Each button's view id is its tree node id (or difficultyCode), so the getters read
 * selections back as ids, turning the shared "all" id 999 into -1. The host reads these getters
 * after FilterDialogListener.onConfirm.
 */
package com.norbelix.app.library.dialog;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.norbelix.app.library.R;
import com.norbelix.app.library.bean.AbilityLevelTreeBean;
import com.norbelix.app.library.bean.TreeChildrenBean;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.MutilRadioGroup;

import java.util.List;

public class FilterTreeDialog extends AppCompatDialog implements View.OnClickListener {
    private List<AbilityLevelTreeBean> trees;
    private RadioGroup subjectGroup;
    private MutilRadioGroup levelGroup;
    private RadioGroup abilityGroup;
    private RadioGroup difficultyGroup;
    private RadioGroup examTypeGroup;
    private LinearLayout subjectLayout;
    private TextView titleView;
    private HorizontalScrollView subjectScroll;
    private HorizontalScrollView examTypeScroll;
    private HorizontalScrollView levelScroll;
    private HorizontalScrollView abilityScroll;
    private HorizontalScrollView difficultyScroll;
    private TextView levelTextView;
    private Context context;
    private ImageView closeButton;
    private TextView okButton;
    private FilterDialogListener listener;
    private boolean hideSubject;
    private boolean hideExamType;
    private boolean hideAbility;
    private boolean hideDifficulty;
    /**
     * Ability id to preselect each time refreshAbilityGroup rebuilds the ability row; -1 by
     * default.
     */
    private int initialAbilityId = -1;
    /**
     * Kept so the delayed scroll can bring the preselected level and ability buttons into view.
     */
    private RadioButton selectedLevelButton = null;
    private RadioButton selectedAbilityButton = null;

    /**
     * A levelId of 0 or less means no level was requested, and initViews then selects the first
     * level.
     */
    public FilterTreeDialog(Context context, List<AbilityLevelTreeBean> trees, boolean hideSubject, boolean hideExamType, boolean hideAbility, boolean hideDifficulty, int levelId, int abilityId) {
        super(context);
        this.hideSubject = hideSubject;
        this.hideExamType = hideExamType;
        this.hideAbility = hideAbility;
        this.hideDifficulty = hideDifficulty;
        initialAbilityId = abilityId;
        initViews(context, trees, levelId);
    }

    private void initViews(Context context, List<AbilityLevelTreeBean> trees, int levelId) {
        this.context = context;
        this.trees = trees;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_filter_tree, null);
        setContentView(view, new ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        setWindowSize(this.context.getResources().getDisplayMetrics().widthPixels, 0);
        // The dialog spans the screen width and sits at the bottom.
        setGravity(Gravity.BOTTOM);

        ((TextView) view.findViewById(R.id.tv_subject_tag)).setText(WordReplaceUtils.getSubjectLabel());
        subjectLayout = view.findViewById(R.id.ll_subject);
        titleView = view.findViewById(R.id.tv_title);
        levelTextView = view.findViewById(R.id.tv_level);
        LinearLayout difficultyLayout = view.findViewById(R.id.ll_difficulty);
        LinearLayout abilityLayout = view.findViewById(R.id.ll_ability);
        LinearLayout examTypeLayout = view.findViewById(R.id.ll_exam_type);

        if (hideSubject) {
            subjectLayout.setVisibility(View.GONE);
        }

        if (hideExamType) {
            examTypeLayout.setVisibility(View.GONE);
        }

        if (hideDifficulty) {
            difficultyLayout.setVisibility(View.GONE);
        }

        if (hideAbility) {
            abilityLayout.setVisibility(View.GONE);
        }

        closeButton = view.findViewById(R.id.iv_close);
        okButton = view.findViewById(R.id.btn_ok);
        subjectScroll = view.findViewById(R.id.hsv_subject);
        examTypeScroll = view.findViewById(R.id.hsv_exam_type);
        levelScroll = view.findViewById(R.id.hsv_level);
        abilityScroll = view.findViewById(R.id.hsv_ability);
        difficultyScroll = view.findViewById(R.id.hsv_difficulty);
        okButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        subjectGroup = new RadioGroup(this.context);
        subjectGroup.setOrientation(LinearLayout.HORIZONTAL);
        subjectScroll.addView(subjectGroup);
        examTypeGroup = new RadioGroup(this.context);
        examTypeGroup.setOrientation(LinearLayout.HORIZONTAL);

        // The exam type row uses fixed ids 999, 1 and 2, with 999 checked by default and the
        // buttons added in the order 999, 2, 1.
        RadioButton radioButton999 = createRadioButton("全部", 999);
        RadioButton radioButton1 = createRadioButton("能力挑战", 1);
        RadioButton radioButton2 = createRadioButton("模拟训练", 2);
        radioButton999.setChecked(true);
        examTypeGroup.addView(radioButton999);
        examTypeGroup.addView(radioButton2);
        examTypeGroup.addView(radioButton1);
        examTypeScroll.addView(examTypeGroup);

        levelGroup = new MutilRadioGroup(this.context);
        // Levels alternate between these two horizontal rows, which are later placed into
        // levelGroup as its first and second children.
        LinearLayout levelLayout1 = new LinearLayout(this.context);
        LinearLayout levelLayout2 = new LinearLayout(this.context);
        levelLayout1.setOrientation(LinearLayout.HORIZONTAL);
        levelLayout2.setOrientation(LinearLayout.HORIZONTAL);
        levelScroll.addView(levelGroup);

        abilityGroup = new RadioGroup(this.context);
        abilityGroup.setOrientation(LinearLayout.HORIZONTAL);
        abilityScroll.addView(abilityGroup);
        difficultyGroup = new RadioGroup(this.context);
        difficultyGroup.setOrientation(LinearLayout.HORIZONTAL);
        difficultyScroll.addView(difficultyGroup);

        boolean levelInited = false;
        boolean abilityInited = false;
        boolean difficultyInited = false;

        // With one subject or none, the subject row is hidden.
        if (trees.size() <= 1) {
            subjectLayout.setVisibility(View.GONE);
        }
        // 学段、能力、难度只取第一组有数据的分支
        for (AbilityLevelTreeBean treeBean : trees) {
            RadioButton radioButton = createRadioButton(treeBean.treeName, treeBean.id);
            // Subjects up to and including the first one with levels are added checked;
            // RadioGroup.addView unchecks the earlier checked button when a checked one is added,
            // so the last of them, the one whose levels are used, stays selected.
            radioButton.setChecked(!levelInited);
            subjectGroup.addView(radioButton);
            // Once levels are filled, later subjects only contribute their subject button.
            if (levelInited) {
                continue;
            }
            for (int j = 0; j < treeBean.children.size(); j++) {
                TreeChildrenBean level = treeBean.children.get(j);
                RadioButton levelButton = createRadioButton(level.treeName, level.id);
                // Even indices go to the first row and odd to the second, so levels 0, 1, 2, 3
                // become row one 0, 2 and row two 1, 3.
                if (j % 2 == 0) {
                    levelLayout1.addView(levelButton);
                }else if (j % 2 == 1){
                    levelLayout2.addView(levelButton);
                }

                // The requested level is checked and remembered for the ability refresh and the
                // scroll.
                if (levelId == level.id){
                    levelButton.setChecked(true);
                    selectedLevelButton = levelButton;
                }

                // With no requested level, the first level is chosen and levelId is rewritten to
                // its id so setCheckWithoutNotification below checks it.
                if (j == 0 && levelId <= 0){
                    levelId = level.id;
                    levelButton.setChecked(true);
                    selectedLevelButton = levelButton;
                }

                // Abilities come from the first level that has children; abilityInited is set only
                // inside that loop, so levels without abilities are passed over.
                if (!abilityInited) {
                    for (TreeChildrenBean child : level.children) {
                        RadioButton abilityButton = (RadioButton) createRadioButton(child.treeName.replace("能力", ""), child.id);
                        abilityGroup.addView(abilityButton);
                        if (!difficultyInited) {
                            for (TreeChildrenBean difficulty : child.children) {
                                // Difficulty buttons use difficultyCode as their view id, which is
                                // what getDifficultyId returns.
                                RadioButton difficultyButton = (RadioButton) createRadioButton(difficulty.treeName, difficulty.difficultyCode);
                                difficultyGroup.addView(difficultyButton);
                                difficultyInited = true;
                            }
                        }
                        abilityInited = true;
                    }
                }
                // Set after each level, so the outer loop skips the levels of every later subject.
                levelInited = true;
            }
        }

        subjectGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
            }
        });

        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        // 12 dp of space below the first level row separates it from the second.
        levelLayout1.setPadding(0, 0, 0, DensityUtils.dp2px(12));
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        levelGroup.addView(levelLayout1, 0, params1);
        levelGroup.addView(levelLayout2, 1, params2);
        // Checks the chosen level without notifying, and the listener is only attached afterwards,
        // so setup does not rebuild the ability row from here.
        levelGroup.setCheckWithoutNotification(levelId);
        levelGroup.setOnCheckedChangeListener(new MutilRadioGroup.CheckedChangeListener() {
            @Override
            public void onCheckedChanged(MutilRadioGroup group, int checkedId) {
                // A new level rebuilds the ability row for the current subject, trying the initial
                // ability id again.
                refreshAbilityGroup(getSubjectId(), checkedId, initialAbilityId);
            }
        });

        // When a level was selected, the ability row is rebuilt at once for it; with no match,
        // e.g. a levelId not found in the tree, the row keeps the buttons from the loop.
        if (selectedLevelButton != null){
            refreshAbilityGroup(getSubjectId(), selectedLevelButton.getId(), initialAbilityId);
            // The 200 ms delay lets layout place the buttons so getX and getY give real positions
            // before scrolling to them.
            levelScroll.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (levelScroll != null && selectedLevelButton != null){
                        levelScroll.smoothScrollTo((int) selectedLevelButton.getX(), (int) selectedLevelButton.getY());
                    }

                    if (abilityScroll != null && selectedAbilityButton != null){
                        abilityScroll.smoothScrollTo((int) selectedAbilityButton.getX(), (int) selectedAbilityButton.getY());
                    }
                }
            }, 200);
        }

        // The difficulty "all" button goes in first and checked, so with no choice getDifficultyId
        // returns -1.
        RadioButton difficultyAllButton = createRadioButton("全部", 999);
        difficultyAllButton.setChecked(true);
        difficultyGroup.addView(difficultyAllButton, 0);
    }

    /**
     * 学段切换时刷新能力树
     */
    private void refreshAbilityGroup(int subjectId, int levelId, int lastAbilityId){
        // Only the subject and level matching the given ids are rebuilt; if either is missing,
        // nothing changes.
        for (AbilityLevelTreeBean treeBean : trees){
            if (subjectId != treeBean.id){
                continue;
            }

            for (int j = 0; j < treeBean.children.size(); j++){
                TreeChildrenBean level = treeBean.children.get(j);
                if (levelId != level.id){
                    continue;
                }

                // The current checked ability id is saved before the row is cleared, so the same
                // ability stays selected if the new level has it; with "all" checked it is 999,
                // which the new "all" button matches.
                int checkedId = -1;
                for (int k = 0; k < abilityGroup.getChildCount(); k++) {
                    View view = abilityGroup.getChildAt(k);
                    if (view instanceof RadioButton){
                        if (((RadioButton) view).isChecked()){
                            checkedId = view.getId();
                            break;
                        }
                    }
                }

                // Every rebuild starts with a checked "all" button at index 0, so the row has a
                // selection even when no ability matches.
                abilityGroup.removeAllViews();
                RadioButton radioButton999 = createRadioButton("全部", 999);
                radioButton999.setChecked(true);
                abilityGroup.addView(radioButton999, 0);
                for (int k = 0; k < level.children.size(); k++){
                    TreeChildrenBean child = level.children.get(k);
                    RadioButton radioButton2 = createRadioButton(child.treeName.replace("能力", ""), child.id);
                    // The button matching lastAbilityId is checked, which unchecks "all" when it
                    // is added to the group.
                    if (lastAbilityId == radioButton2.getId()){
                        radioButton2.setChecked(true);
                        selectedAbilityButton = radioButton2;
                    }
                    abilityGroup.addView(radioButton2);
                }

                // The earlier choice is applied last, so it wins over lastAbilityId; if the new
                // level lacks it, findViewById returns null and the previous result stays.
                if (checkedId != -1){
                    View view = abilityGroup.findViewById(checkedId);
                    if (view instanceof RadioButton){
                        selectedAbilityButton = (RadioButton) view;
                        selectedAbilityButton.setChecked(true);
                    }
                }
            }
        }
    }

    private void setWindowSize(int width, int height) {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (width != 0) {
            layoutParams.width = width;
        }
        if (height != 0) {
            layoutParams.height = height;
        }

        window.setAttributes(layoutParams);
    }

    /**
     * The view id is set to the given data id, which is how the getters map a selection back to
     * tree ids, so ids must differ within one group; each button is 35 dp high, at least 90 dp
     * wide, with a 10 dp right margin.
     */
    public RadioButton createRadioButton(String name, int id) {
        RadioButton radioButton = (RadioButton) LayoutInflater.from(this.context).inflate(R.layout.view_of_radiobutton, null);
        radioButton.setId(id);
        radioButton.setBackgroundResource(R.drawable.selector_radio_button_enable_disable_r100);
        radioButton.setTextColor(context.getResources().getColorStateList(R.color.selector_radio_btn_text));
        radioButton.setText(name);
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        params.height = DensityUtils.dp2px(35);
        params.setMargins(0, 0, DensityUtils.dp2px(10), 0);
        radioButton.setLayoutParams(params);
        radioButton.setMinWidth(DensityUtils.dp2px(90));
        radioButton.setGravity(Gravity.CENTER);
        return radioButton;
    }

    /**
     * 999 is the "all" button and becomes -1, meaning no ability filter; RadioGroup also returns
     * -1 when nothing is checked.
     */
    public int getAbilityId() {
        int checkedRadioButtonId = abilityGroup.getCheckedRadioButtonId();
        return checkedRadioButtonId == 999 ? -1 : checkedRadioButtonId;
    }

    public int getDifficultyId() {
        int checkedRadioButtonId = difficultyGroup.getCheckedRadioButtonId();
        return checkedRadioButtonId == 999 ? -1 : checkedRadioButtonId;
    }

    public int getExamTypeId() {
        int checkedRadioButtonId = examTypeGroup.getCheckedRadioButtonId();
        return checkedRadioButtonId == 999 ? -1 : checkedRadioButtonId;
    }

    /**
     * The level row has no "all" button, so its id is returned as is.
     */
    public int getLevelId() {
        return levelGroup.getCheckedRadioButtonId();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
            if (listener != null) {
                listener.onClose();
            }
        } else if (id == R.id.btn_ok) {
            // Confirm closes the dialog only when a listener is set to receive onConfirm.
            if (listener != null) {
                listener.onConfirm();
                dismiss();
            }
        }
    }

    /**
     * The checked subject's tree id, which refreshAbilityGroup uses to find the levels.
     */
    public int getSubjectId() {
        return subjectGroup.getCheckedRadioButtonId();
    }

    public void hideLevelTitle(){
        levelTextView.setVisibility(View.GONE);
    }

    public void setGravity(int gravity) {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = gravity;
        window.setAttributes(layoutParams);
    }

    public void setOnFilterListener(FilterDialogListener listener) {
        this.listener = listener;
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void showFullScreen() {
        // Removes the decor padding, fills the width, clears the background and adds the bottom
        // slide animation before showing the dialog, so callers use this in place of show().
        final Window window = getWindow();
        // 去掉默认内边距并铺满宽度，背景透明
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.getDecorView().setBackgroundColor(Color.parseColor("#00000000"));
        getWindow().setWindowAnimations(R.style.anim_bottom_in_and_out);
        show();
    }

    /**
     * onClose follows dismissal from the close icon; onConfirm comes before the dialog closes from
     * the OK button.
     */
    public interface FilterDialogListener {
        void onClose();

        void onConfirm();
    }
}

/*
 * Bottom popup that lets the user pick a textbook and then one grade under it, and hands the pair
 * to OnPreviewFilterListener. onCreate adds one radio button per top-level PreviewFilterBean and
 * checks the one matching the constructor's categoryId, or the first one when that is 0.
 * renderGradeOptions then builds the grade buttons for that textbook. Checking another textbook
 * rebuilds the grades, and grade taps update selectedNodeId and selectedName. The fields
 * selectedCategoryId, selectedNodeId and selectedName carry the current choice between these
 * steps, and the confirm button sends them.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.umeng.umlink.R;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.MutilRadioGroup;
import com.pelnoren.topstudent.bean.preview.PreviewFilterBean;

import java.util.List;

/**
 * 预习筛选弹窗
 */
public class XPreviewPublicFilterPopView extends BottomPopupView {

    @BindView(com.lxj.xpopupext.R.id.tv_title)
    TextView tvTitle;//标题
    @BindView(R.id.hsv_textbook)
    HorizontalScrollView hsvTextbook;//教材scrollView
    @BindView(R.id.tv_select_material)
    TextView tv_select_material;//选择教材
    @BindView(R.id.ll_subject)
    LinearLayout llSubject;
    @BindView(R.id.ll_exam_type)
    LinearLayout llExamType;
    @BindView(R.id.tv_select_grade)
    TextView tv_select_grade;//选择年级
    @BindView(R.id.hsv_grade)
    HorizontalScrollView hsvGrade;//年级scrollView
    @BindView(R.id.btn_ok)
    TextView btnOk;
    @BindView(R.id.scrollView)
    ScrollView scrollView;//滑动
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * Receives the confirmed choice and grade-name updates; when it is null both callbacks are
     * skipped.
     */
    public OnPreviewFilterListener mListener;
    private List<PreviewFilterBean> filterBeans;
    private MutilRadioGroup gradeGroup;
    /**
     * Position in filterBeans of the textbook rendered first; stays 0 when no bean matches
     * selectedCategoryId.
     */
    private int selectedIndex = 0;//选中的FilterBean index
    /**
     * 0 means no grade is chosen, and confirm then refuses to proceed.
     */
    private int selectedNodeId;//选中的sectionBean nodeId
    private String selectedName;//选中的sectionBean showName
    /**
     * 0 means onCreate picks the first textbook; renderGradeOptions overwrites it with the nodeId
     * of the textbook it renders.
     */
    private int selectedCategoryId;//选中的filterBean node id


    /**
     * sectionId and categoryId preselect a grade and a textbook by node id; pass 0 for either to
     * use the defaults.
     */
    public XPreviewPublicFilterPopView(Context context, List<PreviewFilterBean> filterBeans, int sectionId, int categoryId) {
        super(context);
        this.filterBeans = filterBeans;
        this.selectedNodeId = sectionId;
        this.selectedCategoryId = categoryId;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_preview_public_filter;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        tv_select_material.setText("选择" + WordReplaceUtils.getTextbookLabel());
        tv_select_grade.setText("选择" + WordReplaceUtils.getGradeLabel());
        RadioGroup tabGroup = new RadioGroup(getContext());
        tabGroup.setOrientation(LinearLayout.HORIZONTAL);

        // For an empty list no textbook buttons are added, and renderGradeOptions stops at its
        // range check because position 0 is not below size 0.
        if (!CollectionUtils.isEmpty(filterBeans)) {
            for (int i = 0; i < filterBeans.size(); i++) {
                PreviewFilterBean filterBean = filterBeans.get(i);
                RadioButton topRadioBtn = createOptionButton(filterBean.getShowName(), filterBean.getNodeId());
                tabGroup.addView(topRadioBtn);
                // Example: beans with node ids 5 and 9 and categoryId 0 check the first button and
                // set selectedCategoryId to 5; categoryId 9 checks the second and sets
                // selectedIndex to 1; categoryId 7 checks none, and rendering position 0 later
                // resets the category to 5.
                if (selectedCategoryId == 0 && i == 0) {
                    selectedIndex = 0;
                    topRadioBtn.setChecked(true);
                    selectedCategoryId = filterBean.getNodeId();
                } else if (selectedCategoryId > 0 && selectedCategoryId == filterBean.getNodeId()) {
                    topRadioBtn.setChecked(true);
                    selectedIndex = i;
                }
                // Copied to an effectively final local so each lambda captures its own button's
                // position.
                int index = i;
                // The listener is attached after the initial setChecked, so preselecting does not
                // trigger a grade rebuild; onCreate renders the grades itself below.
                topRadioBtn.setOnCheckedChangeListener((buttonView, isChecked) -> onTopNodeChecked(index, buttonView, isChecked));
            }
        }
        hsvTextbook.addView(tabGroup);

        // false keeps the grade preselected by the constructor instead of falling back to the
        // first grade.
        renderGradeOptions(selectedIndex, false);

    }

    /**
     * 顶层教材选中事件
     */
    private void onTopNodeChecked(int position, CompoundButton buttonView, boolean isChecked) {
        // Unchecking the previous textbook also calls this; only the newly checked one rebuilds
        // the grades.
        if (isChecked) {
            renderGradeOptions(position, true);
        }
    }

    /**
     * 渲染年级列表
     */
    private void renderGradeOptions(int position, boolean selectSectionWhenEmpty) {
        // The old grade buttons are removed and a fresh group is built on every call.
        hsvGrade.removeAllViews();
        gradeGroup = new MutilRadioGroup(getContext());
        LinearLayout leftLayout = new LinearLayout(getContext());
        LinearLayout rightLayout = new LinearLayout(getContext());
        leftLayout.setOrientation(LinearLayout.HORIZONTAL);
        rightLayout.setOrientation(LinearLayout.HORIZONTAL);

        // An out-of-range position leaves the grade area empty and the selection fields unchanged.
        if (position >= filterBeans.size()) {
            return;
        }

        int defaultSectionId = 0;
        boolean isHasDefaultSection = false;
        RadioButton defaultRB = null;

        PreviewFilterBean filterBean = filterBeans.get(position);
        // The category follows the rendered textbook even when no grade under it ends up selected.
        selectedCategoryId = filterBean.getNodeId();

        List<PreviewFilterBean.ChildNodesBeanXX> secondChildNodes = filterBean.getChildNodes();
        if (!CollectionUtils.isEmpty(secondChildNodes)) {
            for (int i = 0; i < secondChildNodes.size(); i++) {
                PreviewFilterBean.ChildNodesBeanXX secondNode = secondChildNodes.get(i);
                RadioButton secondRB = createOptionButton(secondNode.getShowName(), secondNode.getNodeId());
                // Grades alternate between the two layouts: with five grades the first holds items
                // 0, 2 and 4 and the second holds 1 and 3.
                if (i % 2 == 0) {
                    leftLayout.addView(secondRB);
                } else {
                    rightLayout.addView(secondRB);
                }

                // Only remembered when defaulting is allowed, so on the first render defaultRB
                // stays null.
                if (i == 0 && selectSectionWhenEmpty) {
                    defaultRB = secondRB;
                    defaultSectionId = secondNode.getNodeId();
                }
                // A match with the kept grade checks it and reports its name; onNameChanged fires
                // only if a listener is already set at render time.
                if (selectedNodeId > 0 && selectedNodeId == secondNode.getNodeId()) {
                    secondRB.setChecked(true);
                    selectedName = secondNode.getShowName();
                    if (mListener != null) {
                        mListener.onNameChanged(selectedName);
                    }
                    isHasDefaultSection = true;
                }
                secondRB.setOnCheckedChangeListener((buttonView, isChecked) -> onChildNodeChecked(secondNode, buttonView, isChecked));
            }

            // Only on a textbook switch: if the kept grade is not under this textbook, the first
            // grade becomes the selection. A textbook with no grades clears selectedNodeId
            // instead.
            if (!isHasDefaultSection && selectSectionWhenEmpty) {
                if (defaultRB != null) {
                    defaultRB.setChecked(true);
                }
                // Example: after a switch to a textbook with grades 30 and 31 while grade 12 was
                // kept, button 30 is checked and selectedNodeId becomes 30. That setChecked also
                // runs onChildNodeChecked, which sets selectedName.
                selectedNodeId = defaultSectionId;
            }
        } else if (selectSectionWhenEmpty) {
            selectedNodeId = 0;
        }

        LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The 12dp bottom padding on the first layout spaces it from the second.
        leftLayout.setPadding(0, 0, 0, DensityUtils.dp2px(12));
        LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        gradeGroup.addView(leftLayout, 0, leftParams);
        gradeGroup.addView(rightLayout, 1, rightParams);
        // Brings the group's checked id in line with selectedNodeId; the group listener is
        // attached only after this.
        gradeGroup.setCheckWithoutNotification(selectedNodeId);
        gradeGroup.setOnCheckedChangeListener((group, checkedId) -> onGradeGroupChecked(group, checkedId));
        hsvGrade.addView(gradeGroup);
    }

    /**
     * Finds the button by id, which works because createOptionButton gives each button its node
     * id. Runs alongside onChildNodeChecked and sets the same fields.
     */
    private void onGradeGroupChecked(MutilRadioGroup group, int checkedId) {
        RadioButton checkRb = findViewById(checkedId);
        selectedName = checkRb.getText().toString();
        selectedNodeId = checkedId;
    }

    /**
     * The previous grade's uncheck is ignored, so the fields end up holding the newly checked
     * grade.
     */
    private void onChildNodeChecked(PreviewFilterBean.ChildNodesBeanXX secondNode, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            selectedNodeId = secondNode.getNodeId();
            selectedName = secondNode.getShowName();
        }
    }

    /**
     * The view id is the node id, which the grade group lookups rely on. Because it is inflated
     * with a null parent, layout params are set here: 35dp tall, wrap width with a 90dp minimum,
     * and a 10dp right margin.
     */
    public RadioButton createOptionButton(String showName, int id) {
        RadioButton button = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.view_of_radiobutton, null);
        button.setId(id);
        button.setBackgroundResource(R.drawable.selector_btn_f6f6f6_32c5ff_r22);
        button.setTextColor(getContext().getResources().getColorStateList(R.color.selector_radio_btn_text));
        button.setText(showName);
        RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        lp.height = DensityUtils.dp2px(35);
        lp.setMargins(0, 0, DensityUtils.dp2px(10), 0);
        button.setLayoutParams(lp);
        button.setMinWidth(DensityUtils.dp2px(90));
        button.setGravity(Gravity.CENTER);
        return button;
    }

    /**
     * Confirming without a grade shows a prompt and stops. A valid choice goes to the listener,
     * and the popup is not dismissed here.
     */
    @OnClick({R.id.iv_close, R.id.btn_ok})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.btn_ok) {
            if (selectedNodeId == 0) {
                AppUtils.showTextToast("选择" + WordReplaceUtils.getGradeLabel());
                return;
            }
            if (mListener != null) {
                mListener.onFilterConfirmed(selectedNodeId, selectedCategoryId, selectedName);
            }
        }
    }

    public void setOnPreviewFilterListener(OnPreviewFilterListener listener) {
        this.mListener = listener;
    }

    public interface OnPreviewFilterListener {
        /**
         * sectionId is the grade node id, and filterNodeId is the textbook node id.
         */
        void onFilterConfirmed(int sectionId, int filterNodeId, String sectionName);

        /**
         * 年级列表渲染时回传已选中年级的名称
         */
        void onNameChanged(String sectionName);
    }

}

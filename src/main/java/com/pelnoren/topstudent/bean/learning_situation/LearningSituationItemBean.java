/*
 * Describes one row of a learning-situation list and maps such a row to a drawable icon. The row
 * carries the student's and the top student's correct rates and answer counts. getItemType returns
 * the per-instance type field, so a multi-item adapter can pick a row layout. The static
 * getItemLayoutRes picks an image resource either from a title or from a star count, depending on
 * the fragment type.
 */
package com.pelnoren.topstudent.bean.learning_situation;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.view.fragment.learning_situation.LearningSituationFragment;

public class LearningSituationItemBean implements MultiItemEntity {
    /**
     * Candidate values for the type field; they are static but not final.
     */
    public static int TYPE_SUMMARY_INFO = 1;
    public static int TYPE_WEAK_SPOT_INFO = 2;
    public static int TYPE_ABILITY_INFO = 3;
    public static int TYPE_TRAIN_STUDENT_INFO = 4;

    public String name;
    public int code;
    public int diffCorrectRate;
    public int diffAnswerQuestionRate;
    public int myCorrectRate;

    public int myAnswerQuestionNum;
    public int topStuCorrectRate;
    public int topStuAnswerQuestionNum;
    public int position;//我的排名

    public boolean isMaxDiffCorrectRate;
    public boolean isMaxDiffQuestionNum;

    public boolean isEnd;//是否为某个时间段之后的

    public String selPeriod;//选中的时间区间格式为：开始时间-结束时间

    public int type;

    /**
     * Returns the type field unchanged, so the adapter sees whatever value was assigned, whether
     * or not it is one of the TYPE_ constants.
     */
    @Override
    public int getItemType() {
        return type;
    }

    /**
     * Despite its name, this returns a mipmap drawable id, not a layout. For the trajectory and
     * ability fragment types, it first matches title against fixed labels and then against labels
     * built from WordReplaceUtils at call time. For any other fragment type, types 1 to 5 select
     * the matching star icon, and any other value, for example 0 or 7, gives the one-star icon.
     */
    public static int getItemLayoutRes(String title, int fragmentType,int types) {
        if (fragmentType == LearningSituationFragment.FRAGMENT_TYPE_TRAJECTORY||fragmentType==LearningSituationFragment.FRAGMENT_TYPE_ABILITY) {
            if ("空间想象".equals(title)) {
                return R.mipmap.ic_study_kjxx;
            } else if ("推理论证".equals(title)) {
                return R.mipmap.ic_study_tllz;
            } else if ("运算求解".equals(title)) {
                return R.mipmap.ic_study_ysqj;
            } else if ("应用意识".equals(title)) {
                return R.mipmap.ic_study_yyys;
            } else if ("数据处理".equals(title)) {
                return R.mipmap.ic_study_sjcl;
            } else if ("创新思维".equals(title)) {
                return R.mipmap.ic_study_cxsw;
            } else if ("综合能力".equals(title)) {
                return R.mipmap.ic_study_zhnl;
            } else if ("真题训练".equals(title)) {
                return R.mipmap.ic_study_zttz;
            } else if ("能力挑战".equals(title)) {
                return R.mipmap.ic_study_nltz;
            } else if ("专题提升".equals(title)) {
                return R.mipmap.ic_study_zxts;
            } else if ("同步数学".equals(title)) {
                return R.mipmap.ic_study_glxtb;
            }
            else if (("专项"+ WordReplaceUtils.getPracticeLabel()).equals(title)) {
                return R.mipmap.ic_after_class;
            }
            else if (("限时"+ WordReplaceUtils.getPracticeLabel()).equals(title)) {
                return R.mipmap.ic_after_class;
            }
            else if ((WordReplaceUtils.getPreClassLabel()+"预习").equals(title)) {
                return R.mipmap.ic_preview;
            } else {
                return R.mipmap.ic_preview;
            }
        } else {
            // types is read only in this branch, because fragmentType decides first.
            if (types == 1) {
                return R.mipmap.ic_study_star_1;
            } else if (types == 2) {
                return R.mipmap.ic_study_star_2;
            } else if (types == 3) {
                return R.mipmap.ic_study_star_3;
            } else if (types == 4) {
                return R.mipmap.ic_study_star_4;
            } else if (types == 5) {
                return R.mipmap.ic_study_star_5;
            }
            return R.mipmap.ic_study_star_1;
        }

    }
}

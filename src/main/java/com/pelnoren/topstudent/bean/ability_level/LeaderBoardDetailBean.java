/*
 * Holds leaderboard detail data as a three-level tree. There is one ChallengeDetailsBean per
 * subject, each holding one ExamLeaderBoardSecondVosBean per level, each holding one
 * ExamLeaderBoardChallengeDetailDtosBean per difficulty. Two certificate counts sit beside the
 * tree at the top. The innermost rows repeat the subject and level ids and names, so a row can be
 * shown without walking back up to its parents. Nothing here sorts, sums or validates, so rows
 * keep the order in which the lists arrive.
 */
package com.pelnoren.topstudent.bean.ability_level;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;

/**
 * @desc 排行榜详情页数据
 */

public class LeaderBoardDetailBean extends BaseBean {

    /**
     * These two counts are kept apart from the per-subject tree, and nothing in this class ties
     * them to it.
     */
    public int singleCertificatesCount;
    public int complexCertificatesCount;
    /**
     * subjectId : 23
     * subjectName : 科学
     * examLeaderBoardSecondVos : [{"levelId":53,"levelName":"三年级","examLeaderBoardChallengeDetailDtos":[{"subjectId":23,"subjectName":"科学","levelId":53,"levelName":"三年级","difficultyName":"高等难度","challengeCount":4,"sumTimeConsuming":353795,"sumTimeConsumingShow":"05:54","trueRate":100},{"subjectId":23,"subjectName":"科学","levelId":53,"levelName":"三年级","difficultyName":"中等难度","challengeCount":4,"sumTimeConsuming":289710,"sumTimeConsumingShow":"04:49","trueRate":100},{"subjectId":23,"subjectName":"科学","levelId":53,"levelName":"三年级","difficultyName":"低等难度","challengeCount":4,"sumTimeConsuming":154010,"sumTimeConsumingShow":"02:34","trueRate":100}]},{"levelId":52,"levelName":"二年级","examLeaderBoardChallengeDetailDtos":[{"subjectId":23,"subjectName":"科学","levelId":52,"levelName":"二年级","difficultyName":"高等难度","challengeCount":2,"sumTimeConsuming":132624,"sumTimeConsumingShow":"02:12","trueRate":100},{"subjectId":23,"subjectName":"科学","levelId":52,"levelName":"二年级","difficultyName":"中等难度","challengeCount":2,"sumTimeConsuming":276189,"sumTimeConsumingShow":"04:36","trueRate":100},{"subjectId":23,"subjectName":"科学","levelId":52,"levelName":"二年级","difficultyName":"低等难度","challengeCount":4,"sumTimeConsuming":639000,"sumTimeConsumingShow":"10:39","trueRate":100}]}]
     */

    public List<ChallengeDetailsBean> challengeDetails;

    /**
     * One subject; examLeaderBoardSecondVos splits it by level, as in the sample above where
     * subject 23 has levels 53 and 52.
     */
    public static class ChallengeDetailsBean extends BaseBean {
        public int subjectId;
        public String subjectName;
        /**
         * levelId : 53
         * levelName : 三年级
         * examLeaderBoardChallengeDetailDtos : [{"subjectId":23,"subjectName":"科学","levelId":53,"levelName":"三年级","difficultyName":"高等难度","challengeCount":4,"sumTimeConsuming":353795,"sumTimeConsumingShow":"05:54","trueRate":100},{"subjectId":23,"subjectName":"科学","levelId":53,"levelName":"三年级","difficultyName":"中等难度","challengeCount":4,"sumTimeConsuming":289710,"sumTimeConsumingShow":"04:49","trueRate":100},{"subjectId":23,"subjectName":"科学","levelId":53,"levelName":"三年级","difficultyName":"低等难度","challengeCount":4,"sumTimeConsuming":154010,"sumTimeConsumingShow":"02:34","trueRate":100}]
         */

        public List<ExamLeaderBoardSecondVosBean> examLeaderBoardSecondVos;

        /**
         * One level within a subject, holding one row per difficulty.
         */
        public static class ExamLeaderBoardSecondVosBean extends BaseBean {
            public int levelId;
            public String levelName;
            /**
             * subjectId : 23
             * subjectName : 科学
             * levelId : 53
             * levelName : 三年级
             * difficultyName : 高等难度
             * challengeCount : 4
             * sumTimeConsuming : 353795
             * sumTimeConsumingShow : 05:54
             * trueRate : 100
             */

            public List<ExamLeaderBoardChallengeDetailDtosBean> examLeaderBoardChallengeDetailDtos;

            public static class ExamLeaderBoardChallengeDetailDtosBean extends BaseBean {
                public int subjectId;
                public String subjectName;
                public int levelId;
                public String levelName;
                public String difficultyName;
                public int challengeCount;
                /**
                 * sumTimeConsuming is a raw int total and sumTimeConsumingShow is a ready display
                 * string; the sample pairs 154010 with 02:34. Nothing in this class converts one
                 * into the other, so whoever fills them must keep both in step.
                 */
                public int sumTimeConsuming;
                public String sumTimeConsumingShow;
                public int trueRate;
            }
        }
    }
}

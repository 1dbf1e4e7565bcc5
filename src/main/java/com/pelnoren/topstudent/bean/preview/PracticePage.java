/*
 * Holds one page of practice items plus paging state: the limit, the page number, whether another
 * page follows, and a reward flag.
 */
package com.pelnoren.topstudent.bean.preview;

import java.util.List;

public class PracticePage {
    public List<PracticeItem> practiceList;

    /**
     * These are boxed, so each stays null rather than 0 or false when the source leaves it out.
     */
    public Integer limit;
    public Integer page;
    public Boolean hasNextPage;
    public Boolean hasReward;

    /**
     * One practice entry. Start and end times arrive as ready-made strings, and the counts and
     * rates are primitives that default to 0.
     */
    public static class PracticeItem {
        public String endTimeStr;
        public Integer previewId;
        public String previewName;
        public String publisher;
        public int questionNum;
        public int rewardStatus;
        public String startTimeStr;
        public int status;
        public int videoNum;
        public int videoPlayRate;
        public int correctRate;
    }
}

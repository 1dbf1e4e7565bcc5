package com.pelnoren.topstudent.view.adapter.roundpractice;

import android.widget.RatingBar;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbelix.app.library.bean.TestData;
import com.pelnoren.topstudent.R;

import java.util.List;

/**
 * Rounds of a chapter: the round, its number of questions and its difficulty in stars.
 */
public class RoundDifficultyAdapter extends BaseQuickAdapter<TestData, BaseViewHolder> {

    public RoundDifficultyAdapter(int layoutResId, @Nullable List<TestData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestData item) {
        helper.setText(R.id.tv_round_number, item.getRoundNumber());
        helper.setText(R.id.tv_tests_number, item.getTestsNumber());
        RatingBar difficulty = helper.getView(R.id.rb_difficulty);
        difficulty.setRating(item.getRoundDifficulty());
    }
}

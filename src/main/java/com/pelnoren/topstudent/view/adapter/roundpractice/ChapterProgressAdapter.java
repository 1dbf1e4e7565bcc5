package com.pelnoren.topstudent.view.adapter.roundpractice;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbelix.app.library.bean.TestData;
import com.pelnoren.topstudent.R;

import java.util.List;

/**
 * Chapters of the round practice: the chapter, its title and the rounds passed ("8/10").
 */
public class ChapterProgressAdapter extends BaseQuickAdapter<TestData, BaseViewHolder> {

    public ChapterProgressAdapter(int layoutResId, @Nullable List<TestData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestData item) {
        helper.setText(R.id.tv_chapter, item.getChapter());
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_progress, item.getProgress());
    }
}

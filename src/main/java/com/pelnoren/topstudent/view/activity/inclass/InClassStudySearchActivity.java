/*
 * Lets the user enter a search keyword and returns it to the calling screen. initView prefills the
 * field from the keyWords extra and draws the saved history from ParentConfigCache as tappable
 * chips; tapping a chip only copies its text into the field. The keyboard search action runs
 * search, which moves or inserts the keyword at the front of the saved history and keeps at most
 * HISTORY_LIMIT_COUNT entries. It then finishes with RESULT_OK and the text under the "result"
 * extra. Back also returns an empty result when a prefilled keyword was cleared.
 */
package com.pelnoren.topstudent.view.activity.inclass;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.layout.FlexBoxLayout;
import com.pelnoren.topstudent.presenter.PlaceholderApiViewModel;

import java.util.ArrayList;
import java.util.List;

/*
* 课上搜索用的
* */
public class InClassStudySearchActivity extends BaseMvpActivity<PlaceholderApiViewModel> implements BaseView {
    @BindView(R.id.et_search)
    EditText et_search;

    @BindView(R.id.flexBoxLayout)
    FlexBoxLayout flexBoxLayout;

    private final int HISTORY_LIMIT_COUNT = 10;//历史搜索记录上限

    private int answerType;//作答类型
    /**
     * The keyword passed in by the caller; onBackPressed compares the field against it.
     */
    private String keyWords;//填入的关键词

    @Override
    public int getLayoutId() {
        return R.layout.activity_in_class_study_search;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @OnClick({R.id.ll_back, R.id.img_delete, R.id.tv_clear})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                onBackPressed();
                break;
            case R.id.img_delete:
                deleteSearch();
                break;
            // Clears the stored history and the chips on screen, and leaves the field unchanged.
            case R.id.tv_clear:
                ParentConfigCache.getInstance().clearSearchHistory();
                flexBoxLayout.removeAllViews();
                break;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new PlaceholderApiViewModel();
        mPresenter.attachView(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            answerType = bundle.getInt("answerType", 0);
            keyWords = bundle.getString("keyWords", "");
            et_search.setText(keyWords);
            // The cursor is placed at the end of the prefilled text; an empty keyword needs no
            // selection.
            if (!TextUtils.isEmpty(keyWords)) {
                et_search.setSelection(keyWords.length());
            }
        }
        et_search.setHint(WordReplaceUtils.getMentorLabel() + "/" + WordReplaceUtils.getStudyManagerLabel());
        initListener();
        initHistoryData();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onSuccess(Object data) {

    }

    private void initListener() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Only the search action is consumed; returning false for other actions leaves
                // them to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    flag = true;
                    search();
                }
                return flag;
            }
        });
    }

    private void initHistoryData() {
        // Old chips are removed first, so a second call does not duplicate them.
        flexBoxLayout.removeAllViews();
        List<String> historyData = ParentConfigCache.getInstance().getSearchHistory();
        if (historyData != null && historyData.size() > 0) {
            for (int i = 0; i < historyData.size(); i++) {
                View childView = LayoutInflater.from(mBaseActivity).inflate(R.layout.item_flexbox, null);
                TextView tv_content = childView.findViewById(R.id.tv_content);
                tv_content.setText(historyData.get(i));
                childView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies the chip's trimmed text into the field and puts the cursor at its
                        // end, without running a search.
                        et_search.setText(tv_content.getText().toString().trim());
                        et_search.setSelection(et_search.getText().toString().trim().length());
                    }
                });
                flexBoxLayout.addView(childView);
            }
        }
    }

    private void deleteSearch() {
        et_search.setText("");
    }

    private void search() {
        // This local keyWords shadows the field that holds the opening keyword.
        String keyWords = et_search.getText().toString().trim();
        // An empty field skips the history but still finishes with RESULT_OK and an empty result.
        if (!TextUtils.isEmpty(keyWords)) {
            List<String> historyData = ParentConfigCache.getInstance().getSearchHistory();
            if (historyData != null) {//本地缓存里有数据
                int index = getIndex(historyData, keyWords);
                // An existing entry moves to the front, so the size is unchanged and no cut is
                // needed; for example, history a, b, c with keyword c becomes c, a, b.
                if (index > -1) {
                    String temp = historyData.get(index);
                    historyData.remove(index);
                    historyData.add(0, temp);
                } else {
                    // A new entry goes first; with 10 stored entries the list grows to 11, and the
                    // cut below keeps the 10 newest.
                    historyData.add(0, keyWords);
                    //大于HISTORY_LIMIT_COUNT条时，截断
                    if (historyData.size() > HISTORY_LIMIT_COUNT) {
                        historyData = historyData.subList(0, HISTORY_LIMIT_COUNT);
                    }
                }
                // The changed list is written back in every case, whether or not the cache
                // returned its own stored list.
                ParentConfigCache.getInstance().setSearchHistory(historyData);
            } else {
                // With no stored history yet, the history starts with just this keyword.
                List<String> history = new ArrayList<>();
                history.add(keyWords);
                ParentConfigCache.getInstance().setSearchHistory(history);
            }
        }
        Intent intent = new Intent();
        intent.putExtra("result", keyWords);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 索引
     */
    private int getIndex(List<String> historyData, String keyWords) {
        // Returns the first position whose entry equals keyWords exactly, case included, or -1
        // when there is no match or the list is null or empty.
        int index = -1;
        if (historyData != null && historyData.size() > 0) {
            for (int i = 0; i < historyData.size(); i++) {
                if (historyData.get(i).equals(keyWords)) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    @Override
    public void onBackPressed() {
        String keyWords = et_search.getText().toString().trim();
        // Sends an empty result only when the field is empty and differs from the opening keyword;
        // for example, opened with "math", field cleared, back sends "". If the field holds text,
        // or was empty from the start, normal back runs and no result is set here, so typed but
        // unsearched text is dropped.
        if (TextUtils.isEmpty(keyWords) && !keyWords.equals(this.keyWords)) {
            Intent intent = new Intent();
            intent.putExtra("result", keyWords);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }
}

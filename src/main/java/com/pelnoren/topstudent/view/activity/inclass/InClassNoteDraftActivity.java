/*
 * Shows how many notes and drafts exist for one timetable task, whose id comes from the intent
 * extras. The draft practices can be listed in a section that expands and collapses. A refresh
 * sends the task id to `fetchMapData`, and `showNoteDraftData` writes the counts and refills the
 * list the adapter shares. Upload opens an upload screen for a result; the returned image urls are
 * joined with commas, sent with `submitContent`, and a refresh follows on success. The notes row
 * opens the gallery with type 1, and each draft row opens it with type 2 plus its practice id.
 */
package com.pelnoren.topstudent.view.activity.inclass;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.bean.UploadImageBean;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.bean.inclass.InClassNoteDraftCountBean;
import com.pelnoren.topstudent.presenter.ContentApiViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InClassNoteDraftActivity extends BaseMvpActivity<ContentApiViewModel> implements BaseView {

    /**
     * The request code passed to `startActivityForResult`; `onActivityResult` only handles a
     * result that carries this code.
     */
    private final int REQUEST_UPLOAD_PIC = 0x3e9;
    @BindView(R.id.tv_note_count)
    CustomFontTextView tv_note_count;
    @BindView(R.id.tv_draft_count)
    CustomFontTextView tv_draft_count;
    @BindView(R.id.iv_draft_arrow)
    ImageView iv_draft_arrow;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    InterceptSmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.vi_line)
    View vi_line;
    /**
     * Starts false; each accepted tap on the draft row flips it and applies the new state through
     * `setDraftView`.
     */
    private boolean draftExpand = false;

    /**
     * Without extras it stays 0, and `Bundle.getLong` also returns 0 if the key is missing, so
     * requests then send 0.
     */
    private long timetableTaskId;


    /**
     * Last counts received, kept so the notes row can check `notesCount` before opening the
     * gallery. It is null until the first successful fetch.
     */
    private InClassNoteDraftCountBean inClassNoteDraftCountBean;
    /**
     * The adapter holds this instance; `showNoteDraftData` clears and refills it in place, then
     * notifies the adapter.
     */
    private List<InClassNoteDraftCountBean.NoteDraftListBean> dataList = new ArrayList<>();
    private BaseQuickAdapter baseQuickAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_inclass_note_draft_layout;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new ContentApiViewModel();
        mPresenter.attachView(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            timetableTaskId = bundle.getLong("timetableTaskId");
        }
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new XLinearLayoutManager(mBaseActivity));
        baseQuickAdapter = new BaseQuickAdapter<InClassNoteDraftCountBean.NoteDraftListBean, BaseViewHolder>(R.layout.item_inclass_note_draft_calss_layout, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, InClassNoteDraftCountBean.NoteDraftListBean item) {
                helper.setText(R.id.tv_practice_name, item.practiceName);
                helper.setText(R.id.tv_draft_count, "(" + item.count + ")");
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.bindToRecyclerView(recyclerView);
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter's data, which is the same list as `dataList`,
                // at the tapped position.
                InClassNoteDraftCountBean.NoteDraftListBean item = (InClassNoteDraftCountBean.NoteDraftListBean) adapter.getData().get(position);
                //草稿
                Bundle bundle = new Bundle();
                bundle.putLong("timetableTaskId", timetableTaskId);
                bundle.putLong("practiceId", item.practiceId);
                // The draft gallery gets type 2 and a practice id; the notes row passes type 1 and
                // no practice id.
                bundle.putInt("type", 2);
                startActivity(new Intent(mBaseActivity, InClassNoteDraftGalleryActivity.class).putExtras(bundle));
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_upload, R.id.rl_notes, R.id.rl_draft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_upload: //上传
                startActivityForResult(new Intent(mBaseActivity, InClassUploadNoteActivity.class), REQUEST_UPLOAD_PIC);
                break;
            case R.id.rl_notes: //笔记详情
                // Taps are ignored until a fetch has succeeded and reported at least one note, so
                // the gallery is never opened empty.
                if (inClassNoteDraftCountBean != null && inClassNoteDraftCountBean.notesCount > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("timetableTaskId", timetableTaskId);
                    bundle.putInt("type", 1);
                    startActivity(new Intent(mBaseActivity, InClassNoteDraftGalleryActivity.class).putExtras(bundle));
                }
                break;
            case R.id.rl_draft: //草稿打开
                // With no draft practices the toggle is skipped, so an empty section never
                // expands.
                if (dataList.size() == 0) {
                    return;
                }
                draftExpand = !draftExpand;
                this.setDraftView(draftExpand);
                break;
        }
    }


    @Override
    public void onRefresh() {
        // Used both for pull to refresh and after a successful upload, so the counts reflect new
        // notes.
        getNotesAndDraftCount();
    }

    private void getNotesAndDraftCount() {
        Map<String, Object> params = new HashMap<>();
        params.put("timetableTaskId", timetableTaskId);
        mPresenter.fetchMapData(new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                // The loading state ends before the data is handled, on success and on error, so
                // the indicator stops even if the result is unusable.
                finishLoad2();
                InClassNoteDraftCountBean bean = (InClassNoteDraftCountBean) data;
                showNoteDraftData(bean);
            }

            @Override
            public void onError(Object data) {
                finishLoad2();
                super.onError(data);
            }
        }, params);
    }

    private void finishLoad2() {
        finishLoad();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onSuccess(Object data) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed upload screen leaves the counts unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_UPLOAD_PIC && data != null) {
            // The upload screen returns its images as a serialized list under "imgList"; the cast
            // is unchecked.
            List<UploadImageBean> imgDataList = (List<UploadImageBean>) data.getSerializableExtra("imgList");
            if (imgDataList != null && imgDataList.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int j = 0; j < imgDataList.size(); j++) {
                    UploadImageBean entity = imgDataList.get(j);
                    // Entries with no url are skipped, and a comma goes only between kept urls.
                    // For example, urls "a", "" and "b" give "a,b".
                    if (!TextUtils.isEmpty(entity.url)) {
                        if (stringBuilder.length() > 0) stringBuilder.append(",");
                        stringBuilder.append(entity.url);
                    }
                }
                // The joined string is sent even when no url was kept, in which case it is empty.
                uploadNotes(stringBuilder.toString());
            }
        }
    }

    /** 上传笔记 */
    private void uploadNotes(String noteUrls) {
        // Loading is switched on before the request; both callbacks call `finishLoad2` when the
        // request ends.
        setShowLoading(true);
        showLoading();
        mPresenter.submitContent(new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                finishLoad2();
                AppUtils.showTextToast("上传成功");
                onRefresh();
            }

            @Override
            public void onError(Object data) {
                finishLoad2();
                super.onError(data);
            }
        }, timetableTaskId, 2, noteUrls);
    }


    /**
     * Expanding shows the up arrow, the divider and the list. Collapsing shows the down arrow and
     * sets both to GONE, so they take no layout space.
     */
    private void setDraftView(boolean expand) {
        if (expand) {
            iv_draft_arrow.setImageResource(R.mipmap.icon_general_arrow_up);
            vi_line.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            iv_draft_arrow.setImageResource(R.mipmap.icon_inclass_note_draft_arrow_down);
            vi_line.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    private void showNoteDraftData(InClassNoteDraftCountBean inClassNoteDraftCountBean) {
        // A null response leaves the previous counts and list on screen.
        if (inClassNoteDraftCountBean == null) {
            return;
        }
        this.inClassNoteDraftCountBean = inClassNoteDraftCountBean;
        tv_note_count.setText("(" + inClassNoteDraftCountBean.notesCount + ")");
        tv_draft_count.setText("(" + inClassNoteDraftCountBean.draftCount + ")");
        // Clearing before adding keeps repeated refreshes from duplicating rows. The in-place
        // change is why `notifyDataSetChanged` follows.
        dataList.clear();
        List<InClassNoteDraftCountBean.NoteDraftListBean> list = inClassNoteDraftCountBean.draftPracticeList;
        if (list != null && list.size() > 0) {
            dataList.addAll(inClassNoteDraftCountBean.draftPracticeList);
        }
        baseQuickAdapter.notifyDataSetChanged();
    }

}

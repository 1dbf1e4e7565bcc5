/*
 * Collects a written problem report, one selected category and up to three local images, then
 * sends them through the FeedbackViewModel presenter. onRefresh loads the category list and the
 * unread feedback-record count, and the first category is preselected when the list arrives. When
 * submitting, local image paths are uploaded first with UserRequests.uploadPictures, and onSuccess
 * turns the returned UploadImageBean list into URLs for submitFeedback; without local images,
 * submitFeedback is called directly with an empty list. The fields content and titleType are
 * filled by the text watcher and the category grid, and both submit paths read them. A successful
 * submission shows a toast and closes the screen.
 */
package com.pelnoren.topstudent.view.activity.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.adapter.SelectedImageAdapter;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.bean.ImageSelectResult;
import com.norbelix.app.library.bean.UploadImageBean;
import com.norbelix.app.library.common.ImagePickerHelper;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.NetworkUtil;
import com.norbelix.app.library.view.GridSpacingDecoration;
import com.norbelix.app.library.view.MyView;
import com.norbelix.app.library.view.activity.PreviewPhotoActivity;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.api2.UserRequests;
import com.pelnoren.topstudent.bean.feedback.TitleTypeBean;
import com.pelnoren.topstudent.event.main.HomeStatusEvent;
import com.pelnoren.topstudent.feedback.FeedbackViewModel;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseMvpActivity<FeedbackViewModel> implements BaseView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.et_feedback)
    EditText et_feedback;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_right)
    TextView tv_right;

    @BindView(R.id.vRedDot)
    MyView vRedDot;

    @BindView(R.id.tvCount)
    TextView tvCount;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    //本地选择的图片
    @BindView(R.id.rvUploadImage)
    RecyclerView rvUploadImage;
    /**
     * Backs the upload grid. Its list holds the picked images, and an ImageSelectResult with a
     * blank path in the last position acts as the add button.
     */
    private SelectedImageAdapter uploadImageBaseQuickAdatper;
    //最多能上传三张照片
    private final int maxUploadNumber = 3;


    /**
     * Category grid adapter, assigned in initView. initApiData must run after that, because its
     * observer calls setNewData on it.
     */
    private BaseQuickAdapter baseQuickAdapter;

    public FeedbackActivity() {
    }


    /**
     * 反馈记录未读数
     */
    private void apiNotViewNum() {
        // The red dot is shown for a count above 0 and hidden for 0. A null result leaves the dot
        // as it is, and errors go only to the base listener.
        mPresenter.loadFeedbackUnreadCount(new ApiListener() {
            @Override
            public void onError(Object o) {
                super.onError(o);
            }

            @Override
            public void onSuccess(Object o) {
                if (o != null) {
                    // The listener must deliver an Integer here, otherwise the cast throws
                    // ClassCastException.
                    Integer count = (Integer) o;
                    vRedDot.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    private void goPreviewPhotoActivity(String photoUrl) {
        Intent intent = new Intent(this, PreviewPhotoActivity.class);
        intent.putExtra("PHOTO_URL", photoUrl);
        startActivity(intent);
    }

    /**
     * Latest text of et_feedback, updated on every change. It stays null until the user types, and
     * the submit check treats null as empty.
     */
    private String content;

    private void initApiData() {
        mPresenter.titleTypeListData.observe(this, new StateDataObserver<List<TitleTypeBean>>() {
            @Override
            protected void onSuccess(List<TitleTypeBean> titleTypeBeans) {
                // Preselects the first category. For example, [A(value 1), B(value 2)] checks A
                // and sets titleType to 1. A null or empty list leaves titleType unchanged.
                if (!CollectionUtils.isEmpty(titleTypeBeans)) {
                    TitleTypeBean typeBean = titleTypeBeans.get(0);
                    typeBean.checked = true;
                    titleType = typeBean.value;
                }
                // Runs even for an empty list, so the grid is replaced by whatever arrived.
                baseQuickAdapter.setNewData(titleTypeBeans);
                // finishLoad is called on both success and error, so the refresh state always
                // ends.
                finishLoad();
            }

            @Override
            public boolean handleError(Throwable e) {
                finishLoad();
                return super.handleError(e);
            }
        });

        // Fires once the presenter reports a completed submission. The loading flag is cleared
        // before the screen closes.
        mPresenter.apiSubmitFeedBackData.observe(this, new StateDataObserver<Object>() {
            @Override
            protected void onSuccess(Object o) {
                AppUtils.showTextToast("意见反馈成功，感谢您的反馈！");
                finishLoad();
                setShowLoading(false);
                finish();
            }
        });
    }

    /**
     * Value of the checked category. It is 0 until a category list arrives or the user taps one.
     */
    private int titleType;


    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter is created and attached here. Everything below that uses mPresenter,
        // including initApiData, depends on this.
        mPresenter = new FeedbackViewModel();
        mPresenter.attachView(this);

        StatusBarKt.setBlackStatusBar(this);

        tvTitle.setText("意见反馈");
        tv_right.setText("反馈记录");
        tv_right.setTextSize(14);
        tv_right.setTextColor(AppUtils.getColorRes(R.color.blue64B9F4));
        tv_right.setVisibility(View.VISIBLE);
        // 10dp converted to pixels, used as both spacing values for the upload grid and the
        // category grid.
        int padding = DensityUtils.dp2px(10f);

        //上传图片列表
        List<ImageSelectResult> imageSelectResults = new ArrayList<>();
        imageSelectResults.add(new ImageSelectResult());//添加额外的空数据，作为添加图片按钮
        uploadImageBaseQuickAdatper = new SelectedImageAdapter(this, R.layout.item_select_image, imageSelectResults, maxUploadNumber);
        rvUploadImage.setAdapter(uploadImageBaseQuickAdatper);
        // One column per allowed image, so with a limit of 3 all images plus the add button fit on
        // a single row.
        rvUploadImage.setLayoutManager(new GridLayoutManager(this, maxUploadNumber));
        rvUploadImage.addItemDecoration(new GridSpacingDecoration(padding, padding, maxUploadNumber));

        uploadImageBaseQuickAdatper.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int i = view.getId();
                if (i == R.id.img_delete) {
                    //删除移除数据源然后更新
                    adapter.getData().remove(position);
                    //列表为空，或未满且最后一项已是图片时，补回添加按钮
                    if (adapter.getData().size() == 0) {
                        adapter.getData().add(new ImageSelectResult());
                    } else if (adapter.getData().size() < maxUploadNumber && !FormatUtils.isBlank(((ImageSelectResult) adapter.getData().get(adapter.getData().size() - 1)).path)) {
                        adapter.getData().add(new ImageSelectResult());
                    }
                    // A full refresh is used because a removal followed by an add shifts
                    // positions.
                    uploadImageBaseQuickAdatper.notifyDataSetChanged();
                } else if (i == R.id.img_project) {
                    //图片点击，如果是最后一个数据源，则是+号，打开相册，不是则打开bitmap
                    if (position == adapter.getData().size() - 1 && FormatUtils.isBlank(uploadImageBaseQuickAdatper.getData().get(position).path)) {
                        // The picker's result comes back through onActivityResult into
                        // selectImageResult.
                        new ImagePickerHelper(FeedbackActivity.this, maxUploadNumber).openPicker();
                    } else {
                        //打开bitmap
                        goPreviewPhotoActivity(uploadImageBaseQuickAdatper.getData().get(position).path);
                    }
                }
            }
        });
        //意见反馈
        et_feedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int num) {
                content = s.toString();
                // Shows the length against 500, e.g. 12 characters give "12/500". This only
                // displays the count and does not cut the text.
                tvCount.setText(content.length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        (baseQuickAdapter = new BaseQuickAdapter<TitleTypeBean, BaseViewHolder>(R.layout.item_title_types) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, TitleTypeBean titleTypeBean) {
                // The checked state comes from the bean, so selection survives rebinding.
                // Registering the child click routes taps to the listener below.
                baseViewHolder.setChecked(R.id.tv_feed_back_title, titleTypeBean.checked);
                baseViewHolder.setText(R.id.tv_feed_back_title, titleTypeBean.text);
                baseViewHolder.addOnClickListener(R.id.tv_feed_back_title);
            }
        }).setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Single selection: every item is unchecked, the tapped one is checked and its
                // value is stored in titleType. Then the whole grid is redrawn.
                List<TitleTypeBean> adapterData = baseQuickAdapter.getData();
                for (TitleTypeBean titleTypeBean : adapterData) {
                    titleTypeBean.checked = false;
                }
                adapterData.get(i).checked = true;
                titleType = adapterData.get(i).value;
                FeedbackActivity.this.baseQuickAdapter.notifyDataSetChanged();
            }
        });

        // The category grid uses a fixed three columns with the same spacing as the upload grid.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(baseQuickAdapter);
        recyclerView.addItemDecoration(new GridSpacingDecoration(padding, padding, 3));

        initApiData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class handles the result first, then picked images are read.
        super.onActivityResult(requestCode, resultCode, data);
        //照片选择页面返回数据
        selectImageResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.submit, R.id.cftv_btn})
    public void onClickView(View view) {
        int id = view.getId();
        if (id == R.id.submit) {
            // Network state and operator name are computed on every submit click, before the
            // content check, and sent with the feedback. An empty operator name becomes "无网络".
            String amStatus1 = NetworkUtil.isNetworkConnected(this) ? "正常" : "不正常";
            String operatorsName = TextUtils.isEmpty(NetworkUtil.getOperatorName(this)) ? "无网络" : NetworkUtil.getOperatorName(this);
            // Empty or null content stops here with a toast, before any upload or request.
            if (TextUtils.isEmpty(content)) {
                AppUtils.showTextToast("请输入您所遇到的问题");
                return;
            }
            List<ImageSelectResult> datas = uploadImageBaseQuickAdatper.getData();
            // A size of 1 is the lone add-button placeholder, so only larger lists can contain
            // images.
            if (datas.size() > 1) {
                List<String> uploadPaths = new ArrayList<>();
                for (ImageSelectResult selected : datas) {
                    // Skips the blank placeholder and any path starting with "http". Only local
                    // files are collected for upload.
                    if (!FormatUtils.isBlank(selected.path) && !selected.path.startsWith("http")) {
                        uploadPaths.add(selected.path);
                    }
                }
                if (uploadPaths.size() > 0) {
                    setShowLoading(true);
                    showLoading();
                    // The upload result is expected in onSuccess, which submits with the uploaded
                    // URLs once they arrive.
                    UserRequests.uploadPictures(this, uploadPaths);
                } else {
                    setShowLoading(true);
                    showLoading();
                    // Only placeholders or remote paths were found, so the feedback is submitted
                    // directly with an empty image list.
                    mPresenter.submitFeedback(content, new ArrayList<String>(), titleType, amStatus1, operatorsName);
                }
            } else {
                setShowLoading(true);
                showLoading();
                mPresenter.submitFeedback(content, new ArrayList<String>(), titleType, amStatus1, operatorsName);
            }
        } else if (id == R.id.cftv_btn) {
            startActivity(new Intent(this, FeedBackListActivity.class));
        }
    }

    /**
     * NullObject is treated as a finished submission, and a List as the image-upload result.
     * Network state and operator name are read again at this point, not reused from the click.
     */
    @Override
    public void onSuccess(Object data) {
        // 判断图片(null对象)上传结果
        if (data instanceof NullObject) {
            AppUtils.showTextToast("意见反馈成功，感谢您的反馈！");
            finishLoad();
            finish();
        } else if (data instanceof List) {
            List resultList = (List) data;
            String amStatus = NetworkUtil.isNetworkConnected(this) ? "正常" : "不正常";
            String operatorsName = TextUtils.isEmpty(NetworkUtil.getOperatorName(this)) ? "无网络" : NetworkUtil.getOperatorName(this);
            // An empty upload result still submits the text, with no images.
            if (resultList.size() == 0) {  // 无图片上传
                mPresenter.submitFeedback(content, new ArrayList<String>(), titleType, amStatus, operatorsName);
                finishLoad();
                return; // 无图片上传
            }
            // Only the first element's type is checked before the whole list is cast. Two beans
            // with urls u1 and u2 give [u1, u2] in that order. A list of any other type just ends
            // the loading state.
            if (resultList.get(0) instanceof UploadImageBean) {
                List<String> urls = new ArrayList<>();
                for (UploadImageBean bean : (List<UploadImageBean>) resultList) {
                    urls.add(bean.url);
                }
                mPresenter.submitFeedback(content, urls, titleType, amStatus, operatorsName);
            } else {
                finishLoad();
            }
        }
    }


    @OnClick(R.id.iv_back)
    public void onClickedBack() {
        finish();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        // Reloads the categories, whose answer arrives through the titleTypeListData observer, and
        // refreshes the unread red dot.
        mPresenter.loadTitleTypes();
        apiNotViewNum();
    }


    /**
     * A HomeStatusEvent refreshes the red dot on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshNotViewFeedBackEvent(HomeStatusEvent homeStatusEvent) {
        apiNotViewNum();
    }


    /**
     * 照片选择页面返回数据
     */
    public void selectImageResult(int requestCode, int resultCode, Intent data) {
        // Only the picker's request code with RESULT_OK is handled. Any other result is ignored.
        if (requestCode == ImagePickerHelper.REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // The URIs and file paths are read as parallel lists, paired by index in the loop
            // below.
            List<Uri> mSelected = Matisse.obtainResult(data);
            List<String> originImages = Matisse.obtainPathResult(data);

            // Nothing was picked, so the upload list is left unchanged.
            if (mSelected.size() == 0) {
                return;
            }
            //目前只区分了png和jepg格式图片，其一不匹配，则返回
            List<ImageSelectResult> originImageResults = new ArrayList<>();
            for (int i = 0; i < mSelected.size(); i++) {
                String originSelected = originImages.get(i);
                // The extension match is case-sensitive, so "a.PNG" is rejected. One rejected file
                // discards the whole batch before anything is added.
                if (!(originSelected.endsWith(".png") || originSelected.endsWith(".jpg") || originSelected.endsWith(".jpeg"))) {
                    AppUtils.showTextToast("仅支持png,jpg格式图片");
                    return;
                }

                // Each entry pairs a picked URI with its file path.
                originImageResults.add(new ImageSelectResult(mSelected.get(i), originSelected));
            }

            //往上传列表添加数据
            uploadImageBaseQuickAdatper.addImages(originImageResults);
        }
    }
}

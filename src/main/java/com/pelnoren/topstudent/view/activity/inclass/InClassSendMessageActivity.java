/*
 * Shows the message thread for one timetable task and lets the user post text or images to it.
 * initView reads timetableTaskId from the launching intent, sets up the empty-state view and list,
 * and then loads the thread through the presenter. Every later request carries that same id. Text
 * is submitted directly. Images go through the picker, an extension check and an upload, and then
 * each returned URL is posted as a message of its own. dataList backs the list: it is replaced on
 * load, appended on each successful send, and the empty view is toggled to match it.
 */
package com.pelnoren.topstudent.view.activity.inclass;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.bean.ImageSelectResult;
import com.norbelix.app.library.bean.UploadImageBean;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.ClickThrottle;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.UploadUtils;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.norbelix.app.library.view.activity.PreviewPhotoActivity;
import com.pelnoren.topstudent.bean.inclass.InClassMessageBean;
import com.pelnoren.topstudent.presenter.TimetableContentViewModel;
import com.pelnoren.topstudent.util.PictureImageEngine;
import com.pelnoren.topstudent.view.custom.XEmptyView;
import com.pelnoren.topstudent.view.dialog.PickPicDialog;
import com.pelnoren.topstudent.view.inclass.adapter.InClassMessageAdapter;

import java.util.ArrayList;
import java.util.List;

public class InClassSendMessageActivity extends BaseMvpActivity<TimetableContentViewModel> implements BaseView{

    @BindView(R.id.x_empty_view)
    XEmptyView xEmptyView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.etMessage)
    EditText etMessage;
    private PickPicDialog pickPicDialog;
    /**
     * Stays 0 when the intent has no extras or no such key. Passed unchanged to every fetch and
     * submit.
     */
    private long timetableTaskId; //任务id
    /**
     * Handed to the adapter once in initRecyclerView. Afterwards it is only changed in place
     * (clear, addAll, add), and the adapter is notified after each change.
     */
    private List<InClassMessageBean> dataList = new ArrayList<>();
    private InClassMessageAdapter inClassMessageAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_in_class_send_message;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter must be attached before onRefresh below, because that call issues the
        // first request through mPresenter.
        mPresenter = new TimetableContentViewModel();
        mPresenter.attachView(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            timetableTaskId = bundle.getLong("timetableTaskId");
        }

        xEmptyView.setStateImageResource(R.mipmap.img_no_data_1);
        xEmptyView.setStateText("暂时没有留言哦~");
        xEmptyView.setStateTextColor(AppUtils.getColorRes(R.color.color_A9B2C8));

        // The adapter has to exist before the first load, since showList ends in
        // notifyDataSetChanged on it.
        initRecyclerView();
        onRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded. selectImageResult ignores anything that is not RESULT_OK from
        // one of the two picker requests.
        selectImageResult(requestCode,resultCode,data);
    }

    @OnClick({R.id.iv_back, R.id.ivCamera, R.id.view_22})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ivCamera:
                showPickPicDialog();
                break;
            case R.id.view_22:
                // view_22 is the send action. Fast repeat taps are ignored, and text that is empty
                // after trimming sends nothing. Type 1 marks a text message; uploaded images are
                // sent as type 2.
                if (ClickThrottle.isFastClick()) return;
                String content = etMessage.getText().toString().trim();
                if (TextUtils.isEmpty(content)) return;
                apiSendMessage(content,1);
                break;
            default:
                break;
        }
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public void onRefresh() {
        getMessageList();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onSuccess(Object data) {

    }

    private void initRecyclerView() {
        inClassMessageAdapter = new InClassMessageAdapter(mBaseActivity,dataList);
        // 设置RecyclerView 布局管理器
        recyclerView.setLayoutManager(new XLinearLayoutManager(InClassSendMessageActivity.this));
        // 设置Adapter
        recyclerView.setAdapter(inClassMessageAdapter);

        // Tapping the content of either side's message opens a preview only for contentType 2,
        // whose content holds the image URL. Other messages do nothing.
        inClassMessageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_my_content:
                    case R.id.iv_other_content:
                        InClassMessageBean inClassMessageBean = (InClassMessageBean) adapter.getData().get(position);
                        if (inClassMessageBean.contentType == 2){
                            Bundle bundle = new Bundle();
                            bundle.putString("PHOTO_URL",inClassMessageBean.content);
                            startActivity(new Intent(mBaseActivity,PreviewPhotoActivity.class).putExtras(bundle));
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Redraws the whole list and then syncs the empty view. Both the load path and the send path
     * go through here.
     */
    private void notifyData(){
        inClassMessageAdapter.notifyDataSetChanged();
        checkEmpty();
    }

    /**
     * For example, a list with 0 items shows the empty view and hides the list, and a list with 3
     * items does the reverse.
     */
    private void checkEmpty(){
        if (dataList.size() > 0){
            xEmptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }else {
            xEmptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Positions the last message at the top edge (offset 0). The size check avoids scrolling to
     * index -1 on an empty list. The cast relies on the manager set in initRecyclerView being a
     * LinearLayoutManager.
     */
    private void scrollToEnd(){
        if (dataList.size() > 0){
            if (recyclerView.getLayoutManager() == null)return;
            ((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(dataList.size()-1,0);
        }
    }

    /**
     * Each call builds a new dialog. The field keeps the latest one so its callbacks can dismiss
     * it. The album allows up to 9 images and the camera returns one. Both results come back
     * through onActivityResult under their request codes.
     */
    private void showPickPicDialog(){
        pickPicDialog = new PickPicDialog.Builder(InClassSendMessageActivity.this)
                .listener(new PickPicDialog.OnPickListener() {
                    @Override
                    public void onAlbumPick() {
                        PictureSelector.create(InClassSendMessageActivity.this) // 进入相册
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(9)
                                .imageEngine(PictureImageEngine.getInstance())
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        pickPicDialog.dismiss();
                    }

                    @Override
                    public void take() {
                        PictureSelector.create(InClassSendMessageActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .imageEngine(PictureImageEngine.getInstance())
                                .forResult(PictureConfig.REQUEST_CAMERA);
                        pickPicDialog.dismiss();
                    }
                }).show().build();
    }

    /**
     * Loading stays visible until the upload finishes. On failure the user sees a toast and no
     * message is sent.
     */
    private void uploadImages(List<String> paths){
        setShowLoading(true);
        showLoading();
        UploadUtils.uploadImages(paths, "pictures", new UploadUtils.UploadCallback() {
            @Override
            public void onFailure(String expression, Exception error) {
                finishLoad();
                AppUtils.showTextToast("上传图片失败，请重试");
            }

            @Override
            public void onSuccess(List<UploadImageBean> results) {
                handleImages(results);
                finishLoad();
            }
        });
    }

    /**
     * Sends one type-2 message per uploaded URL, in results order. Each send is a separate
     * request, and each message is appended as its own success callback runs.
     */
    public void handleImages(List<UploadImageBean> results){
        for (UploadImageBean uploadImageBean:results) {
            apiSendMessage(uploadImageBean.url,2);
        }
    }

    public void selectImageResult(int requestCode,int resultCode,Intent data){
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                case PictureConfig.REQUEST_CAMERA:  //上传图片
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // An empty selection ends here with no upload and no message.
                    if (selectList.size() == 0)return;
                    List<ImageSelectResult> imgSelectResultList = new ArrayList<>();

                    // One path that is empty or does not end in .png, .jpg or .jpeg aborts the
                    // whole batch. For example, picking a.jpg and b.gif shows the toast and
                    // uploads nothing. The match is case-sensitive.
                    for (int i=0;i<selectList.size();i++){
                        LocalMedia media = selectList.get(i);
                        String realPath = media.getRealPath();
                        if (!TextUtils.isEmpty(realPath) && (realPath.endsWith(".png") || realPath.endsWith(".jpg") || realPath.endsWith(".jpeg"))){
                            ImageSelectResult imageSelectResult = new ImageSelectResult(Uri.parse(""), realPath);
                            imgSelectResultList.add(imageSelectResult);
                        }else {
                            AppUtils.showTextToast("仅支持png,jpg格式图片");
                            return;
                        }
                    }

                    // Only local paths are uploaded: blank paths and ones starting with http are
                    // skipped.
                    List<String> compressImgList = new ArrayList<>();
                    for (ImageSelectResult imageSelectResult:imgSelectResultList) {
                        if (FormatUtils.isBlank(imageSelectResult.path))continue;
                        if (imageSelectResult.path.startsWith("http"))continue;
                        compressImgList.add(imageSelectResult.path);
                    }
                    uploadImages(compressImgList);
                    break;
            }
        }
    }

    /**
     * Replaces the thread with the server's list. Loading is hidden on both outcomes. On error the
     * base listener's handling runs after the loading is hidden.
     */
    private void getMessageList(){
        setShowLoading(true);
        showLoading();
        mPresenter.fetchTimetable(new ApiListener() {
            @Override
            public void onError(Object data) {
                finishLoad2();
                super.onError(data);
            }

            @Override
            public void onSuccess(Object data) {
                // The presenter delivers the thread as a List<InClassMessageBean> here.
                List<InClassMessageBean> list = (List<InClassMessageBean>) data;
                showList(list);
                finishLoad2();
            }
        },timetableTaskId);
    }

    /**
     * A null or empty result clears the thread and shows the empty view. Otherwise the list is
     * rebuilt and scrolled to the newest message.
     */
    private void showList(List<InClassMessageBean> list){
        dataList.clear();
        if (list!=null && list.size()>0){
            dataList.addAll(list);
        }
        notifyData();
        scrollToEnd();
    }

    /**
     * The success payload is the created message, which is appended locally, so the thread is not
     * refetched. The input box is cleared only for text and only after success, so a failed send
     * keeps the typed text. A null payload or an error leaves the list unchanged.
     */
    private void apiSendMessage(String content,int type){
        mPresenter.submitTimetableContent(new ApiListener() {
            @Override
            public void onError(Object data) {
                super.onError(data);
            }

            @Override
            public void onSuccess(Object data) {
                InClassMessageBean inClassMessageBean = (InClassMessageBean) data;
                if (inClassMessageBean != null){
                    if (type == 1){
                        etMessage.setText("");
                    }
                    dataList.add(inClassMessageBean);
                    notifyData();
                    scrollToEnd();
                }
            }
        },timetableTaskId,content,type);
    }

    /**
     * Delegates to finishLoad. Both the load callbacks use it.
     */
    private void finishLoad2(){
        finishLoad();
    }
}

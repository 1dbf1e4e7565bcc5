/*
 * Lets the user choose up to 9 images, uploads them, shows them in a 4-column grid with a trailing
 * add tile, and returns the uploaded URLs to the caller. imgList is shared by the adapter, the
 * child-click handler, the upload callback and changeLastItem. Real images carry a src, while the
 * add tile has isLast set. initView either seeds the list from the "dataList" extra or opens the
 * picker at once. A picker result goes through selectImageResult, then uploadImages, then
 * handleImages, which puts the new URLs in place of the add tile. Submit wraps every non-empty src
 * in an UploadImageBean and finishes with RESULT_OK.
 */
package com.pelnoren.topstudent.view.activity.inclass;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.bean.Imagebean;
import com.norbelix.app.library.bean.UploadImageBean;
import com.norbelix.app.library.common.ImagePickerHelper;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.UploadUtils;
import com.norbelix.app.library.view.XGridLayoutManager;
import com.norbelix.app.library.view.activity.PreviewPhotoActivity;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.presenter.ReservedApiViewModel;
import com.zhihu.matisse.Matisse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.utils.ScreenUtils;

public class InClassUploadNoteActivity extends BaseMvpActivity<ReservedApiViewModel> implements BaseView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private BaseQuickAdapter baseQuickAdapter;
    /**
     * Backing list of the adapter itself, so it is changed in place and followed by
     * notifyDataSetChanged, never reassigned.
     */
    private List<Imagebean> imgList = new ArrayList();

    @Override
    public int getLayoutId() {
        return R.layout.activity_in_class_upload_note;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onSuccess(Object object) {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new ReservedApiViewModel();
        mPresenter.attachView(this);

        // Ends up true exactly when the caller passed a non-empty "dataList"; in that case the
        // picker is not opened automatically.
        boolean noPhoto = false;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            List<Imagebean> dataList = (List<Imagebean>) bundle.getSerializable("dataList");
            if (dataList != null && dataList.size() > 0) {
                noPhoto = true;
                imgList.addAll(dataList);
            }
        }
        initRecyclerView();

        // Appends the add tile after any seeded images. For example, 3 passed images give a list
        // of 4 entries with the tile last.
        changeLastItem();
        if (!noPhoto) {
            new ImagePickerHelper(mBaseActivity, 9).openPicker();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        selectImageResult(requestCode, resultCode, intent);

        // AutoSizeConfig's screen width and height are re-read after every activity result,
        // whatever its request code.
        AutoSizeConfig.getInstance().setScreenWidth(ScreenUtils.getScreenSize(this)[0]);
        AutoSizeConfig.getInstance().setScreenHeight(ScreenUtils.getScreenSize(this)[1]);
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_submit:
                returnImgList();
                break;
        }
    }

    public void selectImageResult(int requestCode, int resultCode, Intent data) {
        // Only the picker's request code with RESULT_OK is handled. Other results are ignored.
        if (requestCode == ImagePickerHelper.REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            List<Uri> mUris = Matisse.obtainResult(data);
            List<String> mPaths = Matisse.obtainPathResult(data);
            // The loop below indexes mPaths with the size of mUris, so both lists are expected to
            // be the same length.
            if (mUris.size() == 0) {
                AppUtils.showTextToast("没有图片被选择");
                return;
            }
            List<String> mPathList = new ArrayList<>();
            for (int i = 0; i < mUris.size(); i++) {
                String url = mPaths.get(i);
                // The extension check is case-sensitive and all-or-nothing. A single path such as
                // "a.PNG" or "b.gif" shows a toast and uploads none of the selection.
                if (url != null && (url.endsWith(".png") || url.endsWith(".jpg") || url.endsWith(".jpeg"))) {
                    mPathList.add(url);
                } else {
                    AppUtils.showTextToast("仅支持png,jpg格式图片");
                    return;
                }
            }
            uploadImages(mPathList);
        }
    }

    private void initRecyclerView() {
        XGridLayoutManager xGridLayoutManager = new XGridLayoutManager(mBaseActivity, 4);//参数一是上下文，参数2是相连的列数
        recyclerView.setLayoutManager(xGridLayoutManager);
        baseQuickAdapter = new BaseQuickAdapter<Imagebean, BaseViewHolder>(R.layout.item_oa_approval_upload_image, imgList) {
            @Override
            protected void convert(BaseViewHolder helper, Imagebean item) {
                helper.addOnClickListener(R.id.iv_image);
                helper.addOnClickListener(R.id.iv_delete);
                // The delete icon is hidden on the add tile, so only real images can be removed.
                helper.setGone(R.id.iv_delete, !item.isLast);
                ImageView iv_image = helper.getView(R.id.iv_image);
                if (item.isLast) {
                    iv_image.setImageResource(R.mipmap.ic_image_hollow_add);
                } else {
                    Glide.with(mBaseActivity).load(item.src).transform(new RoundedCorners(DensityUtils.dp2px(6))).into(iv_image);
                }
            }
        };

        recyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_image) {
                    Imagebean item = imgList.get(position);

                    // Tapping the add tile opens the picker. Tapping any real image opens
                    // PreviewPhotoActivity with its src under "PHOTO_URL".
                    if (position == imgList.size() - 1 && item.isLast) {
                        if (imgList.size() - 1 < 9) {
                            int count = imgList.size();
                            // The add tile is not counted. For example, 4 images plus the tile
                            // give a size of 5, so count is 4 and the picker allows 9 - 4 = 5
                            // more.
                            count = (imgList.get(imgList.size() - 1).isLast) ? (imgList.size() - 1) : count;

                            new ImagePickerHelper(mBaseActivity, (9 - count)).openPicker();
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("PHOTO_URL", item.src);
                        startActivity(new Intent(mBaseActivity, PreviewPhotoActivity.class).putExtras(bundle));
                    }
                } else if (view.getId() == R.id.iv_delete) {
                    imgList.remove(position);
                    adapter.notifyDataSetChanged();
                    // changeLastItem restores the tile when it is missing. For example, deleting
                    // one of 9 images leaves 8 with no tile, so a tile is appended.
                    changeLastItem();
                }
            }
        });
    }

    private void returnImgList() {
        List<UploadImageBean> mImageList = new ArrayList<>();
        for (Imagebean imagebean : imgList) {
            // The add tile is skipped here because its src is empty.
            if (!TextUtils.isEmpty(imagebean.src)) {
                UploadImageBean uploadImageBean = new UploadImageBean();
                uploadImageBean.url = imagebean.src;
                mImageList.add(uploadImageBean);
            }
        }
        Intent intent = new Intent();
        intent.putExtra("imgList", (Serializable) mImageList);
        setResult(RESULT_OK, intent);
        finish();
    }

    //    上传图片
    private void uploadImages(List<String> images) {
        // The loading state started here is ended by finishLoad in both upload callbacks.
        setShowLoading(true);
        showLoading();

        UploadUtils.uploadImages(images, "pictures", new UploadUtils.UploadCallback() {
            @Override
            public void onFailure(String filePath, Exception ex) {
                // On failure nothing is added, and imgList keeps its current entries and add tile.
                finishLoad();
                AppUtils.showTextToast("上传图片失败，请重试");
            }

            @Override
            public void onSuccess(List<UploadImageBean> images) {
                handleImages(images);
                finishLoad();
            }
        });
    }

    public void changeLastItem() {
        // More than 9 entries removes items from the end down to index 3, leaving only the first
        // 3, with no add tile appended in this branch. For example, 12 entries become 3.
        if (imgList.size() > 9) {
            for (int i = imgList.size() - 1; i > 2; i--) {
                imgList.remove(i);
            }
        } else if (!(imgList.size() != 0 && (imgList.size() >= 9 || imgList.get(imgList.size() - 1).isLast))) {
            //列表为空，或未满且末尾不是添加项
            Imagebean imagebean = new Imagebean();
            imagebean.isLast = true;
            imgList.add(imagebean);
        }
        if (baseQuickAdapter != null) {
            baseQuickAdapter.notifyDataSetChanged();
        }
    }

    public void handleImages(List<UploadImageBean> list) {
        if (imgList.size() > 0) {
            // The last entry is dropped without checking it, which relies on it being the add
            // tile. For example, 2 images plus the tile, followed by an upload of 3, give 5
            // images, and changeLastItem then appends a new tile.
            imgList.remove(imgList.size() - 1);
        }
        for (UploadImageBean imageBean : list) {
            Imagebean image = new Imagebean();
            image.src = imageBean.url;
            imgList.add(image);
            baseQuickAdapter.notifyDataSetChanged();
        }

        changeLastItem();
    }
}

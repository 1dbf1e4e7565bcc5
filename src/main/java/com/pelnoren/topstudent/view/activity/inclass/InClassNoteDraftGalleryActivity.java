/*
 * Shows a horizontally paged gallery of note or draft images for one timetable task, with a
 * thumbnail strip that mirrors the pager. A request built from the intent extras fetches the image
 * list, and showList turns it into one InClassNoteDraftGalleryFragment per image while feeding the
 * same list to the strip. curPage is the shared cursor. Page changes update it, mark the matching
 * thumbnail, refresh the "n/total" title and scroll the strip, and the arrow, rotate, download and
 * share actions all read it. initView must run first, because it creates the presenter, the
 * adapter and the share popup that later calls depend on. Sharing fills a popup card with the
 * current image and a QR code fetched at start-up, then captures that card as the image to share.
 */
package com.pelnoren.topstudent.view.activity.inclass;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.photoview.PhotoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.login.CaptchaBean;
import com.pelnoren.topstudent.api2.VersionRequests;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.BitmapUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.util.PermissionUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.NoScrollViewPager;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.bean.inclass.InClassNoteDraftDetailBean;
import com.pelnoren.topstudent.presenter.MapApiViewModel;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.pelnoren.topstudent.view.dialog.SharePopupView;
import com.pelnoren.topstudent.view.fragment.inclass.InClassNoteDraftGalleryFragment;
import com.pelnoren.topstudent.view.pager.FragmentTitlePagerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InClassNoteDraftGalleryActivity extends BaseMvpActivity<MapApiViewModel> implements BaseView{
    @BindView(R.id.cftv_title)
    CustomFontTextView cftv_title;
    @BindView(R.id.cftv_title2)
    CustomFontTextView cftv_title2;
    @BindView(R.id.iv_last)
    ImageView iv_last;
    @BindView(R.id.iv_next)
    ImageView iv_next;
    @BindView(R.id.iv_rotate)
    ImageView iv_rotate;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds one fragment per dataList entry at the same index and is rebuilt in showList, so
     * curPage indexes both lists.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Page titles handed to the pager adapter, one string per image index.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Backing list of the thumbnail adapter, which is bound to this same instance; it is changed
     * in place and never reassigned.
     */
    private List<InClassNoteDraftDetailBean> dataList = new ArrayList<>();
    private BaseQuickAdapter baseQuickAdapter;
    private FragmentManager fragmentManager;
    /**
     * Read from the intent extras and default to 0 when absent; practiceId is only sent with the
     * request when type is 2.
     */
    private long practiceId, timetableTaskId;
    /**
     * type is sent with the request and passed to every page fragment; curPage is the index of the
     * page shown and starts at 0.
     */
    private int type, curPage;
    /**
     * Created on the first share and reused afterwards, so its callbacks are built only once.
     */
    private SharePopupView.Builder builder;
    /**
     * Stays null until the version request succeeds; until then the share card shows no QR code.
     */
    private Bitmap bitmapQrcode;
    /**
     * The popup and the views below are created once in initShareDialog; rootView is the card that
     * gets captured as the shared image.
     */
    private PopupWindow sharePopup;
    private ImageView mQRImg;
    private PhotoView mImg;
    private View rootView;
    private View popupView;

    /**
     * Download and share are ignored while the list is empty, because both index dataList by
     * curPage.
     */
    @OnClick({R.id.iv_back, R.id.tv_down_load, R.id.tv_share, R.id.iv_last, R.id.iv_next, R.id.iv_rotate})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.tv_down_load) {
            if (dataList.size() == 0) {
                return;
            }
            downLoadImg();
        } else if (id == R.id.tv_share) {
            if (dataList.size() == 0) {
                return;
            }
            showShareDialog();
        } else if (id == R.id.iv_last) {
            // changePage takes 0 for the previous page and 1 for the next.
            changePage(0);
        } else if (id == R.id.iv_next) {
            changePage(1);
        } else if (id == R.id.iv_rotate) {
            rotateImg();
        }
    }

    /**
     * Acts only when curPage has a fragment. It loads the current picture into the card with 12dp
     * corners, adds the QR code if one is ready, centres the popup and dims the window to half,
     * then shows the share options on top.
     */
    private void showShareDialog() {
        if (curPage < fragmentList.size()) {
            InClassNoteDraftGalleryFragment currentFragment = (InClassNoteDraftGalleryFragment) fragmentList.get(curPage);
            if (currentFragment != null) {
                showLoading();
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.fitCenter().transform(new GranularRoundedCorners(DensityUtils.dp2px(12), DensityUtils.dp2px(12), DensityUtils.dp2px(12), DensityUtils.dp2px(12)));
                Glide.with(this).load(dataList.get(curPage).picture).apply(requestOptions).into(mImg);
                if (null != bitmapQrcode) {
                    mQRImg.setImageBitmap(bitmapQrcode);
                }
                sharePopup.showAtLocation(popupView, Gravity.CENTER, 0, 0);
                backgroundAlpha(0.5f);
                if (builder == null) {
                    // The callbacks read rootView when an option is tapped, so the capture
                    // reflects the card as it looks at that moment.
                    builder = new SharePopupView.Builder(mBaseActivity).setHideImg(true).setTitleVisible(true).setCallback(new SharePopupView.OnShareActionListener() {
                        @Override
                        public void onShareOptionA(View v) {
                            // Each option first checks that the target app is installed; if not,
                            // it shows a toast and stops.
                            if (!AppUtils.isWeChatInstalled(mBaseActivity)) {
                                AppUtils.showTextToast("您还未安装微信哦~");
                                return;
                            }
                            // The capture runs only when the card has a width and the thumbnail
                            // strip has a height above zero, so a tap before layout shares
                            // nothing.
                            int width = rootView.getWidth();
                            int height = recyclerView.getHeight();
                            if (width > 0 && height > 0) {
                                UMImage image = AppUtils.createShareImage(rootView, mBaseActivity);
                                // Sent with no result callback, so success or failure of the share
                                // is not reported back here.
                                new ShareAction(mBaseActivity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(image).setCallback(null).share();
                            }
                        }

                        // Options B, C and D follow the same steps as A and differ only in the app
                        // checked and the platform constant used.
                        @Override
                        public void onShareOptionB(View v) {
                            if (!AppUtils.isQqInstalled(mBaseActivity)) {
                                AppUtils.showTextToast("您还未安装QQ哦~");
                                return;
                            }
                            int width = rootView.getWidth();
                            int height = recyclerView.getHeight();
                            if (width > 0 && height > 0) {
                                UMImage image = AppUtils.createShareImage(rootView, mBaseActivity);
                                new ShareAction(mBaseActivity).setPlatform(SHARE_MEDIA.QZONE).withMedia(image).setCallback(null).share();
                            }
                        }

                        @Override
                        public void onShareOptionC(View v) {
                            if (!AppUtils.isQqInstalled(mBaseActivity)) {
                                AppUtils.showTextToast("您还未安装QQ哦~");
                                return;
                            }
                            int width = rootView.getWidth();
                            int height = recyclerView.getHeight();
                            if (width > 0 && height > 0) {
                                UMImage image = AppUtils.createShareImage(rootView, mBaseActivity);
                                new ShareAction(mBaseActivity).setPlatform(SHARE_MEDIA.QQ).withMedia(image).setCallback(null).share();
                            }
                        }

                        @Override
                        public void onShareOptionD(View v) {
                            if (!AppUtils.isWeChatInstalled(mBaseActivity)) {
                                AppUtils.showTextToast("您还未安装微信哦~");
                                return;
                            }
                            int width = rootView.getWidth();
                            int height = recyclerView.getHeight();
                            if (width > 0 && height > 0) {
                                UMImage image = AppUtils.createShareImage(rootView, mBaseActivity);
                                new ShareAction(mBaseActivity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(image).setCallback(null).share();
                            }
                        }
                    });
                }
                // Loading ends before the options appear; Glide finishes the picture on its own
                // schedule, so the image may arrive after the popup is shown.
                finishLoad();
                builder.show().build();
            }
        }
    }

    /**
     * Changes the window alpha, for example 0.5f to dim it by half, and registers a dismiss
     * listener that sets it back to 1.0. Closing the popup in any way therefore restores the
     * window.
     */
    private void backgroundAlpha(Float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
        sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
        // The dim flag is added here and is not cleared by the dismiss listener.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_in_class_note_draft_gallery;
    }

    /**
     * Order matters: the presenter must exist before onRefresh calls it, and the adapter must
     * exist before showList notifies it.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new MapApiViewModel();
        mPresenter.attachView(this);
        Bundle bundle = getIntent().getExtras();
        // Without extras, both ids and type stay 0.
        if (bundle != null) {
            timetableTaskId = bundle.getLong("timetableTaskId", 0);
            practiceId = bundle.getLong("practiceId", 0);
            type = bundle.getInt("type", 0);
        }
        initRecyclerView();
        setShowLoading(true);
        showLoading();
        onRefresh();
        // The callback checks mQRImg for null because the share views may not exist yet when it
        // runs. The bitmap is kept either way and applied again each time the share popup opens.
        VersionRequests.loadVersionInfo(new ApiListener() {
            @Override
            public void onSuccess(Object o) {
                CaptchaBean captchaBean = (CaptchaBean) o;
                int qrSize = DensityUtils.dp2px(200);
                int qrFgColor = AppUtils.getColorRes(R.color.black);
                int qrBgColor = AppUtils.getColorRes(R.color.white);
                // Builds a 200dp square code, black on white, from the url in the response.
                bitmapQrcode = AppUtils.createQrCode(captchaBean.url, qrSize, qrSize, "UTF-8", "L", String.valueOf(2), qrFgColor, qrBgColor);
                if (null != bitmapQrcode && mQRImg != null) {
                    mQRImg.setImageBitmap(bitmapQrcode);
                }
            }
        }, 0, 0);
        initShareDialog();
    }

    /**
     * There is no pull-to-refresh layout, so onRefresh is only called directly from initView.
     */
    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public void onRefresh() {
        getNotesAndDraft();
    }

    /**
     * The whole list comes back in one request, so there is nothing more to load.
     */
    @Override
    public void onLoadMore() {

    }

    @Override
    public void onSuccess(Object response) {

    }

    /**
     * Builds the query from the extras and ends the loading state on both success and error. On
     * success the result is passed to showList.
     */
    private void getNotesAndDraft() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("timetableTaskId", timetableTaskId);
        maps.put("type", type);
        if (type == 2) {
            maps.put("practiceId", practiceId);
        }
        mPresenter.fetchByMap(new ApiListener() {
            @Override
            public void onError(Object error) {
                finishLoad2();
                super.onError(error);
            }

            @Override
            public void onSuccess(Object o) {
                finishLoad2();
                List<InClassNoteDraftDetailBean> list = (List<InClassNoteDraftDetailBean>) o;
                showList(list);
            }
        }, maps);
    }

    /**
     * Sets up a horizontal thumbnail strip bound directly to dataList, so edits to that list
     * appear after notifyDataSetChanged.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new XLinearLayoutManager(this, OrientationHelper.HORIZONTAL, false));
        baseQuickAdapter = new BaseQuickAdapter<InClassNoteDraftDetailBean, BaseViewHolder>(R.layout.item_of_note_draft_gallery, dataList) {

            @Override
            protected void convert(BaseViewHolder helper, InClassNoteDraftDetailBean item) {
                // The stroke background marks the selected thumbnail. The like badge shows only
                // when isLike is above 0, with text such as "+3".
                helper.setBackgroundRes(R.id.rl_rule_item_bg, item.selected ? R.drawable.shape_of_gallery_img_stroke_select_d2 : R.drawable.shape_of_gallery_img_stroke_unselect_d2);
                helper.setGone(R.id.mll_like, item.isLike > 0);
                helper.setText(R.id.tv_like, "+" + item.isLike);
                GlideUtil.loadRounded(item.picture, helper.getView(R.id.iv_img), 0, DensityUtils.dp2px(6));
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.bindToRecyclerView(recyclerView);
        // Tapping a thumbnail only moves the pager; onPageChangeListener then updates the
        // selection and the title.
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //滚动到指定位置
                viewPager.setCurrentItem(position);
            }
        });
    }

    /**
     * Replaces the data and marks the first item selected. It then builds one fragment per image,
     * carrying type and the serialized bean, and installs a new pager adapter at curPage. A null
     * or empty list leaves the pager without pages, and the arrow and rotate buttons are not made
     * visible.
     */
    private void showList(List<InClassNoteDraftDetailBean> list) {
        dataList.clear();
        if (list != null && list.size() > 0) {
            dataList.addAll(list);
            dataList.get(0).selected = true;
        }
        baseQuickAdapter.notifyDataSetChanged();
        setTitles();
        fragmentList.clear();
        if (dataList.size() > 0) {
            iv_last.setVisibility(View.VISIBLE);
            iv_next.setVisibility(View.VISIBLE);
            iv_rotate.setVisibility(View.VISIBLE);
            for (int i = 0; i < dataList.size(); i++) {
                Fragment fragment = new InClassNoteDraftGalleryFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                bundle.putSerializable("imgBean", dataList.get(i));
                fragment.setArguments(bundle);
                fragmentList.add(fragment);
                titles.add(i + "");
            }
        }
        FragmentTitlePagerAdapter titlePagerAdapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), titles, fragmentList);
        viewPager.setAdapter(titlePagerAdapter);
        viewPager.setCurrentItem(curPage);
        // Keeps up to three pages on each side of the current one alive, so rotations on nearby
        // pages are not lost when swiping.
        viewPager.setOffscreenPageLimit(3);
        // Removing the listener before adding it keeps repeated calls from registering it twice.
        viewPager.removeOnPageChangeListener(onPageChangeListener);
        viewPager.addOnPageChangeListener(onPageChangeListener);
    }

    /**
     * Only onPageSelected acts; the other two callbacks are intentionally empty.
     */
    public ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Selecting the page already shown changes nothing.
            if (curPage == position) {
                return;
            }
            curPage = position;
            // Clears every flag before setting one, so exactly one thumbnail is selected.
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).selected = false;
            }
            dataList.get(curPage).selected = true;
            baseQuickAdapter.notifyDataSetChanged();
            setTitles();
            // Puts item curPage-3 at the left edge. For example, curPage 5 puts item 2 first, so
            // the selected thumbnail sits fourth. Pages 0 to 3 scroll the strip to the start, and
            // the catch covers the layout manager cast.
            try {
                if (curPage - 3 <= 0) {
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                } else {
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(curPage - 3, 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Renders the current number in white against the total, for example curPage 2 of 7 shows
     * "3/7". The second title shows the item's creatorTime. With no data, the earlier text is left
     * as it was.
     */
    private void setTitles() {
        if (dataList.size() <= 0) {
            return;
        }
        String content = "<font color='#FFFFFF'>" + (curPage + 1) + "</font>/" + dataList.size();
        AppUtils.setHtmlTextPlain(cftv_title, content, false);
        cftv_title2.setText(dataList.get(curPage).creatorTime);
    }

    /**
     * 1 means forward and anything else means back, both bounded by the list. For example, with 4
     * items and curPage 3, next does nothing.
     */
    private void changePage(int i) {
        if (dataList.size() <= 0) {
            return;
        }
        if (i == 1) {
            if (curPage < dataList.size() - 1) {
                viewPager.setCurrentItem(curPage + 1);
            }
        } else {
            if (curPage > 0) {
                viewPager.setCurrentItem(curPage - 1);
            }
        }
    }

    /**
     * Rotation is handled by the current page fragment; the activity only finds that fragment.
     */
    private void rotateImg() {
        if (dataList.size() <= 0) {
            return;
        }
        if (curPage < fragmentList.size()) {
            InClassNoteDraftGalleryFragment currentFragment = (InClassNoteDraftGalleryFragment) fragmentList.get(curPage);
            if (currentFragment != null) {
                currentFragment.rotatePhoto();
            }
        }
    }

    private void finishLoad2() {
        finishLoad();
    }

    /**
     * A full-screen popup that is focusable and touchable outside, so back or an outside tap
     * dismisses it. Either path runs the alpha-restoring listener set in backgroundAlpha.
     */
    private void initShareDialog() {
        popupView = View.inflate(InClassNoteDraftGalleryActivity.this, R.layout.dialog_share_note_draft, null);
        sharePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootView = popupView.findViewById(R.id.rl_root);
        mImg = popupView.findViewById(R.id.iv_pic);
        mQRImg = popupView.findViewById(R.id.iv_qr);
        sharePopup.setFocusable(true);
        sharePopup.setOutsideTouchable(true);
        popupView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
            }
        });
    }

    /**
     * Requests write-storage permission first. Once granted, it loads the current picture's bitmap
     * on a new thread, then saves it on the UI thread under a name built from the current time in
     * seconds. Success is reported only if the returned file exists, and every branch inside the
     * range check ends the loading state. A denial shows a toast and never starts loading.
     */
    private void downLoadImg() {
        PermissionUtils.requestPermissions(InClassNoteDraftGalleryActivity.this, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                showLoading();
                if (curPage < dataList.size()) {
                    new Thread() {
                        @Override
                        public void run() {
                            Bitmap bitmap = BitmapUtils.loadBitmap(dataList.get(curPage).picture);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (bitmap != null) {
                                        File file = BitmapUtils.saveBitmap(mBaseActivity, bitmap, "img_" + System.currentTimeMillis() / 1000 + ".jpg");
                                        if (file != null && file.exists()) {
                                            AppUtils.showTextToast("下载成功");
                                        } else {
                                            AppUtils.showTextToast("下载失败");
                                        }
                                        finishLoad();
                                    } else {
                                        AppUtils.showTextToast("下载失败");
                                        finishLoad();
                                    }
                                }
                            });
                            super.run();
                        }
                    }.start();
                }
            }

            @Override
            public void onDenied() {
                AppUtils.showTextToast("下载失败，请授权存储权限后再次尝试！");
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}

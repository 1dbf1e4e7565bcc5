/*
 * Draws a lottery board entirely on a canvas, with no child views. It shows eight prize cells
 * around a 3x3 grid with a start button in the middle, a scrolling winners broadcast, the stock
 * count, the activity dates and a personal win history. init lays out every rectangle from bitmap
 * sizes once, and setters supply rewards, records, stock and activity data. A background thread
 * asks for a redraw every 20 ms, so drawContent shows state changed by animators and touches. A
 * press and release on the pointer reports onPointerClick; spinToLottery then moves the highlight
 * around the cells and reports onSpinFinished.
 */
package com.pelnoren.topstudent.view.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norbelix.app.library.base.BaseApplication;
import com.norbelix.app.library.common.AppConstants;
import com.norbelix.app.library.common.FontCache;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.sign_in.LotteryBean;
import com.pelnoren.topstudent.bean.sign_in.LotteryInventoryBean;
import com.pelnoren.topstudent.bean.sign_in.LotteryListBean;
import com.pelnoren.topstudent.bean.sign_in.RewardBean;
import com.pelnoren.topstudent.bean.sign_in.RewardRecordBean;
import com.pelnoren.topstudent.view.activity.sign_in.WheelGameActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

/**
 * 转盘自定义View 目前写死n格 未做其他格数适配 如需使用其他格数.请定制.
 */

public class WheelView extends ConstraintLayout {
    /**
     * Each list gets eight entries in init, one per prize cell in clockwise order; index i in
     * these lists and in rewardBeans refers to the same cell.
     */
    private List<RectF> rewardIconRects;//奖励图标区域
    private List<RectF> rewardTextRects;//底图奖励文本区域
    private List<RectF> cellRects;//转盘单元格
    private RectF pointerRect;//指针
    private RectF pointerPressedRect;//指针点击状态
    /**
     * Points at either pointerRect or pointerPressedRect; onTouchEvent swaps it together with
     * currentPointerBitmap on press and release.
     */
    private RectF currentPointerRect;//当前指针 二选一
    private RectF centerButtonRect;//中心按钮
    private RectF inventoryRect;//库存文本
    private RectF recordTitleRect;//我的中奖记录文本
    private RectF historyRect;//底部兑奖记录
    private RectF drawCountRect;//抽奖次数
    private RectF scrollRect;//滑动区域
    private RectF activityTimeRect;//活动时间
    private int iconWidth;//转盘奖品图标宽度
    private int iconHeight;//转盘奖品图标高度
    private int rewardIconSize;//转盘奖品图标
    private RectF recordRect;//金币兑奖播报文本
    private RectF recordClipRect;//金币兑奖播报文本裁剪用
    private Paint paint;
    /**
     * historyScrollY is the content y of the first history row. scrollOffsetY is the vertical
     * canvas translation of the whole board, clamped to the range viewHeight - scrollRect.bottom
     * to 0.
     */
    private float historyScrollY, scrollOffsetY;//滑动区域Y坐标
    private int unitTextSize, textSize, titleTextSize, margin;//字体大小 margin
    private int highlightIndex;//转转闪烁当前需要高亮的格子
    private boolean initialized;//初始化完毕
    /**
     * Starts true so that the first startRedrawThread call launches the thread; RedrawThread
     * checks it on every pass and exits once it is true again.
     */
    private boolean threadStopped = true;//重绘线程停止
    private boolean spinning;//转动中
    private boolean pointerPressed;//指针按下
    boolean recordAnimationStarted;//播报动画开始
    private boolean draggingHistory;//兑奖记录滑动状态
    private boolean draggingBackground;//背景滑动状态
    private float lastTouchY;//背景滑动y坐标
    private float lastHistoryTouchY;//历史中奖记录滑动y坐标
    private float viewWidth;//视图宽度
    private float viewHeight;//视图高度
    /**
     * recordIndex selects the broadcast position in view; recordScrollY is the offset, negative or
     * zero, added to the first broadcast line, lineHeight per position.
     */
    private int recordIndex;//金币兑奖播报文本 NO.
    private int lineHeight;//金币兑奖播报文本 行间距
    private long lastSwitchTime;//切换兑奖记录
    private float recordScrollY;//兑奖记录滑动的坐标
    private LuckDrawListener luckDrawListener;//LuckDrawListener 转盘交互
    /**
     * Each broadcast position stays for recordHoldMs, then a scroll runs during the following
     * pauseMs before the index advances; see drawContent.
     */
    private final int recordHoldMs = 3000;//兑奖记录停留时间
    private final int pauseMs = 1000;//暂停时间

    private SoundPool soundPool;  // 声明 SoundPool 音效池
    private int tickSoundId;// 滴答音效 ID
    /**
     * startSpin resets this to the start cell, so the tick only sounds when the highlight moves to
     * a different cell.
     */
    private int lastPlayedIndex = -1;  // 上个播放的格子下标
    /**
     * Release time of the last accepted pointer click; onTouchEvent ignores further clicks within
     * 1000 ms of it.
     */
    private long lastClickTime = 0;//上次点击的时间

    private WheelGameActivity activity;
    private LotteryBean lottery;
    private LotteryListBean lotteryList;
    private LotteryInventoryBean inventory;//库存
    private List<RewardRecordBean> myRewardRecords = new ArrayList<>();//历史兑奖记录
    private List<RewardRecordBean> rewardRecords = new ArrayList<>();//播报兑奖记录
    private List<String> textLines = new ArrayList<>();//播报兑奖记录 文本
    private List<RewardBean> rewardBeans = new ArrayList<>();//奖励列表

    /**
     * Filled during construction through the overridden getResources, so on tablets the density
     * conversion is already applied when init decodes bitmaps.
     */
    private Resources resources = getResources();

    private Bitmap frameTopBitmap, frameMiddleBitmap, frameBottomBitmap, centerButtonBitmap;//背景 中心按钮
    private Bitmap backgroundBitmap;//背景
    private Bitmap cellBitmap, highlightBitmap;//格子背景
    private Bitmap pointerBitmap, pointerPressedBitmap, currentPointerBitmap;//指针
    private Bitmap extraBitmap;// 额外图像

    private RectF frameTopRect, frameMiddleRect, frameBottomRect;//背景矩阵
    /**
     * Replaced by each startSpin; release cancels only the most recent one.
     */
    ValueAnimator spinAnimator;

    /**
     * 释放资源
     */
    public void release() {
        // Cancelling stops further update callbacks, so no tick is played on the pool released
        // below.
        if (spinAnimator != null) {
            spinAnimator.cancel();
        }
        soundPool.release();
        soundPool = null;  // 将 SoundPool 置为 null，帮助垃圾回收
    }

    /**
     * 初始化
     */
    public void init() {
        // init runs from both constructors; the guard keeps a repeated call from rebuilding the
        // layout or creating a second sound pool.
        if (initialized) {
            return;
        }
        viewHeight = getHeight();
        viewWidth = getWidth();
        historyScrollY = 0;
        scrollOffsetY = 0;
        // Inside a constructor the view has not been laid out yet and getWidth returns 0, so the
        // screen size is used instead.
        if (viewWidth == 0) {
            viewWidth = DensityUtils.getScreenWidth();
            viewHeight = DensityUtils.getScreenHeight();
        }
        margin = DensityUtils.dp2px(20);
        unitTextSize = DensityUtils.dp2px(10);
        textSize = DensityUtils.dp2px(14);
        titleTextSize = DensityUtils.dp2px(16);
        iconHeight = DensityUtils.dp2px(30);
        iconWidth = DensityUtils.dp2px(46);
        rewardIconSize = DensityUtils.dp2px(27);

        paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setTypeface(FontCache.loadTypeface("ResourceHanRoundedCN-Bold.ttf", getContext()));

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Asks the decoder for 16-bit RGB_565 pixels, which take half the memory of ARGB_8888
        // where the decoder honours the request.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        /**
         * 初始化集合内容
         */
        cellRects = new ArrayList<>();
        rewardIconRects = new ArrayList<>();
        rewardTextRects = new ArrayList<>();
        //加载资源文件
        frameTopBitmap = BitmapFactory.decodeResource(resources, R.mipmap.bg_turntable_top, options);
        frameMiddleBitmap = BitmapFactory.decodeResource(resources, R.mipmap.bg_turntable_middle, options);
        frameBottomBitmap = BitmapFactory.decodeResource(resources, R.mipmap.bg_turntable_bottom, options);
        centerButtonBitmap = BitmapFactory.decodeResource(resources, R.mipmap.wheel_start, options);
        cellBitmap = BitmapFactory.decodeResource(resources, R.mipmap.wheel_cell, options);
        highlightBitmap = BitmapFactory.decodeResource(resources, R.mipmap.wheel_cell_red, options);
        pointerBitmap = BitmapFactory.decodeResource(resources, R.mipmap.wheel_pointer_normal, options);
        pointerPressedBitmap = BitmapFactory.decodeResource(resources, R.mipmap.wheel_pointer_pressed, options);
        extraBitmap = BitmapFactory.decodeResource(resources, R.mipmap.wheel_rotate_half, options);
        backgroundBitmap = BitmapFactory.decodeResource(resources, R.mipmap.bg_turntable_background, options);

        //背景矩阵 中间数值调整 背景大小大概不再更改 都写死了
        // frameTopRect、frameMiddleRect、frameBottomRect 的高度加起来填满了整个视图h
        int frameTopWidth = frameTopBitmap.getWidth();
        int frameTopHeight = frameTopBitmap.getHeight();
        float frameTopLeft = (viewWidth - frameTopWidth) / 2f;
        float frameTopTop = 0;
        frameTopRect = new RectF(frameTopLeft, frameTopTop, frameTopLeft + frameTopWidth, frameTopTop + frameTopHeight);

        int frameMiddleWidth = frameMiddleBitmap.getWidth();
        int frameMiddleHeight = frameMiddleBitmap.getHeight();
        float frameMiddleLeft = (viewWidth - frameMiddleWidth) / 2f;
        float frameMiddleTop = frameTopTop + frameTopHeight; // 紧挨着顶部
        frameMiddleRect = new RectF(frameMiddleLeft, frameMiddleTop, frameMiddleLeft + frameMiddleWidth, frameMiddleTop + frameMiddleHeight);

        int frameBottomWidth = frameBottomBitmap.getWidth();
        int frameBottomHeight = frameBottomBitmap.getHeight();
        float frameBottomLeft = (viewWidth - frameBottomWidth) / 2f;
        float frameBottomTop = frameMiddleTop + frameMiddleHeight; // 紧挨着中间
        frameBottomRect = new RectF(frameBottomLeft, frameBottomTop, frameBottomLeft + frameBottomWidth, frameBottomTop + frameBottomHeight);

        //格子 写死3 * 3 (外圈九宫格)
        int spacingX = 3;//x偏移 调整二级单元的拼接
        int spacingY = -6;//y偏移 调整二级单元的拼接
        int vSpacingY = -14;//垂直方向上的偏移 在原单元格基础上加大间隔
        int cellWidth = cellBitmap.getWidth();
        int cellHeight = cellBitmap.getHeight();
        // Centers a block of three by three cell-sized squares inside the middle frame.
        float left = frameMiddleRect.left + (frameMiddleRect.width() - cellWidth * 3) / 2f;
        float top = frameMiddleRect.top + (frameMiddleRect.height() - cellHeight * 3) / 2f;

        List<RectF> backupList = new ArrayList<>();//九宫格缓存用 写死方向
        left += spacingX;
        top += spacingY;
        // backupList holds the grid row by row with index = row * 3 + col; for example, i = 5 is
        // row 1, col 2.
        for (int i = 0; i < 9; i++) {
            int row = i / 3;
            int col = i % 3;
            float cellLeft = left + col * cellWidth;
            float cellTop = top + row * cellHeight + (row > 0 ? row * vSpacingY : 0);
            float right = cellLeft + cellWidth;
            float bottom = cellTop + cellHeight;
            // On tablets each cell's top moves down by 20 px while its bottom stays, so the drawn
            // cell is shorter.
            if (AppUtils.isPad(getContext())) {
                RectF rRect = new RectF(cellLeft, cellTop + 20, right, bottom);
                backupList.add(rRect);
            } else {
                RectF rRect = new RectF(cellLeft, cellTop, right, bottom);
                backupList.add(rRect);
            }
        }
        // Takes the grid's outer ring clockwise from the top-left corner (0, 1, 2, 5, 8, 7, 6, 3),
        // so advancing highlightIndex walks around the board. Grid cell 4 is left out and becomes
        // the center button.
        cellRects.add(backupList.get(0));
        cellRects.add(backupList.get(1));
        cellRects.add(backupList.get(2));
        cellRects.add(backupList.get(5));
        cellRects.add(backupList.get(8));
        cellRects.add(backupList.get(7));
        cellRects.add(backupList.get(6));
        cellRects.add(backupList.get(3));

        // 调整图标位置 单独调 立即更紧凑
        int iconLeftOffset = DensityUtils.dp2px(5);
        int iconTopOffset = DensityUtils.dp2px(10);
        int iconRightOffset = DensityUtils.dp2px(8);
        int iconBottomOffset = DensityUtils.dp2px(17);

        // 图标区域
        for (RectF rectF : cellRects) {
            float cLeft = rectF.left + iconLeftOffset;
            float cTop = rectF.top + iconTopOffset;
            float cRight = rectF.right - iconRightOffset;
            float cBottom = rectF.bottom - iconBottomOffset;
            // The inset cell is split into two equal halves: the icon goes in the top half and the
            // reward text in the bottom half.
            float cHeight = (cBottom - cTop) / 2;//平分
            // 调整图标的起始y坐标，使文本和产品名部分显示更完整
            RectF iconRect = new RectF(cLeft, cTop, cRight, cTop + cHeight); // 提高顶部位置
            // The icon is a fixed iconWidth by iconHeight box, centered in the top half.
            float iLeft = iconRect.left + ((iconRect.width() - iconWidth) / 2f);
            float iTop = iconRect.top + ((iconRect.height() - iconHeight) / 2f);
            RectF innerIconRect = new RectF(iLeft, iTop, iLeft + iconWidth, iTop + iconHeight);
            rewardIconRects.add(innerIconRect);
            // 文本区域
            RectF textRect = new RectF(cLeft, cTop + cHeight, cRight, cTop + cHeight * 2);
            rewardTextRects.add(textRect);
        }


        //指针位置写死了
        int pointerWidth = pointerBitmap.getWidth();
        int pointerHeight = pointerBitmap.getHeight();
        // The pointer is centered horizontally on the top edge of the bottom frame.
        float pLeft = frameBottomRect.left + (frameBottomRect.width() - pointerWidth) / 2f;
        float pTop = frameBottomRect.top;
        float pRight = pLeft + pointerWidth;
        float pBottom = pTop + pointerHeight;
        pointerRect = new RectF(pLeft, pTop, pRight, pBottom);
        int pointerPressedHeight = pointerPressedBitmap.getHeight();
        // The pressed rect keeps the normal rect's left, right and bottom and takes the pressed
        // bitmap's height, so a press swaps the image while it stays on the same bottom edge.
        float pPressedTop = pBottom - pointerPressedHeight;
        pointerPressedRect = new RectF(pLeft, pPressedTop, pRight, pBottom);
        currentPointerBitmap = pointerBitmap;
        currentPointerRect = pointerRect;

        // 中心按钮
        centerButtonRect = backupList.get(4);

        // 库存
        inventoryRect = new RectF(centerButtonRect.left, centerButtonRect.top, centerButtonRect.right - 20, centerButtonRect.bottom - centerButtonRect.height() / 2f);

        // 抽奖次数
        drawCountRect = new RectF(centerButtonRect.left, centerButtonRect.top + centerButtonRect.height() / 4f, centerButtonRect.right - 20, centerButtonRect.bottom);

        // 我的中奖记录
        float recordTitleTop = frameBottomRect.top + DensityUtils.dp2px(86);
        float recordTitleBottom = recordTitleTop + DensityUtils.dp2px(20);
        recordTitleRect = new RectF(frameBottomRect.left, recordTitleTop, frameBottomRect.right, recordTitleBottom);

        // 历史中奖记录
        float historyTop = recordTitleTop + DensityUtils.dp2px(60);
        float historyBottom = frameBottomRect.bottom - margin;
        historyRect = new RectF(frameBottomRect.left + margin * 2, historyTop, frameBottomRect.right - margin * 2, historyBottom);
        historyScrollY = historyRect.top;

        // 背景滑动区域
        scrollRect = new RectF(0, 0, viewWidth, frameBottomRect.bottom > viewHeight ? frameBottomRect.bottom : viewHeight);

        // 金币兑奖信息
        int recordWidth = DensityUtils.dp2px(200);
        float recordLeft = (frameTopRect.width() - recordWidth) / 2f + margin * 3 / 4;
        float recordTop = frameTopRect.top + DensityUtils.dp2px(96);
        float recordRight = recordLeft + recordWidth;
        float recordBottom = recordTop + margin;
        recordRect = new RectF(recordLeft, recordTop, recordRight, recordBottom);
        if (AppUtils.isPad(getContext())) {
            // The broadcast clip area reaches margin / 5 below the one-margin-tall text window,
            // and on tablets it extends 200 dp further right.
            recordClipRect = new RectF(recordLeft, recordTop, recordRight + DensityUtils.dp2px(200), recordBottom + margin / 5);
        } else {
            recordClipRect = new RectF(recordLeft, recordTop, recordRight, recordBottom + margin / 5);
        }
        lastSwitchTime = System.currentTimeMillis();
        recordIndex = 0;
        // Spacing for both broadcast lines and history rows, at 1.5 margins.
        lineHeight = margin * 3 / 2;

        // 活动时间信息
        float activityTimeLeft = frameMiddleRect.left;
        // The activity date strip is two margins tall and ends at the bottom of the middle frame.
        float activityTimeTop = frameMiddleRect.bottom - (margin * 2);
        float activityTimeRight = frameMiddleRect.right;
        float activityTimeBottom = activityTimeTop + (margin * 2);
        activityTimeRect = new RectF(activityTimeLeft, activityTimeTop, activityTimeRight, activityTimeBottom);

        //初始化完毕 启动线程
        initialized = true;
        postInvalidate();
        startRedrawThread();

        // The pool lets up to 100 tick sounds play at the same time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 使用 SoundPool.Builder 创建音效池 (API 21 及以上)
            soundPool = new SoundPool.Builder().setMaxStreams(100).build();
        } else {
            // 为低版本 Android 使用旧方法创建 SoundPool
            soundPool = new SoundPool(100, AudioManager.STREAM_SYSTEM, 0);
        }

        // 加载滴答声音效到音效池
        try {
            // If loading throws, tickSoundId stays 0 and startSpin skips every tick, because it
            // checks tickSoundId != 0.
            tickSoundId = soundPool.load(BaseApplication.getAppContext().getAssets().openFd("beep/wheel.mp3"), 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 视图绘制线程
     */
    class RedrawThread extends Thread {
        @Override
        public void run() {
            super.run();
            // Requests a redraw about every 20 ms, roughly 50 frames a second, through
            // postInvalidate, which may be called off the UI thread. The loop ends once
            // threadStopped is set.
            while (true) {
                if (threadStopped) {
                    break;
                } else {
                    postInvalidate();
                }
                try {
                    sleep(20);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    private RedrawThread redrawThread;

    public void startRedrawThread() {
        // A Thread can only be started once, so stopRedrawThread drops the reference and this
        // creates a fresh one. The threadStopped check keeps a second call from starting a thread
        // that is already running.
        if (null == redrawThread) {
            redrawThread = new RedrawThread();
        }
        if (threadStopped) {
            threadStopped = false;
            redrawThread.start();
        }

    }

    /**
     * 转转转
     */
    private void startSpin(int targetIndex) {
        // The animated value counts cell steps from 0 to end = targetIndex + 4 * 8 + 1, and the
        // highlight is value % 8. For targetIndex 5, end is 38, and the last highlighted value,
        // 37, gives 37 % 8 = 5, the target cell.
        final int totalCells = 8;  // 格子总数量
        final int loops = 4;  // 转几圈
        final int startIndex = 0;  // 起始格子位置
        final int end = targetIndex + loops * totalCells + 1;  // 4圈加上目标位置
        final int duration = 6000;  // 旋转动画的持续时间（单位：毫秒）

        spinAnimator = ValueAnimator.ofInt(startIndex, end);  // 设置动画范围从 0 到 end
        // With deceleration the early steps pass quickly and the last ones slowly, so the
        // highlight slows down as it reaches the target.
        spinAnimator.setInterpolator(new DecelerateInterpolator());  // 减速效果
        spinAnimator.setDuration(duration);  // 设置为6000ms的持续时间
        lastPlayedIndex=startIndex;
        highlightIndex=startIndex;
        spinAnimator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();  // 获取动画的当前值（位置）

            // 到达终点之前更新高亮格子
            if (value <= end - 1) {
                // 计算当前格子的位置，循环效果
                highlightIndex = value % cellRects.size();

                // 滴答音效播放逻辑
                if (tickSoundId != 0 && lastPlayedIndex != highlightIndex) {
                    lastPlayedIndex = highlightIndex;  // 更新上一次播放的格子
                    // 播放滴答声音效
                    soundPool.play(tickSoundId, 1, 1, 1, 0, 1f);
                }
            }

            // 动画结束后的逻辑
            if (value == end - 1) {
                // spinning is cleared before the listener is notified, so later frames that still
                // report end - 1 do not call onSpinFinished again.
                if (spinning) {
                    spinning = false;
                    if (luckDrawListener != null) {
                        luckDrawListener.onSpinFinished();  // 动画完成后调用监听器
                    }
                }
            }
        });

        // 启动动画
        spinAnimator.start();
    }

    public void spinToLottery(LotteryBean data) {
        lottery = data;
        // Finds the position of the won reward's id in rewardBeans, which is also its cell index;
        // if nothing matches, the highlight lands on cell 0. The result is stored even while a
        // spin runs, but no new spin starts then.
        int targetIndex = 0;
        for (int i = 0; i < rewardBeans.size(); i++) {
            if (rewardBeans.get(i).id == data.reward.id) {
                targetIndex = i;
                break;
            }
        }
        if (!spinning) {
            spinning = true;
            startSpin(targetIndex);
        }
    }

    public void stopRedrawThread() {
        // The running thread sees threadStopped on its next pass, within about 20 ms, and returns.
        if (redrawThread != null) {
            redrawThread = null;
            threadStopped = true;
        }
    }

    /**
     * @param canvas 根据canvas重绘
     */
    public void drawContent(Canvas canvas) {
        // Nothing is drawn until init has built the rects and the paint.
        if (!initialized) {
            return;
        }
        canvas.drawColor(0xFF969696);
        // This translation scrolls everything drawn below it; onTouchEvent subtracts the same
        // offset to map touches into content coordinates.
        canvas.translate(0, scrollOffsetY);
        canvas.save();
        paint.setColor(AppUtils.getColorRes(R.color.white));
        // 绘制背景
        canvas.drawBitmap(backgroundBitmap, null, scrollRect, paint);

        // 绘制背景框
        canvas.drawBitmap(frameTopBitmap, null, frameTopRect, paint);
        canvas.drawBitmap(frameMiddleBitmap, null, frameMiddleRect, paint);
        canvas.drawBitmap(frameBottomBitmap, null, frameBottomRect, paint);

        // 绘制播报记录
        if (!CollectionUtils.isEmpty(rewardRecords)) {
            canvas.save();
            canvas.clipRect(recordClipRect); // 设置裁剪区域
            RectF recordTransirion = new RectF(recordRect.left, recordRect.top, recordRect.right, recordRect.bottom);
            recordTransirion.bottom = recordRect.bottom + recordScrollY;

            // Each broadcast cycle works like this: for 3000 ms after lastSwitchTime the text
            // stays still, between 3000 and 4000 ms one scroll animation starts, and after 4000 ms
            // the cycle restarts. For example, a frame at 3200 ms starts the scroll and the first
            // frame after 4000 ms advances recordIndex.
            if (System.currentTimeMillis() - lastSwitchTime >= recordHoldMs) {
                if (System.currentTimeMillis() - lastSwitchTime < recordHoldMs + pauseMs) {
                    if (!recordAnimationStarted) {
                        recordAnimationStarted = true;
                        startRecordScroll(); // 开始滚动动画
                    }
                } else {
                    recordAnimationStarted = false; // 重置动画状态
                    lastSwitchTime = System.currentTimeMillis(); // 更新切换时间
                    // Positions count half the list size, because setRewardRecordList stores the
                    // list with its own records appended.
                    recordIndex = (recordIndex + 1) % (rewardRecords.size() / 2);
                    // Setting the value directly means that the wrap from the last position back
                    // to 0 jumps straight to the first line.
                    recordScrollY = -recordIndex * lineHeight; // 立即定位到当前记录
                }
            }

            // Wraps each sentence by counting every character as wide as one full-width glyph. The
            // width is summed until it reaches the window width, and the line then breaks before
            // the next character. The lines are rebuilt on every frame.
            textLines = new ArrayList<>();
            String rewardRecord;
            float singleWordWidth = paint.measureText("国");
            float rect8Width = recordTransirion.width();  // 使用recordTransirion的宽度
            for (int h = 0; h < rewardRecords.size(); h++) {
                RewardRecordBean rewardRecordBean = rewardRecords.get(h);
                rewardRecord = "恭喜" + rewardRecordBean.userName + "鸿运当头,在九宫格中获得" + rewardRecordBean.rewardDesc;
                int x = 0;//当前行已占宽度
                int lineStart = 0;//当前行起始下标
                for (int i = 0; i < rewardRecord.length(); i++) {
                    if (x < rect8Width) {
                        x = (int) (x + singleWordWidth);
                        if (i == rewardRecord.length() - 1) {
                            textLines.add(rewardRecord.substring(lineStart));
                        }
                    } else {
                        textLines.add(rewardRecord.substring(lineStart, i));
                        lineStart = i;
                        x = 0;
                        if (i == rewardRecord.length() - 1) {
                            textLines.add(rewardRecord.substring(lineStart));
                        }
                    }
                }
            }
            for (int i = 0; i < textLines.size(); i++) {
                // Lines stack downward from recordTransirion.bottom, which recordScrollY shifts
                // upward; the clip set above hides every line outside the window.
                float textY = recordTransirion.bottom + i * lineHeight;
                paint.setColor(Color.parseColor("#FF5C50"));
                if (AppUtils.isPad(getContext())) {
                    canvas.drawText(textLines.get(i), frameTopRect.left + DensityUtils.dp2px(70), textY, paint);
                } else {
                    if (AppUtils.isSpecificDevice()) {
                        canvas.drawText(textLines.get(i), frameTopRect.left + DensityUtils.dp2px(70), textY, paint);
                    } else {
                        canvas.drawText(textLines.get(i), recordTransirion.left, textY, paint);
                    }
                }

            }
            paint.setColor(AppUtils.getColorRes(R.color.white));
            canvas.restore();
        }

        //绘制转盘格子
        for (int i = 0; i < cellRects.size(); i++) {
            RectF cellRect = cellRects.get(i);
            canvas.drawBitmap(cellBitmap, null, cellRect, paint);
        }

        if (highlightIndex < cellRects.size()) {
            RectF highlightRect = cellRects.get(highlightIndex);
            canvas.drawBitmap(highlightBitmap, null, highlightRect, paint);
        }

        if (!CollectionUtils.isEmpty(rewardBeans)) {
            // Walks the eight cell rects and reads rewardBeans with the same index, so rewardBeans
            // needs at least as many entries as there are cells. A reward whose bitmap is missing
            // or recycled leaves its cell without icon or text.
            for (int i = 0; i < rewardIconRects.size(); i++) {
                RectF rewardIconRect = rewardIconRects.get(i);
                RectF rewardTextRect = rewardTextRects.get(i);
                RewardBean rewardBean = rewardBeans.get(i);
                if (rewardBean.rewardBitmap == null || rewardBean.rewardBitmap.isRecycled()) {
                    continue;
                }
                String rewardText = "";

                // The text in the highlighted cell is white, and orange in every other cell.
                if (i == highlightIndex) {
                    paint.setColor(AppUtils.getColorRes(R.color.white));//文本颜色
                } else {
                    paint.setColor(Color.parseColor("#FF8413"));//文本颜色
                }
                // Reward type 4 is drawn as a picture only: a rewardIconSize by iconHeight image
                // centered horizontally in the icon box and vertically across the icon and text
                // boxes, with no number.
                if (rewardBean.rewardType == 4) {
                    float pLeft = rewardIconRect.left + ((rewardIconRect.width() - rewardIconSize) / 2f);
                    float pTop = rewardIconRect.top + ((rewardTextRect.bottom - rewardIconRect.top - iconHeight) / 2f);
                    RectF productIconRect = new RectF(pLeft, pTop, pLeft + rewardIconSize, pTop + iconHeight);
                    canvas.drawBitmap(rewardBean.rewardBitmap, null, productIconRect, paint);
                } else {
                    // Other types show the icon in the upper box and "+number" in the text box,
                    // with an optional smaller unit name after it. Both widths are subtracted to
                    // center the pair, and the unit is drawn right after the number on the same
                    // baseline.
                    float numberWidth, unitWidth = 0.0f;
                    if (!TextUtils.isEmpty(rewardBean.unitName)) {
                        paint.setTextSize(unitTextSize);
                        unitWidth = paint.measureText(rewardBean.unitName);
                    }
                    paint.setTextSize(textSize);
                    rewardText = "+" + rewardBean.rewardNumber;

                    numberWidth = paint.measureText(rewardText);
                    canvas.drawBitmap(rewardBean.rewardBitmap, null, rewardIconRect, paint);
                    float textX = rewardTextRect.left + (rewardTextRect.width() - numberWidth - unitWidth) / 2f;
                    // The baseline sits textSize below the point that vertically centers a
                    // textSize-tall box; for example, a 60 px box with 40 px text gets its
                    // baseline 50 px below the box top.
                    float textY = rewardTextRect.top + (rewardTextRect.height() - textSize) / 2f + textSize;
                    canvas.drawText(rewardText, textX, textY, paint);
                    if (!TextUtils.isEmpty(rewardBean.unitName)) {
                        paint.setTextSize(unitTextSize);
                        canvas.drawText(rewardBean.unitName, textX + numberWidth, textY, paint);
                    }
                }
            }
        }

        //绘制指针
        paint.setColor(AppUtils.getColorRes(R.color.white));
        canvas.drawBitmap(currentPointerBitmap, null, currentPointerRect, paint);//处理当前选中的纹理切换
        //绘制圆心按钮
        canvas.drawBitmap(centerButtonBitmap, null, centerButtonRect, paint);
        //绘制库存
        paint.setTextSize(margin);
        if (null != inventory) {
            String stock = inventory.inventoryNumber + "";
            if (AppUtils.isPad(getContext())) {
                drawCenteredText(canvas, inventoryRect.centerX() + DensityUtils.dp2px(10), inventoryRect.centerY(), stock, paint);
            } else {
                drawCenteredText(canvas, inventoryRect.centerX(), inventoryRect.centerY(), stock, paint);
            }
            paint.setTextSize(textSize);
        }
        //抽奖次数
        paint.setTextSize(textSize);
        if (AppUtils.isPad(getContext())) {
            drawCenteredText(canvas, drawCountRect.centerX() + DensityUtils.dp2px(8), drawCountRect.centerY(), "抽奖次数", paint);
        } else {
            drawCenteredText(canvas, drawCountRect.centerX(), drawCountRect.centerY(), "抽奖次数", paint);
        }
        // 设置字体大小（标题）
        paint.setTextSize(titleTextSize);
        //我的中奖记录
        drawCenteredText(canvas, recordTitleRect.centerX(), recordTitleRect.centerY(), "我的中奖记录", paint);

        // 活动时间
        if (null != lotteryList) {
            if (null != lotteryList.drawActivity) {
                // Dates appear only when the activity period is 2; if the end date is empty, only
                // the start date is shown, with no dash.
                if (lotteryList.drawActivity.period == 2) {
                    paint.setColor(Color.parseColor("#FFDA50"));//颜色
                    String activityTime = "";
                    if (!TextUtils.isEmpty(lotteryList.drawActivity.startTimeYmd)) {
                        activityTime = activityTime + lotteryList.drawActivity.startTimeYmd;
                    }
                    if (!TextUtils.isEmpty(lotteryList.drawActivity.endTimeYmd)) {
                        activityTime = activityTime + "-" + lotteryList.drawActivity.endTimeYmd;
                    }
                    drawCenteredText(canvas, activityTimeRect.centerX(), activityTimeRect.centerY(), "活动时间：" + activityTime, paint);
                }
            }
        }

        // 历史中奖记录
        canvas.save();
        canvas.clipRect(historyRect);
        if (!CollectionUtils.isEmpty(myRewardRecords)) {
            // Rows begin at historyScrollY and step down by lineHeight, each baseline one margin
            // below the row's top. The date is right-aligned to historyRect, and rows outside
            // historyRect are hidden by the clip.
            RectF myRewardRect = new RectF(historyRect.left, historyScrollY, historyRect.right, historyScrollY + margin);
            paint.setTextSize(DensityUtils.dp2px(14));
            for (int i = 0; i < myRewardRecords.size(); i++) {
                paint.setColor(AppUtils.getColorRes(R.color.white));
                String myRecordWord = "你获得了";
                //中奖记录-你获得了
                float myRecordWidth = paint.measureText(myRecordWord);
                canvas.drawText(myRecordWord, myRewardRect.left, myRewardRect.bottom, paint);

                //奖品
                paint.setColor(Color.parseColor("#FCFF00"));//FCFF00
                if (!TextUtils.isEmpty(myRewardRecords.get(i).rewardDesc)) {
                    canvas.drawText(myRewardRecords.get(i).rewardDesc, myRewardRect.left + myRecordWidth, myRewardRect.bottom, paint);
                }
                //历史中奖记录-日期
                paint.setColor(AppUtils.getColorRes(R.color.white));
                String myRewardTime = myRewardRecords.get(i).timeDesc;
                float myRewardTimeWidth = paint.measureText(myRewardTime);
                canvas.drawText(myRewardTime, myRewardRect.right - myRewardTimeWidth, myRewardRect.bottom, paint);

                myRewardRect.top += lineHeight;  // 移动到下一行
                myRewardRect.bottom = myRewardRect.top + margin;
            }
        } else {
            // The empty message is drawn at the paint's current size, which is titleTextSize from
            // the title above.
            drawCenteredText(canvas, historyRect.centerX(), historyRect.centerY(), "暂无抽奖记录", paint);
        }
        canvas.restore();
    }

    // 辅助方法：以指定的点为中心绘制文本
    private void drawCenteredText(Canvas canvas, float cRect, float cTop, String text, Paint paint) {
        // cRect and cTop are the center x and center y. The font's top-to-bottom box is centered
        // on cTop: with top -20 and bottom 5 the box is 25 tall, and the baseline goes at cTop +
        // 12.5 - 5 = cTop + 7.5.
        float textWidth = paint.measureText(text);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float textHeight = fontMetrics.bottom - fontMetrics.top;
        float textX = cRect - textWidth / 2f;
        float textY = cTop + (textHeight / 2f) - fontMetrics.bottom;
        canvas.drawText(text, textX, textY, paint);
    }

    // 使用 ValueAnimator 创建平滑的垂直滑动效果
    private void animateRecordScroll() {
        // 1. 定义动画的起始值和结束值
        int startY = recordIndex * lineHeight; // 初始的垂直位置基于当前的 recordIndex
        // Moves recordScrollY over 900 ms from -recordIndex * lineHeight to one lineHeight further
        // up; for example, with index 2 and lineHeight 90 it goes from -180 to -270. drawContent
        // only advances the index after the 1000 ms pause, when this animation is over.
        int endY = startY + lineHeight; // 向上滚动一行

        ValueAnimator animator = ValueAnimator.ofInt(startY, endY);
        animator.setInterpolator(new DecelerateInterpolator()); // 减速插值器，减慢结束时的移动
        animator.setDuration(900); // 设置动画持续时间

        // 添加动画更新监听器
        animator.addUpdateListener((ValueAnimator updatedAnimator) -> {
            // 获取当前的动画值
            int currentValue = (int) updatedAnimator.getAnimatedValue();

            recordScrollY = -currentValue;
        });

        // 开始动画
        animator.start();
    }

    private void startRecordScroll() {
        // 创建滑动动画任务
        activity.runOnUiThread(this::animateRecordScroll);
    }

    /**
     * 平板密度适配
     *
     * @param attrs
     * @return androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // On tablets this reapplies AutoSize's width-based density conversion with the pad design
        // width before child layout parameters are read.
        if (AppUtils.isPad(getContext())) {
            AutoSizeCompat.autoConvertDensity(getResources(), AppConstants.mPadWidthSize, true);
        }
        return super.generateLayoutParams(attrs);
    }

    /**
     * 平板密度适配
     *
     * @return android.content.res.Resources
     */
    @Override
    public Resources getResources() {
        // Each resource lookup through this view on a tablet converts the density first, so the
        // bitmaps decoded in init use the converted metrics.
        if (AppUtils.isPad(getContext())) {
            AutoSizeCompat.autoConvertDensity(super.getResources(), AppConstants.mPadWidthSize, true);
        }
        return super.getResources();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawContent(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // After init the view measures itself exactly viewWidth wide and as tall as the stacked
        // frames, whatever size the parent asks for.
        if (initialized && frameBottomRect != null) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) viewWidth, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) frameBottomRect.bottom, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!initialized) {
            // Touches before init are still consumed, so the gesture is not passed on.
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Subtracting scrollOffsetY maps the touch into the translated content. On a down
                // event the pointer is checked first (only when not spinning), then the history
                // (only when it has records), then the background.
                if (pointerRect.contains(x, y - scrollOffsetY) && !spinning) {//指针
                    draggingBackground = false;
                    draggingHistory = false;
                    pointerPressed = true;
                    currentPointerBitmap = pointerPressedBitmap;
                    currentPointerRect = pointerPressedRect;
                } else if (historyRect.contains(x, y - scrollOffsetY) && !CollectionUtils.isEmpty(myRewardRecords)) {
                    lastHistoryTouchY = y;
                    draggingHistory = true;
                    draggingBackground = false;
                    pointerPressed = false;
                } else if (scrollRect.contains(x, y - scrollOffsetY)) {
                    lastTouchY = y;
                    draggingBackground = true;
                    draggingHistory = false;
                    pointerPressed = false;
                } else {
                    draggingBackground = false;
                    draggingHistory = false;
                    pointerPressed = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if ((historyRect.contains(x, y - scrollOffsetY) && !CollectionUtils.isEmpty(myRewardRecords) && !draggingBackground) || draggingHistory) {
                    // The history scrolls only when its rows are taller than historyRect.
                    // historyScrollY is clamped between historyRect.bottom - rows * lineHeight and
                    // historyRect.top; for example, top 1000, bottom 1300 and 10 rows of 90 px
                    // give a range of 400 to 1000.
                    if (lineHeight * myRewardRecords.size() > historyRect.height()) {
                        historyScrollY += y - lastHistoryTouchY; // 更新滑动位置
                        lastHistoryTouchY = y;

                        if (historyScrollY + (lineHeight * myRewardRecords.size()) < historyRect.bottom) {
                            historyScrollY = historyRect.bottom - (lineHeight * myRewardRecords.size());
                        } else if (historyScrollY > historyRect.top) {
                            historyScrollY = historyRect.top;
                        }
                    }
                } else if (scrollRect.contains(x, y - scrollOffsetY) || draggingBackground) {
                    // scrollOffsetY is clamped between viewHeight - scrollRect.bottom and 0; for
                    // example, content 2400 tall in a 1800 view allows -600 to 0.
                    scrollOffsetY += (y - lastTouchY);
                    lastTouchY = y;
                    if (scrollOffsetY + scrollRect.bottom < viewHeight) {
                        scrollOffsetY = viewHeight - scrollRect.bottom;
                    } else if (scrollOffsetY > 0) {
                        scrollOffsetY = 0;
                    }

                }
                break;
            case MotionEvent.ACTION_UP:
                // A click fires only when the press started on the pointer and also ends on it,
                // and at most once per 1000 ms.
                if (pointerRect.contains(x, y - scrollOffsetY) && pointerPressed && null != luckDrawListener) {//指针
                    if ((System.currentTimeMillis() - lastClickTime) > 1000) {
                        lastClickTime = System.currentTimeMillis();
                        luckDrawListener.onPointerClick();
                    }
                }
                // Every release restores the normal pointer image and ends any drag.
                currentPointerBitmap = pointerBitmap;
                currentPointerRect = pointerRect;
                draggingBackground = false;
                draggingHistory = false;
                break;
            default:
                break;
        }
        return true;
    }


    /**
     * onSpinFinished comes once per spin, when the highlight reaches the target cell;
     * onPointerClick comes when a pointer press is released on the pointer.
     */
    public interface LuckDrawListener {
        void onSpinFinished();

        void onPointerClick();//点击指针
    }

    public void setActivity(WheelGameActivity activity) {
        this.activity = activity;
    }

    /**
     * 设置奖励列表
     *
     * @param rewardBeans list
     */
    public void setRewardBeanList(List<RewardBean> rewardBeans) {
        // The order of this list must match the clockwise cell order, because spinToLottery's
        // index lookup and drawContent both rely on it.
        this.rewardBeans = rewardBeans;
    }

    public void setLuckDrawHistory(List<RewardRecordBean> rewardRecordBeans) {
        // Stores the reference itself; setMyRewardRecordList replaces the same field, and
        // drawContent reads it on every frame.
        this.myRewardRecords = rewardRecordBeans;
    }

    /**
     * 设置抽奖播报记录
     *
     * @param rewardRecordList
     * @param isRefresh 是否刷新 true 记录归0轮播开始
     */
    public void setRewardRecordList(List<RewardRecordBean> rewardRecordList,boolean isRefresh) {
        // Appends the list's records to itself before storing it, so each record appears twice.
        // With isRefresh the broadcast goes back to its first line, although the hold timer keeps
        // running.
        rewardRecordList.addAll(rewardRecordList);
        this.rewardRecords = rewardRecordList;
        if (isRefresh){
            recordScrollY = 0;
            recordIndex = 0;
        }
    }
    /**
     * 设置我的中奖记录
     *
     * @param rewardRecordList
     */
    public void setMyRewardRecordList(List<RewardRecordBean> rewardRecordList) {
        this.myRewardRecords = rewardRecordList;
    }

    public void setLuckDrawListener(LuckDrawListener luckDrawListener) {
        this.luckDrawListener = luckDrawListener;
    }

    /**
     * 设置库存
     *
     * @param lotteryInventoryBean
     */
    public void setLotteryInventoryBean(LotteryInventoryBean lotteryInventoryBean) {
        this.inventory = lotteryInventoryBean;
    }

    /**
     * 设置活动信息
     *
     * @param lotteryListBean
     */
    public void setLotteryListBean(LotteryListBean lotteryListBean) {
        this.lotteryList = lotteryListBean;
    }

    public WheelView(Context context) {
        super(context);
        // Both constructors run init immediately, before layout, so the layout is built from the
        // screen size.
        init();
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
}

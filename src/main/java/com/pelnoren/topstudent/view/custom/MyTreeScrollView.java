/*
 * Renders a vertically scrollable tree of knowledge nodes on a full-screen canvas and turns
 * touches into scrolling, node taps and fruit collection. The constructor fixes the geometry from
 * the screen size and the bitmap sizes. layoutNodes places two nodes on the crown and ten on each
 * stacked branch row, and setKnowledgeList supplies the data, lays the tree out again and animates
 * from the top of the tree down to the ground. A background thread calls postInvalidate about
 * every 10 ms, so onDraw keeps repainting from shared state: scrollOffsetY, the flying fruits, the
 * per-node marquee offsets and the bubble hit rectangles that drawing records and tapping reads.
 * stopRedraw ends that thread and cancels the pending collection timers.
 */
package com.pelnoren.topstudent.view.custom;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.norbelix.app.library.common.CountDownTimer2;
import com.norbelix.app.library.common.FontCache;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.LogUtils;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.ability_level.KnowledgeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 知识树绘制器
 */
public class MyTreeScrollView extends View {
    //用于获取drawable资源
    private Resources resources = getResources();
    /**
     * Kept for the sp-to-px conversions, the flying-fruit paint and loading the bubble typeface.
     */
    private Context context;

    /*******************************公共常量**********************************************/
    //反馈接口
    private TreeListener listener;
    //显示区域屏幕宽度(P)
    private int displayWidth;
    //文字泡泡左右边距(P)一般24dp
    private int dp24;
    /**
     * Pixel sizes converted from dp once in the constructor, so drawing does no unit conversion
     * per frame.
     */
    private int dp46;
    private int dp48;
    private int dp32;
    private int dp16;
    //泡泡内圆点与文字的间距
    private int dp4;
    private int dp6;
    //泡泡内circle的半径
    private int dp12;

    private int dp20;
    //屏像素密度
    private float density;

    /*******************************背景常量**********************************************/
    //构成树的各张图片(包括结晶球)(P)
    private Bitmap crownBitmap, branchBitmap, trunkBaseBitmap, groundBitmap, fruitBitmap, emptyFruitBitmap;
    //泡泡(N)
    private Bitmap normalBubbleBitmap, passedBubbleBitmap;
    //泡泡(可拉伸)
    private NinePatch normalBubble;
    /**
     * Stretchable bubble drawn behind nodes whose passFlag is true; normalBubble is used for all
     * other nodes.
     */
    private NinePatch passedBubble;
    //控件高度和宽度(P)
    private int viewHeight, viewWidth;


    /*******************************计算常量**********************************************/
    //上一次触摸的纵坐标
    private int moveY;
    //泡泡距屏幕左右的最小边距(P)
    private int bubbleMarginX;
    //泡泡内文字与圆心的差值
    private int textOffsetY;
    //gold 和 数量距结晶球右下角的差值(P)
    private int badgeInset;
    //泡泡值相对节点中心偏移y距离
    private int bubbleOffsetY;
    //结晶宽高(P)
    private int fruitWidth, fruitHeight;
    /**
     * Natural size of the empty-fruit bitmap, used to center it in a node's rectangle without
     * stretching it.
     */
    private int emptyFruitWidth, emptyFruitHeight;
    //地面宽高和地面顶边纵坐标(P)
    private int groundHeight, groundWidth, groundTop;
    /**
     * Reused on every frame: onDraw rewrites its top and bottom with the current scrollOffsetY
     * instead of allocating a new rectangle.
     */
    private RectF groundRect;
    //树冠宽高和位置(P)
    private int crownHeight, crownWidth, crownLeft, crownTop;
    /**
     * Reused like groundRect; only its vertical edges change while scrolling.
     */
    private RectF crownRect;
    //树枝宽高和左边横坐标(P)
    private int branchWidth, branchHeight, branchLeft;
    //树干宽高位置
    private int trunkBaseHeight, trunkBaseLeft, trunkBaseWidth;
    //难度标签 abcd
    private Bitmap difficultyBadgeA, difficultyBadgeB, difficultyBadgeC, difficultyBadgeD;
    //树节点数(包括结晶球)
    private int nodeCount = 0;
    //树枝排数
    private int rowCount;
    //移动信息(P)
    int scrollVlecity, previousTouchY;
    //y轴方向偏移值(地面)
    private int scrollOffsetY;
    //最低处纵坐标(默认显示的AND不能再移动的位置)
    private int treeBottomLimit;
    //点击坐标
    int downX, downY;
    /**
     * Down position compared with the up position in onTouchEvent; a movement of 100 px or less on
     * both axes counts as a tap.
     */
    int downRawX = 0;
    int downRawY = 0;
    int upX = 0;
    int upY = 0;
    /**
     * Kept so that a new touch-down or move can cancel the inertia animation before it pushes the
     * tree any further.
     */
    private ValueAnimator scrollBackAnimator;


    /*******************************手势引导常量******************************************/
    //引导层显示状态指令
    private int guideStep;


    /*******************************数据对象**********************************************/
    //树枝各行纵坐标
    private int[] branchRowY;
    //树枝节点横纵坐标
    private int[] nodeX;
    /**
     * Slot k of branch row i is stored at index i * 10 + k, and it holds the node at knowledgeList
     * index i * 10 + k + 2.
     */
    private int[] nodeY;
    //结晶球飞行的目标坐标
    private int[] fruitTargetPos = new int[2];


    /*******************************数据变量**********************************************/
    //泡泡的命中区域
    private Map<KnowledgeBean, RectF> nodeRects = new HashMap<>();
    //当前所有结晶球对象
    private List<FlyingFruit> flyingFruits = new CopyOnWriteArrayList<>();
    //计时器cancel任务
    private List<CountDownTimer2> collectTasks = new ArrayList<>();
    //标记线程绘制循环状态
    private boolean redrawing = false;
    //是否正在显示动画
    private boolean animatingScroll = false;
    //最后一个结晶球坐标
    private int[] lastFruitPos = new int[2];
    //存储知识点文本滚动偏移量
    private Map<Integer, Integer> textScrollOffsets = new HashMap<>();
    //结晶球总数
    private int totalFruitNumber;
    //知识点列表
    private List<KnowledgeBean> knowledgeList;
    //右上角金币对象
    private int collectButtonTop;
    /**
     * Collect-button bitmap plus its fixed hit rectangle (collectButtonRect) and its drawn
     * rectangle (collectButtonDrawRect), which pulseCollectButton replaces while it animates.
     */
    private Bitmap collectButtonBitmap;
    private RectF collectButtonRect;
    private RectF collectButtonDrawRect;
    /**
     * Half the badge width; it places the badge so that its center lies on the button's left edge.
     */
    private int badgeHalfWidth;
    private Bitmap fruitCountBadge;
    private RectF fruitCountBadgeRect;
    //数字数组
    private Bitmap[] numberBitmaps;
    /**
     * Paint for the collect button, the count badge and its number; its text size is 12 sp.
     */
    private Paint badgePaint;

    /**
     * Shared paint for the tree, the bubbles and the guide. Helpers change its color and typeface,
     * so each helper sets its own color before drawing text.
     */
    private Paint drawPaint;

    /**
     * Decodes all images, then derives every fixed position from the screen size rather than from
     * the measured view size, which means the layout assumes the view fills the screen.
     */
    public MyTreeScrollView(Context context, int crownResId, int branchResId, int trunkBaseResId, int groundResId, int fruitResId, int emptyFruitResId, int normalBubbleResId, int collectButtonResId, int fruitCountBadgeResId, TreeListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        /*******************************公共常量**********************************************/
        displayWidth = DensityUtils.getDisplayWidth();
        //屏像素密度
        density = DensityUtils.getDisplayMetrics(this.context).density;

        dp48 = DensityUtils.dp2px(48);
        dp46 = DensityUtils.dp2px(46);
        dp32 = DensityUtils.dp2px(32);
        dp16 = DensityUtils.dp2px(16);
        dp4 = DensityUtils.dp2px(4);
        dp6 = DensityUtils.dp2px(6);
        dp12 = DensityUtils.dp2px(12);
        dp20 = DensityUtils.dp2px(20);
        dp24 = DensityUtils.dp2px(24);

        /*******************************背景常量**********************************************/
        //初始化背景bitmap
        BitmapFactory.Options options = new BitmapFactory.Options();
        //该模式不支持透明色,同时，也比 ARGB_8888 要少用一半的内存。
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        crownBitmap = BitmapFactory.decodeResource(resources, crownResId, options);
        branchBitmap = BitmapFactory.decodeResource(resources, branchResId, options);
        trunkBaseBitmap = BitmapFactory.decodeResource(resources, trunkBaseResId, options);
        groundBitmap = BitmapFactory.decodeResource(resources, groundResId, options);
        fruitBitmap = BitmapFactory.decodeResource(resources, fruitResId, options);
        emptyFruitBitmap = BitmapFactory.decodeResource(resources, emptyFruitResId, options);
        normalBubbleBitmap = BitmapFactory.decodeResource(resources, normalBubbleResId, options);
        passedBubbleBitmap = BitmapFactory.decodeResource(resources, R.drawable.hualu_bubble_green, options);
        // The bubbles are built from the nine-patch chunks of the decoded bitmaps, so they can
        // stretch to any width the text needs.
        normalBubble = new NinePatch(normalBubbleBitmap, normalBubbleBitmap.getNinePatchChunk(), null);
        passedBubble = new NinePatch(passedBubbleBitmap, passedBubbleBitmap.getNinePatchChunk(), null);
        //控件宽高
        viewHeight = DensityUtils.getScreenHeight(context);
        viewWidth = DensityUtils.getScreenWidth(context);


        /*******************************计算常量初始化**********************************************/
        bubbleMarginX = DensityUtils.sp2px(this.context, 10);

        badgeInset = DensityUtils.sp2px(this.context, 10);

        textOffsetY = DensityUtils.sp2px(this.context, 6);

        bubbleOffsetY = DensityUtils.sp2px(this.context, 40);


        fruitWidth = fruitBitmap.getWidth();
        fruitHeight = fruitBitmap.getHeight();
        emptyFruitWidth = emptyFruitBitmap.getWidth();
        emptyFruitHeight = emptyFruitBitmap.getHeight();

        //地面
        groundHeight = groundBitmap.getHeight();
        groundWidth = groundBitmap.getWidth();
        // At scrollOffsetY 0 the ground sits flush with the bottom edge; for example a 1920 px
        // screen and a 300 px ground give groundTop 1620.
        groundTop = viewHeight - groundHeight;
        groundRect = new RectF(0, groundTop, viewWidth, groundTop + groundHeight);

        crownWidth = crownBitmap.getWidth();
        crownHeight = crownBitmap.getHeight();
        crownLeft = (int) ((viewWidth - crownWidth) / 2);
        // The crown's bottom edge overlaps the ground by 40% of the ground height; for example
        // 1920 - 120 - 800 = 1000 for a 300 px ground and an 800 px crown.
        crownTop = (int) (viewHeight - (groundHeight * 0.4f) - crownHeight);
        crownRect = new RectF(crownLeft, crownTop, crownLeft + crownWidth, crownTop + crownHeight);

        branchWidth = branchBitmap.getWidth();
        branchHeight = branchBitmap.getHeight();
        branchLeft = (viewWidth - branchWidth) / 2;

        trunkBaseWidth = trunkBaseBitmap.getWidth();
        trunkBaseHeight = trunkBaseBitmap.getHeight();
        trunkBaseLeft = (viewWidth - trunkBaseWidth) / 2;

        //难度标签
        difficultyBadgeA = BitmapFactory.decodeResource(resources, R.drawable.graz_badge_a, options);
        difficultyBadgeB = BitmapFactory.decodeResource(resources, R.drawable.graz_badge_b, options);
        difficultyBadgeC = BitmapFactory.decodeResource(resources, R.drawable.graz_badge_c, options);
        difficultyBadgeD = BitmapFactory.decodeResource(resources, R.drawable.graz_badge_d, options);

        collectButtonBitmap = BitmapFactory.decodeResource(resources, collectButtonResId, options);
        fruitCountBadge = BitmapFactory.decodeResource(resources, fruitCountBadgeResId, options);
        collectButtonTop = DensityUtils.dp2px(90);
        badgeHalfWidth = fruitCountBadge.getWidth() / 2;
        int buttonMarginX = DensityUtils.dp2px(12);
        // The button is right-aligned 12 dp from the right edge and 90 dp from the top. It does
        // not scroll with the tree.
        collectButtonRect = new RectF(viewWidth - buttonMarginX - collectButtonBitmap.getWidth(), collectButtonTop, viewWidth - buttonMarginX, collectButtonTop + collectButtonBitmap.getHeight());
        collectButtonDrawRect = new RectF(collectButtonRect.left, collectButtonRect.top, collectButtonRect.right, collectButtonRect.bottom);
        // The badge's right edge is at the button's left edge plus half the badge width, so the
        // badge is centered on that edge; vertically it is centered on the button's top edge.
        fruitCountBadgeRect = new RectF(collectButtonRect.left + badgeHalfWidth - fruitCountBadge.getWidth(),
                collectButtonTop - fruitCountBadge.getHeight() / 2,
                collectButtonRect.left + badgeHalfWidth,
                collectButtonTop - fruitCountBadge.getHeight() / 2 + fruitCountBadge.getHeight());
        // Flying fruits head for the button center raised by 10 dp.
        fruitTargetPos[0] = (int) collectButtonRect.centerX();
        fruitTargetPos[1] = (int) collectButtonRect.centerY() - DensityUtils.dp2px(10);

        //画笔初始化
        badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        badgePaint.setDither(true);
        badgePaint.setAntiAlias(true);
        badgePaint.setColor(Color.WHITE);
        badgePaint.setTextSize(DensityUtils.sp2px(this.context, 12));

        drawPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        drawPaint.setDither(true);
        drawPaint.setAntiAlias(true);
        drawPaint.setColor(Color.WHITE);
        drawPaint.setTextSize(DensityUtils.sp2px(this.context, 14));

        // Laying out for zero nodes still yields one branch row, so the arrays exist and onDraw
        // and touch handling work before any data arrives.
        layoutNodes(nodeCount);
        loadNumberBitmaps();
        //在y方向上偏移的值
        scrollOffsetY = 0;

        //开启重绘线程
        new RedrawThread().start();
    }

    ///计算树上所有节点和树枝的坐标信息
    private void layoutNodes(int nodeCount) {
        // Lays the tree out: list indexes 0 and 1 sit on the crown, and every later node takes a
        // slot on a branch row of ten. The method must run after the constructor has set crownTop,
        // branchHeight, trunkBaseHeight and the fruit size.
        this.nodeCount = nodeCount;
        //一共多少排树枝
        if (nodeCount > 2) {
            // Rows needed for the nodes beyond the first two, rounded up; for example 25 nodes
            // give 23 extra, so 2 full rows plus 1 partial = 3 rows. Two or fewer nodes still get
            // one row.
            rowCount = (nodeCount - 2) / 10 + (((nodeCount - 2) % 10) > 0 ? 1 : 0);
        } else {
            rowCount = 1;
        }
        //每排树枝的纵坐标
        branchRowY = new int[rowCount];
        for (int i = 0; i < rowCount; i++) {
            // Rows stack upward from the crown's top edge: with crownTop 1000 and branchHeight
            // 400, three rows start at 600, 200 and -200.
            branchRowY[i] = (crownTop - branchHeight * (i + 1));
        }
        //最上方图片的纵坐标
        treeBottomLimit = branchRowY[branchRowY.length - 1] - trunkBaseHeight;

        //树冠上的两个节点
        topNodeX = new int[2];
        topNodeY = new int[2];
        // Crown slots are given as fractions of the crown bitmap's width and height. Subtracting
        // half the fruit size turns each anchor point into the fruit's top-left corner.
        topNodeX[0] = (int) ((crownWidth * 0.26858515f) + crownLeft - fruitWidth / 2);
        topNodeY[0] = (int) ((crownHeight * 0.4548105f) + crownTop - fruitHeight / 2);
        topNodeX[1] = (int) ((crownWidth * 0.736211f) + crownLeft - fruitWidth / 2);
        topNodeY[1] = (int) ((crownHeight * 0.23906706f) + crownTop - fruitHeight / 2);

        //树枝上的结晶横纵坐标，每排树枝10个节点
        nodeX = new int[rowCount * 10];
        nodeY = new int[rowCount * 10];
        for (int i = 0; i < rowCount; i++) {
            //左起第一个树枝节点
            nodeX[i * 10 + 0] = (int) ((branchWidth * 0.35971224f) + branchLeft - fruitWidth / 2);
            nodeY[i * 10 + 0] = (int) ((branchHeight * 0.92560977f) + branchRowY[i] - fruitHeight / 2);
            //右起第一个树枝节点
            nodeX[i * 10 + 1] = (int) ((branchWidth * 0.7434053f) + branchLeft - fruitWidth / 2);
            nodeY[i * 10 + 1] = (int) ((branchHeight * 0.83902436f) + branchRowY[i] - fruitHeight / 2);
            //左起第二个树枝节点
            nodeX[i * 10 + 2] = (int) ((branchWidth * 0.36930457f) + branchLeft - fruitWidth / 2);
            nodeY[i * 10 + 2] = (int) ((branchHeight * 0.7878049f) + branchRowY[i] - fruitHeight / 2);
            //右起第二个树枝节点
            nodeX[i * 10 + 3] = (int) ((branchWidth * 0.7146283f) + branchLeft - fruitWidth / 2);
            nodeY[i * 10 + 3] = (int) ((branchHeight * 0.69390243f) + branchRowY[i] - fruitHeight / 2);
            //第三个
            nodeX[i * 10 + 4] = (int) ((branchWidth * 0.25419664f) + branchLeft - fruitWidth / 2);
            nodeY[i * 10 + 4] = (int) ((branchHeight * 0.5987805f) + branchRowY[i] - fruitHeight / 2);
            //第三个
            nodeX[i * 10 + 5] = (int) ((branchWidth * 0.61630696f) + branchLeft - fruitWidth / 2);
            nodeY[i * 10 + 5] = (int) ((branchHeight * 0.43780488f) + branchRowY[i] - fruitHeight / 2);
            //第四个
            nodeX[i * 10 + 6] = (int) ((branchWidth * 0.24460432f) + branchLeft - fruitWidth / 2);
            nodeY[i * 10 + 6] = (int) ((branchHeight * 0.33780488f) + branchRowY[i] - fruitHeight / 2);
            //第四个
            nodeX[i * 10 + 7] = (int) ((branchWidth * 0.65707433f) + branchLeft - fruitWidth / 2);
            nodeY[i * 10 + 7] = (int) ((branchHeight * 0.2695122f) + branchRowY[i] - fruitHeight / 2);
            //第五个
            nodeX[i * 10 + 8] = (int) ((branchWidth * 0.26858515f) + branchLeft - fruitWidth / 2);
            nodeY[i * 10 + 8] = (int) ((branchHeight * 0.19146341f) + branchRowY[i] - fruitHeight / 2);
            //第五个
            nodeX[i * 10 + 9] = (int) ((branchWidth * 0.73141485f) + branchLeft - fruitWidth / 2);
            nodeY[i * 10 + 9] = (int) ((branchHeight * 0.10121951f) + branchRowY[i] - fruitHeight / 2);

        }

    }

    ///加载计数图片
    private void loadNumberBitmaps() {
        //初始化背景bitmap
        BitmapFactory.Options options = new BitmapFactory.Options();
        //该模式不支持透明色,同时，也比 ARGB_8888 要少用一半的内存。
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // Indexes 0 to 9 hold the digit images, 10 the plus sign and 11 the gold icon.
        // drawFruitCount indexes this array directly by digit value.
        numberBitmaps = new Bitmap[12];
        numberBitmaps[0] = BitmapFactory.decodeResource(resources, R.drawable.number_0, options);
        numberBitmaps[1] = BitmapFactory.decodeResource(resources, R.drawable.number_1, options);
        numberBitmaps[2] = BitmapFactory.decodeResource(resources, R.drawable.number_2, options);
        numberBitmaps[3] = BitmapFactory.decodeResource(resources, R.drawable.number_3, options);
        numberBitmaps[4] = BitmapFactory.decodeResource(resources, R.drawable.number_4, options);
        numberBitmaps[5] = BitmapFactory.decodeResource(resources, R.drawable.number_5, options);
        numberBitmaps[6] = BitmapFactory.decodeResource(resources, R.drawable.number_6, options);
        numberBitmaps[7] = BitmapFactory.decodeResource(resources, R.drawable.number_7, options);
        numberBitmaps[8] = BitmapFactory.decodeResource(resources, R.drawable.number_8, options);
        numberBitmaps[9] = BitmapFactory.decodeResource(resources, R.drawable.number_9, options);
        numberBitmaps[10] = BitmapFactory.decodeResource(resources, R.drawable.number_add, options);
        numberBitmaps[11] = BitmapFactory.decodeResource(resources, R.drawable.graz_badge_gold, options);
    }


    ///根据点击的坐标查询树的泡泡
    private boolean handleNodeHit(int x, int y, TreeListener treeListener) {
        // Crown nodes are tested first, then the branch slots mapped to list index i + 2. Each
        // rectangle is shifted by scrollOffsetY into screen coordinates. The first hit notifies
        // onNodeClick and then starts collection.
        for (int i = 0; i < topNodeX.length; i++) {
            if (i >= nodeCount) {
                break;
            }
            Rect rect = new Rect(
                    topNodeX[i],
                    topNodeY[i] + scrollOffsetY,
                    topNodeX[i] + fruitWidth,
                    topNodeY[i] + scrollOffsetY + fruitHeight
            );
            if (rect.contains(x, y)) {
                treeListener.onNodeClick(i, rect.centerX(), rect.centerY());
                collectFruit(i);
                return true;
            }
        }
        for (int i = 0; i < nodeX.length; i++) {
            if (i >= nodeCount - 2) {
                break;
            }
            Rect rect = new Rect(
                    nodeX[i],
                    nodeY[i] + scrollOffsetY,
                    nodeX[i] + fruitWidth,
                    nodeY[i] + scrollOffsetY + fruitHeight
            );
            if (rect.contains(x, y)) {
                treeListener.onNodeClick(i + 2, rect.centerX(), rect.centerY());
                collectFruit(i + 2);
                return true;
            }
        }
        return false;
    }

    ///点击金币查询树的泡泡
    private boolean handleCollectButtonHit(int x, int y, TreeListener treeListener) {
        // Tests the fixed collectButtonRect, not the pulsing draw rectangle, so the hit area does
        // not shrink during the pulse.
        if (collectButtonRect.contains(x, y)) {
            treeListener.onCollectClick();
            return true;
        }
        return false;
    }

    ///点击某个泡泡
    private boolean handleBubbleHit(int x, int y, TreeListener treeListener) {
        // The rectangles were recorded by drawNode on earlier frames, so they match what was last
        // drawn. HashMap order is unspecified, so where bubbles overlap, the bubble chosen is not
        // determined by draw order.
        for (Map.Entry<KnowledgeBean, RectF> entry : nodeRects.entrySet()) {
            if (entry.getValue().contains(x, y)) {
                treeListener.onBubbleClick(entry.getKey());
                return true;
            }
        }
        return false;
    }

    //处理树的点击事件
    private boolean handleTap(int x, int y) {
        //顺序：先结晶球、再金币按钮、最后泡泡
        if (listener != null) {
            // Short-circuit order sets priority: a fruit hit suppresses the button and bubble
            // checks, and a button hit suppresses the bubble check.
            if (handleNodeHit(x, y, listener) || handleCollectButtonHit(x, y, listener) || handleBubbleHit(x, y, listener)) {
                return true;
            }
        }
        return false;
    }


    //摘取结晶球
    private void collectFruit(int index) {
        // A node with fruits that is not already collecting gets a timer: each tick takes one
        // fruit and launches a flight, and reaching zero clears the flag and calls
        // onFruitCollected. Otherwise the tap opens the bubble through the listener. For example 3
        // fruits give timerCount 4 and a total of 4 * 150 = 600 with a 150 tick.
        KnowledgeBean tree = knowledgeList.get(index);
        int fruitNum = tree.knowledgeFruitNum;
        if (fruitNum > 0 && !tree.isStartCollect) {
            // Set before the timer starts, so repeated taps during collection go to the else
            // branch instead of stacking a second timer.
            tree.isStartCollect = true;
            int timerCount = fruitNum + 1;
            int tickInMicros = 150;
            CountDownTimer2 countDownTimer2 = new CountDownTimer2(timerCount * tickInMicros, new Random(System.currentTimeMillis()).nextInt(), new CountDownTimer2.TickListener() {
                @Override
                public void onTick(CountDownTimer2 timer, long millisUntilFinished) {
                    // Re-checking the count on every tick means extra ticks beyond the fruit count
                    // launch nothing.
                    if (tree != null && tree.knowledgeFruitNum - 1 >= 0) {
                        tree.knowledgeFruitNum--;
                        // 结晶球从节点中心飞出
                        Rect nodeRect = getNodeRect(index);
                        startFruitFlight(index, nodeRect.centerX(), nodeRect.centerY());
                        if (tree.knowledgeFruitNum == 0) {
                            tree.isStartCollect = false;
                            if (listener != null) {
                                listener.onFruitCollected(tree);
                            }
                        }
                    }
                    if (millisUntilFinished <= 0) {
                        timer.cancel();
                    }
                }
            });
            countDownTimer2.start(tickInMicros);
            // Kept so that stopRedraw can cancel any collection still in progress.
            collectTasks.add(countDownTimer2);
        } else {
            listener.onBubbleClick(tree);
        }
    }


    ///限制边界
    private void clampScroll() {
        // Applies scrollVlecity while keeping scrollOffsetY between 0 (ground at the bottom) and
        // -treeBottomLimit (tree top at y 0), then reports the offset. For example, with limit
        // -1200, offset 1180 and velocity 50, the result 1230 is too far, so the velocity becomes
        // 20 and the offset stops at 1200. The second check runs last and wins when both apply.
        int oldOffset = scrollOffsetY;
        int newOffset = oldOffset + scrollVlecity;

        if (newOffset + treeBottomLimit > 0) {

            scrollVlecity = -(treeBottomLimit + oldOffset);

        }
        if (newOffset + groundTop < viewHeight - groundHeight) {

            scrollVlecity = (viewHeight - groundHeight - groundTop) - oldOffset;

        }

        scrollOffsetY = oldOffset + scrollVlecity;
        if (listener != null) {
            listener.onScrollChanged(scrollOffsetY);
        }

    }


    //平移动画树滑动到初始位置
    private void animateScrollToStart() {
        // Moves from the offset setKnowledgeList chose down to 0 with an ease-in-out curve, taking
        // 250 ms per knowledge item (20 items give 5000 ms). animatingScroll makes onTouchEvent
        // ignore touches until it is cleared 1 s after the offset reaches 0; that reset is
        // scheduled inside the listener check, so it runs only when a listener is set.
        animatingScroll = true;
        final int timeNum = knowledgeList.size() * 250;
        ValueAnimator animation = ValueAnimator.ofInt(scrollOffsetY, 0);
        animation.setDuration(timeNum);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //获取改变后的值
                scrollOffsetY = (Integer) animation.getAnimatedValue();
                if (scrollOffsetY == 0) {

                    if (listener != null) {
                        listener.onScrollSettled();
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                animatingScroll = false;
                            }
                        }, 1000);
                    }


                }
                if (listener != null) {
                    listener.onScrollChanged(scrollOffsetY);
                }
            }
        });
        animation.start();
    }

    //结晶球从指定坐标飞向金币按钮
    public void startFruitFlight(int pos, int startX, int startY) {
        // Adds a fruit to the list that onDraw paints and records its start point, which onDraw
        // marks with a circle, before starting its animations.
        KnowledgeBean tree = knowledgeList.get(pos);

        FlyingFruit fruit = new FlyingFruit(startX, startY, fruitTargetPos);
        flyingFruits.add(fruit);
        lastFruitPos[0] = startX;
        lastFruitPos[1] = startY;
        // 开始动画
        animateFruitFlight(startX, startY, fruit);

    }


    //结晶球飞向金币按钮的动画
    private void animateFruitFlight(int startX, int startY, FlyingFruit fruit) {
        // X轴动画
        ValueAnimator animatorX = ValueAnimator.ofInt(startX, fruitTargetPos[0]);
        // Four 1000 ms animators with the same curve move x and y, shrink the fruit to 60% and
        // fade its alpha from 255 to 125 together. Their listeners only write the fruit's fields,
        // and the redraw loop picks the values up on its next frame.
        animatorX.setDuration(1000);
        animatorX.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int x = (Integer) animation.getAnimatedValue();
                fruit.position[0] = x;
            }
        });
        animatorX.start();

        // Y轴动画
        ValueAnimator animatorY = ValueAnimator.ofInt(startY, fruitTargetPos[1]);
        animatorY.setDuration(1000);
        animatorY.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int y = (Integer) animation.getAnimatedValue();
                fruit.position[1] = y;
            }
        });
        animatorY.start();

        // 缩放动画
        ValueAnimator animatorScale = ValueAnimator.ofFloat(1f, 0.6f);
        animatorScale.setDuration(1000);
        animatorScale.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorScale.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float scale = (Float) animation.getAnimatedValue();
                fruit.size[0] = (int) (fruitWidth * scale);
                fruit.size[1] = (int) (fruitHeight * scale);
            }
        });
        animatorScale.start();
        ValueAnimator animatorAlpha = ValueAnimator.ofInt(255, 125);
        animatorAlpha.setDuration(1000);
        animatorAlpha.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorAlpha.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int alpha = (Integer) animation.getAnimatedValue();
                fruit.alpha = alpha;

            }
        });
        animatorAlpha.start();
        // Only the x animator has an end listener. It removes the fruit, adds one to the counter
        // and pulses the button, so each fruit is counted once.
        animatorX.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                flyingFruits.remove(fruit);
                totalFruitNumber++;
                pulseCollectButton();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    //金币奖杯跳动
    private void pulseCollectButton() {
        // Scales the button rectangle from 1 to 0.7 over 600 ms, then back over another 600 ms
        // because of REVERSE with one repeat. Each step is a new rectangle centered on the fixed
        // one; for example a 100 px button is 70 px wide at the smallest point.
        ValueAnimator pulseAnimator = ValueAnimator.ofFloat(1f, 0.7f);
        pulseAnimator.setDuration(600);
        pulseAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        pulseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                float scale = (float) animator.getAnimatedValue();
                float width = collectButtonRect.width() * scale;
                float height = collectButtonRect.height() * scale;
                float left = collectButtonRect.centerX() - width / 2;
                float top = collectButtonRect.centerY() - height / 2;
                float right = left + width;
                float bottom = top + height;
                collectButtonDrawRect = new RectF(left, top, right, bottom);
            }
        });
        pulseAnimator.setRepeatMode(ValueAnimator.REVERSE);
        pulseAnimator.setRepeatCount(1);
        pulseAnimator.start();
    }



    //树平移时，手指快速拖拽实现惯性减速动画效果
    private void animateScrollBack() {
        // Inertia after a fling: the last per-move delta is eased down to 0 over 2000 ms, and
        // clampScroll applies each value as one more step, so a final delta of 30 keeps moving the
        // tree by shrinking steps until they reach 0, stopping early at either limit.
        scrollBackAnimator = ValueAnimator.ofInt(scrollVlecity, 0);
        scrollBackAnimator.setDuration(2000);
        scrollBackAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        scrollBackAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //获取改变后的值
                scrollVlecity = (Integer) animation.getAnimatedValue();
                clampScroll();
            }
        });
        scrollBackAnimator.start();

    }


    ///定义线程类负责绘制树
    class RedrawThread extends Thread {
        /**
         * The flag is set before start, so the loop condition already holds when run begins.
         */
        public RedrawThread() {
            redrawing = true;
        }

        /**
         * postInvalidate may be called off the UI thread, so this loop asks for a repaint roughly
         * every 10 ms until stopRedraw clears redrawing.
         */
        public void run() {

            while (redrawing) {
                postInvalidate();
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Animation state of one fruit in flight. position is its center, and size and alpha are
     * rewritten by the flight animators.
     */
    class FlyingFruit {
        int[] position = new int[2];
        int[] target;
        int[] size = new int[2];
        int alpha = 255;
        long startTime;
        private Paint paint;

        /**
         * A fruit starts at full bitmap size and full opacity. startTime is the creation time in
         * milliseconds.
         */
        public FlyingFruit(int startX, int startY, int[] target) {
            this.position[0] = startX;
            this.position[1] = startY;
            this.target = target;
            this.size[0] = fruitWidth;
            this.size[1] = fruitHeight;
            this.startTime = System.currentTimeMillis();
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(Color.WHITE);
            paint.setTextSize(DensityUtils.sp2px(context, 12));
            paint.setAlpha(alpha);
        }

        /**
         * Builds a rectangle of the current size centered on position, so shrinking keeps the
         * fruit centered on its path.
         */
        public Rect getFruitRect() {
            int left = position[0] - size[0] / 2;
            int top = position[1] - size[1] / 2;
            return new Rect(left, top, left + size[0], top + size[1]);
        }

        /**
         * Applies the current alpha just before each draw, because the alpha animator only updates
         * the field.
         */
        public Paint getFruitPaint() {
            paint.setAlpha(alpha);
            return paint;
        }

        /**
         * Equality uses only startTime, so list removal matches fruits by their creation
         * millisecond.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            FlyingFruit that = (FlyingFruit) o;
            return startTime == that.startTime;
        }

        @Override
        public int hashCode() {
            return Objects.hash(startTime);
        }
    }


    /**
     * Any step of 1 or more makes onTouchEvent swallow all touches and makes drawGuide paint the
     * overlay for that step.
     */
    public void setGuideStep(int guideStep) {
        this.guideStep = guideStep;
    }

    /**
     * The list must not be null: its size sets the node count, and onDraw and the tap handlers
     * index it. The tree is laid out again, the view starts at the tree top and
     * animateScrollToStart then carries it down to the ground. maxFruitNumber becomes the starting
     * counter on the badge.
     */
    public void setKnowledgeList(List<KnowledgeBean> knowledgeNodeBeans, int maxFruitNumber) {
        this.knowledgeList = knowledgeNodeBeans;
        this.totalFruitNumber = maxFruitNumber;
        layoutNodes(knowledgeList.size());
        scrollOffsetY = -(treeBottomLimit);
        animateScrollToStart();
    }

    //设置点击监听
    public void setOnclick(TreeListener clickListener) {
        // Replaces the listener passed to the constructor; the tap handlers and scroll callbacks
        // use whichever listener is current.
        this.listener = clickListener;
    }

    //设置结晶球总数
    public void setTotalFruitNumber(int num) {
        // Overwrites the counter; finished flights keep adding to it from this value.
        totalFruitNumber = num;
    }

    ///停止绘制
    public void stopRedraw() {
        // After this the view repaints only on system requests, and cancelled collection timers
        // stop launching fruits.
        for (CountDownTimer2 task : collectTasks) {
            task.cancel();
        }
        redrawing = false;
    }

    //控件重绘
    @Override
    protected void onDraw(Canvas canvas) {
        // Paints back to front: circles at the flight target and the last launch point, ground,
        // crown, branch rows, trunk base, nodes, the button and its badge, flying fruits, and last
        // the guide overlay so it covers everything. Every tree layer is shifted by scrollOffsetY.
        if (fruitTargetPos != null) {
            canvas.drawCircle(fruitTargetPos[0], fruitTargetPos[1], 20, drawPaint);
            canvas.drawCircle(lastFruitPos[0], lastFruitPos[1], 20, drawPaint);
        }
        //地面
        groundRect.top = (groundTop + scrollOffsetY);
        groundRect.bottom = groundRect.top + groundHeight;
        canvas.drawBitmap(groundBitmap, null, groundRect, drawPaint);
        crownRect.top = (crownTop + scrollOffsetY);
        crownRect.bottom = crownRect.top + crownHeight;
        canvas.drawBitmap(crownBitmap, null, crownRect, drawPaint);
        //树枝由下往上绘制树枝，一共rowCount条树枝
        for (int i = 0; i < rowCount; i++) {
            RectF rect = new RectF(branchLeft, branchRowY[i] + scrollOffsetY, branchLeft + branchWidth, branchRowY[i] + scrollOffsetY + branchHeight);

            canvas.drawBitmap(branchBitmap, null, rect, drawPaint);
        }

        //绘制树枝上方的图片
        RectF rect2 = new RectF(trunkBaseLeft, treeBottomLimit + scrollOffsetY, trunkBaseLeft + trunkBaseWidth, treeBottomLimit + scrollOffsetY + trunkBaseHeight);
        canvas.drawBitmap(trunkBaseBitmap, null, rect2, drawPaint);

        //绘制树冠上的节点
        for (int i = 0; i < topNodeX.length && i < nodeCount; i++) {
            KnowledgeBean fruit = this.knowledgeList.get(i);
            RectF rect = new RectF(topNodeX[i], topNodeY[i] + scrollOffsetY, topNodeX[i] + fruitWidth, topNodeY[i] + scrollOffsetY + fruitHeight);
            drawNode(canvas, drawPaint, rect, fruit);
            drawFruitCount(canvas, drawPaint, rect, fruit);
        }

        int startIndex = 2;
        //绘制树枝上的节点
        for (int i = 0; i < nodeX.length && i < (nodeCount - 2); i++) {
            KnowledgeBean fruit = this.knowledgeList.get(startIndex + i);
            RectF rect = new RectF(nodeX[i], nodeY[i] + scrollOffsetY, nodeX[i] + fruitWidth, nodeY[i] + scrollOffsetY + fruitHeight);
            drawNode(canvas, drawPaint, rect, fruit);
            drawFruitCount(canvas, drawPaint, rect, fruit);
        }

        canvas.drawBitmap(collectButtonBitmap, null, collectButtonDrawRect, badgePaint);
        canvas.drawBitmap(fruitCountBadge, null, fruitCountBadgeRect, badgePaint);
        // Counts above 99 show as "99+", so the badge text is never longer than three characters.
        String badgeText = totalFruitNumber > 99 ? "99+" : String.valueOf(totalFruitNumber);
        drawCenteredText(canvas, (int) fruitCountBadgeRect.centerX(), (int) fruitCountBadgeRect.centerY(), badgeText, badgePaint);

        drawFlyingFruits(canvas);
        drawGuide(canvas, drawPaint);
        super.onDraw(canvas);

    }

    ///绘制飞行中的结晶球
    private void drawFlyingFruits(Canvas canvas) {
        // The list is copy-on-write, so this loop walks a snapshot and a flight that ends
        // mid-frame can be removed without disturbing it.
        for (FlyingFruit fruit : flyingFruits) {
            canvas.drawBitmap(fruitBitmap, null, fruit.getFruitRect(), fruit.getFruitPaint());
        }
    }

    ///绘制树枝和结晶球上的节点的泡泡
    private void drawNode(Canvas canvas, Paint paint, RectF fruitRect, KnowledgeBean node) {
        // The bubble width is the text width plus 12 dp, capped at 40% of the display width (432
        // px on a 1080 px display). It spans from the fruit's left minus half that width to the
        // fruit's right plus half, is as tall as the fruit and sits bubbleOffsetY above it.
        int halfPadding = dp24 / 2;
        String text = node.knowledgeName;
        float textWidth = paint.measureText(text);
        float width = textWidth + halfPadding;

        //字符过长处理
        int maxWidth = displayWidth * 4 / 10;
        if (width > maxWidth) {
            width = maxWidth;
        }

        float nodeCenterX = fruitRect.left;
        //泡泡
        float nodeCenterY = fruitRect.top - bubbleOffsetY;
        float fruitCenterX = fruitRect.right;
        float bubbleBottom = fruitRect.bottom - bubbleOffsetY;

        float halfW = width / 2;
        float left = nodeCenterX - halfW;
        float right = fruitCenterX + halfW;
        // Left overflow keeps the width and moves the bubble so that it starts at the margin.
        if (left < bubbleMarginX) {
            //左侧超出屏幕,则泡泡向右移动
            float bubbleWidth = right - left;
            left = bubbleMarginX;
            right = bubbleWidth + left;
        }
        // Right overflow moves the bubble so that its right edge lands exactly margin pixels
        // inside viewWidth; for example right 1070, a 30 px margin and a 1080 px view give diff
        // -10, so both edges move left by 20 and right becomes 1050.
        if (right + bubbleMarginX > viewWidth) {
            float diff = right - viewWidth;
            left = left - diff - bubbleMarginX;
            right = right - diff - bubbleMarginX;
        }
        RectF rect = new RectF(left, nodeCenterY, right, bubbleBottom);

        if (node.passFlag) {
            passedBubble.draw(canvas, rect);
        } else {
            normalBubble.draw(canvas, rect);
        }
        // Stores the drawn rectangle so that handleBubbleHit can match a later tap to this node.
        recordNodeRect(node, rect);

        int centerX = (int) rect.centerX() + halfPadding;
        int centerY = (int) rect.centerY() - textOffsetY;
        this.drawBubbleText(canvas, rect, centerX, centerY, node, paint, text);
        this.drawDifficultyBadge(canvas, paint, rect, node);
    }

    // 记录节点的命中区域
    private void recordNodeRect(KnowledgeBean node, RectF rect) {
        // put replaces the rectangle stored for the same bean, so each bean keeps the rectangle it
        // was last drawn with.
        nodeRects.put(node, rect);
    }

    //绘制泡泡里面的文字
    private void drawBubbleText(Canvas canvas, RectF rect, int centerX, int centerY, KnowledgeBean node, Paint textPaint, String text) {
        // The baseline centerY + (bottom - top) / 2 - bottom centers the glyph box on centerY. The
        // clip window starts after the difficulty circle (24 + 12 + 8 dp from the left) and ends
        // 24 dp before the right edge. Text too wide for it scrolls as a marquee whose offset is
        // stored per knowledgeId.
        float textWidth = textPaint.measureText(text);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float fontHeight = fontMetrics.bottom - fontMetrics.top;
        float bottom = fontMetrics.bottom;
        float baseLineY = centerY + fontHeight / 2 - bottom;
        Typeface tf = FontCache.loadTypeface("ResourceHanRoundedCN-Bold.ttf", context); // 加载指定名称的字体文件
        // The typeface stays set on the shared paint, so all text drawn later with this paint also
        // uses it.
        textPaint.setTypeface(tf); // 设置字体样式为改变的样式
        RectF clipRect = new RectF(
                rect.left + dp24 + dp12 + dp4 * 2,
                rect.top,
                rect.right - dp24,
                rect.bottom);
        int offset;
        Integer id = node.knowledgeId;
        // 跑马灯效果逻辑
        if (textScrollOffsets.containsKey(id)) {
            // 更新偏移量（每帧移动2像素）
            offset = textScrollOffsets.get(id);
            if (textWidth > clipRect.width()) {
                offset += 2;
                // 文本滚动到最右侧后重置到初始位置
                if (offset > textWidth) {
                    offset = -((int) clipRect.width());
                }
            }
            textScrollOffsets.put(id, offset);
        } else {
            // The first sight of an id stores the start offset for overflowing text but draws this
            // frame at 0; text that fits is stored at 0 and never moves.
            int initialOffset = textWidth > clipRect.width() ? -((int) clipRect.width()) : 0;
            textScrollOffsets.put(id, initialOffset);
            offset = 0;
        }
        canvas.save();
        canvas.clipRect(clipRect);
        // 绘制滚动文本
        canvas.drawText(text, clipRect.left - offset, baseLineY, textPaint);
        canvas.restore();
        canvas.drawCircle(rect.left + dp24 + dp4, centerY, dp12, textPaint);
        // The difficulty letter takes one of two colors depending on passFlag, then the color is
        // set back to white because the same paint draws the next node.
        textPaint.setColor(Color.parseColor(node.passFlag ? "#F68B00" : "#3D8D3D"));
        canvas.drawText(node.difficultyName, rect.left + dp24, baseLineY, textPaint);
        textPaint.setColor(Color.parseColor("#ffffff"));

    }



    //在Rect的中心区域绘制文字的辅助方法
    private void drawCenteredText(Canvas canvas, int centerX, int centerY, String text, Paint paint) {
        // Uses the same baseline formula as drawBubbleText, and shifts left by half the text width
        // to center horizontally.
        float textWidth = paint.measureText(text);
        // 计算文字Y轴位置（垂直居中）
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float textHeight = fontMetrics.bottom - fontMetrics.top;
        float baseline = centerY + textHeight / 2 - fontMetrics.bottom;
        float x = centerX - textWidth / 2;
        float y = baseline;
        // 绘制文字
        canvas.drawText(text, x, y, paint);
    }

    //绘制金币/数量
    private void drawFruitCount(Canvas canvas, Paint textPaint, RectF fruitRect, KnowledgeBean node) {
        // 绘制结晶球&完成 或 未完成状态
        if (node.knowledgeFruitNum > 0 || node.passFlag) {
            // Nodes with fruits, or passed nodes, show the full fruit with a gold icon and count;
            // all other nodes show the empty fruit at its natural size.
            canvas.drawBitmap(fruitBitmap, null, fruitRect, textPaint);
            boolean hasPlus;
            int nums[];
            // Up to 9 shows one digit, 10 to 99 shows tens and units (37 gives [3, 7]), and above
            // 99 the digits are forced to 9 9 with a plus sign after, so 150 shows as 99+.
            if (node.knowledgeFruitNum < 10) {
                nums = new int[]{node.knowledgeFruitNum};
                hasPlus = false;
            } else {
                nums = new int[2];
                nums[1] = node.knowledgeFruitNum % 10;
                nums[0] = node.knowledgeFruitNum / 10 % 10;
                hasPlus = (node.knowledgeFruitNum > 99);
                //如果大于99
                if (hasPlus) {
                    nums[0] = 9;
                    nums[1] = 9;
                }
            }
            // A reference rectangle one digit wide is set inset from the fruit's bottom-right
            // corner. The gold icon ends at its left edge and is vertically centered on it, and
            // the digits then follow left to right, each centered on the previous rectangle.
            float numX = fruitRect.right - badgeInset;
            float numY = fruitRect.bottom - badgeInset - numberBitmaps[0].getHeight();

            RectF rect = new RectF(numX, numY, numX + numberBitmaps[0].getWidth(), numY + numberBitmaps[0].getHeight());
            int goldWidth = numberBitmaps[11].getWidth();
            int goldHeight = numberBitmaps[11].getHeight();
            float left = rect.left - goldWidth;
            float top = rect.centerY() - goldHeight / 2;
            rect = new RectF(left, top, left + goldWidth, top + goldHeight);
            canvas.drawBitmap(numberBitmaps[11], null, rect, textPaint);
            numX = rect.right;
            for (int i = 0; i < nums.length; i++) {
                int width = numberBitmaps[nums[i]].getWidth();
                int height = numberBitmaps[nums[i]].getHeight();
                top = rect.centerY() - height / 2;
                rect = new RectF(numX, top, numX + width, top + height);
                canvas.drawBitmap(numberBitmaps[nums[i]], null, rect, textPaint);
                numX = rect.right;
            }
            if (hasPlus) {
                int width = numberBitmaps[10].getWidth();
                int height = numberBitmaps[10].getHeight();
                top = rect.centerY() - height / 2;
                rect = new RectF(numX, top, width + numX, top + height);
                canvas.drawBitmap(numberBitmaps[10], null, rect, textPaint);
            }
        } else {

            int left = (int) (fruitRect.centerX() - emptyFruitWidth / 2);
            int top = (int) (fruitRect.centerY() - emptyFruitHeight / 2);
            Rect rect = new Rect(left, top, left + emptyFruitWidth, top + emptyFruitHeight);
            canvas.drawBitmap(emptyFruitBitmap, null, rect, textPaint);

        }

    }

    //绘制泡泡的难度标签
    private void drawDifficultyBadge(Canvas canvas, Paint textPaint, RectF bubbleRect, KnowledgeBean node) {

        // Badges appear only on passed nodes whose difficultyName is a, b, c or d in any case.
        // Other names draw nothing.
        if (!node.passFlag) {
            return;
        }
        Bitmap bitmap = null;
        if ("d".equalsIgnoreCase(node.difficultyName)) {
            bitmap = difficultyBadgeD;
        } else if ("c".equalsIgnoreCase(node.difficultyName)) {
            bitmap = difficultyBadgeC;
        } else if ("b".equalsIgnoreCase(node.difficultyName)) {
            bitmap = difficultyBadgeB;
        } else if ("a".equalsIgnoreCase(node.difficultyName)) {
            bitmap = difficultyBadgeA;
        }
        if (bitmap != null) {
            float left = bubbleRect.centerX() - bitmap.getWidth() / 2;
            // Subtracting half the bubble height centers the badge vertically on the bubble's top
            // edge, horizontally centered on the bubble.
            float top = bubbleRect.centerY() - bitmap.getHeight() / 2 - bubbleRect.height() / 2;

            RectF rect = new RectF(left, top, left + bitmap.getWidth(), top + bitmap.getHeight());
            canvas.drawBitmap(bitmap, null, rect, textPaint);
        }

    }


    ///根据节点序号获取节点区域
    private Rect getNodeRect(int pos) {
        // Maps a list index to its on-screen fruit rectangle using the same slot rules as drawing:
        // indexes 0 and 1 are on the crown and later ones are at branch slot index - 2. It returns
        // null for indexes with no node.
        if (pos < topNodeX.length && pos < nodeCount) {
            Rect rect = new Rect(
                    topNodeX[pos],
                    topNodeY[pos] + scrollOffsetY,
                    topNodeX[pos] + fruitWidth,
                    topNodeY[pos] + scrollOffsetY + fruitHeight
            );
            return rect;
        }
        pos -= 2;
        if (pos < nodeX.length && pos < (nodeCount - 2)) {
            Rect rect = new Rect(
                    nodeX[pos],
                    nodeY[pos] + scrollOffsetY,
                    nodeX[pos] + fruitWidth,
                    nodeY[pos] + scrollOffsetY + fruitHeight
            );
            return rect;
        }

        return null;
    }


    /**
     * 树图交互接口
     */
    public interface TreeListener {
        ///结晶球或子节点点击
        void onNodeClick(int pos, float centerX, float centerY);

        ///收集营养结晶球
        void onFruitCollected(KnowledgeBean node);

        ///金币点击
        void onCollectClick();

        ///初始滚动动画结束
        void onScrollSettled();

        ///滚动偏移变化
        void onScrollChanged(int scrollOffsetY);

        ///控制泡泡弹窗
        void onBubbleClick(KnowledgeBean knowledgeList);


    }


    /**
     * 引导页用于获取模块的画布信息
     */
    public RectF getGuideRect() {
        // Returns the screen rectangle the guide highlights: the first branch slot for steps 1 and
        // 2, and the button's current draw rectangle for step 3. Other steps get a full-width
        // strip of zero height. It returns null when no guide is active or there are no slots.
        if (this.guideStep < 1 || nodeX == null || nodeX.length == 0) {
            return null;
        }
        //节点泡泡引导;
        if (this.guideStep == 1) {
            return new RectF(nodeX[0], nodeY[0] + scrollOffsetY, nodeX[0] + fruitWidth, scrollOffsetY + nodeY[0] + fruitHeight);
        }
        //营养结晶;
        if (this.guideStep == 2) {
            return new RectF(nodeX[0], nodeY[0] + scrollOffsetY, nodeX[0] + fruitWidth, nodeY[0] + scrollOffsetY + fruitHeight);
        }
        //金币;
        if (this.guideStep == 3) {
            return collectButtonDrawRect;
        }
        float width = DensityUtils.getDisplayWidth();
        return new RectF(0, 0, width, 0);
    }

    //处理拖动和点击
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // During the guide or the opening scroll animation, every touch is consumed with no
        // effect.
        if (this.guideStep >= 1) {
            return true;
        }
        if (animatingScroll) {
            return true;
        }
        int pointX = (int) ev.getX();
        int pointY = (int) ev.getY();
        int evAction = ev.getAction();
        switch (evAction) {
            //当屏幕检测到第一次触屏是手指按下之后就会触发到这个事件。
            case MotionEvent.ACTION_DOWN: {
                //如果减速动画活着
                if (scrollBackAnimator != null) {
                    scrollBackAnimator.cancel();
                }
                downX = pointX;
                downY = pointY;
                downRawX = (int) ev.getX();
                moveY = downRawY = (int) ev.getY();
                LogUtils.debug(" 按下的 点 x = " + downX + "  y = " + downY);
                break;
            }

            //当屏幕检测到手指在移动时触发
            case MotionEvent.ACTION_MOVE: {
                //如果减速动画
                if (scrollBackAnimator != null) {
                    scrollBackAnimator.cancel();
                }
                // The scroll step is the y change since the previous move event, so the tree
                // follows the finger one event at a time.
                previousTouchY = moveY;
                moveY = (int) ev.getY();
                scrollVlecity = moveY - previousTouchY;
                clampScroll();
                LogUtils.debug("pointY = " + downY + " moveY = " + moveY + " speed " + scrollVlecity + " moveTreeY = " + scrollOffsetY);

                break;
            }
            case MotionEvent.ACTION_UP: {
                moveY = 0;
                upX = (int) ev.getX();
                upY = (int) ev.getY();
                //手指没移动或者移动过小算点击事件
                if (Math.abs(upX - downRawX) <= 100 && Math.abs(upY - downRawY) <= 100) {
                    handleTap(upX, upY);
                } else if (Math.abs(scrollVlecity) > 0) {
                    animateScrollBack();
                }

                break;
            }
        }
        return true;
    }

    /**
     * The guide needs at least three items because step 1 draws list item 2, the first branch
     * node, at slot 0. The overlay color covers the whole display and only the highlighted element
     * is drawn again above it. Step 2 uses a temporary bean with 99 fruits to show a sample count,
     * and step 3 shows the button with a fixed "99".
     */
    protected void drawGuide(Canvas canvas, Paint textPaint) {
        if (this.guideStep < 1) {
            return;
        }
        if (nodeX == null || nodeX.length == 0) {
            return;
        }
        if (knowledgeList == null || knowledgeList.size() < 3) {
            return;
        }
        //背景
        int color = Color.parseColor("#a0000000");
        textPaint.setColor(color);
        float width = DensityUtils.getDisplayWidth();
        float height = DensityUtils.getDisplayHeight();
        canvas.drawRect(new RectF(0, 0, width, height), textPaint);
        //泡泡
        int white = Color.WHITE;
        // White is restored before the highlighted element is drawn, because the shared paint
        // still holds the overlay color.
        textPaint.setColor(white);

        if (this.guideStep == 1) {
            //节点泡泡
            KnowledgeBean fruit = this.knowledgeList.get(2);
            RectF rect = new RectF(nodeX[0], nodeY[0] + scrollOffsetY, nodeX[0] + fruitWidth, nodeY[0] + scrollOffsetY + fruitHeight);
            drawNode(canvas, textPaint, rect, fruit);
        }
        if (this.guideStep == 2) {
            //结晶球
            RectF rect = new RectF(nodeX[0], nodeY[0] + scrollOffsetY, nodeX[0] + fruitWidth, nodeY[0] + scrollOffsetY + fruitHeight);
            KnowledgeBean fruit = new KnowledgeBean();
            fruit.passFlag = true;
            fruit.knowledgeFruitNum = 99;
            drawFruitCount(canvas, textPaint, rect, fruit);
        }
        if (this.guideStep == 3) {
            //金币
            canvas.drawBitmap(collectButtonBitmap, null, collectButtonDrawRect, badgePaint);
            canvas.drawBitmap(fruitCountBadge, null, fruitCountBadgeRect, badgePaint);
            drawCenteredText(canvas, (int) fruitCountBadgeRect.centerX(), (int) fruitCountBadgeRect.centerY(), "99", badgePaint);

        }


    }


    //树冠上两个节点的横纵坐标
    private int[] topNodeX;
    /**
     * The two crown slots, filled by layoutNodes for list indexes 0 and 1.
     */
    private int[] topNodeY;

}

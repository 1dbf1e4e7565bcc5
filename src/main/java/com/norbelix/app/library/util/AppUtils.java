/*
 * Static helpers for an Android app, grouped as number and text formatting, HTML rendering into
 * TextViews, view-to-bitmap capture, custom toasts, QR code generation and lookups of ability,
 * grade and error labels. Every setHtml* wrapper funnels into renderHtml, which cleans the markup,
 * parses it with Html.fromHtml and can add clickable image spans. numberToChinese splits a number
 * into four-digit sections and hands each section to formatChineseDigits. viewToBitmap and
 * scrollViewToBitmap produce the bitmaps that saveViewAsImage and createShareImage consume. The
 * only shared mutable state is storagePermissionGranted, which the permission callbacks write and
 * requestStoragePermission reads.
 */
package com.norbelix.app.library.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.umeng.socialize.media.UMImage;
import com.norbelix.app.library.R;
import com.norbelix.app.library.base.BaseApplication;
import com.norbelix.app.library.bean.VersionBean;
import com.norbelix.app.library.common.HtmlImageGetter;
import com.norbelix.app.library.common.RichTextTagHandler;
import com.norbelix.app.library.dialog.DownloadDialog;
import com.norbelix.app.library.net.exception.ApiException;
import com.norbelix.app.library.view.MyLinearLayout;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import zlc.season.rxdownload4.RxDownloadKt;

/**
 * 系统工具类
 */
public class AppUtils {
    /**
     * Digit characters indexed by digit value 0–9, so nums[v] maps a decimal digit straight to its
     * character; index 0 also serves as the zero filler.
     */
    public static String[] nums = {"零", "一", "二", "三", "四", "五", "六", "七",
            "八", "九"};
    /**
     * Place units indexed by a digit's position inside one four-digit section: 0 is ones (no
     * unit), 1 tens, 2 hundreds, 3 thousands.
     */
    private static String[] smallUnits = {"", "十", "百", "千"};
    /**
     * Section units indexed by section number counted from the right; an int reaches at most
     * section index 2, so three entries cover every positive int.
     */
    private static String[] largeUnits = {"", "万", "亿"};
    /**
     * Shared across calls and threads without synchronisation; written only by the permission
     * callbacks in requestStoragePermission.
     */
    private static boolean storagePermissionGranted;

    /**
     * 判断qq是否可用
     */
    public static boolean isQqInstalled(Context mContext) {
        // Scans the full installed-package list for one fixed package name; a null list is treated
        // as not installed.
        PackageManager packageManager = mContext.getPackageManager();
        List<PackageInfo> packageInfo = packageManager.getInstalledPackages(0);
        if (packageInfo != null) {
            for (int i = 0; i < packageInfo.size(); i++) {
                if (packageInfo.get(i).packageName.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 微信是否可用
     */
    public static boolean isWeChatInstalled(Context mContext) {
        // Same linear scan as isQqInstalled with a different fixed package name.
        PackageManager packageManager = mContext.getPackageManager();
        List<PackageInfo> packageInfo = packageManager.getInstalledPackages(0);
        if (packageInfo != null) {
            for (int i = 0; i < packageInfo.size(); i++) {
                if (packageInfo.get(i).packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Json转List
     */
    public static <T> List<T> jsonToList(String json, Type type) {
        // The caller supplies the full generic Type, for example from a Gson TypeToken, because
        // Gson cannot recover the element type from a raw List.
        return new Gson().fromJson(json, type);
    }

    /**
     * Json转Object
     */
    @SuppressWarnings("unchecked")
    public static <T> T jsonToObject(String json, Class classOfT) {
        // The raw Class parameter and unchecked cast let the caller pick T freely; a mismatch only
        // fails later, when the result is used as T.
        return (T) new Gson().fromJson(json, classOfT);
    }

    /**
     * 数字转中文
     */
    public static String numberToChinese(int num) {
        // Zero is handled here because the section loop below would produce an empty string for
        // it; a negative number skips the loop and also returns an empty string.
        if (0 == num) {
            return "零";
        }

        int unitPos = 0;// 节权位
        boolean needZero = false;
        String retStr = "";// 最终要返回的字符串
        // Consumes the number four digits at a time from the right, prepending each section's
        // text. For 10005: section 5 gives "五" and sets needZero; the next pass prepends "零", then
        // section 1 gives "一万", so the result is "一万零五".
        while (num > 0) {
            int section = num % 10000;

            // needZero is set by the previous, lower section, so the zero lands between this
            // higher section and the lower text already in retStr.
            if (needZero) {// 需要补零
                retStr = nums[0] + retStr;
            }

            String sectionToChinese = formatChineseDigits(section);// 本section的字符串
            // An all-zero section gets no 万/亿 unit; otherwise 100000000 would render with a stray
            // 万.
            if (0 != section) {
                sectionToChinese += largeUnits[unitPos];// 万、亿
            }
            retStr = sectionToChinese + retStr;// 每节的字符串拼接（字符串大节在前，小结在后）
            // A non-zero section below 1000 has a leading zero in its thousands place, so the next
            // higher section must be followed by 零.
            needZero = (section < 1000 && section > 0);// 四位（千以内）补零
            num = num / 10000;// 缩减至下一节
            unitPos++;// 节权数的提高
        }

        // Drops the leading 一 from the short forms of 10–19: formatChineseDigits(15) gives "一十五",
        // which becomes "十五".
        if ((retStr.length() == 2 || retStr.length() == 3) && retStr.contains("一十"))
            retStr = retStr.substring(1, retStr.length());
        // Handles longer results that still start with 一十, e.g. 100010 builds "一十万零一十" and becomes
        // "十万零一十"; a 一十 later in the string is kept, so 110 stays "一百一十".
        if (retStr.indexOf("一十") == 0)
            retStr = retStr.replaceFirst("一十", "十");

        return retStr;
    }

    /**
     * Rewrites only the first <p>…</p> pair into a span, removing that paragraph's block break in
     * Html.fromHtml. Because '.' does not match newlines, a paragraph spanning lines is left
     * untouched.
     */
    public static String convertParagraphToSpan(String sequence) {
        Pattern pattern;// 创建pattern类型的变量
        Matcher matcher;
        pattern = Pattern.compile("<p>(.*?)</p>");
        matcher = pattern.matcher(sequence);
        sequence = matcher.replaceFirst("<span>$1</span>");
        return sequence;
    }

    /**
     * 保存图片
     */
    public static File saveBitmap(Context context, Bitmap bitmap, String fileName) {
        // Delegates entirely to BitmapUtils; the returned File is whatever that call reports.
        return BitmapUtils.saveBitmapToGallery(context, bitmap, fileName);
    }

    /**
     * ScrollViews go to scrollViewToBitmap so the whole content is captured, not only the visible
     * window. Other views are drawn at their current laid-out size; a view not yet measured has
     * width or height 0, and Bitmap.createBitmap rejects that with an IllegalArgumentException.
     */
    public static Bitmap viewToBitmap(View vie_dialog) {
        if (vie_dialog instanceof ScrollView) {
            return scrollViewToBitmap((ScrollView) vie_dialog);
        } else {
            int w = vie_dialog.getWidth();
            int h = vie_dialog.getHeight();
            Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bmp);
            // The white fill has to come before draw, since ARGB_8888 bitmaps start transparent
            // and any transparent area of the view would stay see-through in the saved image.
            c.drawColor(Color.WHITE);
            /** 如果不设置canvas画布为白色，则生成透明 */
            vie_dialog.layout(vie_dialog.getLeft(), vie_dialog.getTop(), vie_dialog.getLeft() + w, vie_dialog.getTop() + h);
            vie_dialog.draw(c);
            return bmp;
        }
    }

    /**
     * 将View保存为图片文件
     */
    public static File saveViewAsImage(Context context, View view) {
        Bitmap bitmap;
        // viewToBitmap performs the same ScrollView check, so this branch yields the same bitmap
        // either way.
        if (view instanceof ScrollView) {
            bitmap = scrollViewToBitmap((ScrollView) view);
        } else {
            bitmap = viewToBitmap(view);
        }
        // The name uses epoch seconds, e.g. 1700000000 gives "img_1700000000.jpg"; two saves in
        // the same second produce the same name.
        return BitmapUtils.saveBitmapToGallery(context, bitmap, "img_" + System.currentTimeMillis() / 1000 + ".jpg");
    }

    /**
     * 四位以内数字转中文
     */
    public static String formatChineseDigits(int num) {
        // Renders a value from 0 to 9999 digit by digit from the right. Trailing zeros print
        // nothing, and a run of inner zeros prints one 零: 1010 gives "一千零一十", and 0 gives an empty
        // string. Five or more digits would index past smallUnits.
        StringBuilder zh = new StringBuilder();
        int unit = 0;
        boolean isZero = true;
        while (num > 0) {
            int v = num % 10;
            if (v == 0) {
                // isZero starts true, so zeros at the right end are skipped; afterwards only the
                // first zero in a run inserts 零.
                if (!isZero) {
                    isZero = true;
                    zh.insert(0, nums[0]);
                }
            } else {
                isZero = false; // 不为0
                // Inserting at index 0 builds the string right to left, so the unit goes in first
                // and the digit then lands before it.
                zh.insert(0, smallUnits[unit]);
                zh.insert(0, nums[v]);
            }
            unit++;
            num = num / 10;
        }
        return zh.toString();
    }

    /**
     * 修改图标图片
     */
    public static void styleImageIcon(ImageView view) {
        // Forces a fixed 40dp square with 10dp padding on every side, leaving a 20dp area that
        // FIT_XY stretches the image to fill.
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        int paddig = DensityUtils.dp2px(10.0F);
        int wh = DensityUtils.dp2px(40.0F);
        view.setPadding(paddig, paddig, paddig, paddig);
        // The view must sit in a LinearLayout; any other parent's LayoutParams makes this cast
        // throw ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.width = wh;
        params.height = wh;
        view.setLayoutParams(params);
        view.requestLayout();
    }

    /**
     * 文字设置字体大小、颜色（在已存在的SpannableString基础上进行改动）
     */
    public static SpannableString applyTextSpan(SpannableString span, int start, int end, int textColor, int textSize) {
        // Works on a copy, so the caller's SpannableString is left unchanged. Out-of-range start
        // or end makes setSpan throw, which the catch turns into a null return.
        try {
            if (TextUtils.isEmpty(span)) {
                return null;
            }
            SpannableString ss = new SpannableString(span);
            // -1 is the sentinel for keeping the current size. The size is read in dip because
            // AbsoluteSizeSpan receives true as its second argument.
            if (textSize != -1) {
                CharacterStyle cs1 = new AbsoluteSizeSpan(textSize, true);
                ss.setSpan(cs1, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            CharacterStyle cs2 = new ForegroundColorSpan(textColor);
            ss.setSpan(cs2, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return ss;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 创建文字设置字体大小、颜色
     */
    public static SpannableString createTextSpan(String text, int start, int end, int textColor, int textSize) {
        // Same as applyTextSpan but starts from a plain String: -1 skips the size span, and empty
        // text or a bad range returns null.
        try {
            if (TextUtils.isEmpty(text)) {
                return null;
            }
            SpannableString spannableString = new SpannableString(text);
            if (textSize != -1) {
                CharacterStyle cs1 = new AbsoluteSizeSpan(textSize, true);
                spannableString.setSpan(cs1, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            CharacterStyle cs2 = new ForegroundColorSpan(textColor);
            spannableString.setSpan(cs2, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 文字颜色设置（在已存在的SpannableString基础上进行改动）
     */
    public static SpannableString setTextColorSpan(SpannableString span, int start, int end, int textColor) {
        // Mutates and returns the same object, with no empty check or exception handling, so a bad
        // range throws to the caller.
        CharacterStyle cs = new ForegroundColorSpan(textColor);
        span.setSpan(cs, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * 高亮显示关键字
     */
    public static SpannableString highlightText(String text, String highlight, int textColor, int textSize) {
        // Styles only the first occurrence of highlight, and the match is case-sensitive; the
        // range runs from indexOf(highlight) over highlight.length() characters.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        SpannableString spannableString = new SpannableString(text);
        if (textSize != -1) {
            CharacterStyle cs1 = new AbsoluteSizeSpan(textSize, true);
            spannableString.setSpan(cs1, text.indexOf(highlight), (text.indexOf(highlight) + highlight.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        CharacterStyle cs2 = new ForegroundColorSpan(textColor);
        spannableString.setSpan(cs2, text.indexOf(highlight), (text.indexOf(highlight) + highlight.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 文本绝对大小（在已存在的SpannableString基础上进行改动）
     */
    public static SpannableString applyAbsoluteSize(SpannableString span, int start, int end, int textSize) {
        // Unlike applyTextSpan, this adds the size span to the caller's own object instead of a
        // copy; an out-of-range position gives null.
        if (TextUtils.isEmpty(span)) {
            return null;
        }
        try {
            CharacterStyle cs1 = new AbsoluteSizeSpan(textSize, true);
            span.setSpan(cs1, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return span;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Html 格式化文字
     */
    public static void setHtmlText(TextView view, String htmlString) {
        // Always passes changeFlag true, so the first paragraph is converted to a span, and
        // textSize 0 is handed on to HtmlImageGetter.
        setHtmlTextPlain(view, htmlString, true);
    }

    /**
     * Html 格式化文字
     */
    public static void setHtmlTextWithSize(TextView view, String htmlString, float textSize) {
        // The textSize is handed to HtmlImageGetter; it does not set the TextView's own text size
        // here.
        renderHtml(view, htmlString, textSize, true, false, null);
    }

    /**
     * Html 格式化文字
     */
    public static void setHtmlTextWithFlag(TextView view, String htmlString, float textSize, boolean changeFlag) {
        renderHtml(view, htmlString, textSize, changeFlag, false, null);
    }

    /**
     * Html 格式化文字
     */
    public static void setHtmlTextOptions(TextView view, String htmlString, float textSize, boolean changeFlag, boolean isShowBigImg) {
        renderHtml(view, htmlString, textSize, changeFlag, isShowBigImg, null);
    }

    /**
     * Html 格式化文字（实际处理方法）
     */
    @SuppressLint("NewApi")
    public static void renderHtml(TextView view, String htmlString, float textSize, boolean changeFlag, boolean isShowBigImg, ImageClickableSpan.OnImageClickListener listener) {
        // Empty or null input clears the view instead of leaving stale text from an earlier call.
        if (TextUtils.isEmpty(htmlString)) {
            view.setText("");
            return;
        }
        htmlString = htmlString.trim();
        // 11 and 12 are the lengths of "<p><br></p>" and "<p><br/></p>"; each is stripped at most
        // once, so only one trailing empty paragraph of each form is removed.
        if (htmlString.endsWith("<p><br></p>")) {
            htmlString = htmlString.substring(0, htmlString.length() - 11);
        }
        if (htmlString.endsWith("<p><br/></p>")) {
            htmlString = htmlString.substring(0, htmlString.length() - 12);
        }
        Map<String, String> map = HtmlTextFixer.getUnderlineReplacements();
        // Each key is applied as a regular expression through replaceAll, so its regex
        // metacharacters take effect, and the replacements run in the map's iteration order.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            htmlString = htmlString.replaceAll(entry.getKey(), entry.getValue());
        }
        htmlString = HtmlTextFixer.nbspToUnderscores(htmlString);

        // Once an underline style occurs anywhere, every "span" substring becomes "mySpan",
        // including text and attribute values. Html.fromHtml does not know that tag, so it reaches
        // RichTextTagHandler.
        if (htmlString.contains("text-decoration: underline")) {
            htmlString = htmlString.replaceAll("span", "mySpan");
        }
        // The image getter receives the application context but the target view, so it can size
        // images against that view.
        Spanned span = Html.fromHtml(changeFlag ? convertParagraphToSpan(htmlString) : htmlString, new HtmlImageGetter(view, BaseApplication.getAppContext(), textSize), new RichTextTagHandler());
        if (isShowBigImg) {
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(span);
            ImageSpan[] imageSpans = span.getSpans(0, span.length(), ImageSpan.class);
            if (imageSpans != null) {
                // Each ImageSpan's range gets a DrawableSpan for display and an ImageClickableSpan
                // that reports the image source to listener. Both are added to the builder copy,
                // because the parsed Spanned is not editable.
                for (ImageSpan imageSpan : imageSpans) {
                    DrawableSpan drawableSpan = new DrawableSpan(imageSpan.getDrawable());
                    int start = span.getSpanStart(imageSpan);
                    int end = span.getSpanEnd(imageSpan);
                    stringBuilder.setSpan(drawableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    stringBuilder.setSpan(new ImageClickableSpan(view.getContext(), imageSpan.getSource(), listener), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // LinkMovementMethod is required for touches to reach ClickableSpans; without it
                // the image taps would do nothing.
                view.setMovementMethod(LinkMovementMethod.getInstance());
                view.setText(stringBuilder);
            } else {
                view.setText(span);
            }
        } else {
            view.setText(span);
        }
    }

    /**
     * Html 格式化文字
     */
    public static void setHtmlTextPlain(TextView view, String htmlString, boolean changeFlag) {
        // Duplicates renderHtml's own empty check, so empty input clears the view here before
        // delegating.
        if (TextUtils.isEmpty(htmlString)) {
            view.setText("");
            return;
        }
        renderHtml(view, htmlString, 0, changeFlag, false, null);
    }

    /**
     * 动态申请存储权限
     */
    public static boolean requestStoragePermission(final FragmentActivity mFragmentActivity) {
        // Below API 23 storage permission is granted at install time, so true is returned without
        // asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The result comes from storagePermissionGranted, which only these callbacks change.
            // On denial the user also gets a toast asking them to grant the permission and try
            // again.
            PermissionUtils.requestPermissionsWithRationale(mFragmentActivity, new PermissionUtils.PermissionCallback() {
                @Override
                public void onGranted() {
                    storagePermissionGranted = true;
                }

                @Override
                public void onDenied() {
                    storagePermissionGranted = false;
                    showTextToast("请授权存储权限后再次尝试");
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return storagePermissionGranted;
        } else {
            return true;
        }
    }

    /**
     * app升级弹框
     *
     * @param mFragmentActivity 上下文
     * @param versionBean  版本信息
     * @param canSkip      是否可跳过升级
     * @param canCancel    是否可取消
     * @param content      升级内容
     */
    public static void showUpgradeDialog(FragmentActivity mFragmentActivity, VersionBean versionBean, boolean canSkip, boolean canCancel, String content) {
        // The file name carries versionCode, so each version downloads to its own path under
        // RxDownload's default folder; versionCode 42 gives ".../parent_1_42.apk".
        String apkPath = RxDownloadKt.getDEFAULT_SAVE_PATH() + File.separator + "parent_1_" + versionBean.versionCode + ".apk";
        DownloadDialog downloadDialog = new DownloadDialog(mFragmentActivity, versionBean.url, apkPath);
        downloadDialog.setTitleText("升级APP");
        downloadDialog.setContentText(content);
        // When skipping is not allowed, only the single-button layout is offered. Cancelability is
        // set separately, so a dialog can be unskippable yet still cancelable.
        if (!canSkip) {
            downloadDialog.showSingleButtonMode();
        }
        downloadDialog.setCancelable(canCancel);
        downloadDialog.show();
    }

    /**
     * 图解提示消息（自定义toast样式）
     *
     * @param message Toast提示信息
     */
    public static void showImageToast(int iconId, String message) {
        // Passes the fixed duration 2 straight through to Toast.setDuration.
        showImageToastDuration(iconId, message, 2);
    }

    /**
     * 图解提示消息（自定义toast样式）
     *
     * @param message  Toast提示信息
     * @param duration 显示时间
     */
    public static void showImageToastDuration(int iconId, String message, int duration) {
        // An empty message shows nothing. The layout is inflated from the application context, so
        // it works without an Activity, and the toast sits bottom-centre with no offset.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(BaseApplication.getAppContext());
        View layout = inflater.inflate(R.layout.toast_image_layout, null);
        TextView messageTv = (TextView) layout.findViewById(R.id.tv_message);
        ImageView iconIv = (ImageView) layout.findViewById(R.id.iv_image);
        iconIv.setImageResource(iconId);
        messageTv.setText(message);
        Toast toast = new Toast(BaseApplication.getAppContext());
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
        toast.setDuration(duration);
        toast.setView(layout);
        toast.show();
    }

    /**
     * 某个view是否被部分遮挡
     */
    public static boolean isViewPartiallyVisible(View view, int dY) {
        // getGlobalVisibleRect returns false when no part of the view is on screen. The local rect
        // bottom, in the view's own coordinates, must also lie below dY. Example: a 200px-tall
        // view whose top 50px are clipped has local bottom 200, so dY 100 gives true.
        Rect rectf = new Rect(), rectv = new Rect();
        boolean isPartiallyVisibleGlobal = view.getGlobalVisibleRect(rectf);
        view.getLocalVisibleRect(rectv);
        return isPartiallyVisibleGlobal && rectv.bottom > dY;
    }

    /**
     * 带图标样式的toast
     *
     * @param message      提示内容
     * @param iconId       图标id
     * @param durationTime 显示时间
     */
    public static void showIconToast(int iconId, String message, int durationTime) {
        // Zero for both colours means the layout's own background and text colour are kept.
        showStyledIconToast(iconId, message, durationTime, 0, 0);
    }

    /**
     * 带图标且可自定义样式的toast
     *
     * @param message         提示内容
     * @param iconId          图标id
     * @param durationTime    显示时间
     * @param bgColor         背景颜色
     * @param messageTextColor 字体颜色
     */
    public static void showStyledIconToast(int iconId, String message, int durationTime, int bgColor, int messageTextColor) {
        // 0 means "not set" for the colour, text colour and icon, so fully transparent 0x00000000
        // cannot be chosen as a background or text colour here. Icon 0 hides the ImageView
        // entirely.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(BaseApplication.getAppContext());
        View layout = inflater.inflate(R.layout.toast_image_layout2, null);
        MyLinearLayout mllToast = (MyLinearLayout) layout.findViewById(R.id.mll_toast);
        if (bgColor != 0) {
            mllToast.setBackgroundColor(bgColor);
        }
        TextView messageTv = (TextView) layout.findViewById(R.id.tv_message);
        if (messageTextColor != 0) {
            messageTv.setTextColor(messageTextColor);
        }
        ImageView iconIv = (ImageView) layout.findViewById(R.id.iv_image);
        if (iconId != 0) {
            iconIv.setVisibility(View.VISIBLE);
            iconIv.setImageResource(iconId);
        } else {
            iconIv.setVisibility(View.GONE);
        }
        messageTv.setText(message);
        Toast toast = new Toast(BaseApplication.getAppContext());
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
        toast.setDuration(durationTime);
        toast.setView(layout);
        toast.show();
    }

    /**
     * list转字符串（逗号连接）
     */
    public static String joinWithComma(List<String> values) {
        // Null and empty lists both give "". Null elements become the text "null", and the final
        // substring trims the trailing comma: ["a","b"] builds "a,b," and returns "a,b".
        String result = "";
        if (null == values || values.size() == 0) {
            return result;
        }
        for (String value : values) {
            result += (value + ",");
        }
        return result.substring(0, result.length() - 1);
    }

    /**
     * 纯文字toast
     *
     * @param content 提示内容
     */
    public static void showTextToast(String content) {
        // Fixed short duration; otherwise the same inflate-and-show pattern as the icon toasts.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(BaseApplication.getAppContext());
        View layout = inflater.inflate(R.layout.toast_text_layout, null);
        TextView messageTv = (TextView) layout.findViewById(R.id.tv_message);
        messageTv.setText(content);
        Toast toast = new Toast(BaseApplication.getAppContext());
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Uses viewToBitmap, so a ScrollView is captured in full. The same bitmap backs both the image
     * and its thumbnail, and SCALE is the compression style. A null bitmap shows a failure toast
     * and returns null.
     */
    public static UMImage createShareImage(View shareView, FragmentActivity mFragmentActivity) {
        Bitmap shareBitmap = viewToBitmap(shareView);
        if (shareBitmap != null) {
            UMImage image = new UMImage(mFragmentActivity, shareBitmap);
            image.setThumb(new UMImage(mFragmentActivity, shareBitmap));
            image.compressStyle = UMImage.CompressStyle.SCALE;// 大小压缩
            return image;
        } else {
            showTextToast("分享操作失败，请重试");
            return null;
        }
    }

    /**
     * 检查出此类型的Emoji表情（不规则可自行百度）
     *
     * @param source 需要检测的字符串
     * @return 是否包含Emoji表情
     */
    public static boolean containsEmoji(String source) {
        // Scans UTF-16 chars and returns on the first hit; a null source throws
        // NullPointerException.
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            // A high surrogate is combined with the following char into a code point, which is
            // tested against one fixed range. For 0xd83d followed by 0xde00: 0x3d*0x400 + 0x200 +
            // 0x10000 = 0x1f600, which is in range.
            if (codePoint >= 0xd800 && codePoint <= 0xdbff) {
                // 高位代理：与下一个字符组合成完整码点后判断
                if (i + 1 < len) {
                    int fullCodePoint = (codePoint - 0xd800) * 0x400 + (source.charAt(i + 1) - 0xdc00) + 0x10000;
                    if (fullCodePoint >= 0x1d000 && fullCodePoint <= 0x1f77f) {
                        return true;
                    }
                }
            } else if ((codePoint >= 0x2100 && codePoint <= 0x27ff) && codePoint != 0x263b) {
                return true;
            } else if (codePoint >= 0x2B05 && codePoint <= 0x2b07) {
                return true;
            } else if (codePoint >= 0x2934 && codePoint <= 0x2935) {
                return true;
            } else if (codePoint >= 0x3297 && codePoint <= 0x3299) {
                return true;
            } else if (codePoint == 0xa9 || codePoint == 0xae || codePoint == 0x303d || codePoint == 0x3030
                    || codePoint == 0x2b55 || codePoint == 0x2b1c || codePoint == 0x2b1b
                    || codePoint == 0x2b50 || codePoint == 0x231a) {
                return true;
            } else {
                // A char followed by 0x20e3 is treated as a two-char sequence and counts as a
                // match.
                if (len > 1 && i < (source.length() - 1)) {
                    char hs = source.charAt(i + 1);
                    if (0x20e3 == hs) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 复制文字到粘贴板
     */
    public static boolean copyToClipboard(Context mContext, String copyText) {
        try {
            // ClipboardManager here is android.content's, available from API 11. The clip label is
            // empty, and any exception is logged and reported as false.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("", copyText));
            }
            return true;
        } catch (Exception ex) {
            LogUtils.logException(ex);
            return false;
        }
    }

    /**
     * 生成二维码 要转换的地址或字符串,可以是中文
     *
     * @param url       超链接
     * @param width     二维码宽
     * @param height    二维码高
     * @param marCode   字符集
     * @param errorCode 容错等级，Level_H的容错值为最高（一般值为Level_M）
     * @param margin    边距
     * @param black     二维码呈现颜色
     * @param white     二维码背景颜色
     */
    public static Bitmap createQrCode(String url, int width, int height, String marCode, String errorCode, String margin, int black, int white) {
        int WIDTH = width;
        int HEIGHT = height;
        String URL = url;
        // Empty content or a negative size returns null before encoding starts.
        if (TextUtils.isEmpty(URL)) {
            return null;
        }
        if (WIDTH < 0 || HEIGHT < 0) {
            return null;
        }
        try {
            /** 1.设置二维码相关配置 */
            Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
            // Every hint is passed as a String and only when non-empty, so an omitted charset,
            // error level or margin leaves ZXing's default in place.
            if (!TextUtils.isEmpty(marCode)) {
                hst.put(EncodeHintType.CHARACTER_SET, marCode);
            }
            //容错指数
            if (!TextUtils.isEmpty(errorCode)) {
                hst.put(EncodeHintType.ERROR_CORRECTION, errorCode);
            }
            //边距
            if (!TextUtils.isEmpty(margin)) {
                hst.put(EncodeHintType.MARGIN, margin);
            }
            /** 2.将配置参数传入到QRCodeWriter的encode方法生成BitMatrix(位矩阵)对象 */
            BitMatrix bm = new QRCodeWriter().encode(URL, BarcodeFormat.QR_CODE, WIDTH, HEIGHT, hst);
            /** 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值 */
            int[] pixels = new int[WIDTH * HEIGHT];
            // Pixels are stored row-major to match setPixels with stride WIDTH: in a 200-wide
            // code, (x=3, y=2) is index 2*200+3 = 403.
            for (int y = 0; y < HEIGHT; y++) {
                for (int x = 0; x < WIDTH; x++) {
                    if (bm.get(x, y)) {
                        //bitMatrix.get(x,y)方法返回true的时候是黑色色块
                        pixels[y * WIDTH + x] = black;
                    } else {
                        pixels[y * WIDTH + x] = white;
                    }
                }
            }
            /** 4.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,之后返回Bitmap对象 */
            Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
            // Only WriterException is caught; the pixel array is copied into a fresh ARGB_8888
            // bitmap of the requested size.
            bitmap.setPixels(pixels, 0, WIDTH, 0, 0, WIDTH, HEIGHT);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Null, empty and unmatched names all give index 0. The first matching keyword in this order
     * wins if a name contains several.
     */
    public static int getAbilityIndex(String abilityName) {
        int abilityIndex = 0;
        if (abilityName == null) {
            return abilityIndex;
        }
        if (TextUtils.isEmpty(abilityName) || abilityName.contains("运算求解")) {
            abilityIndex = 0;
        } else if (abilityName.contains("应用意识")) {
            abilityIndex = 1;
        } else if (abilityName.contains("数据处理")) {
            abilityIndex = 2;
        } else if (abilityName.contains("推理论证")) {
            abilityIndex = 3;
        } else if (abilityName.contains("空间想象")) {
            abilityIndex = 4;
        } else if (abilityName.contains("创新思维")) {
            abilityIndex = 5;
        }
        return abilityIndex;
    }

    /**
     * Returns a colour resource id, not a colour int; resolve it with getColorRes. Names matching
     * none of the five keywords, including empty ones, fall back to the app default.
     */
    public static int getAbilityBgColor(String abilityName) {
        int colorRes = R.color.color_ability_app_bg;
        if (!TextUtils.isEmpty(abilityName)) {
            if (abilityName.contains("运算求解")) {
                colorRes = R.color.color_ability_solve_bg;
            } else if (abilityName.contains("空间想象")) {
                colorRes = R.color.color_ability_spatial_bg;
            } else if (abilityName.contains("数据处理")) {
                colorRes = R.color.color_ability_data_bg;
            } else if (abilityName.contains("推理论证")) {
                colorRes = R.color.color_ability_reason_bg;
            } else if (abilityName.contains("创新思维")) {
                colorRes = R.color.color_ability_innovative_bg;
            }
        }
        return colorRes;
    }

    public static String formatDuration(long durationMillis) {
        // Integer division truncates to whole seconds, so 59999 ms gives "59秒". From 60 s on,
        // minutes are rounded: 90000 ms is 1.5 → "2分钟", and 89000 ms is about 1.48 → "1分钟".
        int durationSeconds = (int) (durationMillis / 1000);
        if (durationSeconds < 60) {
            return durationSeconds + "秒";
        } else {
            float durationMinute = durationSeconds / 60.0f;
            return Math.round(durationMinute) + "分钟";
        }
    }

    public static boolean isSpecificDevice() {
        // Compares against one fixed model and brand pair with exact, case-sensitive equals.
        return DeviceUtils.getModel().equals("TC01-E") && DeviceUtils.getBrand().equals("HiDPT");
    }

    public static boolean isPad(Context mContext) {
        // Reads the flag stored on BaseApplication; the context argument is not consulted.
        return BaseApplication.isPad;
    }

    public static String toJson(Object object) {
        // A new Gson instance per call with default settings, so null fields are left out of the
        // output.
        return new Gson().toJson(object);
    }

    public static String formatCount(int count) {
        // Counts of 1000 and above keep two decimals by truncation, not rounding: 1234 gives
        // "1.23K", 1050 gives "1.05K", and 1999 gives "1.99K". Negative values print as-is.
        if (count < 1000) {
            return String.valueOf(count);
        } else {
            int thousands = count / 1000;
            int decimals = count % 1000 / 10;
            return thousands + "." + (decimals < 10 ? "0" + decimals : decimals) + "K";
        }
    }

    public static String addGradePrefix(String grade) {
        // Grades one to six keep the whole input and gain the primary label in front. Seven to
        // nine are replaced by the middle label, a space, the numeral and the grade label,
        // dropping any other text. Unmatched input is returned unchanged, and null throws.
        if (grade.contains("一" + WordReplaceUtils.getGradeLabel())
                || grade.contains("二" + WordReplaceUtils.getGradeLabel())
                || grade.contains("三" + WordReplaceUtils.getGradeLabel())
                || grade.contains("四" + WordReplaceUtils.getGradeLabel())
                || grade.contains("五" + WordReplaceUtils.getGradeLabel())
                || grade.contains("六" + WordReplaceUtils.getGradeLabel())) {
            grade = WordReplaceUtils.getPrimarySchoolLabel() + " " + grade;
        } else if (grade.contains("七" + WordReplaceUtils.getGradeLabel())) {
            grade = WordReplaceUtils.getMiddleSchoolLabel() + " 七" + WordReplaceUtils.getGradeLabel();
        } else if (grade.contains("八" + WordReplaceUtils.getGradeLabel())) {
            grade = WordReplaceUtils.getMiddleSchoolLabel() + " 八" + WordReplaceUtils.getGradeLabel();
        } else if (grade.contains("九" + WordReplaceUtils.getGradeLabel())) {
            grade = WordReplaceUtils.getMiddleSchoolLabel() + " 九" + WordReplaceUtils.getGradeLabel();
        }
        return grade;
    }

    public static String getErrorMessage(int errorCode) {
        String errorMsg;
        // Codes not listed return an empty string, so callers can treat "" as having no message
        // for the code.
        switch (errorCode) {
            case ApiException.ACTIVE_USER_OFFLINE:
                // 用户离线
                errorMsg = getResString(R.string.str_active_user_offline);
                break;
            case ApiException.DEVICE_GOES_OFFLINE:
                // 设备离线
                errorMsg = getResString(R.string.str_device_goes_offline1);
                break;
            case ApiException.CHANGE_SECRET_OFFLINE:
                // 修改密钥
                errorMsg = getResString(R.string.str_change_secret_offline);
                break;
            case ApiException.NOT_LOGIN:
                // 未登录
                errorMsg = getResString(R.string.str_user_not_login);
                break;
            case ApiException.LOGIN_INVALID:
                // 登录失效
                errorMsg = getResString(R.string.str_user_login_invalid);
                break;
            case ApiException.ERROR_APP_VERSION:
                // 版本过老
                errorMsg = "版本过老";
                break;
            case ApiException.USER_INFO_CHANGED:
                // Built at call time from the current grade and class labels instead of a fixed
                // resource string.
                errorMsg = "因" + WordReplaceUtils.getGradeLabel() + "或" + WordReplaceUtils.getClassLabel() + "改变，本次登录已失效，请重新登录";
                break;
            default:
                errorMsg = "";
        }
        return errorMsg;
    }

    public static String getVersionErrorMessage(int errorCode) {
        String errorMsg;
        // Covers only two codes, using different wording from getErrorMessage for the same two
        // constants.
        switch (errorCode) {
            case ApiException.DEVICE_GOES_OFFLINE:
                errorMsg = getResString(R.string.str_device_goes_offline2);
                break;
            case ApiException.ERROR_APP_VERSION:
                errorMsg = "版本过老，请下载最新版本进行使用";
                break;
            default:
                errorMsg = "";
        }
        return errorMsg;
    }

    public static String getResString(int resId) {
        // Resolves through the application context, so no Activity is needed.
        return BaseApplication.getAppContext().getString(resId);
    }

    public static int getAbilityTextColor(String abilityName) {
        // Same keyword order and fallback rule as getAbilityBgColor, returning the matching
        // text-colour resource id.
        int colorRes = R.color.color_ability_app_text;
        if (!TextUtils.isEmpty(abilityName)) {
            if (abilityName.contains("运算求解")) {
                colorRes = R.color.color_ability_solve_text;
            } else if (abilityName.contains("空间想象")) {
                colorRes = R.color.color_ability_spatial_text;
            } else if (abilityName.contains("数据处理")) {
                colorRes = R.color.color_ability_data_text;
            } else if (abilityName.contains("推理论证")) {
                colorRes = R.color.color_ability_reason_text;
            } else if (abilityName.contains("创新思维")) {
                colorRes = R.color.color_ability_innovative_text;
            }
        }
        return colorRes;
    }

    public static Drawable getDrawableFromRes(Context mContext, int resId) {
        // ContextCompat returns the drawable correctly themed for the given context on all API
        // levels.
        return ContextCompat.getDrawable(mContext, resId);
    }

    public static Bitmap scrollViewToBitmap(ScrollView scrollView) {
        // The bitmap height is the sum of the children's heights, so the full scrollable content
        // is captured instead of just the visible viewport; the width is the ScrollView's own.
        int stringH = 0;
        int childCount = scrollView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            stringH += scrollView.getChildAt(i).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), stringH, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);//背景颜色
        scrollView.draw(canvas);
        return bitmap;
    }

    public static int getColorRes(int colorRes) {
        return ContextCompat.getColor(BaseApplication.getAppContext(), colorRes);
    }

    public static int getColorFromContext(Context mContext, int colorRes) {
        return ContextCompat.getColor(mContext, colorRes);
    }

    public static String getDeviceName() {
        String brand = Build.BRAND;
        String modle = Build.MODEL;
        // Removes the brand text from the model to avoid repeating it, case-sensitively. Brand
        // "Acme" with model "Acme X1" gives "Acme  X1", with two spaces, because the model's own
        // space remains.
        return brand + " " + modle.replace(brand, "");
    }

    public static String getFragmentTag(int viewPagerId, int fragmentPosition) {
        // Matches the tag FragmentPagerAdapter assigns to fragments it adds, so findFragmentByTag
        // can fetch a page. The position serves as long as the adapter's getItemId returns the
        // position, which is its default.
        return "android:switcher:" + viewPagerId + ":" + fragmentPosition;
    }

    public static int getHeadPortraitRes(String sex) {
        int headPortraitRes;
        // Calling equalsIgnoreCase on the constant keeps a null sex safe; null and any unmatched
        // value fall to the third portrait.
        if ("男".equalsIgnoreCase(sex)) {
            headPortraitRes = R.mipmap.pic_head_portrait_2;
        } else if ("女".equalsIgnoreCase(sex)) {
            headPortraitRes = R.mipmap.pic_head_portrait_1;
        } else {
            headPortraitRes = R.mipmap.pic_head_portrait_3;
        }
        return headPortraitRes;
    }

}

/*
 * Html.TagHandler that styles text inside the custom tags myfont, span and mySpan while
 * Html.fromHtml builds an Editable. On each handled opening tag it records the current text length
 * as the start; on the closing tag it applies spans from that start to the current length. Tag
 * attributes are not passed to a TagHandler, so readAttributes copies them out of the parser's
 * private fields by reflection into a map that applySpan reads. All tags share one start offset,
 * so only the latest opening is remembered.
 */
package com.norbelix.app.library.common;

import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

import com.norbelix.app.library.util.AppUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.xml.sax.XMLReader;

public class RichTextTagHandler implements Html.TagHandler {

    final HashMap<String, String> attributes = new HashMap<String, String>();
    private String currentTag;
    private int spanStart = 0;
    private int spanEnd = 0;

    // 通过反射读取当前标签的属性（data 数组每 5 个元素一组：下标 1 为属性名，下标 4 为属性值）
    private void readAttributes(XMLReader xmlReader) {
        // Entries are only added here, never removed. The map is cleared only after a myfont, span
        // or mySpan closes, so earlier attributes can still carry into later tags. Any reflection
        // failure leaves the map unchanged.
        try {

            // The chain runs from the reader to its current element, then to that element's
            // attribute list, its backing array and its count.
            Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
            elementField.setAccessible(true);
            Object element = elementField.get(xmlReader);
            Field attsField = element.getClass().getDeclaredField("theAtts");
            attsField.setAccessible(true);
            Object atts = attsField.get(element);
            Field dataField = atts.getClass().getDeclaredField("data");
            dataField.setAccessible(true);
            String[] data = (String[]) dataField.get(atts);
            Field lengthField = atts.getClass().getDeclaredField("length");
            lengthField.setAccessible(true);
            int len = (Integer) lengthField.get(atts);
            for (int i = 0; i < len; i++) {
                // Attribute i fills data[5i] to data[5i+4]; with two attributes the names come
                // from data[1] and data[6] and the values from data[4] and data[9].
                attributes.put(data[i * 5 + 1], data[i * 5 + 4]);
            }
        } catch (Exception e) {
        }
    }

    public void applySpan(String tag, Editable editable, XMLReader xmlReader) {

        // Every span ends at the text length reached when the closing tag arrives.
        spanEnd = editable.length();

        if ("myfont".equalsIgnoreCase(tag)) {
            String color = attributes.get("color");
            String dim = attributes.get("size");
            if (!TextUtils.isEmpty(dim)) {
                // size is in pixels with an optional px suffix: "16px" becomes an AbsoluteSizeSpan
                // of 16 pixels and "16.5px" one of 17; a size in another unit is left out.
                dim = dim.split("px")[0];
            }
            if (!TextUtils.isEmpty(dim)) {
                try {
                    editable.setSpan(new AbsoluteSizeSpan(Math.round(Float.parseFloat(dim))), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (NumberFormatException e) {
                }
            }
            // Color.parseColor accepts hex forms such as #RRGGBB and #AARRGGBB and some colour
            // names; an unparseable value throws IllegalArgumentException, which skips only the
            // colour span.
            if (!TextUtils.isEmpty(color)) {
                try {
                    editable.setSpan(new ForegroundColorSpan(Color.parseColor(color)), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (IllegalArgumentException e) {
                }
            }
            // Clearing here keeps this myfont's size and colour from reaching the next handled
            // tag.
            attributes.clear();
        } else if ("span".equalsIgnoreCase(tag)) {
            // Without a style attribute nothing is applied and the map keeps its entries.
            if (attributes.containsKey("style")) {
                String color = attributes.get("style");
                // An empty style returns before the clear, so the map keeps its entries.
                if (TextUtils.isEmpty(color)) {
                    return;
                }
                String arr[] = color.split(";");
                for (int i = 0; i < arr.length; i++) {
                    String value = arr[i];
                    value = value.trim();
                    // Only declarations naming color but not background are used. Example:
                    // "font-size:14px; color: #FF0000" gives "color: #FF0000"; the text after
                    // "color:" trims to "#FF0000", length 7, so a red foreground span is set.
                    if (value.contains("color") && !value.contains("background")) {
                        String a = value.substring(value.indexOf("color:") + 6, value.length());
                        a = a.trim();
                        // The length check admits #RRGGBB and #AARRGGBB and rejects short forms
                        // such as #FFF.
                        if (!TextUtils.isEmpty(a) && a.startsWith("#") && (a.length() == 7 || a.length() == 9)) {
                            editable.setSpan(new ForegroundColorSpan(Color.parseColor(a)), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
                attributes.clear();
            }
        } else if ("mySpan".equalsIgnoreCase(tag)) {
            // Any exception in this branch, such as an unparseable colour, shows a toast and skips
            // the clear.
            try {
                if (attributes.containsKey("style")) {
                    String color = attributes.get("style");
                    if (TextUtils.isEmpty(color)) {
                        return;
                    }
                    String arr[] = color.split(";");
                    Map<String, String> styleMap = new HashMap<>();
                    if (arr != null) {
                        for (String string : arr) {
                            // Only pairs that split into exactly two parts are kept, so a value
                            // holding another colon is dropped. Example:
                            // "background-color:#FFFF00;color:#000000;text-decoration:underline"
                            // yields a yellow background, black text and an underline.
                            String arrStyles[] = string.split(":");
                            if (arrStyles != null && arrStyles.length == 2) {
                                styleMap.put(arrStyles[0].trim(), arrStyles[1].trim());
                            }
                        }
                    }
                    String textColor = styleMap.get("color");
                    String backgroundColor = styleMap.get("background-color");
                    String textDecoration = styleMap.get("text-decoration");
                    if (!TextUtils.isEmpty(backgroundColor) && backgroundColor.startsWith("#")) {
                        editable.setSpan(new BackgroundColorSpan(Color.parseColor(backgroundColor)), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (!TextUtils.isEmpty(textColor) && textColor.startsWith("#")) {
                        editable.setSpan(new ForegroundColorSpan(Color.parseColor(textColor)), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // Any non-empty text-decoration value adds an UnderlineSpan.
                    if (!TextUtils.isEmpty(textDecoration)) {
                        editable.setSpan(new UnderlineSpan(), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    attributes.clear();
                }
            } catch (Exception e) {
                AppUtils.showTextToast("数据解析出错！");
            }
        } else if ("img".equalsIgnoreCase(tag)) {

        }
    }

    public void markSpanStart(String tag, Editable editable, XMLReader xmlReader) {
        // The start is the text length before the tag's content is appended.
        spanStart = editable.length();
    }

    /**
     * Tags are matched ignoring case and any other tag is ignored; each handled tag reads
     * attributes on both opening and closing, then marks the start on opening or applies spans on
     * closing. img goes through the same steps but receives no span.
     */
    @Override
    public void handleTag(boolean opening, String tag, Editable editable, XMLReader xmlReader) {

        currentTag = tag;

        if (tag.equalsIgnoreCase("myfont")) {
            readAttributes(xmlReader);
            if (opening) {
                markSpanStart(tag, editable, xmlReader);
            } else {
                applySpan(tag, editable, xmlReader);
            }
        } else if (tag.equalsIgnoreCase("span")) {
            readAttributes(xmlReader);
            if (opening) {
                markSpanStart(tag, editable, xmlReader);
            } else {
                applySpan(tag, editable, xmlReader);
            }
        } else if (tag.equalsIgnoreCase("mySpan")) {
            readAttributes(xmlReader);
            if (opening) {
                markSpanStart(tag, editable, xmlReader);
            } else {
                applySpan(tag, editable, xmlReader);
            }
        } else if (tag.equalsIgnoreCase("img")) {
            readAttributes(xmlReader);
            if (opening) {
                markSpanStart(tag, editable, xmlReader);
            } else {
                applySpan(tag, editable, xmlReader);
            }
        }
    }
}

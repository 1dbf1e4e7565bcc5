package com.norbelix.app.library.view.radarchat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.norbelix.app.library.view.radarchat.util.AnimeUtil;
import com.norbelix.app.library.view.radarchat.util.GeometryUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Radar chart: one axis per vertex text, a web of concentric polygons, and the data polygon
 * (values out of the max value). Next to each vertex text a badge text may be shown (an empty
 * string shows none). New data zooms in.
 */
public class RadarView extends View {

    private static final int WEB_LAYERS = 4;

    private float maxValue = 100;
    private List<String> vertexTexts = new ArrayList<>();
    private List<String> vertexBadges = new ArrayList<>();
    private RadarData2 radarData;
    private final AnimeUtil animeUtil;
    private long animationStart;
    private static final int ANIMATION_DURATION = 600;

    private final Paint webPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint badgePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint badgeBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animeUtil = new AnimeUtil(this);
        webPaint.setStyle(Paint.Style.STROKE);
        webPaint.setColor(0xFFDDE3EE);
        webPaint.setStrokeWidth(dp(1));
        areaPaint.setStyle(Paint.Style.FILL);
        areaPaint.setColor(0x664A90E2);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(0xFF4A90E2);
        linePaint.setStrokeWidth(dp(2));
        textPaint.setColor(0xFF333333);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        badgePaint.setColor(Color.WHITE);
        badgePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setVertexText(List<String> vertexTexts) {
        this.vertexTexts = vertexTexts;
        invalidate();
    }

    /** Badge texts, one per vertex. */
    public void setVertexIconResid(List<String> vertexBadges) {
        this.vertexBadges = vertexBadges;
        invalidate();
    }

    public void setRadarData(RadarData2 radarData) {
        this.radarData = radarData;
        animationStart = System.currentTimeMillis();
        animeUtil.animate(AnimeUtil.AnimeType.ZOOM, ANIMATION_DURATION, radarData);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = vertexTexts.size();
        if (radarData != null) {
            count = Math.max(count, radarData.getValues().size());
        }
        if (count < 3) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Room for the vertex texts around the web.
        float radius = Math.min(cx, cy) - dp(40);
        if (radius <= 0) {
            return;
        }
        double step = GeometryUtil.CIRCLE_ANGLE / count;
        for (int layer = 1; layer <= WEB_LAYERS; layer++) {
            canvas.drawPath(polygon(cx, cy, radius * layer / WEB_LAYERS, count, step, null), webPaint);
        }
        for (int i = 0; i < count; i++) {
            double angle = i * step - Math.PI / 2;
            canvas.drawLine(cx, cy, (float) (cx + radius * Math.cos(angle)), (float) (cy + radius * Math.sin(angle)), webPaint);
        }
        if (radarData != null && maxValue > 0) {
            float zoom = 1f;
            if (animeUtil.isAnimating(radarData)) {
                zoom = Math.min(1f, (System.currentTimeMillis() - animationStart) / (float) ANIMATION_DURATION);
            }
            float[] fractions = new float[count];
            List<Float> values = radarData.getValues();
            for (int i = 0; i < count && i < values.size(); i++) {
                fractions[i] = Math.max(0, Math.min(1, values.get(i) / maxValue)) * zoom;
            }
            Path area = polygon(cx, cy, radius, count, step, fractions);
            canvas.drawPath(area, areaPaint);
            canvas.drawPath(area, linePaint);
        }
        for (int i = 0; i < count && i < vertexTexts.size(); i++) {
            double angle = i * step - Math.PI / 2;
            String text = vertexTexts.get(i);
            int[] size = GeometryUtil.measureText(textPaint, text);
            float tx = (float) (cx + (radius + dp(8) + size[0] / 2f) * Math.cos(angle)) - size[0] / 2f;
            float ty = (float) (cy + (radius + dp(8) + size[1]) * Math.sin(angle)) + size[1] / 2f;
            canvas.drawText(text, tx, ty, textPaint);
            String badge = i < vertexBadges.size() ? vertexBadges.get(i) : null;
            if (badge != null && !badge.isEmpty()) {
                int[] badgeSize = GeometryUtil.measureText(badgePaint, badge);
                float left = tx + size[0] + dp(3);
                float pad = dp(3);
                badgeBackgroundPaint.setColor(badge.startsWith("-") ? 0xFF8E9AAF : 0xFFFF7A45);
                canvas.drawRoundRect(left, ty - size[1] - pad, left + badgeSize[0] + 2 * pad, ty + pad, pad * 2, pad * 2, badgeBackgroundPaint);
                canvas.drawText(badge, left + pad, ty - (size[1] - badgeSize[1]) / 2f, badgePaint);
            }
        }
        if (radarData != null && animeUtil.isAnimating(radarData)) {
            postInvalidateOnAnimation();
        }
    }

    /** The polygon through each axis at radius × fraction (all 1 when fractions is null). */
    private Path polygon(float cx, float cy, float radius, int count, double step, float[] fractions) {
        Path path = new Path();
        for (int i = 0; i < count; i++) {
            double angle = i * step - Math.PI / 2;
            float r = fractions == null ? radius : radius * fractions[i];
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }
}

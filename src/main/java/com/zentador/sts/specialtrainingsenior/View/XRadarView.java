/*
 * Draws a radar chart from per-layer values and colours, and maps taps back to its points and
 * titles. onDraw recomputes the centre, the radius and the title hit boxes on every pass, and
 * point, drawMark and onTouchEvent all read those results. So hits and marks only line up once the
 * view has been drawn at its current size. The parallel lists layers and layerColors grow together
 * through colorsOf, and every setter that touches a layer goes through it first. The animation
 * only changes progress, which scales the data polygons, their dots and the mark box but not the
 * grid or the hit areas.
 */
package com.zentador.sts.specialtrainingsenior.View;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A radar chart: count spokes starting at the top and going clockwise, layerCount grid rings, a
 * title at the end of each spoke, and up to two data polygons (setPercents, setPercent2) whose
 * values are fractions of the radius (0 to 1). Data layers are numbered from 1 in the click
 * callback and in showMarkView. Tapping a point reports it to the OnPointClickListener, tapping a
 * title to the OnTitleClickListener. showMarkView draws a box with lines of text by a point;
 * showMark draws each point's value as a percentage.
 */
public class XRadarView extends View {

    /**
     * rect is a square reaching 16 dp each way around the point's fully grown position, which is
     * the same area that was hit.
     */
    public interface OnPointClickListener {
        void onPointClickListener(XRadarView view, int layer, int index, Rect rect);
    }

    /**
     * index is the title's spoke, x and y are the touch in view pixels, and rect is the title's
     * text bounds from the last draw.
     */
    public interface OnTitleClickListener {
        void onTitleClick(XRadarView view, int index, int x, int y, Rect rect);
    }

    /** Per data layer: its values, and its point, edge and fill colours. */
    final List<double[]> layers = new ArrayList<>();
    /**
     * Each entry holds the {point, edge, fill} colours and sits at the same index as its values in
     * layers; colorsOf keeps both lists the same length.
     */
    final List<int[]> layerColors = new ArrayList<>();

    /**
     * Number of spokes; at 0 or below, onDraw draws nothing and taps go straight to View.
     */
    private int count = 5;
    /**
     * Number of grid rings; ring n sits at n / layerCount of the radius, so 5 gives rings at 0.2,
     * 0.4, 0.6, 0.8 and 1.0, and 0 or less draws none.
     */
    private int layerCount = 5;
    private String[] titles = new String[0];
    private final float dp;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float boundaryWidth;
    private float progress = 1;
    private boolean showValues;
    private boolean markShown;
    private int markLayer, markIndex;
    private String[] markTexts = new String[0];
    /**
     * Hit boxes of the titles, rebuilt on each draw; a spoke past the end of titles keeps a null
     * entry.
     */
    private Rect[] titleRects = new Rect[0];
    /**
     * Set by onDraw; before the first draw they are 0, so point places everything at the origin.
     */
    private float cx, cy, radius;
    private OnPointClickListener pointListener;
    private OnTitleClickListener titleListener;

    public XRadarView(Context context) {
        this(context, null);
    }

    public XRadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
        boundaryWidth = 2 * dp;
        titlePaint.setColor(Color.GRAY);
        // Title text defaults to 12 sp, scaled by the user's font size setting; its size also
        // shrinks the radius in onDraw.
        titlePaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    public void setLayerCount(int layerCount) {
        this.layerCount = layerCount;
        invalidate();
    }

    public void setTitles(String[] titles) {
        // null becomes an empty array, so the length check in drawTitles needs no null test.
        this.titles = titles == null ? new String[0] : titles;
        invalidate();
    }

    public void setTitleColor(int color) {
        titlePaint.setColor(color);
        invalidate();
    }

    public void setTitleSize(int size) {
        // size is in pixels, not sp, unlike the default set in the constructor; a bigger size also
        // leaves a smaller radius, because onDraw reserves twice the text size.
        titlePaint.setTextSize(size);
        invalidate();
    }

    /** Width in px of the data polygons' edges. */
    public void setBoundaryWidth(int width) {
        boundaryWidth = width;
        invalidate();
    }

    public void setPercents(double[] percents) {
        // The array is stored as given, not copied, so later changes to it show on the next
        // redraw. Values are clamped to 0 to 1 when drawn, and spokes past the array's end sit at
        // the centre.
        setLayer(0, percents);
    }

    public void setPercent2(double[] percents) {
        setLayer(1, percents);
    }

    /** Colour of the first layer's points and edge; its fill is a light tint of it. */
    public void setPointColor(int color) {
        setLayerColor(0, color);
    }

    public void setPointColor2(int color) {
        setLayerColor(1, color);
    }

    /** Colour of the first layer's edge only. */
    public void setBorderColor(int color) {
        // colorsOf creates the layer-0 slot if needed, so this works before setPercents;
        // setPointColor overwrites the edge colour again, so call it first.
        colorsOf(0)[1] = color;
        invalidate();
    }

    /** Whether each point's value is written beside it, as a percentage. */
    public void showMark(boolean show) {
        showValues = show;
        invalidate();
    }

    /**
     * Shows (or hides) a box with the given lines of text by point index of data layer layer
     * (from 1). Empty lines are left out.
     */
    public void showMarkView(boolean show, int layer, int index, String... texts) {
        markShown = show;
        markLayer = layer;
        markIndex = index;
        markTexts = texts;
        invalidate();
    }

    public boolean isMarkViewShow() {
        return markShown;
    }

    /** With true the polygons grow from the centre over a second; with false they show at once. */
    public void loadAnimation(boolean animate) {
        if (!animate) {
            progress = 1;
            invalidate();
            return;
        }
        // Each call starts a new one-second animator from 0, and every frame stores its value in
        // progress and redraws. A later call with false sets progress to 1 only until that
        // animator's next frame.
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void setOnPointClickListener(OnPointClickListener listener) {
        pointListener = listener;
    }

    public void setOnTitleClickListener(OnTitleClickListener listener) {
        titleListener = listener;
    }

    void setLayer(int layer, double[] values) {
        // colorsOf first grows both lists to include layer; without it, set would throw
        // IndexOutOfBoundsException for a layer not yet added.
        colorsOf(layer);
        layers.set(layer, values);
        invalidate();
    }

    void setLayerColor(int layer, int color) {
        int[] colors = colorsOf(layer);
        colors[0] = color;
        colors[1] = color;
        // The fill keeps the colour's RGB and replaces its alpha with 0x40 (64 of 255, a quarter
        // opaque); for example, 0xFFFF0000 becomes 0x40FF0000.
        colors[2] = (color & 0x00FFFFFF) | 0x40000000;
        invalidate();
    }

    int[] colorsOf(int layer) {
        // Grows both lists together; new slots hold no values, so they are skipped when drawing
        // and hit testing, and get default blue colours with a quarter-opaque fill.
        while (layers.size() <= layer) {
            layers.add(null);
            layerColors.add(new int[]{Color.BLUE, Color.BLUE, 0x400000FF});
        }
        return layerColors.get(layer);
    }

    /** Point index of layer (from 0) when data is null: a point on the outer ring. */
    private float[] point(int layer, int index, float scale) {
        // Layer -1, or any index outside layers, yields null values and so value 1: a point on the
        // outer ring, used for the grid, the spokes and out-of-range marks. An index past the end
        // of the values array gives 0, the centre.
        double[] values = layer >= 0 && layer < layers.size() ? layers.get(layer) : null;
        double value = values == null ? 1 : index < values.length ? Math.max(0, Math.min(1, values[index])) : 0;
        // Index 0 points up at -π/2, and because y grows downward on screen, rising angles go
        // clockwise; with count 4, index 1 is at angle 0, to the right.
        double angle = Math.PI * 2 * index / count - Math.PI / 2;
        // For example, radius 100, value 0.5 and scale 1 put the point 50 px from the centre.
        float r = (float) (radius * value * scale);
        return new float[]{cx + r * (float) Math.cos(angle), cy + r * (float) Math.sin(angle)};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count <= 0) {
            return;
        }
        cx = getWidth() / 2f;
        cy = getHeight() / 2f;
        // Leaves room for the titles: twice the text size plus 8 dp. At density and font scale 2,
        // with 12 sp text (24 px) in a 300 × 200 view, radius = 100 - 48 - 16 = 36.
        radius = Math.min(cx, cy) - titlePaint.getTextSize() * 2 - 8 * dp;
        // A view too small for the titles draws nothing, and titleRects keeps its boxes from the
        // last draw.
        if (radius <= 0) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp);
        paint.setColor(Color.LTGRAY);
        // Grid rings reuse polygon with layer -1, whose points all lie on the outer ring, scaled
        // to ring / layerCount.
        for (int ring = 1; ring <= layerCount; ring++) {
            canvas.drawPath(polygon(-1, (float) ring / layerCount), paint);
        }
        for (int i = 0; i < count; i++) {
            float[] p = point(-1, i, 1);
            canvas.drawLine(cx, cy, p[0], p[1], paint);
        }
        // Titles are drawn before the data, so the polygons paint over them.
        drawTitles(canvas);
        // Layers paint in list order, each over the earlier ones; onTouchEvent checks them in
        // reverse to match.
        for (int layer = 0; layer < layers.size(); layer++) {
            if (layers.get(layer) == null) {
                continue;
            }
            int[] colors = layerColors.get(layer);
            Path path = polygon(layer, progress);
            // The fill is drawn first, then the edge on top of it, then the dots on top of both.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors[2]);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(boundaryWidth);
            paint.setColor(colors[1]);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors[0]);
            double[] values = layers.get(layer);
            for (int i = 0; i < count; i++) {
                float[] p = point(layer, i, progress);
                canvas.drawCircle(p[0], p[1], 3 * dp, paint);
                // The label uses the raw value, not the clamped one, so 1.3 reads 130% while its
                // dot stays on the outer ring; 0.456 rounds to 46%.
                if (showValues && i < values.length) {
                    canvas.drawText(Math.round(values[i] * 100) + "%", p[0] + 4 * dp, p[1] - 4 * dp, titlePaint);
                }
            }
        }
        // Drawn last so the box lies above everything; an index outside the spokes shows nothing.
        if (markShown && markIndex >= 0 && markIndex < count) {
            drawMark(canvas);
        }
    }

    /**
     * A closed path through one point per spoke; with layer -1 it is the regular polygon of the
     * outer ring, scaled.
     */
    private Path polygon(int layer, float scale) {
        Path path = new Path();
        for (int i = 0; i < count; i++) {
            float[] p = point(layer, i, scale);
            if (i == 0) {
                path.moveTo(p[0], p[1]);
            } else {
                path.lineTo(p[0], p[1]);
            }
        }
        path.close();
        return path;
    }

    private void drawTitles(Canvas canvas) {
        // Replaced on every draw; titles beyond count are ignored, and spokes beyond the titles
        // keep null boxes.
        titleRects = new Rect[count];
        Paint.FontMetrics fm = titlePaint.getFontMetrics();
        float gap = 6 * dp;
        for (int i = 0; i < count && i < titles.length; i++) {
            String title = titles[i] == null ? "" : titles[i];
            double angle = Math.PI * 2 * i / count - Math.PI / 2;
            float x = cx + (radius + gap) * (float) Math.cos(angle);
            float y = cy + (radius + gap) * (float) Math.sin(angle);
            float width = titlePaint.measureText(title);
            float cos = (float) Math.cos(angle);
            // Titles on the right start at the spoke end, those on the left end there, the top and
            // bottom ones are centred on it.
            float left = Math.abs(cos) < 0.1f ? x - width / 2 : cos > 0 ? x : x - width;
            // Titles below the centre hang beneath the anchor (ascent is negative, so subtracting
            // it moves the baseline down). Titles above sit on the anchor with their descent below
            // it, and side titles are centred on it vertically; a sine within 0.1 of 0 counts as a
            // side.
            float baseline = Math.sin(angle) > 0.1 ? y - fm.ascent : Math.sin(angle) < -0.1 ? y - fm.descent : y - (fm.ascent + fm.descent) / 2;
            // Clamped so the title stays inside the view's width; a title wider than the view
            // starts at 0.
            left = Math.max(0, Math.min(getWidth() - width, left));
            canvas.drawText(title, left, baseline, titlePaint);
            titleRects[i] = new Rect((int) left, (int) (baseline + fm.ascent), (int) (left + width), (int) (baseline + fm.descent));
        }
    }

    private void drawMark(Canvas canvas) {
        List<String> lines = new ArrayList<>();
        float width = 0;
        for (String text : markTexts) {
            if (text != null && text.trim().length() > 0) {
                lines.add(text);
                width = Math.max(width, titlePaint.measureText(text));
            }
        }
        if (lines.isEmpty()) {
            return;
        }
        Paint.FontMetrics fm = titlePaint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        float pad = 6 * dp;
        // Subtract 1 for the 0-based list; using progress keeps the box beside a point that is
        // still growing.
        float[] p = point(markLayer - 1, markIndex, progress);
        float w = width + pad * 2;
        float h = lineHeight * lines.size() + pad * 2;
        // The box sits 4 dp right of and above the point, clamped inside the view; for a point at
        // y 20 with a 60 px box at dp 2, top = max(0, 20 - 60 - 8) = 0.
        float left = Math.max(0, Math.min(getWidth() - w, p[0] + 4 * dp));
        float top = Math.max(0, Math.min(getHeight() - h, p[1] - h - 4 * dp));
        RectF box = new RectF(left, top, left + w, top + h);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(box, 4 * dp, 4 * dp, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp);
        paint.setColor(Color.GRAY);
        canvas.drawRoundRect(box, 4 * dp, 4 * dp, paint);
        // titlePaint is shared with the titles and value labels, so its colour is restored after
        // these lines are drawn.
        int color = titlePaint.getColor();
        titlePaint.setColor(Color.DKGRAY);
        for (int i = 0; i < lines.size(); i++) {
            // The baseline of line i is the top padding plus i line heights, minus the negative
            // ascent.
            canvas.drawText(lines.get(i), left + pad, top + pad + lineHeight * i - fm.ascent, titlePaint);
        }
        titlePaint.setColor(color);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for the down event makes the view receive the rest of the gesture,
        // including the up event tested below.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP || count <= 0) {
            return super.onTouchEvent(event);
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        float touch = 16 * dp;
        // The last layer is checked first because it is drawn on top, so it wins where points
        // overlap.
        for (int layer = layers.size() - 1; layer >= 0; layer--) {
            if (layers.get(layer) == null) {
                continue;
            }
            for (int i = 0; i < count; i++) {
                // Hits use the fully grown positions (scale 1) even mid-animation, with a 32 dp
                // square around each point.
                float[] p = point(layer, i, 1);
                if (Math.abs(p[0] - x) < touch && Math.abs(p[1] - y) < touch) {
                    Rect rect = new Rect((int) (p[0] - touch), (int) (p[1] - touch), (int) (p[0] + touch), (int) (p[1] + touch));
                    onPointClick(layer + 1, i, rect);
                    performClick();
                    return true;
                }
            }
        }
        // Titles are tested only when no point was hit, against the boxes from the last draw, and
        // only when a title listener is set.
        for (int i = 0; i < titleRects.length; i++) {
            if (titleRects[i] != null && titleRects[i].contains(x, y) && titleListener != null) {
                titleListener.onTitleClick(this, i, x, y, titleRects[i]);
                performClick();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Package-private so a subclass can reroute the report, as XRadarViewThree does to its own
     * listener.
     */
    void onPointClick(int layer, int index, Rect rect) {
        if (pointListener != null) {
            pointListener.onPointClickListener(this, layer, index, rect);
        }
    }
}

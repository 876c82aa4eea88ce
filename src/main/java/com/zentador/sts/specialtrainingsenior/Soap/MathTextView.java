/*
 * Turns HTML text with LaTeX formulas between dollar signs into styled text for a RichTextView,
 * drawing each formula as a bitmap and overlaying it with an image span. In fill-in-the-blank
 * mode, doFillBlank also turns each blank marker into a clickable ReplaceSpan and stores it in
 * mSpans. The index-based methods (setSpanChecked, getSpan, setData, getMyAnswer) depend on
 * mSpans, so doFillBlank must run before them. drawSpanRect measures a blank's rectangle in the
 * text layout, and setEtXY uses that rectangle to move the EditText over the blank. The touch
 * handler installed by doFillBlank sends taps to ReplaceSpans, or posts image taps to handler,
 * which calls the registered OnImageClickListener.
 */
package com.zentador.sts.specialtrainingsenior.Soap;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.ibooker.richtext.RichTextView;
import cc.ibooker.richtext.bean.LatexBean;
import cc.ibooker.richtext.jlatexmath.core.AjLatexMath;
import cc.ibooker.richtext.jlatexmath.core.Insets;
import cc.ibooker.richtext.jlatexmath.core.TeXFormula;
import cc.ibooker.richtext.jlatexmath.core.TeXIcon;

import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Util.MImageGetter;
import com.zentador.sts.specialtrainingsenior.Util.MessageSpan;
import com.zentador.sts.specialtrainingsenior.Util.VerticalImageSpan;
import com.zentador.sts.specialtrainingsenior.View.ReplaceSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xml.sax.XMLReader;

public class MathTextView {
    /**
     * Holds the blanks in document order; the list index equals each span's id, and doFillBlank
     * clears the list on every call.
     */
    private List<ReplaceSpan> mSpans;

    /**
     * doFillBlank replaces each run of four non-breaking spaces with this; the leading one gives
     * the blank a character to cover when its span is attached.
     */
    private static final String FILL_TAG = "&nbsp;<edit>&nbsp;";
    private static final String SPILT_TAG = "&nbsp;&nbsp;&nbsp;&nbsp;";
    private static final String FILL_TAG_NAME = "edit";
    private static final String FILL_TAG_LATEX = "latex";
    private RichTextView mTv;
    MImageGetter imageGetter;
    private EditText mEt;
    public int mOldSpan = -1;
    /**
     * 记住上次点击的writeSpan，方便本次设置
     */
    private ReplaceSpan mCheckedSpan;
    /**
     * Each constructor sets only one of these three fields. setMatters and doFillBlank read
     * mActivity, while setMatterAdapters reads mContext.
     */
    private Activity mActivity;
    private Context mContext;
    private Fragment mFragment;

    public MathTextView(Activity activity, RichTextView tv) {
        this.mActivity = activity;
        this.mTv = tv;
        mSpans = new ArrayList<>();
    }

    /**
     * The EditText is passed to every ReplaceSpan created by doFillBlank, and setEtXY positions
     * it.
     */
    public MathTextView(Activity activity, RichTextView tv, EditText et) {
        this.mActivity = activity;
        this.mTv = tv;
        this.mEt = et;
        mSpans = new ArrayList<>();
    }

    /**
     * With this constructor, doFillBlank takes the blank click listener from the fragment instead
     * of an activity.
     */
    public MathTextView(Fragment fragment, RichTextView tv, EditText et) {
        this.mFragment = fragment;
        this.mTv = tv;
        this.mEt = et;
        mSpans = new ArrayList<>();
    }

    public MathTextView(Context context, RichTextView tv) {
        this.mContext = context;
        this.mTv = tv;
        mSpans = new ArrayList<>();
    }

    /**
     * @param matter 带LaTeX 公式的文本
     */
    public Spanned setMatterAdapters(String matter) {
        // Html.fromHtml calls handleTag only for tags it does not handle itself, on both opening
        // and closing. Formulas therefore become images only if the HTML contains such a tag. Each
        // call rescans all the text parsed so far.
        return Html.fromHtml(matter, new MImageGetter(mTv, mContext), new Html.TagHandler() {
            @Override
            public void handleTag(boolean b, String s, Editable editable, XMLReader xmlReader) {
                // Matches one or two dollar signs around the shortest non-empty content; for
                // example, in "a $x^2$ b" it finds "$x^2$" at offsets 2 to 7.
                Matcher matcher = Pattern.compile("(?i)\\$\\$?((.|\\n)+?)\\$\\$?").matcher(editable);
                List<LatexBean> mBeans = new ArrayList<>();
                while (matcher.find()) {
                    mBeans.add(new LatexBean(matcher.group(), matcher.start(), matcher.end()));
                }
                String latex;
                int start, end;
                Bitmap bm;
                for (LatexBean latexBean : mBeans) {
                    // Strips every dollar sign and rewraps the formula in single ones, so "$$x$$"
                    // and "$x$" render the same way; the source text stays in place under the
                    // image span.
                    latex = "$" + latexBean.getLatex().replaceAll("\\$+", "") + "$";
                    bm = latexDrawable(latex, latexBean);
                    start = latexBean.getStartPosition();
                    end = latexBean.getEndPosition();
                    // 判断公式是否错误，错误的化bm为null；
                    if (editable != null
                            && start >= 0
                            && start <= editable.length()
                            && end <= editable.length()
                            && start <= end
                            && bm != null)
                        editable.setSpan(new VerticalImageSpan(mContext, bm), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        });
    }

    /**
     * @param matter 带LaTeX 公式的文本
     */
    public Spanned setMatters(String matter) {
        // Same conversion as setMatterAdapters, but it takes its context from mActivity.
        return Html.fromHtml(matter, new MImageGetter(mTv, mActivity), new Html.TagHandler() {
            int index = 0;

            @Override
            public void handleTag(boolean b, String s, Editable editable, XMLReader xmlReader) {
                Matcher matcher = Pattern.compile("(?i)\\$\\$?((.|\\n)+?)\\$\\$?").matcher(editable);
                List<LatexBean> mBeans = new ArrayList<>();
                while (matcher.find()) {
                    mBeans.add(new LatexBean(matcher.group(), matcher.start(), matcher.end()));
                }
                String latex;
                int start, end;
                Bitmap bm;
                for (LatexBean latexBean : mBeans) {
                    latex = "$" + latexBean.getLatex().replaceAll("\\$+", "") + "$";
                    bm = latexDrawable(latex, latexBean);
                    start = latexBean.getStartPosition();
                    end = latexBean.getEndPosition();
                    // 判断公式是否错误，错误的化bm为null；
                    if (editable != null
                            && start >= 0
                            && start <= editable.length()
                            && end <= editable.length()
                            && start <= end
                            && bm != null)
                        editable.setSpan(new VerticalImageSpan(mActivity, bm), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        });
    }

    /**
     * Rebuilds the text from scratch; any earlier blanks and their answers are discarded.
     */
    public void doFillBlank(String tag) {
        mTv.setText("");
        mSpans.clear();
        tag = tag.replaceAll(SPILT_TAG, FILL_TAG).toString();

        // 在每个公式后追加 latex 标签，以便 TagHandler 处理
        Matcher matcher1 = Pattern.compile("\\$([\\s\\S]*?)\\$").matcher(tag);
        // Appends a latex tag after each formula so that handleTag runs right after the formula
        // text is parsed; "$a$ and" becomes "$a$<latex> and".
        while (matcher1.find()) {
            String group = matcher1.group();
            tag = tag.replace(group, group + "<" + FILL_TAG_LATEX + ">");
        }

        final Spanned content = Html.fromHtml(tag, new MImageGetter(mTv, mActivity), new Html.TagHandler() {
            int index = 0;

            @Override
            public void handleTag(boolean b, String s, Editable editable, XMLReader xmlReader) {
                // Only opening tags are acted on, because the handler is also called for the
                // matching closing tags.
                if (s.equals(FILL_TAG_LATEX) && b) {
                    Matcher matcher = Pattern.compile("(?i)\\$\\$?((.|\\n)+?)\\$\\$?").matcher(editable);
                    List<LatexBean> mBeans = new ArrayList<>();
                    while (matcher.find()) {
                        mBeans.add(new LatexBean(matcher.group(), matcher.start(), matcher.end()));
                    }
                    String latex;
                    int start, end;
                    Bitmap bm;
                    for (LatexBean latexBean : mBeans) {
                        latex = "$" + latexBean.getLatex().replaceAll("\\$+", "") + "$";
                        bm = latexDrawable(latex, latexBean);
                        start = latexBean.getStartPosition();
                        end = latexBean.getEndPosition();
                        // 判断公式是否错误，错误的化bm为null；
                        if (editable != null
                                && start >= 0
                                && start <= editable.length()
                                && end <= editable.length()
                                && start <= end
                                && bm != null) {
                            editable.setSpan(new VerticalImageSpan(mActivity, bm), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                } else if (s.equalsIgnoreCase(FILL_TAG_NAME) && b) {
                    // Copies the text view's paint so that recolouring the blank does not change
                    // the view's own text.
                    TextPaint paint = new TextPaint(mTv.getPaint());
                    paint.setColor(mTv.getResources().getColor(R.color.home_blue));
                    ReplaceSpan replaceSpan = new ReplaceSpan(mTv.getContext(), paint, mEt);
                    // The listener must come from the activity or the fragment. Otherwise the
                    // exception escapes from the middle of Html.fromHtml and no text is set.
                    if (mActivity instanceof ReplaceSpan.OnClickListener)
                        replaceSpan.mOnClick = (ReplaceSpan.OnClickListener) mActivity;
                    else if (mFragment instanceof ReplaceSpan.OnClickListener)
                        replaceSpan.mOnClick = (ReplaceSpan.OnClickListener) mFragment;
                    else
                        throw new IllegalArgumentException("unImplements ReplaceSpan.OnClickListener");

                    replaceSpan.mText = "";
                    // index belongs to this handler instance, so ids restart at 0 on each call and
                    // match positions in the freshly cleared mSpans.
                    replaceSpan.id = index++;
                    mSpans.add(replaceSpan);
                    editable.setSpan(replaceSpan, editable.length() - 1, editable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        });

        mTv.setText(content);
        // Installs the custom touch handling; without it, taps on blanks and images would do
        // nothing.
        mTv.setMovementMethod(Method);
    }

    /**
     * 用于设置选中的ReplaceSpan
     *
     * @param index
     */
    public void setSpanChecked(int index) {
        // index must be a valid position in mSpans, or get throws; afterwards only the chosen
        // blank gets the blue resource and all others the white one.
        mCheckedSpan = mSpans.get(index);
        for (int i = 0; i < mSpans.size(); i++) {
            ReplaceSpan cs = mSpans.get(i);
            if (i == index) {
                cs.setDrawTextColor(R.color.home_blue);
            } else {
                cs.setDrawTextColor(R.color.white);
            }
            mTv.invalidate();
        }
    }

    public ReplaceSpan getSpan(int index) {
        return mSpans.get(index);
    }

    /**
     * 用于更新某个ReplaceSpan上的数据
     *
     * @param text 文字
     * @param data 数据
     * @param id   id
     */
    public void setData(String text, Object data, int id) {
        // Calls with no blanks or an out-of-range id are ignored; for example, with three blanks,
        // id 3 returns here.
        if (mTv == null || mSpans == null || mSpans.size() == 0
                || ((id < 0) || (id > mSpans.size() - 1))) {
            return;
        }
        ReplaceSpan cs = mSpans.get(id);
        cs.mText = text;
        cs.mObject = data;
        // Only an activity listener is set again here; a listener taken from a fragment in
        // doFillBlank is left unchanged.
        if (mActivity instanceof ReplaceSpan.OnClickListener)
            cs.mOnClick = (ReplaceSpan.OnClickListener) mActivity;
        mTv.invalidate();
    }

    private RectF mRf;
    private int mFontT, mFontB;

    /**
     * 画指定的ReplaceSpan
     *
     * @return ReplaceSpan所占区域，用于确定编辑框位置
     */
    public RectF drawSpanRect(ReplaceSpan replaceSpan) {
        // Needs a laid-out view, since getLayout is null before layout. It also needs Spannable
        // text, such as the text set by doFillBlank.
        Layout layout = mTv.getLayout();
        Spannable sp = (Spannable) mTv.getText();

        int startT = sp.getSpanStart(replaceSpan);
        int endT = sp.getSpanEnd(replaceSpan);
        int startLine = layout.getLineForOffset(startT);
        int endLine = layout.getLineForOffset(endT);
        // Font metrics are read once and mRf is reused. Each call returns the same RectF object,
        // so a caller keeping a result must copy it.
        if (mRf == null) {
            mRf = new RectF();
            Paint.FontMetrics fontMetrics = mTv.getPaint().getFontMetrics();
            mFontT = (int) fontMetrics.ascent;
            mFontB = (int) fontMetrics.descent;
        }

        mRf.left = layout.getPrimaryHorizontal(startT);
        mRf.right = layout.getSecondaryHorizontal(endT);
        // Ascent is negative, so the rectangle spans one line of text around the start line's
        // baseline. For example, baseline 60, ascent -28 and descent 7 give top 32 and bottom 67.
        int top = layout.getLineBaseline(startLine);
        mRf.top = top + mFontT;
        mRf.bottom = top + mFontB;
        return mRf;
    }

    /**
     * Returns the text stored on the blank's span, not the edit box's current content.
     */
    public String getEditText(int pos) {
        String value = mEt.getText().toString();
        return mSpans.get(pos).mText;
    }

    /**
     * 用于更新编辑框坐标
     *
     * @param rf
     */
    public void setEtXY(RectF rf) {
        // The edit box's layout params must be RelativeLayout.LayoutParams. The text view's left
        // and top are added so that a rectangle in text coordinates becomes margins; rf.left 40
        // with the view at left 16 gives leftMargin 56.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mEt.getLayoutParams();
        params.width = (int) (rf.right - rf.left);

        params.height = (int) (rf.bottom - rf.top);
        params.leftMargin = (int) (mTv.getLeft() + rf.left);
        params.topMargin = (int) (mTv.getTop() + rf.top);
        mEt.setLayoutParams(params);
        mEt.setFocusable(true);
        mEt.requestFocus();
    }

    /**
     * 将LaTeX 公式渲染为 Bitmap
     *
     * @param content LaTeX 公式
     */
    private synchronized Bitmap latexDrawable(String content, LatexBean latexBean) {

        // Returns null if any step throws, for example on a formula that cannot be parsed; callers
        // then leave the text as it is.
        Bitmap bitmap = null;
        try {
            TextPaint mPaint = mTv.getPaint();
            float mDensity = mPaint.density;
            // Converts the text view's pixel size into density-independent units for the formula
            // builder.
            float mSize = mPaint.getTextSize() / mDensity;
            TeXFormula mTeXFormula = TeXFormula.getPartialTeXFormula(content);

            TeXIcon mTeXIcon = mTeXFormula.new TeXIconBuilder()
                    .setStyle(0)
                    .setSize(30)
                    .setWidth(9, mSize, 0)
                    .setIsMaxWidth(true)
                    .setInterLineSpacing(9, AjLatexMath.getLeading(mSize))
                    .build();
            // 设置公式四周的空白
            mTeXIcon.setInsets(new Insets(5, 5, 5, 5));

            // The bitmap is sized after setInsets, so the 5-unit margin on each side is part of
            // its width and height.
            bitmap = Bitmap.createBitmap(mTeXIcon.getIconWidth(), mTeXIcon.getIconHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas mCanvas = new Canvas(bitmap);
//            设置公式背景颜色
            mCanvas.drawColor(Color.TRANSPARENT);
            mTeXIcon.paintIcon(mCanvas, 0, 0);

            try {
                // Draws the bitmap onto itself through a SRC_IN colour filter, which gives the
                // drawn pixels the filter colour and keeps their alpha.
                Bitmap mBitmap = bitmap; //待处理的图片

                // new一个新的画布
                Canvas mCanvas2 = new Canvas(bitmap);
                // new 一个画笔
                Paint mPaint2 = new Paint();
                mPaint2.setColorFilter(new PorterDuffColorFilter(100, PorterDuff.Mode.SRC_IN));
                mCanvas2.drawBitmap(mBitmap, 0, 0, mPaint2);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Limits formulas to 80% of the screen width while keeping their proportions; on a
            // 1080-pixel screen, a 1200×100 bitmap becomes 864×72.
            int width = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.80);
            if (bitmap.getWidth() > width) {
//            超过屏幕宽度的80%时等比例缩小
                bitmap = Bitmap.createScaledBitmap(bitmap, width, bitmap.getHeight() * width / bitmap.getWidth(), false);
            }

        } catch (Exception e) {

            // Catch TexParseException
            e.printStackTrace();
            return null;
        }

        return bitmap;
    }

    /**
     * Returns one entry per blank in id order, with an empty string for each blank never filled.
     */
    public List<String> getMyAnswer() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < mSpans.size(); i++) {
            list.add(mSpans.get(i).mText);
        }
        return list;
    }

    public ReplaceSpan getCheckedReplaceSpan() {
        return mCheckedSpan;
    }

    /**
     * Does nothing until setSpanChecked has chosen a blank.
     */
    public void setLastCheckedSpanText(String mText) {
        if (mCheckedSpan != null) {
            mCheckedSpan.mText = mText;
        }
    }

    /**
     * Overrides onTouchEvent without calling the inherited version, so LinkMovementMethod's own
     * link handling never runs here.
     */
    private LinkMovementMethod Method = new LinkMovementMethod() {

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();

            if (action == MotionEvent.ACTION_UP ||
                    action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Converts view coordinates to layout coordinates by removing padding and adding
                // the scroll offset.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // A blank under the finger receives both the down and the up event and consumes
                // them, so the image-tap logic below is skipped.
                ReplaceSpan[] ls = buffer.getSpans(off, off, ReplaceSpan.class);
                if (ls.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        ls[0].onClick(widget, buffer, false, x, y, line, off);
                    } else if (action == MotionEvent.ACTION_DOWN) {
                        ls[0].onClick(widget, buffer, true, x, y, line, off);
                    }
                    return true;
                }
                // These coordinates are stored raw, before the padding and scroll adjustment,
                // because they are only compared with each other.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    x1 = (int) event.getX();//获取点击时的X轴坐标
                    y1 = (int) event.getY();//获取点击时的Y轴坐标
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    x2 = (int) event.getX();//获取离开时的X轴坐标
                    y2 = (int) event.getY();//获取离开时的Y轴坐标

                    // Counts as a tap only if the finger moved less than 10 pixels on both axes
                    // between down and up.
                    if (Math.abs(x1 - x2) < 10 && Math.abs(y1 - y2) < 10) {//当点击和拾起的距离差距小于10时，触发点击事件
                        x2 -= widget.getTotalPaddingLeft();
                        y2 -= widget.getTotalPaddingTop();

                        x2 += widget.getScrollX();
                        y2 += widget.getScrollY();

                        layout = widget.getLayout();
                        line = layout.getLineForVertical(y2);
                        off = layout.getOffsetForHorizontal(line, x2);
                        ImageSpan[] ss = buffer.getSpans(off, off, ImageSpan.class);
                        if (ss.length != 0) {
                            // Selects the image's range and hands the tap to handler as message
                            // 200, so the listener runs on a later pass of the message loop
                            // instead of during touch dispatch.
                            Selection.setSelection(buffer, buffer.getSpanStart(ss[0]), buffer.getSpanEnd(ss[0]));
                            MessageSpan messageSpan = new MessageSpan();
                            messageSpan.setObj(ss);
                            messageSpan.setView(widget);
                            Message message = handler.obtainMessage();
                            message.obj = messageSpan;
                            message.what = 200;
                            message.sendToTarget();
                            return true;
                        }
                    }

                }
            }
            return false;
        }
    };
    /**
     * Shared between the down and up events of one gesture; x1 and y1 keep the last down point.
     */
    int x1, x2, y1, y2;

    /**
     * Handles only message 200, and only when its object is a MessageSpan holding an array of
     * spans.
     */
    final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 200:// 图片点击
                    MessageSpan messageSpan = (MessageSpan) msg.obj;
                    Object[] obj = (Object[]) messageSpan.getObj();
                    ArrayList imageUrls = new ArrayList();
                    for (Object o : obj) {
                        if (o instanceof ImageSpan) {
                            ImageSpan i = (ImageSpan) o;
                            Log.i("tag", "url=" + i.getSource());
                            imageUrls.add(i.getSource());

                            // Runs once for each ImageSpan in the array, and always passes the
                            // first span; with no listener set, the tap is only logged.
                            if (onImageClickListener != null)
                                onImageClickListener.setOnImageClickListener(mTv, obj[0]);
                        }
                    }
                    break;
            }
        }
    };

    public void setOnImageClickListener(OnImageClickListener OnImageClickListener) {
        this.onImageClickListener = OnImageClickListener;
    }

    private OnImageClickListener onImageClickListener = null;

    /**
     * Receives the text view and the tapped image span.
     */
    public interface OnImageClickListener {
        void setOnImageClickListener(View v, Object obj);
    }
}

// Stands in for ibooker's RichTextView: a plain text view; the app puts its rendered rich text into it.
package cc.ibooker.richtext;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class RichTextView extends AppCompatTextView {
    public RichTextView(Context context) {
        super(context);
    }

    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRichText(CharSequence text) {
        setText(text);
    }
}

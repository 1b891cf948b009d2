package com.ixmemex.common.widget;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that shows HTML and hands taps on its links to a listener instead of a browser.
 */
public class HtmlTextView extends AppCompatTextView {

    public interface OnLinkClickListener {
        void onLinkClick(String url, View view);
    }

    public OnLinkClickListener onLinkClickListener;

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
        // Links in the layout's text go to the listener too, as those of setTextHTML do.
        if (getText() instanceof Spanned) {
            showHtml((Spanned) getText());
        }
    }

    public void setOnLinkClickListener(OnLinkClickListener listener) {
        this.onLinkClickListener = listener;
    }

    public void setTextHTML(String html) {
        showHtml(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
    }

    /** Shows HTML whose {@code <img>} tags {@code imageGetter} draws. */
    public void setHtml(String html, Html.ImageGetter imageGetter) {
        showHtml(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, imageGetter, null));
    }

    /** Shows HTML whose {@code <img>} tags {@code imageGetter} draws and whose other tags {@code tagHandler} reads. */
    public void setHtml(String html, Html.ImageGetter imageGetter, Html.TagHandler tagHandler) {
        showHtml(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, imageGetter, tagHandler));
    }

    private void showHtml(Spanned spanned) {
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            final String url = span.getURL();
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            text.removeSpan(span);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (onLinkClickListener != null) {
                        onLinkClickListener.onLinkClick(url, widget);
                    }
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
    }
}

package com.salesforce.android.sos.ui.nonblocking.views;

import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.annotation.ColorInt;

public class StatusTextArea {
    public static final float sDefaultFontSizeScaleFactor = 7.0f;
    public static final float sSmallFontSizeScaleFactor = 10.0f;
    public RectF mRect;
    public StaticLayout mTextLayout;
    public float mVerticalOffset;
    public final TextPaint mPaint;
    public float mFontSizeScale = sDefaultFontSizeScaleFactor;
    public int mTextColor;

    public StatusTextArea(RectF rect, @ColorInt int textColor) {
        mRect = new RectF(rect);
        mPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTextColor = textColor;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(0.0f);
    }

    public TextPaint getPaint() {
        return mPaint;
    }

    public RectF getRect() {
        return mRect;
    }

    public int getTextColor() {
        return mTextColor;
    }

    /**
     * Get the previously configured StaticLayout, which can be used to handle multi-line text
     * with newlines. Contains the previously computed text found with setText().
     */
    public StaticLayout getTextLayout() {
        return mTextLayout;
    }

    /**
     * Get the previously calculated vertical offset. This can be used to translate the Text Layout
     * vertically such that it is roughly centered within the rectangle.
     * This is not guaranteed to position the baseline correctly.
     * @return The vertical offset, in pixels.
     */
    public float getVerticalOffset() {
        return mVerticalOffset;
    }

    public void setFontSizeScale(float fontSizeScale) {
        mFontSizeScale = fontSizeScale;
    }

    /** Set a new rectangle for this text, to be used on the next setText.
     * Note that this method will repeat the most recent setText() in order to recalculate
     * to deal with any newlines that may now be caused by the new rectangle.
     */
    public void setRect(RectF rect) {
        mRect = rect;
        if ( mTextLayout != null && mTextLayout.getText() != null ) setText(mTextLayout.getText().toString(), mTextColor);
    }

    /**
     * Specify the text to appear on the circle.
     * This has the side effect of updating the StaticLayout and the vertical offset,
     * which can be queried later. If a color change is required, this method needs
     * to be performed again.
     * @param text The text to set.
     */
    public void setText(String text, @ColorInt int textColor) {
        mTextColor = textColor;// make sure we can redraw in new color if desired.
        mPaint.setTextSize(mRect.width()/mFontSizeScale);
        mPaint.setColor(textColor);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        mTextLayout = new StaticLayout(text,
                mPaint,
                (int)mRect.width(),
                Layout.Alignment.ALIGN_CENTER,
                1.0f,
                1.0f,
                false );

        float minY = 0 + -fm.top; // account for minimum, which will be negative, above the baseline
        float maxY = minY + mTextLayout.getLineTop(mTextLayout.getLineCount() - 1); // top of the last line plus the font's top extent
        mVerticalOffset = ((mRect.height() - maxY)/2.f) + mRect.top;
        if (mVerticalOffset < 0) { // no room for both upper and lower
            mVerticalOffset = 0;
        }
    }
}

package app.core.common.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;

import androidx.core.content.ContextCompat;

import app.core.ComponentProvider;

/**
 * Draws the {@code <img src="name">} tags of the app's HTML texts with the app's drawable of
 * that name; an unknown name draws nothing.
 */
public class HtmlImageGetter implements Html.ImageGetter {

    @Override
    public Drawable getDrawable(String source) {
        Context context = ComponentProvider.getInstance();
        int id = context.getResources().getIdentifier(source, "drawable", context.getPackageName());
        if (id == 0) {
            return null;
        }
        Drawable drawable = ContextCompat.getDrawable(context, id);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}

package core.app.ui.util;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Scales a loaded logo to a fixed size in pixels, so every receipt shows it alike.
 */
public class SizeTransformation implements Transformation {

    public final int width;
    public final int height;

    public SizeTransformation(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        if (source.getWidth() == width && source.getHeight() == height) {
            return source;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(source, width, height, true);
        source.recycle();
        return scaled;
    }

    @Override
    public String key() {
        return "size(" + width + "x" + height + ")";
    }
}

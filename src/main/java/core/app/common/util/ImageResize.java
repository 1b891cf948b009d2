package core.app.common.util;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/** Scales a loaded picture to a fixed size, for the small icons of receipts. */
public class ImageResize implements Transformation {

    public final int width;
    public final int height;

    public ImageResize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap scaled = Bitmap.createScaledBitmap(source, width, height, true);
        if (scaled != source) {
            source.recycle();
        }
        return scaled;
    }

    @Override
    public String key() {
        return "resize(" + width + "x" + height + ")";
    }
}

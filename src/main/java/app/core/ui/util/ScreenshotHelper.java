package app.core.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Renders a receipt's layout to a JPEG in the app's cache, on a background colour and image, and
 * hands the file on to be shared through the app's file provider.
 */
public class ScreenshotHelper {

    /** Where a screenshot goes once it is written. */
    public interface ShareCallback {

        void onScreenshotTaken(File file);
    }

    /** The cache folder of the screenshots, as res/xml/screenshot_paths.xml shares it. */
    public static final String FOLDER = "screenshots";

    public final ConstraintLayout root;
    public final ShareCallback callback;
    /** The margin around the receipt in the image, in pixels. */
    public int padding;
    /** The receipt's corners are rounded to this radius in the image, in the receipt's pixels (0: square). */
    public int cornerRadius;
    /** An image drawn behind the receipt, stretched to the whole picture; none if null. */
    public ImageView backgroundView;
    private int backgroundColor = Color.WHITE;
    private View[] capturedViews = new View[0];
    private int capturedVisibility = View.VISIBLE;

    public ScreenshotHelper(ConstraintLayout root, ShareCallback callback) {
        this.root = root;
        this.callback = callback;
    }

    /**
     * Shows ({@code visible}) or hides {@code views} in the picture only, e.g. the buttons under a
     * receipt; on screen they stay as they are.
     */
    public void setViewsVisible(boolean visible, View... views) {
        capturedVisibility = visible ? View.VISIBLE : View.INVISIBLE;
        capturedViews = views;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    /**
     * Writes the receipt as {@code fileName}, {@code width} pixels wide (0: as wide as shown) and
     * {@code height} high (0: as its layout needs), then calls back with the file.
     */
    public void capture(String fileName, int width, int height) {
        int viewWidth = root.getWidth();
        if (viewWidth == 0) {
            // Not laid out yet: measured at the width asked for.
            root.measure(View.MeasureSpec.makeMeasureSpec(Math.max(width, 1), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            viewWidth = root.getWidth();
        }
        int viewHeight = Math.max(root.getHeight(), 1);
        int contentWidth = width > 0 ? width - 2 * padding : viewWidth;
        float scale = contentWidth / (float) viewWidth;
        int imageWidth = contentWidth + 2 * padding;
        int imageHeight = height > 0 ? height : Math.round(viewHeight * scale) + 2 * padding;

        Bitmap bitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(backgroundColor);
        Drawable background = backgroundView != null ? backgroundView.getDrawable() : null;
        if (background != null) {
            background.setBounds(0, 0, imageWidth, imageHeight);
            background.draw(canvas);
        }
        canvas.translate(padding, padding);
        canvas.scale(scale, scale);
        if (cornerRadius > 0) {
            Path corners = new Path();
            corners.addRoundRect(new RectF(0, 0, viewWidth, viewHeight), cornerRadius, cornerRadius, Path.Direction.CW);
            canvas.clipPath(corners);
        }
        int[] shown = new int[capturedViews.length];
        for (int i = 0; i < capturedViews.length; i++) {
            shown[i] = capturedViews[i].getVisibility();
            capturedViews[i].setVisibility(capturedVisibility);
        }
        root.draw(canvas);
        for (int i = 0; i < capturedViews.length; i++) {
            capturedViews[i].setVisibility(shown[i]);
        }

        File folder = new File(root.getContext().getCacheDir(), FOLDER);
        File file = new File(folder, fileName);
        try {
            if (!folder.isDirectory() && !folder.mkdirs()) {
                throw new IOException("cannot make " + folder);
            }
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        } catch (IOException e) {
            // No room in the cache: there is nothing to share.
            Log.w("ScreenshotHelper", "cannot write " + file, e);
            return;
        } finally {
            bitmap.recycle();
        }
        callback.onScreenshotTaken(file);
    }

    /** Lets the user pick the app that gets the image {@code file}; {@code title} heads the chooser. */
    public static void shareFile(Activity activity, String title, File file) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("image/jpeg")
                .putExtra(Intent.EXTRA_STREAM, getUriForFile(activity, file))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, title));
    }

    /** The content:// address other apps may read {@code file} at. */
    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}

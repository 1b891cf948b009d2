package app.core.ui.util;

import android.animation.ValueAnimator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Small animations of the screens' feedback views.
 */
public final class SnackbarUtils {

    private SnackbarUtils() {
    }

    /**
     * Fills {@code progressBar} from empty to {@code progress} (0 to 100) over {@code durationMillis},
     * counting the percentage up in {@code percentText}; a completed one ends on full.
     */
    public static void animateProgress(ProgressBar progressBar, TextView percentText, int progress,
            boolean isCompleted, int durationMillis) {
        int target = isCompleted ? 100 : Math.max(0, Math.min(100, progress));
        progressBar.setMax(100);
        ValueAnimator animator = ValueAnimator.ofInt(0, target);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            progressBar.setProgress(value);
            percentText.setText(value + "%");
        });
        animator.start();
    }

    /**
     * The entrance of a receipt: {@code container} slides from {@code fromY} to {@code toY} while it
     * fades in, then {@code successImage} (if any) pops in.
     */
    public static void animate(ConstraintLayout container, float fromY, float toY, ImageView successImage) {
        container.setTranslationY(fromY);
        container.setAlpha(0f);
        if (successImage != null) {
            successImage.setScaleX(0f);
            successImage.setScaleY(0f);
        }
        container.animate().translationY(toY).alpha(1f).setDuration(400L).withEndAction(() -> {
            if (successImage != null) {
                successImage.animate().scaleX(1f).scaleY(1f).setDuration(250L).start();
            }
        }).start();
    }

    /**
     * Shows a screen's own note bar ({@code view}) for {@code durationMillis}, sliding it up from the
     * bottom when {@code animate}; the caller hides it again.
     */
    public static void show(TextView view, int durationMillis, boolean animate) {
        view.setVisibility(android.view.View.VISIBLE);
        if (animate) {
            view.setTranslationY(view.getHeight());
            view.animate().translationY(0f).setDuration(Math.min(300L, durationMillis)).start();
        }
    }

    /**
     * Fades in {@code messageView}, a screen's own snackbar line; with {@code autoHide} it fades out
     * again after {@code durationMillis}.
     */
    public static void showAnimated(TextView messageView, int durationMillis, boolean autoHide) {
        messageView.animate().cancel();
        messageView.setAlpha(0f);
        messageView.setVisibility(android.view.View.VISIBLE);
        messageView.animate().alpha(1f).setDuration(250L).start();
        if (autoHide) {
            messageView.postDelayed(() -> messageView.animate().alpha(0f).setDuration(250L)
                    .withEndAction(() -> messageView.setVisibility(android.view.View.GONE)).start(), durationMillis);
        }
    }
}

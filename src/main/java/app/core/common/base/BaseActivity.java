package app.core.common.base;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.IdRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;

import com.ixmemex.R;

import app.core.common.navigation.ActivityNavigator;
import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsTracker;
import app.core.data.config.AppConfig;
import butterknife.ButterKnife;

/**
 * Base of the app's activities: the screen's layout goes below the app toolbar, the injected
 * tracker and config live here, and the screen reports itself to analytics when it shows.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    public AnalyticsTracker analyticsTracker;
    public AppConfig appConfig;
    /** The idle-session timer, where a screen sets it: every touch on the screen restarts it. */
    public ActivityNavigator sessionManager;
    public Toolbar toolbar;
    private CharSequence hiddenSubtitle;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.activity_base);
        ViewGroup content = findViewById(R.id.base_content);
        getLayoutInflater().inflate(layoutResID, content, true);
        toolbar = findViewById(R.id.base_toolbar);
        setSupportActionBar(toolbar);
        ButterKnife.bind(this);
        initViews();
    }

    /** Sets up the screen's views once its layout is in place; screens override it. */
    public void initViews() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (analyticsTracker != null) {
            AnalyticsEvent event = AnalyticsEvent.create(getScreenType());
            event.action = AnalyticsEvent.EventAction.APPEAR;
            analyticsTracker.track(this, event);
        }
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        if (sessionManager != null) {
            sessionManager.trackInteraction(this);
        }
    }

    /** The screen this activity is, for analytics. */
    public AnalyticsEvent.EventSource getScreenType() {
        return AnalyticsEvent.EventSource.DEFAULT;
    }

    /** The screen's name as the user reads it. */
    public String getScreenTitle() {
        return String.valueOf(getTitle());
    }

    @Override
    public void onFragmentResumed(Fragment fragment) {
        onFragmentChanged(fragment);
    }

    /** Fits the toolbar to the fragment that just resumed. */
    public void onFragmentChanged(Fragment fragment) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            navigateUp();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void navigateUp() {
        onBackPressed();
    }

    /** The toolbar as most screens show it: visible, with its title and no back arrow. */
    public void setUpToolbar() {
        setToolbarVisible(true);
        setTitleVisible(true);
        setHomeButtonVisible(false);
    }

    /** Takes the screen's action buttons off the toolbar. */
    public void clearToolbarActions() {
        toolbar.getMenu().clear();
    }

    public void setToolbarVisible(boolean visible) {
        toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** The toolbar as a screen without one has it: hidden, with no title and no back arrow. */
    public void resetToolbar() {
        setToolbarVisible(false);
        setToolbarTitle("");
        setHomeButtonVisible(false);
    }

    public void setToolbarTitle(@StringRes int title) {
        setToolbarTitle(getString(title));
    }

    public void setToolbarTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    public void setTitleVisible(boolean visible) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(visible);
        }
    }

    public void setHomeButtonVisible(boolean visible) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(visible);
        }
    }

    /** Lets the toolbar's home button take taps, which then reach {@link #onOptionsItemSelected}. */
    public void setHomeUpEnabled(boolean enabled) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(enabled);
        }
    }

    /**
     * Screens with a navigation drawer override this to switch their drawer; a screen without one
     * has nothing to switch.
     */
    /** The toolbar's shadow under it, or none. */
    public void setElevationVisible(boolean visible) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(visible ? 4 * getResources().getDisplayMetrics().density : 0);
        }
    }

    public void setDrawerEnabled(boolean enabled) {
    }

    /** Shows the app's logo at the start of the toolbar. */
    public void setLogoVisible(boolean visible) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(visible);
            actionBar.setDisplayUseLogoEnabled(visible);
        }
    }

    /** Shows or hides the toolbar's subtitle; a hidden subtitle comes back when shown again. */
    public void setSubtitleVisible(boolean visible) {
        if (!visible && toolbar.getSubtitle() != null) {
            hiddenSubtitle = toolbar.getSubtitle();
            toolbar.setSubtitle(null);
        } else if (visible && hiddenSubtitle != null) {
            toolbar.setSubtitle(hiddenSubtitle);
            hiddenSubtitle = null;
        }
    }

    /** Hides the status and navigation bars; a swipe shows them for a moment. */
    public void enterFullScreen() {
        WindowInsetsControllerCompat controller =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        controller.hide(WindowInsetsCompat.Type.systemBars());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    /** Shows or hides the progress bar under the toolbar, for work the whole screen waits on. */
    public void setProgressVisible(boolean visible) {
        findViewById(R.id.base_progress).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Shows a close (X) instead of the back arrow at the start of the toolbar, or the arrow again. */
    public void setCloseButtonVisible(boolean visible) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(visible ? R.drawable.abc_ic_clear_material : 0);
            if (visible) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    /**
     * With {@code below} false the screen's container ({@code containerId}, inside this base's
     * content frame) reaches up under the toolbar, which is then drawn over it, for screens whose
     * header art runs to the top; true puts it back below the toolbar.
     */
    public void setContainerBelowToolbar(boolean below, @IdRes int containerId) {
        View content = findViewById(R.id.base_content);
        if (findViewById(containerId) == null) {
            return;
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) content.getLayoutParams();
        params.topMargin = below ? 0 : -toolbar.getLayoutParams().height;
        content.setLayoutParams(params);
        ViewCompat.setTranslationZ(toolbar, below ? 0 : 1);
    }

    /**
     * A screen that brings its own toolbar makes it the app bar: the toolbar it replaces hides, and
     * the toolbar setters act on the new one.
     */
    @Override
    public void setSupportActionBar(@Nullable Toolbar newToolbar) {
        if (newToolbar != null && toolbar != null && newToolbar != toolbar) {
            toolbar.setVisibility(View.GONE);
            newToolbar.setVisibility(View.VISIBLE);
        }
        super.setSupportActionBar(newToolbar);
        if (newToolbar != null) {
            toolbar = newToolbar;
        }
    }

    /** Shows the footer under receipts, in screens whose layout has one ({@code receipt_footer}). */
    public void showReceiptFooter() {
        View footer = findViewById(R.id.receipt_footer);
        if (footer != null) {
            footer.setVisibility(View.VISIBLE);
        }
    }

    public void hideReceiptFooter() {
        View footer = findViewById(R.id.receipt_footer);
        if (footer != null) {
            footer.setVisibility(View.GONE);
        }
    }
}

package app.core.common.base;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;

import com.ixmemex.R;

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

    public void setToolbarVisible(boolean visible) {
        toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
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
}

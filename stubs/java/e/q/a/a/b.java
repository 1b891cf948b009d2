// Stand-in for the ad display SDK bundled with the app (obfuscated e.q.a.a; not in the repo): the ad view.
// Plain: it shows the ad's image URL as its description and keeps the ad's link; the app asks for the ad
// itself through RequestService, with the request c.
package e.q.a.a;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * An ad: b is its image view, c the request that fills it, d_4 whether the ad stretches to the
 * view's size.
 */
public class b extends FrameLayout implements e.q.a.a.d.f {

    public final ImageView b;
    public final e.q.a.a.d.c c;
    public boolean d_4;
    private c listener;
    private String linkOut;

    public b(Context context) {
        super(context);
        b = new ImageView(context);
        addView(b, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        c = new e.q.a.a.d.c(context);
    }

    public void setPropertyId(String propertyId) {
        c.d = propertyId;
    }

    public void setAdSize(a adSize) {
        c.b_3 = adSize;
    }

    public void setAdListener(c listener) {
        this.listener = listener;
    }

    /** Where a tap on the ad leads, once the ad came. */
    public String getLinkOut() {
        return linkOut;
    }

    @Override
    public void setAd(String imageUrl, String linkOut) {
        this.linkOut = linkOut;
        b.setContentDescription(imageUrl);
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    @Override
    public void setErrorCode(String errorCode) {
        if (listener != null) {
            listener.onAdFailedToLoad(this, errorCode);
        }
    }
}

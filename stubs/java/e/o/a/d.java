package e.o.a;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import io.reactivex.rxjava3.core.Observable;

/**
 * Stand-in for the runtime-permission library (not served by any registry). It emits each
 * permission's current grant state and asks the system for the ones not granted yet; the
 * system's answer reaches the activity's own onRequestPermissionsResult.
 */
public class d {

    private final Activity activity;

    public d(Activity activity) {
        this.activity = activity;
    }

    public Observable<a> a(String... permissions) {
        return Observable.fromArray(permissions).map(permission -> {
            boolean granted = ContextCompat.checkSelfPermission(activity, permission)
                    == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                ActivityCompat.requestPermissions(activity, new String[] {permission}, 0);
            }
            return new a(permission, granted);
        });
    }
}

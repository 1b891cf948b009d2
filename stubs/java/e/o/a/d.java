package e.o.a;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.rxjava3.core.Observable;

/**
 * Stand-in for the runtime-permission library (not served by any registry). It asks the system
 * for the permissions not granted yet, all in one prompt, and emits each permission's answer once
 * the user has answered (at once when all are granted already); the system's answer comes back
 * through the activity's onRequestPermissionsResult and its result registry.
 */
public class d {

    private static final AtomicInteger REQUESTS = new AtomicInteger();

    private final Activity activity;

    public d(Activity activity) {
        this.activity = activity;
    }

    public Observable<a> a(String... permissions) {
        return Observable.defer(() -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                return Observable.fromArray(permissions).map(permission -> new a(permission, true));
            }
            return Observable.create(emitter -> {
                List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
                launcher.add(((ComponentActivity) activity).getActivityResultRegistry().register(
                        "e.o.a.d#" + REQUESTS.incrementAndGet(),
                        new ActivityResultContracts.RequestMultiplePermissions(), answers -> {
                            launcher.get(0).unregister();
                            for (String permission : permissions) {
                                emitter.onNext(new a(permission, !missing.contains(permission)
                                        || Boolean.TRUE.equals(answers.get(permission))));
                            }
                            emitter.onComplete();
                        }));
                emitter.setCancellable(launcher.get(0)::unregister);
                launcher.get(0).launch(missing.toArray(new String[0]));
            });
        });
    }
}

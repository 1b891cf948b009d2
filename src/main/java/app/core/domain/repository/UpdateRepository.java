package app.core.domain.repository;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

import com.ixmemex.data.api.UpdaterApi;

import io.reactivex.rxjava3.core.Single;

/**
 * Whether this build of the app may still be used: the backend names the oldest version it allows,
 * and an older one has to be updated from the store first.
 */
public class UpdateRepository {

    /** The platform as updates.json knows it. */
    public static final String OS = "android";

    public final UpdaterApi api;
    public final Context context;

    public UpdateRepository(UpdaterApi api, Context context) {
        this.api = api;
        this.context = context.getApplicationContext();
    }

    public Single<Boolean> isUpdateRequired() {
        return api.getUpdates(OS, context.getPackageName())
                .map(updates -> getVersionCode() < updates.minimumVersionCode);
    }

    /** This build's version code, from the manifest. */
    public long getVersionCode() throws PackageManager.NameNotFoundException {
        return PackageInfoCompat.getLongVersionCode(
                context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
    }
}

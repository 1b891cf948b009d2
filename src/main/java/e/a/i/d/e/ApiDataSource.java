package e.a.i.d.e;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Runs the app's backend requests off the main thread and hands their answers back on it. */
public class ApiDataSource {

    public <T> Single<T> fetch(Single<T> request) {
        return request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

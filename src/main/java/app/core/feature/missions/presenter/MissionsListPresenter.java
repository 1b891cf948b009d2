package app.core.feature.missions.presenter;

import com.ixmemex.domain.model.Mission;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.missions.view.fragment.MissionsListView;

public interface MissionsListPresenter extends ViewAttachablePresenter<MissionsListView> {

    void start();

    /** Asks the backend again, leaving what the list shows until the answer comes. */
    void refresh();

    void onMissionSelected(Mission mission);
}

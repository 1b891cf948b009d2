/*
 * Opens the missions screen on its list. start makes this one view call and loads no data; the
 * missions themselves are fetched by the list's own presenter.
 */
package app.core.feature.missions.presenter.impl;

import app.core.base.mvp.BasePresenter;
import app.core.feature.missions.presenter.MissionPresenter;
import app.core.feature.missions.view.activity.MissionsView;

/**
 * The missions screen opens on the list.
 */
public class MissionPresenterImpl extends BasePresenter<MissionsView> implements MissionPresenter {

    @Override
    public void start() {
        view.showMissionsList();
    }
}

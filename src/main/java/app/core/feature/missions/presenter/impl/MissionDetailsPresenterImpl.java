/*
 * Fills a MissionDetailsView from one mission in a single pass. The fields read here exist on
 * $$AutoValue_Mission, so any other Mission gets the retry error and nothing else. The reward
 * card, the mechanics and the mechanics link are each explicitly shown or hidden on every load, so
 * what appears does not depend on what an earlier load left visible.
 */
package app.core.feature.missions.presenter.impl;

import com.ixmemex.domain.model.$$AutoValue_Mission;
import com.ixmemex.domain.model.Mission;

import app.core.base.mvp.BasePresenter;
import app.core.common.util.DateUtils;
import app.core.common.util.StringUtils;
import app.core.feature.missions.presenter.MissionDetailsPresenter;
import app.core.feature.missions.view.fragment.MissionDetailsView;

/**
 * Shows a mission from the list as it came: banner, dates, progress, reward, mechanics and the
 * things to do. Parts the mission does not have are hidden.
 */
public class MissionDetailsPresenterImpl extends BasePresenter<MissionDetailsView> implements MissionDetailsPresenter {

    static final String MISSION_UNAVAILABLE = "This mission cannot be shown right now. Please try again later.";
    static final String MECHANICS_UNAVAILABLE = "The full mechanics are not available right now.";

    @Override
    public void loadMission(Mission mission) {
        // The cast below relies on this check; a null mission also fails instanceof and gets the
        // error.
        if (!(mission instanceof $$AutoValue_Mission)) {
            view.showRetryError(MISSION_UNAVAILABLE);
            return;
        }
        $$AutoValue_Mission details = ($$AutoValue_Mission) mission;
        view.loadBanner(details.bannerUrl);
        view.setTitle(details.title);
        view.setDuration(displayDate(details.startDate), displayDate(details.endDate));
        view.setDescription(details.description);
        // A progress of 40 reads "40%"; the same number and the completed flag drive the
        // animation.
        view.setPercentComplete(details.progress + "%");
        view.animateProgress(details.progress, details.completed);
        // The reward body is set only when a reward exists; an empty or missing reward hides the
        // whole card.
        if (StringUtils.isEmpty(details.reward)) {
            view.hideRewardsCard();
        } else {
            view.setReward(details.reward);
            view.setRewardBody(details.rewardBody);
            view.showRewardsCard();
        }
        if (StringUtils.isEmpty(details.mechanics)) {
            view.hideMechanics();
        } else {
            view.setMechanicsDescription(details.mechanics);
            view.showMechanics();
        }
        // The link needs both an action id to open and text to show; if either is empty, it is
        // hidden.
        if (StringUtils.isEmpty(details.actionId) || StringUtils.isEmpty(details.mechanicsLinkText)) {
            view.hideMechanicsLink();
        } else {
            view.setMechanicsLinkText(details.mechanicsLinkText);
            view.showMechanicsLink();
        }
        view.updateActions(details.actions);
    }

    @Override
    public void onMechanicsLinkClicked(String actionId) {
        // An empty id shows the short message instead of trying to open a link.
        if (StringUtils.isEmpty(actionId)) {
            view.showErrorMessage(MECHANICS_UNAVAILABLE);
        } else {
            view.openMechanicsLink(actionId);
        }
    }

    /** "2027-01-31" as "Jan 31, 2027"; a date in another form is shown as it came. */
    public static String displayDate(String date) {
        // A null date becomes the empty string rather than reaching the converter; both ends of
        // the duration pass through here.
        return date != null ? DateUtils.convertFormat("yyyy-MM-dd", date, "MMM d, yyyy") : "";
    }
}

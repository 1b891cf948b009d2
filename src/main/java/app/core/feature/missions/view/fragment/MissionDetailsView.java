package app.core.feature.missions.view.fragment;

import com.ixmemex.domain.model.MissionAction;

import java.util.List;

/**
 * A mission's details as their presenter drives them.
 */
public interface MissionDetailsView {

    void loadBanner(String bannerUrl);

    void setTitle(String title);

    /** The mission's first and last day, as the user reads them. */
    void setDuration(String start, String end);

    void setDescription(String description);

    void setPercentComplete(String percentCompleteText);

    void animateProgress(int progress, boolean isCompleted);

    void setReward(String reward);

    void setRewardBody(String rewardBody);

    void showRewardsCard();

    void hideRewardsCard();

    /** HTML; its links open through the host. */
    void setMechanicsDescription(String description);

    void setMechanicsLinkText(String linkText);

    void showMechanics();

    void hideMechanics();

    void showMechanicsLink();

    void hideMechanicsLink();

    void openMechanicsLink(String link);

    void updateActions(List<MissionAction> actions);

    /** A short message about something the screen could not do. */
    void showErrorMessage(String message);

    /** An error the user has to acknowledge. */
    void showRetryError(String message);
}

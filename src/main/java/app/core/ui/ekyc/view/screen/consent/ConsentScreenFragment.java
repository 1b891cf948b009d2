package app.core.ui.ekyc.view.screen.consent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixmemex.R;

import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import app.core.domain.repository.ConsentStore;
import core.app.di.component.AppComponent;

/**
 * The data privacy consent that opens the eKYC flow: the user agrees to the processing of their
 * details, photos and video for the verification before any form shows. Agree stays off until the
 * box is ticked; the answer is kept so the consent is asked once.
 */
public class ConsentScreenFragment extends BaseFragment {

    /** The flow's host: where an agreeing user goes on to, and where one who declines goes back. */
    public interface ConsentListener extends BaseView {
        void showBenefitsScreen();

        void goBack();
    }

    public ConsentListener listener;
    public ConsentStore consentStore;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenTrackingEnabled = true;
        analyticsEvent.setScreen(AnalyticsEvent.AnalyticsScreen.DATA_PRIVACY);
        listener = (ConsentListener) getActivity();
        AppComponent.EkycComponentImpl component =
                (AppComponent.EkycComponentImpl) ComponentProvider.getInstance().getEkycComponent();
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        consentStore = AppComponent.getConsentStore(component.appComponent);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ekyc_consent, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CheckBox agree = view.findViewById(R.id.check_box_ekyc_consent);
        Button accept = view.findViewById(R.id.button_ekyc_consent_accept);
        accept.setEnabled(agree.isChecked());
        agree.setOnCheckedChangeListener((box, checked) -> accept.setEnabled(checked));
        accept.setOnClickListener(v -> {
            consentStore.setConsentGiven(true);
            listener.showBenefitsScreen();
        });
        view.findViewById(R.id.button_ekyc_consent_decline).setOnClickListener(v -> listener.goBack());
    }

    @Override
    public void onResume() {
        super.onResume();
        listener.onFragmentResumed(this);
    }

    @Override
    public AnalyticsEvent.EventSource getEventSource() {
        return AnalyticsEvent.EventSource.EKYC;
    }
}

package com.salesforce.android.sos.api;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * SOS Options needed for updating the pre-chat data, or invoking a chat through the API.
 */
public final class SosOptions implements Serializable {
    /** Key for passing the configuration in intents. */
    public static final String INTENT_TAG = "com.salesforce.android.sos.api.SosOptions";
    /** Pattern for SFDC UUIDs */
    public static final Pattern SFDC_UUID = Pattern.compile(".{15}");
    /** Pattern for SFDC Pod regex. */
    public static final Pattern LA_POD = Pattern.compile(
            "[-\\w+\\.]+salesforceliveagent\\.com$"
                    + "|[-\\w+\\.]+sfm\\.ops\\.sfdc\\.net$"
                    + "|[-\\w+\\.]+salesforce\\.com$"
                    + "|^localhost(:[0-9]+)?"
                    + "|^laemulator.herokuapp.com$"
    );

    // Agent pod.
    public final String mLiveAgentPod;
    // Organization id.
    public final String mOrgId;
    // Deployment id.
    public final String mDeploymentId;
    // Custom data.
    public final Map<String, Object> mCustomData = new HashMap<>();

    /**
     * Configuration
     *
     * @param liveAgentPod  pod assigned to this organization indicating the push service to which this application must connect to receive agent requests
     * @param orgId         organization id
     * @param deploymentId  button id
     */
    public SosOptions(String liveAgentPod, String orgId, String deploymentId) {
        this(null, liveAgentPod, orgId, deploymentId);
    }

    /**
     * Configuration
     *
     * @param customData    custom data
     * @param liveAgentPod  pod assigned to this organization indicating the push service to which this application must connect to receive agent requests
     * @param orgId         organization id
     * @param deploymentId  button id
     */
    public SosOptions(Map<String, Object> customData, String liveAgentPod, String orgId, String deploymentId) {
        if (!SFDC_UUID.matcher(orgId).matches()) {
            throw new IllegalArgumentException("Invalid orgId.");
        }
        if (!SFDC_UUID.matcher(deploymentId).matches()) {
            throw new IllegalArgumentException("Invalid deploymentId.");
        }
        mLiveAgentPod = liveAgentPod;
        mOrgId = orgId;
        mDeploymentId = deploymentId;
        if (customData != null) {
            mCustomData.putAll(customData);
        }
    }

    /**
     * Gets custom data.
     * @return A map of custom data.
     */
    public Map<String, Object> getCustomData() {
        return Collections.unmodifiableMap(mCustomData);
    }

    /**
     * Gets deployment id.
     * @return The deployment id.
     */
    public String getDeploymentId() {
        return mDeploymentId;
    }

    /**
     * Gets live agent pod.
     * @return The live agent pod.
     */
    public String getLiveAgentPod() {
        return mLiveAgentPod;
    }

    /**
     * Gets org id.
     * @return The org id.
     */
    public String getOrgId() {
        return mOrgId;
    }
}

/*
 * Creates each of the three SOS request types by passing its arguments straight to the matching
 * constructor. It keeps no state of its own, so callers can obtain every request through one
 * injectable object.
 */
package com.salesforce.android.sos.liveagent.request;

import com.salesforce.android.sos.api.SosOptions;
import com.salesforce.android.sos.client.Meta;
import com.salesforce.android.sos.client.VersionInformation;

public class SosRequestFactory {

    public SosRequestFactory() {
    }

    public CreateSosRequest createSosRequest(SosOptions options, VersionInformation versionInformation, Meta meta, String sessionKey, String affinityToken) {
        return new CreateSosRequest(options, versionInformation, meta, sessionKey, affinityToken);
    }

    /**
     * Nothing is checked here; a null session key, for example, goes into the request unchanged.
     */
    public CameraStatusRequest createCameraStatusRequest(boolean isEnabled, String sessionKey, String affinityToken) {
        return new CameraStatusRequest(isEnabled, sessionKey, affinityToken);
    }

    public PatchMetaRequest createPatchMetaRequest(Meta meta, String sessionKey, String affinityToken) {
        return new PatchMetaRequest(meta, sessionKey, affinityToken);
    }
}

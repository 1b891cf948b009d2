package com.salesforce.android.sos.client;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * <p>
 * Represents information about the version, device, and application that are using the SDK. Some information is
 * supplied by the SDK and some is provided by the calling application.
 * </p>
 */
@EqualsAndHashCode @ToString
public class VersionInformation {

    @Getter
    public final String mAppName;
    @Getter
    public final String mAppVersion;

    @Getter
    public final String mSdkVersion;
    @Getter
    public final String mDeviceInfo;
    @Getter
    public final String mDeviceOsVersion;

    public VersionInformation(String appName,
                              String appVersion,
                              String sdkVersion,
                              String deviceInfo,
                              String deviceOsVersion) {
        mAppName = appName;
        mAppVersion = appVersion;
        mSdkVersion = sdkVersion;
        mDeviceInfo = deviceInfo;
        mDeviceOsVersion = deviceOsVersion;
    }
}

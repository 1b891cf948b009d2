package com.salesforce.android.sos.logging;

import java.util.Arrays;

/**
 * Additional Utility classes.
 */
public class Util {

    public static final int SFID_LENGTH = 15;

    /**
     * Forces an id to be {@value SFID_LENGTH} characters.
     * <ul>
     *     <li>ids longer than {@value SFID_LENGTH} get truncated to {@value SFID_LENGTH} chars.</li>
     *     <li>ids shorter than {@value SFID_LENGTH} get space padding to fill the Id field.</li>
     * </ul>
     *
     * @param sfid salesforce id.
     * @return {@value SFID_LENGTH} char salesforce id.
     */
    public static String forceSfid(String sfid) {
        String forcedSfid;

        if (sfid.length() != SFID_LENGTH) {
            if (sfid.length() > SFID_LENGTH) {
                forcedSfid = sfid.substring(0, SFID_LENGTH);
            } else {
                char[] padding = new char[SFID_LENGTH - sfid.length()];
                Arrays.fill(padding, ' ');
                forcedSfid = sfid + new String(padding);
            }
        } else {
            forcedSfid = sfid;
        }

        return forcedSfid;
    }

}

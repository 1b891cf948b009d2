package com.salesforce.android.sos.availability;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * This class models a message received by the API.
 * <p>
 * An example JSON structure is
 * { "messages" : [ {
 * "type" : "SwitchServer",
 * "message" : {
 * "timer" : 60000,
 * "newUrl" : "..."
 * }
 * }, {
 * "type" : "AgentAvailabilityResponse",
 * "message" : {
 * "isAvailable" : true
 * }
 * } ]
 * }
 * <p>
 * Within the JSON response can be first a request to connect to a new URL or the availability
 * message determining if chat is available or not.
 */

public class AvailabilityResponse {

    public static final String AVAILABILITY_TYPE = "AgentAvailabilityResponse";
    public static final String SWITCH_SERVER_TYPE = "SwitchServer";

    @SuppressWarnings("WeakerAccess")
    @SerializedName("messages")
    public List<Message> mMessages;

    /**
     * Gets the new URL to use to check services availability.
     *
     * @return the new URL to use or null if no new URL should be used
     */
    public String getSwitchServer() {
        if (mMessages != null && mMessages.size() != 0) {
            for (Message message : mMessages) {
                if (message.getType().equals(SWITCH_SERVER_TYPE)) {
                    return message.getMessage().getAsJsonObject().get("newUrl").getAsString();
                }
            }
        }
        return null;
    }

    /**
     * Defines whether chat services are available or not
     *
     * @return true if chat services are available
     */
    public boolean isAvailable() {
        if (mMessages != null && mMessages.size() != 0) {
            for (Message message : mMessages) {
                if (message.getType().equals(AVAILABILITY_TYPE)) {
                    return message.getMessage().getAsJsonObject().get("isAvailable")
                            .getAsBoolean();
                }
            }
        }
        return false;
    }

    public static class Message {

        @SerializedName("type")
        public String mType;

        @SerializedName("message")
        public JsonElement mMessage;

        public String getType() {
            return mType;
        }

        public JsonElement getMessage() {
            return mMessage;
        }
    }
}

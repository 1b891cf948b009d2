/*
 * Holds a session, publisher or subscriber error. Its int code maps to an ErrorCode constant, and
 * any unlisted code becomes UnknownError (-1).
 */
package com.opentok.android;

/** Stand-in for OpenTok's error: a domain, a code and a message. */
public class OpentokError {

    public enum Domain { SessionErrorDomain, PublisherErrorDomain, SubscriberErrorDomain }

    public enum ErrorCode {
        UnknownError(-1), ConnectionFailed(1023), SessionStateFailed(1020), SessionConnectionTimeout(1021),
        ConnectionDropped(1022), ConnectionTimedOut(1542), PublisherInternalError(2000), PublisherWebRTCError(1610),
        SessionPublisherNotFound(1113), PublisherTimeout(1541), SubscriberSessionDisconnected(1541 + 1000),
        SubscriberWebRTCError(1600), SubscriberInternalError(2000 + 1000);

        private final int code;

        ErrorCode(int code) {
            this.code = code;
        }

        public int getErrorCode() {
            return code;
        }

        static ErrorCode fromCode(int code) {
            for (ErrorCode value : values()) {
                if (value.code == code) {
                    return value;
                }
            }
            return UnknownError;
        }
    }

    private final Domain domain;
    private final ErrorCode code;
    private final String message;

    public OpentokError(Domain domain, int code, String message) {
        this.domain = domain;
        this.code = ErrorCode.fromCode(code);
        this.message = message;
    }

    public Domain getErrorDomain() {
        return domain;
    }

    public ErrorCode getErrorCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}

package com.calveria.android;

import java.io.IOException;

public class ShieldException extends RuntimeException {

    public enum ErrorType {
        /**
         * An IOException occurred while sending the request.
         */
        NETWORK,
        /**
         * An error described by an HTTP response.
         */
        HTTP,
        /**
         * Any other unexpected error.
         */
        UNEXPECTED,
    }

    /**
     * The type of exception
     */
    public final ErrorType type;

    public final String code;

    public final int statusCode;

    //The HTTP response body
    public final String body;

    public final String message;

    public ShieldException(String code,
                            int statusCode,
                            String statusMsg,
                            String body,
                            ErrorType type,
                            Throwable cause
    ) {
        super(statusMsg, cause);
        this.code = code;
        this.statusCode = statusCode;
        this.type = type;
        this.message = statusMsg;
        this.body = body;
    }

    /**
     * Whether the server blocked the app: its HTTP answer 403 with the code "app_blocked".
     */
    public boolean isBlocked() {
        return type == ErrorType.HTTP && statusCode == 403 && "app_blocked".equals(code);
    }

    /**
     * Returns a new `ShieldException` for an HTTP response.
     *
     * @param code       An error code.
     * @param statusCode An HTTP status code.
     * @param statusMsg  A message describing the error.
     * @param body       The HTTP response body.
     * @return ShieldException
     */
    public static ShieldException httpError(String code, int statusCode, String statusMsg, String body) {
        return new ShieldException(code, statusCode, statusMsg, body, ErrorType.HTTP, null);
    }

    /**
     * Returns a new `ShieldException` for a network error.
     *
     * @param ex An IOException from the network.
     * @return ShieldException
     */
    public static ShieldException networkError(IOException ex) {
        return new ShieldException(null, 0, ex.getMessage(), null, ErrorType.NETWORK, ex);
    }

    /**
     * Returns a new `ShieldException` for a generic error.
     *
     * @param ex An unexpected error.
     * @return ShieldException
     */
    public static ShieldException unexpectedError(Throwable ex) {
        return new ShieldException(null, 0, ex.getMessage(), null, ErrorType.UNEXPECTED, ex);
    }

}

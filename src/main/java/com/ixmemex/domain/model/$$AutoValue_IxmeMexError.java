/*
 * Holds an error's machine code and user message, both final and set once by the package-private
 * constructor, and returns them unchanged from code() and message(); the pair matches the code and
 * message fields of ErrorResponse.
 */
package com.ixmemex.domain.model;

/**
 * Value holder of {@link IxmeMexError}.
 */
public abstract class $$AutoValue_IxmeMexError extends IxmeMexError {

    public final String code;
    public final String message;

    $$AutoValue_IxmeMexError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String code() {
        return code;
    }

    @Override
    public String message() {
        return message;
    }
}

package com.ixmemex.domain.model;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.ixmemex.data.api.model.ErrorResponse;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * An error the backend or the app reports to the user: a machine-readable code and the message
 * to show.
 */
public abstract class IxmeMexError implements Parcelable {

    public abstract String code();

    public abstract String message();

    public static IxmeMexError create(String code, String message) {
        return new AutoValue_IxmeMexError(code, message);
    }

    /** The error a failed backend call stands for: the backend's own answer where it gave one. */
    public static IxmeMexError from(Throwable throwable) {
        if (throwable instanceof HttpException) {
            try {
                ErrorResponse body = new Gson().fromJson(
                        ((HttpException) throwable).response().errorBody().string(), ErrorResponse.class);
                if (body != null && body.message != null) {
                    return create(body.code, body.message);
                }
            } catch (IOException | RuntimeException ignored) {
                // Not the backend's error format: fall through to the generic message.
            }
            return create("http_" + ((HttpException) throwable).code(), "Something went wrong. Please try again.");
        }
        if (throwable instanceof IOException) {
            return create("network", "We could not reach the server. Please check your connection and try again.");
        }
        return create("unexpected", "Something went wrong. Please try again.");
    }
}

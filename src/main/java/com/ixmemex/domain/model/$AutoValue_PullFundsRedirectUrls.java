/*
 * Holds three URLs, one each for the success, failure and cancel outcomes, set once by the
 * constructor and returned unchanged by the accessors. None is marked @Nullable, and the
 * constructor checks none of them.
 */
package com.ixmemex.domain.model;

/**
 * Value holder of {@link PullFundsRedirectUrls}: the fields that the parcelable subclass writes.
 */
abstract class $AutoValue_PullFundsRedirectUrls extends PullFundsRedirectUrls {

    final String successUrl;
    final String failureUrl;
    final String cancelUrl;

    $AutoValue_PullFundsRedirectUrls(
            String successUrl,
            String failureUrl,
            String cancelUrl) {
        this.successUrl = successUrl;
        this.failureUrl = failureUrl;
        this.cancelUrl = cancelUrl;
    }

    @Override
    public String successUrl() {
        return successUrl;
    }

    @Override
    public String failureUrl() {
        return failureUrl;
    }

    @Override
    public String cancelUrl() {
        return cancelUrl;
    }
}

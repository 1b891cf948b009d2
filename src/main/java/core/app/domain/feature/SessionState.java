package core.app.domain.feature;

/**
 * Whether the signed-in session still holds: the home screen reports it after each load, and an
 * expired one sends the user back to sign in.
 */
public enum SessionState {
    ACTIVE,
    EXPIRED
}

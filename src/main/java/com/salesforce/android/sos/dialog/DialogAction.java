/*
 * Turns each dialog operation into a command object, so the controller can run it at once or queue
 * it and replay it later against whatever presenter and activity are current at that time. Each
 * subclass stores its dialog type or types, plus a string resource for message changes, when it is
 * built. Its execute method passes these values to the matching SosDialogPresenter method. The
 * static factory methods at the bottom are the usual way to create actions.
 */
package com.salesforce.android.sos.dialog;

import android.app.Activity;

import androidx.annotation.StringRes;

/**
 * Base dialog action to be handled by a {@link DialogController}.
 */
public abstract class DialogAction {

    /**
     * The presenter and activity are passed in when the action runs, not when it is built, so a
     * queued action uses the state current when it is flushed.
     */
    public abstract void execute(SosDialogPresenter presenter, Activity activity);

    public static class Show extends DialogAction {
        /**
         * Public and also returned by getType, so a DialogRestricted activity can check which
         * dialog an action targets.
         */
        public final SosDialogPresenter.Type mType;

        public Show(SosDialogPresenter.Type type) {
            super();

            mType = type;
        }

        public SosDialogPresenter.Type getType() {
            return mType;
        }

        @Override
        public void execute(SosDialogPresenter presenter, Activity activity) {
            // Each show gets a new DialogAdapter, which holds no state and sends selections on
            // through its static controller reference.
            presenter.show(mType, activity, new DialogAdapter());
        }
    }

    public static class Dismiss extends DialogAction {
        public final SosDialogPresenter.Type mType;

        public Dismiss(SosDialogPresenter.Type type) {
            super();

            mType = type;
        }

        @Override
        public void execute(SosDialogPresenter presenter, Activity activity) {
            presenter.dismiss(mType, activity);
        }
    }

    public static class DismissAny extends DialogAction {
        public final SosDialogPresenter.Type[] mTypes;

        public DismissAny(SosDialogPresenter.Type[] types) {
            super();

            mTypes = types;
        }

        @Override
        public void execute(SosDialogPresenter presenter, Activity activity) {
            // Dismisses the types in array order, and the presenter decides what happens for a
            // type that is not showing.
            for (SosDialogPresenter.Type type : mTypes) {
                presenter.dismiss(type, activity);
            }
        }
    }

    public static class DismissAll extends DialogAction {

        @Override
        public void execute(SosDialogPresenter presenter, Activity activity) {
            presenter.dismissAll(activity);
        }
    }

    public static class SetMessage extends DialogAction {
        public final SosDialogPresenter.Type mType;
        @StringRes public final int mResourceId;

        public SetMessage(SosDialogPresenter.Type type, @StringRes int resourceId) {
            super();

            mType = type;
            mResourceId = resourceId;
        }

        @Override
        public void execute(SosDialogPresenter presenter, Activity activity) {
            // Only the resource id is passed, so the text is resolved against the activity when
            // the action runs.
            presenter.setMessage(mType, activity, mResourceId);
        }
    }

    /**
     * Shows a dialog specified by type.
     */
    public static DialogAction show(SosDialogPresenter.Type type) {
        return new Show(type);
    }

    /**
     * Dismisses the dialog fragment specified by type.
     */
    public static DialogAction dismiss(SosDialogPresenter.Type type) {
        return new Dismiss(type);
    }

    /**
     * Dismisses any dialog fragments specified by type.
     */
    public static DialogAction dismissAny(SosDialogPresenter.Type ... types) {
        // A call with no types gives an empty array, and execute then does nothing.
        return new DismissAny(types);
    }

    /**
     * Dismisses any dialog fragments.
     */
    public static DialogAction dismissAll() {
        return new DismissAll();
    }

    /**
     * Sets the text for the dialog content defined by type using the resource id.
     */
    public static DialogAction setMessage(SosDialogPresenter.Type type, @StringRes int resourceId) {
        return new SetMessage(type, resourceId);
    }
}

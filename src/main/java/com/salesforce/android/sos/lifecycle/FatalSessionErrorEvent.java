/*
 * Marks an error event as fatal, and LifecycleEvaluator ends the session on receiving one.
 */
package com.salesforce.android.sos.lifecycle;

import com.salesforce.android.sos.logging.LoggableErrorEvent;

public interface FatalSessionErrorEvent extends LoggableErrorEvent {
}

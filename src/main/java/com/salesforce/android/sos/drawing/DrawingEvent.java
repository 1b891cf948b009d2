/*
 * Bus events for drawing; Clear carries no data and signals a wiped drawing.
 */
package com.salesforce.android.sos.drawing;

public abstract class DrawingEvent {

    public static class Clear extends DrawingEvent {}

}

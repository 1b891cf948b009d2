package com.ixmemex.domain.model;

/** The concrete eKYC application, in the generated-value style of the app's models. */
public class $$AutoValue_Ekyc extends Ekyc {
}

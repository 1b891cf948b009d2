package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.Serializable;

/**
 * The account verification (eKYC) application as the user fills it in, step by step: personal
 * details, addresses, IDs and documents, and the liveness video. It travels between the steps and
 * survives the activity being recreated as a Parcelable.
 */
public abstract class Ekyc implements Parcelable, Serializable {

    public String firstName;
    public String middleName;
    public String lastName;
    public String nationality;
    /** yyyy-MM-dd. */
    public String birthDate;
    public String birthPlaceCity;
    public String birthPlaceCountry;
    public String incomeSource;
    public String otherIncomeSource;
    public String workNature;
    public String otherWorkNature;
    public String employmentDetail;

    public String presentLine1;
    public String presentLine2;
    public String presentLocality;
    public String presentCity;
    public String presentState;
    public String presentZipCode;
    public String presentCountry;
    /** The permanent address is the present one. */
    public boolean permanentSameAsPresent = true;
    public String permanentLine1;
    public String permanentLine2;
    public String permanentLocality;
    public String permanentCity;
    public String permanentState;
    public String permanentZipCode;
    public String permanentCountry;

    public EkycAccountType firstIdType;
    public String firstIdNumber;
    public String firstIdExpiry;
    public File firstIdFront;
    public File firstIdBack;
    public EkycAccountType secondIdType;
    public String secondIdNumber;
    public String secondIdExpiry;
    public File secondIdFront;
    public File secondIdBack;
    public File birthCertificate;
    public File parentId;
    public File parentalConsent;
    public File livenessVideo;

    public static Ekyc create() {
        return new $$AutoValue_Ekyc();
    }

    /** Under 18 the application needs a birth certificate, a parent's ID and the parent's consent. */
    public boolean isMinor() {
        if (birthDate == null) {
            return false;
        }
        return org.joda.time.Years.yearsBetween(org.joda.time.LocalDate.parse(birthDate),
                org.joda.time.LocalDate.now()).getYears() < 18;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    public static final Parcelable.Creator<Ekyc> CREATOR = new Parcelable.Creator<Ekyc>() {
        @Override
        public Ekyc createFromParcel(Parcel in) {
            return (Ekyc) in.readSerializable();
        }

        @Override
        public Ekyc[] newArray(int size) {
            return new Ekyc[size];
        }
    };
}

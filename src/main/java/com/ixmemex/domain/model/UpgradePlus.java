/*
 * Holds the Upgrade Plus form as a mutable Parcelable, so the whole application can be saved and
 * restored between steps. writeToParcel packs the twenty-six text fields into one string array
 * through texts(). It then writes the same-as-present flag, the ID type and number, and the two
 * photo files, and the Parcel constructor unpacks them in that same order. Array positions are the
 * only link between the two sides, so texts() and the constructor must list the text fields
 * identically.
 */
package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * The Upgrade Plus application as the user fills it in, step by step; the host keeps it across
 * the steps and a restart.
 */
public class UpgradePlus implements Parcelable {

    public String firstName;
    public String middleName;
    public String lastName;
    public String nationality;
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
    /**
     * Defaults to true for a new form; the Parcel constructor replaces it with the saved value.
     */
    public boolean permanentSameAsPresent = true;
    public String permanentLine1;
    public String permanentLine2;
    public String permanentLocality;
    public String permanentCity;
    public String permanentState;
    public String permanentZipCode;
    public String permanentCountry;
    /** The government ID: its type's label, its number, and the photos taken of it and of its holder. */
    public String governmentIdType;
    public String governmentIdNumber;
    public File governmentIdFile;
    public File customerPhotoFile;

    public UpgradePlus() {
    }

    // Written and read in the order of the fields above.
    private String[] texts() {
        // The position in this array is the parcel format: a new text field must go in at the same
        // index in the constructor, or every later field reads its neighbour's value.
        return new String[] {firstName, middleName, lastName, nationality, birthDate, birthPlaceCity,
                birthPlaceCountry, incomeSource, otherIncomeSource, workNature, otherWorkNature, employmentDetail,
                presentLine1, presentLine2, presentLocality, presentCity, presentState, presentZipCode, presentCountry,
                permanentLine1, permanentLine2, permanentLocality, permanentCity, permanentState, permanentZipCode,
                permanentCountry};
    }

    protected UpgradePlus(Parcel in) {
        String[] t = in.createStringArray();
        int i = 0;
        // The index walks the array in texts() order; the last field takes t[i] without advancing,
        // since nothing follows it.
        firstName = t[i++]; middleName = t[i++]; lastName = t[i++]; nationality = t[i++]; birthDate = t[i++];
        birthPlaceCity = t[i++]; birthPlaceCountry = t[i++]; incomeSource = t[i++]; otherIncomeSource = t[i++];
        workNature = t[i++]; otherWorkNature = t[i++]; employmentDetail = t[i++];
        presentLine1 = t[i++]; presentLine2 = t[i++]; presentLocality = t[i++]; presentCity = t[i++];
        presentState = t[i++]; presentZipCode = t[i++]; presentCountry = t[i++];
        permanentLine1 = t[i++]; permanentLine2 = t[i++]; permanentLocality = t[i++]; permanentCity = t[i++];
        permanentState = t[i++]; permanentZipCode = t[i++]; permanentCountry = t[i];
        // The flag travels as an int, 1 for true, written right after the array.
        permanentSameAsPresent = in.readInt() == 1;
        governmentIdType = in.readString();
        governmentIdNumber = in.readString();
        // File is Serializable, so each photo travels as its path through Java serialization, not
        // as the file's contents; a null file reads back as null.
        governmentIdFile = (File) in.readSerializable();
        customerPhotoFile = (File) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(texts());
        dest.writeInt(permanentSameAsPresent ? 1 : 0);
        dest.writeString(governmentIdType);
        dest.writeString(governmentIdNumber);
        dest.writeSerializable(governmentIdFile);
        dest.writeSerializable(customerPhotoFile);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UpgradePlus> CREATOR = new Creator<UpgradePlus>() {
        @Override
        public UpgradePlus createFromParcel(Parcel in) {
            return new UpgradePlus(in);
        }

        @Override
        public UpgradePlus[] newArray(int size) {
            return new UpgradePlus[size];
        }
    };
}

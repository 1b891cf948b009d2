package com.ixmemex.data.api.model;

/**
 * An Upgrade Plus application as it goes to the backend (the ID photo as base64 JPEG) and as the
 * backend keeps it: then with its status ("none" when there is none), reference id, the ID photo's
 * link and how often its confirmation was sent again.
 */
public class UpgradeApplication {
    public String status;
    public String referenceId;
    public String firstName;
    public String middleName;
    public String lastName;
    public String nationality;
    public String birthDate;
    public String birthPlace;
    public String incomeSource;
    public String workNature;
    public String employmentDetail;
    public String presentAddress;
    public String permanentAddress;
    public String governmentIdType;
    public String governmentIdNumber;
    public String governmentIdPhoto;
    public String governmentIdPhotoUrl;
    public int resends;
}

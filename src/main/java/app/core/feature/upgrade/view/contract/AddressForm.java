/*
 * Declares the fields of a present and permanent address, read by the presenters when checking and
 * keeping an address and written when filling it back.
 */
package app.core.feature.upgrade.view.contract;

/** A present and permanent address form (Upgrade Plus, the agent's customer KYC): its fields. */
public interface AddressForm {

    String getPresentAddressLine1();

    String getPresentAddressLine2();

    /**
     * Country has only a getter here; its setters are in the Upgrade Plus view.
     */
    String getPresentAddressCountry();

    String getPresentAddressLocality();

    String getPresentAddressCity();

    String getPresentAddressState();

    String getPresentAddressZipCode();

    /**
     * The AddressPresenterImpl checks read the permanent getters only when the address differs
     * from the present one.
     */
    String getPermanentAddressLine1();

    String getPermanentAddressLine2();

    String getPermanentAddressCountry();

    String getPermanentAddressLocality();

    String getPermanentAddressCity();

    String getPermanentAddressState();

    String getPermanentAddressZipCode();

    void setPresentAddressLine1(String text);

    void setPresentAddressLine2(String text);

    void setPresentAddressLocality(String text);

    void setPresentAddressCity(String text);

    void setPresentAddressState(String text);

    void setPresentAddressZipCode(String text);

    void setPermanentAddressLine1(String text);

    void setPermanentAddressLine2(String text);

    void setPermanentAddressLocality(String text);

    void setPermanentAddressCity(String text);

    void setPermanentAddressState(String text);

    void setPermanentAddressZipCode(String text);
}

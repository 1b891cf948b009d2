/*
 * Declares what the government ID step shows and reads: the type picker, the number field, the ID
 * photo, and the errors for a bad number or a missing photo.
 */
package app.core.feature.upgrade.view.fragment;

import com.ixmemex.domain.model.UpgradePlus;

import java.io.File;
import java.util.List;

/** The Upgrade Plus government ID step: type, number and photo of the ID. */
public interface UpgradePlusIdentificationView {

    List<String> getGovernmentIdTypes();

    /**
     * defaultIndex is -1 when no type was chosen before or the saved type is not in the list.
     */
    void showGovernmentIdTypeDialog(List<String> governmentIdTypes, int defaultIndex);

    void setGovernmentIdType(String value);

    void setGovernmentIdNumber(String value);

    void showGovernmentIdNumberField();

    String getGovernmentIdType();

    String getGovernmentIdNumber();

    /**
     * May be null; the presenter then keeps the photo file it already holds.
     */
    File getGovernmentIdPhoto();

    void showGovernmentIdPhotoHint();

    void showGovernmentIdPlaceholder();

    void showGovernmentIdPhoto(File governmentIdPhoto);

    void showGovernmentIdPictureError();

    void showGovernmentIdPhotoError();

    void submitUpgradePlus(UpgradePlus plus);

    void proceedToNextStep();
}

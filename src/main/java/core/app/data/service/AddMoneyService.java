package core.app.data.service;

import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.data.api.model.AddMoneyPartnersResponse;
import com.ixmemex.data.api.model.CashInCodeResponse;
import com.ixmemex.data.api.model.CashInRequest;
import com.ixmemex.data.api.model.CodeRequest;
import com.ixmemex.domain.model.AutoValue_ImageUrl;
import com.ixmemex.domain.model.AutoValue_LoadUpPartner;
import com.ixmemex.domain.model.LoadUpPartner;
import com.ixmemex.domain.model.PayId;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Single;

/**
 * The add money calls to the backend: the ways to add money, cash-in codes and 7-Eleven
 * references.
 */
public class AddMoneyService {

    public final IxmeMexClientApi api;

    public AddMoneyService(IxmeMexClientApi api) {
        this.api = api;
    }

    /** The backend's list as it came, for the limit row and the account's upgrade state. */
    public Single<AddMoneyPartnersResponse> getPartners() {
        return api.getAddMoneyPartners();
    }

    public static List<LoadUpPartner> toPartners(AddMoneyPartnersResponse response) {
        List<LoadUpPartner> partners = new ArrayList<>();
        if (response.partners != null) {
            for (AddMoneyPartnersResponse.Partner p : response.partners) {
                partners.add(new AutoValue_LoadUpPartner(p.id, p.name, p.type, p.category,
                        p.icon != null ? new AutoValue_ImageUrl(p.icon) : null, p.steps, p.minAmount, p.maxAmount,
                        p.note, p.upgradeRequired));
            }
        }
        return partners;
    }

    /** A new cash-in code of {@code amount} at {@code partner}. */
    public Single<CashInCodeResponse> createCode(LoadUpPartner partner, String amount) {
        return api.createCashInCode(new CashInRequest(partner.id, amount));
    }

    /** A new code in place of {@code codeId}, which stops being valid. */
    public Single<CashInCodeResponse> regenerateCode(String codeId) {
        return api.regenerateCashInCode(new CodeRequest(codeId));
    }

    /** A new 7-Eleven reference of {@code amount}. */
    public Single<PayId> createPayId(LoadUpPartner partner, String amount) {
        return api.createPayId(new CashInRequest(partner.id, amount));
    }

    public Single<PayId> regeneratePayId(String payIdId) {
        return api.regeneratePayId(new CodeRequest(payIdId));
    }

    public Single<PayId> getPayIdStatus(String payIdId) {
        return api.getPayIdStatus(new CodeRequest(payIdId));
    }
}

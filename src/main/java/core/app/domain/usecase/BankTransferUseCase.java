package core.app.domain.usecase;

import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.data.api.model.BankTransferRequest;
import com.ixmemex.data.api.model.BankTransferResponse;
import com.ixmemex.data.api.model.SendMoneyRequest;
import com.ixmemex.domain.model.Bank;
import com.ixmemex.domain.model.BankTransfer;
import com.ixmemex.domain.model.Transfer;
import com.ixmemex.domain.model.TransferRecipient;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Transfers out of the wallet through the backend: the recipient's lookup, the SMS code that
 * confirms a transfer, and the transfer itself.
 */
public class BankTransferUseCase {

    public final IxmeMexClientApi api;

    public BankTransferUseCase(IxmeMexClientApi api) {
        this.api = api;
    }

    /** The holder of the wallet at {@code mobileNumber}. */
    public Single<TransferRecipient> getRecipient(String mobileNumber) {
        return api.getSendMoneyRecipient(mobileNumber).subscribeOn(Schedulers.io());
    }

    /** Checks the transfer and has the code that confirms it sent by SMS; gives the code's otpId. */
    public Single<String> requestOtp(Transfer transfer) {
        return api.requestSendMoneyOtp(request(transfer, null, null))
                .map(response -> response.otpId)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Sends the money; {@code otpId} and {@code code} confirm it where a code was asked for (both
     * null otherwise). Gives the transfer as the backend filed it.
     */
    public Single<Transfer> sendMoney(Transfer transfer, String otpId, String code) {
        return api.sendMoney(request(transfer, otpId, code)).subscribeOn(Schedulers.io());
    }

    /** The banks that transfers can go to, in the backend's order. */
    public Single<List<Bank>> getBanks() {
        return api.getBanks()
                .map(response -> (List<Bank>) new ArrayList<Bank>(response.banks))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Sends the transfer to the bank account; with {@code checkName} the bank checks the
     * recipient's names first, and the answer carries its message instead when they differ.
     */
    public Single<BankTransferResponse> sendBankTransfer(BankTransfer transfer, boolean checkName) {
        return api.sendBankTransfer(new BankTransferRequest(transfer, checkName)).subscribeOn(Schedulers.io());
    }

    /**
     * Sends the transfer of the new flow; {@code otpId} and {@code code} confirm a transfer the
     * backend held for its SMS code (both null the first time). The answer carries either the
     * transfer as filed or the otpId of the code it waits for.
     */
    public Single<com.ixmemex.data.api.model.BankTransferV2Response> sendBankTransferV2(BankTransfer transfer, String otpId, String code) {
        return api.sendBankTransferV2(new com.ixmemex.data.api.model.BankTransferV2Request(transfer, otpId, code))
                .subscribeOn(Schedulers.io());
    }

    private static SendMoneyRequest request(Transfer transfer, String otpId, String code) {
        SendMoneyRequest request = new SendMoneyRequest();
        request.recipient = transfer.recipient;
        request.accountType = transfer.accountType;
        request.amount = transfer.amount;
        request.message = transfer.message;
        request.otpId = otpId;
        request.code = code;
        return request;
    }

    /** What a padala (agent remittance) costs: the fee and the agent's commission, priced by the backend. */
    public Single<com.ixmemex.domain.model.PadalaTransfer> quotePadala(com.ixmemex.domain.model.PadalaCreateTransfer transfer) {
        java.util.Map<String, String> body = new java.util.HashMap<>();
        body.put("customerId", transfer.customerId);
        body.put("recipientMobileNumber", transfer.recipientMobileNumber);
        body.put("recipientFirstName", transfer.recipientFirstName);
        body.put("recipientLastName", transfer.recipientLastName);
        body.put("amount", transfer.amount);
        body.put("accountNumber", transfer.accountNumber);
        return api.quotePadala(body).map(BankTransferUseCase::toPadala).subscribeOn(Schedulers.io());
    }

    /** Sends a quoted padala; gives it back with its reference. */
    public Single<com.ixmemex.domain.model.PadalaTransfer> sendPadala(com.ixmemex.domain.model.PadalaTransfer transfer) {
        return api.sendPadala(java.util.Collections.singletonMap("token", transfer.token))
                .map(BankTransferUseCase::toPadala).subscribeOn(Schedulers.io());
    }

    private static com.ixmemex.domain.model.PadalaTransfer toPadala(com.ixmemex.data.api.model.PadalaResponses.Transfer response) {
        com.ixmemex.domain.model.PadalaTransfer transfer = new com.ixmemex.domain.model.PadalaTransfer();
        transfer.token = response.token;
        transfer.reference = response.reference;
        transfer.recipientName = response.recipientName;
        transfer.recipientMobileNumber = response.recipientMobileNumber;
        transfer.accountNumber = response.accountNumber;
        transfer.amount = response.amount;
        transfer.fee = response.fee;
        transfer.commission = response.commission;
        transfer.balance = response.balance;
        return transfer;
    }
}

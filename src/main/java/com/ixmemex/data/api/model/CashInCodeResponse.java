package com.ixmemex.data.api.model;

import com.ixmemex.domain.model.MoneyInCode;
import com.ixmemex.domain.model.MoneyInTopUpCode;

/**
 * A cash-in code and how the partner takes it: {@code "code"} (a code, no fee), {@code "top_up"}
 * (a code or barcode with a fee) or {@code "barcode"} (a barcode, no fee).
 */
public class CashInCodeResponse extends MoneyInTopUpCode {
    public String type;

    public MoneyInCode toMoneyInCode() {
        MoneyInCode moneyInCode = new MoneyInCode();
        moneyInCode.id = id;
        moneyInCode.code = code;
        moneyInCode.amount = amount;
        moneyInCode.expiresAt = expiresAt;
        moneyInCode.padala = padala;
        return moneyInCode;
    }

    public MoneyInTopUpCode toTopUpCode() {
        MoneyInTopUpCode topUpCode = new MoneyInTopUpCode();
        topUpCode.id = id;
        topUpCode.code = code;
        topUpCode.amount = amount;
        topUpCode.fee = fee;
        topUpCode.total = total;
        topUpCode.expiresAt = expiresAt;
        topUpCode.barcode = barcode;
        topUpCode.padala = padala;
        return topUpCode;
    }
}

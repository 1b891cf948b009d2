package com.ixmemex.data.api.model;

import java.util.List;

/** One page of the signed-in account's vouchers, and whether more follow. */
public class VouchersResponse {
    public List<VoucherResponse> vouchers;
    public int page;
    public boolean hasMore;
}

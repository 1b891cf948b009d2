package app.mobile.data.repository;

import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.data.api.model.CodeRequest;
import com.ixmemex.data.api.model.MtcnRequest;
import com.ixmemex.domain.model.WesternUnionTransaction;

import io.reactivex.rxjava3.core.Single;

/** Western Union transfers to the signed-in user: looked up by MTCN, then received into the wallet. */
public class WesternUnionRepository {

    public final IxmeMexClientApi api;

    public WesternUnionRepository(IxmeMexClientApi api) {
        this.api = api;
    }

    public Single<WesternUnionTransaction> lookUp(String mtcn) {
        return api.lookUpWesternUnion(new MtcnRequest(mtcn));
    }

    public Single<WesternUnionTransaction> receive(WesternUnionTransaction transaction) {
        return api.receiveWesternUnion(new CodeRequest(transaction.id));
    }
}

package com.salesforce.android.sos.liveagent.deserializer;

import com.google.gson.JsonParseException;
import com.salesforce.android.sos.client.Meta;
import com.salesforce.android.sos.liveagent.SosSessionInfo;

import e.f.e.c0.u_2;
import e.f.e.k_2;
import e.f.e.o_2;
import e.f.e.p_2;
import e.f.e.q_2;
import e.f.e.s_2;

import java.lang.reflect.Type;

public class SosSessionInfoDeserializer implements p_2<SosSessionInfo> {

    public static final k_2 GSON = new k_2();

    @Override
    public SosSessionInfo deserialize(q_2 json,
                                      Type typeOfT,
                                      o_2 context) throws JsonParseException {
        SosSessionInfo sosSessionInfo = GSON.c(json, SosSessionInfo.class);
        s_2 jsonObject = json.j();
        String metaJson;
        if (jsonObject.y("meta")) {
            metaJson = jsonObject.u("meta").n();
        } else {
            metaJson = null;
        }

        if (metaJson != null && !metaJson.isEmpty()) {
            Meta meta = (Meta) u_2.a(Meta.class).cast(GSON.f(metaJson, Meta.class));
            sosSessionInfo.setMeta(meta);
        } else {
            sosSessionInfo.setMeta(new Meta());
        }

        return sosSessionInfo;
    }
}

package com.ixmemex.data.api.model;

import java.util.List;

/** The services the app offers, in the order the home screen and the all-services sheet list them. */
public class ServicesResponse {
    public List<Service> services;

    public static class Service {
        public String id;
        public String name;
        /** Where a tap on the service leads, e.g. {@code exampleapp://paybills}. */
        public String deepLink;
        /** The name of the service's icon among the app's drawables. */
        public String icon;
    }
}

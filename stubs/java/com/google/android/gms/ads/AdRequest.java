/* Stand-in for the AdMob SDK's AdRequest (not served): holds what the builder was given; ERROR_CODE_NO_FILL
 * is the code every stand-in load fails with. */
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;

public class AdRequest {

    public static final int ERROR_CODE_NO_FILL = 3;

    private final HashMap<Class<?>, Bundle> networkExtras;
    private final boolean childDirected;

    private AdRequest(Builder builder) {
        this.networkExtras = builder.networkExtras;
        this.childDirected = builder.childDirected;
    }

    public static class Builder {

        private final HashMap<Class<?>, Bundle> networkExtras = new HashMap<>();
        private boolean childDirected;

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public Builder tagForChildDirectedTreatment(boolean childDirected) {
            this.childDirected = childDirected;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}

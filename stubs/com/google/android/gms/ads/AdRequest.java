// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads): an ad request.
// No registry here serves the ads SDK; this request carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

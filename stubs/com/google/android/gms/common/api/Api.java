/** Stand-in for Google Play services' Api (an API that a GoogleApiClient is built with); see stubs/README.md. */
package com.google.android.gms.common.api;

public final class Api<O extends Api.ApiOptions> {

    public Api() {
    }

    public interface ApiOptions {
    }
}

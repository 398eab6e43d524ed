// Stand-in for Play services' com.google.android.gms.common.api.Api (play-services-base): the
// token an API is added to a GoogleApiClient with (LocationServices.API).
package com.google.android.gms.common.api;

public final class Api<O extends Api.ApiOptions> {
    public interface ApiOptions {
        interface NotRequiredOptions extends ApiOptions {
        }

        final class NoOptions implements NotRequiredOptions {
            private NoOptions() {
            }
        }
    }
}

// Stand-in for Play services' com.google.android.gms.common.api.PendingResult (play-services-base):
// the stand-in's calls finish at once, so await() answers the result.
package com.google.android.gms.common.api;

public abstract class PendingResult<R extends Result> {
    public abstract R await();
}

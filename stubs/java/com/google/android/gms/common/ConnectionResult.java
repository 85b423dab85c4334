/* Stand-in for Google Play services' ConnectionResult (the Play services app is not to be had):
 * the stand-in GoogleApiClient never fails to connect, so none is ever made; the type is only
 * named by OnConnectionFailedListener. */
package com.google.android.gms.common;

public final class ConnectionResult {
}

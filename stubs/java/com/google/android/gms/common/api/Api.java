// Stand-in for com.google.android.gms.common.api.Api (Google Play services base), which no registry
// serves. It only names an API for GoogleApiClient.Builder.addApi.
package com.google.android.gms.common.api;

/**
 * Names a service a client asks for, e.g. LocationServices.API.
 */
public final class Api {
}

/*
 * Stores the geo IP string delivered by the future in Schema.requestGeoIP into Schema.geoIp.
 */
package com.miterix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.util.concurrent.FutureCallback;

import java.util.Objects;

public final class GeoIpCallback implements FutureCallback {
  @Override
  public final void onFailure(@NonNull Throwable throwable) {
    // A failure leaves Schema.geoIp untouched.
    Objects.toString(throwable);
    Objects.toString(throwable);
  }

  @Override
  public final void onSuccess(@Nullable Object ret) {
    // The result is cast, so a non-String result throws ClassCastException.
    Schema.geoIp = (String)ret;
  }
}

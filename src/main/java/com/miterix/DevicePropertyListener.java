/*
 * Copies device property updates, keyed by name, into Schema's shared base log, which
 * Schema.setupMelraDorListener registers this listener for.
 */
package com.miterix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynovik.MelraDor;

public final class DevicePropertyListener implements MelraDor.LittleBirdie.PropertyListener {

  @Override
  public final void onPropertyUpdated(@NonNull String key, @Nullable Object value) {
    // A null value is stored as an empty string, so each branch writes a String.
    String newValue = (value == null) ? "" : value.toString();
    switch (key) {
      // One advertising identifier fills both advertising-id base keys, matching how
      // Schema.initBaseLog seeds them.
      case "IDFA":
        // The four identifier keys go through remap, while the descriptive keys below use put.
        Schema.sBaseLog.remap(Schema.Base.ADVERTISING_ID.getName(), newValue);
        Schema.sBaseLog.remap(Schema.Base.GOOGLE_ADVERTISING_ID.getName(), newValue);
        break;
      case "IDFV":
        Schema.sBaseLog.remap(Schema.Base.ANDROID_ID.getName(), newValue);
        break;
      case "UDID":
        Schema.sBaseLog.remap(Schema.Base.INSTALL_UUID.getName(), newValue);
        break;
      case "Brand":
        Schema.sBaseLog.put(Schema.Base.BRAND.getName(), newValue);
        break;
      case "Model":
        Schema.sBaseLog.put(Schema.Base.MODEL.getName(), newValue);
        break;
      case "Carrier":
        Schema.sBaseLog.put(Schema.Base.CARRIER.getName(), newValue);
        break;
      case "TimeZoneOffset":
        Schema.sBaseLog.put(Schema.Base.DEVICE_TIMEZONE.getName(), newValue);
        break;
      case "CountryISOString":
        Schema.sBaseLog.put(Schema.Base.COUNTRY.getName(), newValue);
        break;
      case "LanguageISOString":
        Schema.sBaseLog.put(Schema.Base.LANGUAGE.getName(), newValue);
        break;
      // Property names not listed leave the base log unchanged.
      default:
        break;
    }
  }
}

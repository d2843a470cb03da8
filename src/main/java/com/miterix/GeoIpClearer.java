/*
 * Resets Schema.geoIp to null when run as a geo future listener.
 */
package com.miterix;

public final class GeoIpClearer implements Runnable {
  @Override
  public final void run() {
    Schema.geoIp = null;
  }
}

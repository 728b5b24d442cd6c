/*
 * Holds one permission name as a compile-time string constant.
 */
package com.vm.mobilecallertracker;

public final class Manifest {
  public static final class permission {
    public static final String MAPS_RECEIVE = "com.mymap.testing123.permission.MAPS_RECEIVE";
  }
}

/*
 * Binding variable ids for this package; only _all, id 0, exists.
 */
package com.talteto.discover;

public class BR {
  public static final int _all = 0;
}

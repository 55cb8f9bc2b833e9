/*
 * Holds this module's binding id table, with only `_all` set to 0.
 */
package com.talteto.main;

public class BR {
  public static final int _all = 0;
}

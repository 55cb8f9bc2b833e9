/*
 * Declares the module's single binding-variable id, _all, valued 0.
 */
package com.talteto.user;

public class BR {
  public static final int _all = 0;
}

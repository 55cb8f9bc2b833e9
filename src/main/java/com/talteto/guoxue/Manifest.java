/*
 * Exposes the package's one custom permission name as a string constant.
 */
package com.talteto.guoxue;

/** Permissions */
public final class Manifest {
  public static final class permission {
    public static final String guoxue = "getui.permission.GetuiService.com.talteto.guoxue";
  }
}

/*
 * Exposes one public constant, _all, with the value zero.
 */
package com.welrinor.oqkih.study;

public class BR {
  public static final int _all = 0;
}

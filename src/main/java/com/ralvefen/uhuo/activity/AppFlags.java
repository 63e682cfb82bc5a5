/*
 * Holds one process-wide mutable flag, which is false until some code sets it.
 */
package com.ralvefen.uhuo.activity;

public class AppFlags {

      public AppFlags() {
      }

      public static boolean enabled = false;
 }

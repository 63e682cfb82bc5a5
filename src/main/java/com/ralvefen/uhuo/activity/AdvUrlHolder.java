/*
 * Pairs a host activity with a URL string and has no behaviour beyond holding the two.
 */
package com.ralvefen.uhuo.activity;

class AdvUrlHolder {

      public AdvUrlHolder(Assiment_advInfo activity, String url) {
           this.activity = activity;
           this.url = url;
      }

      final Assiment_advInfo activity;
      private String url;
 }

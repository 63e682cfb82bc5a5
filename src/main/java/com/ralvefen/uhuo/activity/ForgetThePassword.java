/*
 * Shows the forget_the_password layout as a standalone screen; it sets only the content view and
 * adds no listeners.
 */
package com.ralvefen.uhuo.activity;

import android.os.Bundle;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.LoginCheckActivity;

public class ForgetThePassword extends LoginCheckActivity  {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forget_the_password);
    }
}

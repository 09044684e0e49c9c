/*
 * Adds nothing to EditText: its three constructors pass straight through, and the two that take an
 * AttributeSet are the ones inflating a layout needs.
 */
package com.brasazo.CustomViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The EditText of the login and sign-up forms.
 */
public class CEditText extends EditText {

    public CEditText(Context context) {
        super(context);
    }

    public CEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

// Stand-in for Facebook Account Kit (com.facebook.android:account-kit-sdk, a retired sign-in
// service): the way of signing in.
package com.facebook.accountkit.ui;

public enum LoginType {
    PHONE
}

// Stand-in for Facebook Account Kit (com.facebook.android:account-kit-sdk, a retired sign-in
// service): an error answer.
package com.facebook.accountkit;

public final class AccountKitError {
    private final String message;

    public AccountKitError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "AccountKitError: " + message;
    }
}

// Stand-in for Facebook Account Kit (com.facebook.android:account-kit-sdk, a retired sign-in
// service). The account is held in memory: the number typed on the stand-in's AccountKitActivity
// becomes the current account.
package com.facebook.accountkit;

import java.util.UUID;

public final class AccountKit {
    private static Account currentAccount;

    private AccountKit() {
    }

    // Answers at once: the current account, or an error when nobody has signed in.
    public static void getCurrentAccount(AccountKitCallback<Account> callback) {
        if (currentAccount != null) {
            callback.onSuccess(currentAccount);
        } else {
            callback.onError(new AccountKitError("no account is signed in"));
        }
    }

    // Used by the stand-in's AccountKitActivity: signs in the typed number and returns its access token.
    public static String logIn(String phoneNumber) {
        currentAccount = new Account(UUID.randomUUID().toString(), new PhoneNumber(phoneNumber));
        return UUID.randomUUID().toString();
    }
}

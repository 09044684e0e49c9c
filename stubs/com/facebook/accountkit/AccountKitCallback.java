// Stand-in for Facebook Account Kit (com.facebook.android:account-kit-sdk, a retired sign-in
// service): the answer callback.
package com.facebook.accountkit;

public interface AccountKitCallback<T> {

    void onSuccess(T result);

    void onError(AccountKitError error);
}

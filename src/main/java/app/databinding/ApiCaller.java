/*
 * Sends one HTTP call, chosen by a numeric request type, and hands the response body text to a
 * ResponseListener. Most calls carry an encrypted string of device details from buildDeviceInfo,
 * and each endpoint path comes from ApiProvider.getValue with a Keys constant. The optional
 * progressDialog is shown while the call runs. dismissProgress clears it on a response, a failure
 * or an exception, so after one call the field is null until a new dialog is assigned.
 */
package app.databinding;

import add.Native.com.admodule.API;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class ApiCaller {

    /**
     * Package-private and may stay null. When it is set before request, it is shown with a wait
     * message.
     */
    ProgressDialog progressDialog;
    String fallbackId = "3481156846581195";


    /**
     * The requestBody and id arguments reach only the endpoints whose calls take them. Results
     * arrive later, through listener, on the callback thread Retrofit uses.
     */
    public final void request(final Context context, final ResponseListener listener, int requestType, String requestBody, String id) {
        Call<ResponseBody> call;
        try {
            switch (requestType) {
                case 2498:
                    call = ApiProvider.getApi().getClientId(ApiProvider.getValue(Keys.CLIENT_ID));
                    break;
                case 1298:
                    call = ApiProvider.getApi().login(ApiProvider.getValue(Keys.LOGIN), requestBody, AppUtils.encryptText(buildDeviceInfo(context)));
                    break;
                case 1398:
                    call = ApiProvider.getApi().signup(ApiProvider.getValue(Keys.SIGNUP), requestBody, AppUtils.encryptText(buildDeviceInfo(context)));
                    break;
                case 1698:
                    call = ApiProvider.getApi().getNotification(ApiProvider.getValue(Keys.NOTIFICATION), id, AppUtils.encryptText(buildDeviceInfo(context)));
                    break;
                case 2298:
                    call = ApiProvider.getApi().getOffers(ApiProvider.getValue(Keys.OFFERS), id);
                    break;
                case 1498:
                    call = ApiProvider.getApi().add_coin(ApiProvider.getValue(Keys.ADD_COIN), id, requestBody, AppUtils.encryptText(buildDeviceInfo(context)));
                    break;
                case 1798:
                    call = ApiProvider.getApi().getBalance(ApiProvider.getValue(Keys.BALANCE), id, AppUtils.encryptText(buildDeviceInfo(context)));
                    break;
                case 1598:
                    call = ApiProvider.getApi().redeem_request(ApiProvider.getValue(Keys.REDEEM), id, requestBody, AppUtils.encryptText(buildDeviceInfo(context)));
                    break;
                case 2398:
                    call = ApiProvider.getApi().getreferralwallet(ApiProvider.getValue(Keys.REFERRAL_WALLET), id, AppUtils.encryptText(buildDeviceInfo(context)));
                    break;
                case 1898:
                    call = ApiProvider.getApi().getRedeenHistory(ApiProvider.getValue(Keys.REDEEM_HISTORY), id, AppUtils.encryptText(buildDeviceInfo(context)));
                    break;
                case 2098:
                    call = ApiProvider.getApi().getTransaction(ApiProvider.getValue(Keys.TRANSACTION), id, AppUtils.encryptText(buildDeviceInfo(context)));
                    break;
                case 1998:
                    call = ApiProvider.getApi().getDate(ApiProvider.getValue(Keys.DATE));
                    break;
                case 2198:
                    // This type alone builds a new Retrofit instance on each call, with a Gson
                    // converter and the shared client, to reach the API interface in another
                    // package.
                    Retrofit mRetrofit = new Retrofit.Builder()
                            .baseUrl(ApiProvider.getValue(Keys.BASE_URL)).
                                    addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).
                                    client(ApiProvider.getClient()).
                                    build();

                    API apiInterface = mRetrofit.create(API.class);
                    call = apiInterface.getAdId(ApiProvider.getValue(Keys.AD_ID), requestBody);
                    break;
                // With an unknown type, call stays null, so enqueue throws into the outer catch.
                // The dialog is dismissed there and the listener gets no callback.
                default:
                    call = null;
            }
            // Errors while showing the dialog are ignored so the request is still enqueued.
            try {
                if (progressDialog != null) {
                    progressDialog.setMessage("Please Wait");
                    progressDialog.show();
                }
            } catch (Exception e) {
            }
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    // The dialog is dismissed before the body is read, so it closes even when
                    // reading fails. An error status, which has no body, or a failed read goes to
                    // onFailure.
                    dismissProgress();
                    String data = null;
                    try {
                        if (response.body() == null) {
                            listener.onFailure(response.message());
                            return;
                        }
                        // string() reads the whole body. A read error goes to the listener as its
                        // exception message.
                        data = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                        listener.onFailure(e.getMessage());
                        return;
                    }
                    listener.onSuccess(data);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    dismissProgress();
                    listener.onFailure(t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            dismissProgress();
        }
    }

    @SuppressLint("MissingPermission")
    private static String buildDeviceInfo(Context context) {
        String brand = Build.MANUFACTURER;
        String model = Build.MODEL;
        String imei = "";
        String udid = "";
        String id = "";
        String version = "2.4.4";
        String serial = Build.SERIAL;

        // id is always empty here, so udid is always the Settings ANDROID_ID.
        if (!id.equals(""))
            udid = id;
        else
            udid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        // getDeviceId can throw, for example without the phone-state permission. The fixed
        // fallback string is then used instead.
        try {
            imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (Exception e) {
            imei = "3481156846581195";
        }
        // If the package lookup fails, version keeps the default assigned above.
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }

        if (brand == null || brand.equals("")) {
            brand = "unknown";
        }
        if (model == null || model.equals("")) {
            model = "unknown";
        }
        if (version == null || version.equals("")) {
            version = "unknown";
        }

        if (serial == null || serial.equals("")) {
        }

        String deviceInfo = "name=" + brand + "||model=" + model + "||imei=" + imei + "||version=" + version + "||udid=" + udid;
        return deviceInfo;
    }

    /**
     * Hides the dialog if it is showing and always drops the reference, even when dismiss throws.
     * A later request therefore shows no dialog unless one is set again.
     */
    public final void dismissProgress() {
        try {
            if (this.progressDialog != null) {
                if (this.progressDialog.isShowing()) {
                    this.progressDialog.dismiss();
                }
                this.progressDialog = null;
            }
        } catch (Exception e) {
            this.progressDialog = null;
        }
    }
}

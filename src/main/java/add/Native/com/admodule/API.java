/*
 * Declares the Retrofit calls the app makes to its backend, and ApiProvider.getApi builds their
 * implementation. Each method takes its endpoint through @Url rather than a fixed path, so one
 * interface serves whatever paths the settings name. Two calls are plain GETs and the rest POST
 * form-encoded fields. Every call returns the raw ResponseBody, so callers parse the text
 * themselves, and a returned Call runs only once it is executed or enqueued.
 */
package add.Native.com.admodule;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The backend's endpoints. Each path is a setting (ApiProvider.getValue); "data" carries the
 * request body, "token" the session id and "device" the encrypted device info.
 */
public interface API {

    @GET
    Call<ResponseBody> getClientId(@Url String url);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> login(@Url String url, @Field("data") String data, @Field("device") String device);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> signup(@Url String url, @Field("data") String data, @Field("device") String device);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> getNotification(@Url String url, @Field("token") String token, @Field("device") String device);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> getOffers(@Url String url, @Field("token") String token);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> add_coin(@Url String url, @Field("token") String token, @Field("data") String data, @Field("device") String device);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> getBalance(@Url String url, @Field("token") String token, @Field("device") String device);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> redeem_request(@Url String url, @Field("token") String token, @Field("data") String data, @Field("device") String device);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> getreferralwallet(@Url String url, @Field("token") String token, @Field("device") String device);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> getRedeenHistory(@Url String url, @Field("token") String token, @Field("device") String device);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> getTransaction(@Url String url, @Field("token") String token, @Field("device") String device);

    @GET
    Call<ResponseBody> getDate(@Url String url);

    /**
     * The package name goes out under the field name data, the same field the other calls use for
     * their request body.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> getAdId(@Url String url, @Field("data") String packageName);
}

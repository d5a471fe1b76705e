/*
 * Declares the server's endpoints as Retrofit calls. Each method only builds a Call, and nothing
 * is sent until the caller enqueues or executes it. Most requests are form-encoded POSTs whose
 * @Field names are the keys the server reads. Two are plain GETs, and the uploads send a prebuilt
 * multipart body. Lists and objects come back as ApiResponse, simple outcomes as StringResponse.
 */
package com.valvidor.driver.network;

import com.valvidor.driver.network.model.ApiResponse;
import com.valvidor.driver.network.model.StringResponse;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiService {

    @GET("contact_us")
    Call<ApiResponse> getContactUs();

    @FormUrlEncoded
    @POST("profile_status")
    Call<StringResponse> getProfileStatus(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("regulation")
    Call<StringResponse> getRegulation(@Field("type") int type);

    @FormUrlEncoded
    @POST("pay_bills")
    Call<ApiResponse> getPayBills(@Field("user_id") String userId);

    /**
     * The caller builds the whole multipart body, parts included, so this method adds no fields of
     * its own.
     */
    @POST("upload_avatar")
    Call<StringResponse> uploadAvatar(@Body MultipartBody body);

    @POST("upload_license")
    Call<StringResponse> uploadLicense(@Body MultipartBody body);

    @POST("upload_receipt")
    Call<StringResponse> uploadReceipt(@Body MultipartBody body);

    @FormUrlEncoded
    @POST("handover")
    Call<StringResponse> handover(@Field("api_key") String apiKey, @Field("id") int id);

    @FormUrlEncoded
    @POST("login")
    Call<StringResponse> login(@Field("username") String username, @Field("api_key") String apiKey);

    @FormUrlEncoded
    @POST("verification")
    Call<StringResponse> sendVerification(@Field("code") String code, @Field("type") int type, @Field("api_key") String apiKey);

    @FormUrlEncoded
    @POST("bargirs")
    Call<ApiResponse> getBargirs(@Field("api_key") String apiKey);

    @FormUrlEncoded
    @POST
    Call<ApiResponse> loginCheck(@Url String url, @Field("username") String username, @Field("code") String code);

    @GET("sliders")
    Call<ApiResponse> getSliders();

    @FormUrlEncoded
    @POST("loads")
    Call<ApiResponse> getLoads(@Field("api_key") String apiKey, @Field("search") String search, @Field("filter") int filter);

    @FormUrlEncoded
    @POST("send_request")
    Call<StringResponse> sendRequest(@Field("api_key") String apiKey, @Field("id_load") int loadId, @Field("price") String price, @Field("tonage") String tonnage);

    @FormUrlEncoded
    @POST("cancel_request")
    Call<StringResponse> cancelRequest(@Field("api_key") String apiKey, @Field("id_load") int loadId);

    @FormUrlEncoded
    @POST("active_loads")
    Call<ApiResponse> getActiveLoads(@Field("api_key") String apiKey);

    @FormUrlEncoded
    @POST("bills")
    Call<ApiResponse> getBills(@Field("api_key") String apiKey);

    @FormUrlEncoded
    @POST("wallet")
    Call<ApiResponse> getWallet(@Field("api_key") String apiKey, @Field("type") int type);

    @FormUrlEncoded
    @POST("wallet_pay")
    Call<StringResponse> walletPay(@Field("api_key") String apiKey, @Field("id_load") int loadId);

    @FormUrlEncoded
    @POST("location")
    Call<StringResponse> sendLocation(@Field("api_key") String apiKey, @Field("lat") double lat, @Field("lng") double lng);
}

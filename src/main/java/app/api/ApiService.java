/*
 * Declares the Retrofit endpoints the app posts to. Each is form-encoded, so every @Field becomes
 * a key in the request body, and each returns a Call that the caller must enqueue or execute.
 * Every request carries a "mikhay" field and an "action" field. Four methods share the "content"
 * path and differ only in the action value and in the response type Retrofit parses into.
 */
package app.api;

import app.model.ContentPage;
import app.model.PostPage;
import app.model.PriceItem;
import app.model.PriceResponse;
import app.model.OtpResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.List;

public interface ApiService {

    @FormUrlEncoded
    @POST("content")
    Call<PriceResponse> fetchCoins(@Field("mikhay") String globalPass,
                                   @Field("action") String tables);

    @FormUrlEncoded
    @POST("phone_otp")
    Call<OtpResponse> verifyPhone(@Field("mikhay") String globalPass,
                                  @Field("action") String action,
                                  @Field("phone") String phone,
                                  @Field("otp") String optCode);

    @FormUrlEncoded
    @POST("sync_coins")
    Call<OtpResponse> syncCoins(@Field("mikhay") String globalPass,
                                @Field("action") String action,
                                @Field("user_id") String userID,
                                @Field("phone") String phone,
                                @Field("MerchantID") String deviceID,
                                @Field("otp") String optCode,
                                @Field("sync_id") String syncId);

    @FormUrlEncoded
    @POST("content")
    Call<OtpResponse> postAction(@Field("action") String action,
                                 @Field("mikhay") String globalPass);
    @FormUrlEncoded
    @POST("content")
    Call<ContentPage> fetchContentPage(@Field("mikhay") String globalPass,
                                       @Field("action") String repository,
                                       @Field("page") int pageNumber);

    @FormUrlEncoded
    @POST("content")
    Call<PostPage> fetchPricePage(@Field("mikhay") String globalPass,
                                  @Field("action") String repository,
                                  @Field("page") int pageNumber);

    @FormUrlEncoded
    @POST("content")
    Call<List<PriceItem>> fetchItems(@Field("mikhay") String globalPass,
                                     @Field("action") String repository);

}

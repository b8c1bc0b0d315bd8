package app.api;

import app.model.ContentPage;
import app.model.PostPage;
import app.model.PriceItem;
import app.model.PriceResponse;
import app.model.OtpResponse;

import h.b_2;
import h.t.c_2;
import h.t.n;

import java.util.List;

/**
 * Request declarations. Every call sends the shared pass value in the "mikhay" field.
 */
public interface ApiService {

    /**
     * fetchCoins serves both coins and golds. The "action" value picks the table.
     */
    @h.t.e_2
    @n(value = "content")
    b_2<PriceResponse> fetchCoins(@c_2("mikhay") String globalPass,
                                  @c_2("action") String tables);

    /**
     * One endpoint for phone and code steps. The action value tells them apart, and otp may belong
     * to only one step.
     */
    @h.t.e_2
    @n(value = "phone_otp")
    b_2<OtpResponse> verifyPhone(@c_2("mikhay") String globalPass,
                                 @c_2("action") String action,
                                 @c_2("phone") String phone,
                                 @c_2("otp") String optCode);

    /**
     * The device ID is sent under the field name "MerchantID".
     */
    @h.t.e_2
    @n(value = "sync_coins")
    b_2<OtpResponse> syncCoins(@c_2("mikhay") String globalPass,
                               @c_2("action") String action,
                               @c_2("user_id") String userID,
                               @c_2("phone") String phone,
                               @c_2("MerchantID") String deviceID,
                               @c_2("otp") String optCode,
                               @c_2("sync_id") String syncId);

    /**
     * Unlike the other methods, action comes first here. Callers pass arguments by position.
     */
    @h.t.e_2
    @n(value = "content")
    b_2<OtpResponse> postAction(@c_2("action") String action,
                                @c_2("mikhay") String globalPass);
    /**
     * Paged content. The page number is sent as is, with no range check here.
     */
    @h.t.e_2
    @n(value = "content")
    b_2<ContentPage> fetchContentPage(@c_2("mikhay") String globalPass,
                                      @c_2("action") String repository,
                                      @c_2("page") int pageNumber);

    @h.t.e_2
    @n(value = "content")
    b_2<PostPage> fetchPricePage(@c_2("mikhay") String globalPass,
                                 @c_2("action") String repository,
                                 @c_2("page") int pageNumber);

    /**
     * The response is parsed straight into a list rather than a wrapper object.
     */
    @h.t.e_2
    @n(value = "content")
    b_2<List<PriceItem>> fetchItems(@c_2("mikhay") String globalPass,
                                    @c_2("action") String repository);

}

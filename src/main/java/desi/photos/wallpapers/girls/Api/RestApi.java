/*
 * Declares the Retrofit HTTP calls and the URL fragments they use. Most GET methods take a full
 * URL through @Url together with request headers. login posts the form field status to
 * PRAMOD_DATA, resolved against BASE_URL. Global.initRetrofit builds the implementation from this
 * interface.
 */
package desi.photos.wallpapers.girls.Api;

import android.support.annotation.Keep;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import desi.photos.wallpapers.girls.LoginResponse;
import retrofit2.http.POST;
import retrofit2.http.Url;
import desi.photos.wallpapers.girls.model.IModel.MyData;
import desi.photos.wallpapers.girls.model.LModel.MyDataNew;

@Keep
public interface RestApi {
    /**
     * Scheme prefix only; the path constants below are relative and carry no host.
     */
    String Main = "http://";

    String LOGIN = "login.php";
    String PRAMOD_DATA = "dame/ulogin.php";
    String PRAMOD_URL = "VideoStatus/videos.php";

    String CUSTOMERLIST = "customers/getcustomerlist.php";
    String INSERT_CUSTOMER = "customers/insertcustomer.php";
    String REMOVE_CUSTOMER = "customers/removecustomer.php";
    String UPDATE_CUSTOMER = "customers/updatecustomer.php";

    /**
     * A prebuilt query string, already percent-encoded, kept whole as one constant.
     */
    String YOU_DATA = "query_hash=42323d64886122307be10013ad2dcc44&variables=%7B%22id%22%3A%221963663918%22%2C%22first%22%3A12%2C%22after%22%3A%22AQAopbMzhNfRXBQlvSacbxPKWFc4gCHgknkuH0HHoId4EYDB5evTttmIQDNw5FjrLvgLuELKYFiwpEh8-3IARt1k7pzPJ_OBq4LAz0x8zpvSAA%22%7D";
    /**
     * Base for every relative path, and the one that Global.initRetrofit passes to Retrofit.
     */
    String BASE_URL = "https://www.instagram.com/";






    /*to get wall paper*/

    @GET
    Call<desi.photos.wallpapers.girls.model.MyData> getVideo(@Header("x-instagram-gis") String gis, @Header("user-agent") String userAgent, @Url String url);

    /*to get Loadmore*/

    @GET
    Call<MyDataNew> getLoadVideo(@Header("x-instagram-gis") String gis, @Header("user-agent") final String userAgent, @Url String url);

    /**
     * Like getVideo, but the response is parsed into the MyData class from the IModel package.
     */
    @GET
    Call<MyData> getIVideo(@Header("x-instagram-gis") String gis, @Header("user-agent") final String userAgent, @Url String url);

    /**
     * Takes only a full URL and sends no extra headers.
     */
    @GET
    Call<LoginResponse> login3(@Url String url);

    /*To get Pinterest wallpapers*/

    @GET
    Call<desi.photos.wallpapers.girls.model.PModel.MyData> pgetVideo(@Header("X-APP-VERSION") String appVersion, @Header("X-Pinterest-AppState") String appState,
                                  @Header("X-Requested-With") String requestedWith, @Url String url);

    /**
     * Form-encoded POST, sending status as the single field to the path PRAMOD_DATA, resolved
     * against BASE_URL.
     */
    @FormUrlEncoded
    @POST(PRAMOD_DATA)
    Call<desi.photos.wallpapers.girls.model.MyData> login(@Field("status") String status);
}

/*
 * Declares the app's HTTP calls as a Retrofit interface. Each method returns a Call that the
 * caller must execute or enqueue. Request objects go out as the JSON body, and replies are parsed
 * into the RequestModel types or a raw Gson JsonObject. Every endpoint but one uses POST. Several
 * take a User as the body, and the word lookups take a WordSearch.
 */
package com.brarato.Networking;

import com.google.gson.JsonObject;
import com.brarato.RequestModel.GetWordsResponse;
import com.brarato.RequestModel.RootConfig;
import com.brarato.RequestModel.RootGetWord;
import com.brarato.RequestModel.RootLangauge;
import com.brarato.RequestModel.RootLesson;
import com.brarato.RequestModel.RootToken;
import com.brarato.RequestModel.RootUpload;
import com.brarato.RequestModel.RootUser;
import com.brarato.RequestModel.RootWord;
import com.brarato.RequestModel.User;
import com.brarato.RequestModel.WordSearch;
import com.brarato.ResponseModel2.GetLanguage;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface iRepository {

    @POST("/signin")
    Call<RootUser> loginUser(@Body User userLogin);


    @POST("/signup")
    Call<User> signUp(@Body User userLogin);

    @POST("/editprofile")
    Call<User> EditProfile(@Body User user);


    @POST("/UserInfo")
    Call<GetLanguage> userInfo(@Body User user);

    /**
     * Takes no parameter, so the POST is sent without request content.
     */
    @POST("/language")
    Call<RootLangauge> getLanguage();

    /**
     * The reply is read as the same RootLangauge type used for the language list.
     */
    @POST("/forgotpassword")
    Call<RootLangauge> forgotPass(@Body User user);

    @POST("/Configurable")
    Call<RootConfig> getConfigureData();

    @POST("/Subscription")
    Call<JsonObject> getSubscription(@Body User user);

    @POST("/MakePayment")
    Call<JsonObject> makePayment(@Body User user);

    /**
     * Overload of makePayment that hits the same path with no body and reads the reply as a
     * RootToken instead of raw JSON.
     */
    @POST("/MakePayment")
    Call<RootToken> makePayment();

    /**
     * The only GET endpoint in the interface.
     */
    @GET("/GenerateToken")
    Call<RootToken> getPaymentToken();

    @POST("/2checkout")
    Call<JsonObject> PaymentMethod(@Body User user);

    @POST("/LessonLearnt")
    Call<RootLesson> LessonComplete(@Body User user);

    @POST("/UploadProfilePicture")
    Call<RootUpload> upload(@Body RootUpload rootUpload);

    @POST("/PlayingSpeed")
    Call<RootWord> changeSpeed(@Body User user);

    @POST("/ChangeSettings")
    Call<User> setting(@Body User user);


    /**
     * Reads RootGetWord directly, while the random and default word calls below read
     * GetWordsResponse, whose toRootGetWord converts to this same shape.
     */
    @POST("/GetWords")
    Call<RootGetWord> getWords(@Body WordSearch wordSearch);

    @POST("/GetRandomWords")
    Call<GetWordsResponse> getRandomWords(@Body WordSearch wordSearch);

    @POST("/DefaultWords")
    Call<GetWordsResponse> defalutWords(@Body WordSearch regModal);

    @POST("/Search")
    Call<RootWord> searchWords(@Body WordSearch wordSearch);

    @POST("/UpdateLastPlayedDate")
    Call<RootWord> updateLastPlayedDate(@Body User user);

    @POST("/DeleteWord")
    Call<RootWord> deleteWord(@Body WordSearch wordSearch);


}

/*
 * Wraps each backend request of the app in its own method, and each method works the same way. It
 * builds a Retrofit client on MyApp's shared OkHttp client and enqueues one request. In the
 * callback it reads errType, where "0" means success. Results go three ways: into MyApp's
 * key-value store through setKey, into activities (opening MainActivity, calling SignUp or
 * ForgotPass), or into CallBackSuccess, PaymentInterface or ConfiInterface callbacks. Most later
 * calls read "userEmail" back as the user key, so login must have stored it first. The
 * word-fetching calls also start audio downloads that save each word's mp3 under its key in a
 * private directory.
 */
package com.brarato.ResponseModel;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.downloader.request.DownloadRequest;
import com.facebook.FacebookSdk;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarato.Activities.ForgotPass;
import com.brarato.Activities.MainActivity;
import com.brarato.Activities.SignUp;
import com.brarato.CallBackSuccess;
import com.brarato.ConfiInterface;
import com.brarato.MyApp;
import com.brarato.Networking.iRepository;
import com.brarato.PaymentInterface;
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
import com.brarato.RequestModel.Word;
import com.brarato.RequestModel.WordSearch;
import com.brarato.ResponseModel2.GetLanguage;
import com.brarato.Util.UtilConstant;
import com.brarato.paymentdata.Data;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Declares no fields, so every call is independent and keeps no state between requests; all shared
 * state lives in MyApp's key store.
 */
public class UserServices implements UtilConstant {

    /**
     * Logs the user in. On errType "0" it copies the returned profile into MyApp keys and replaces
     * the task with MainActivity. The request's own login type, not the response, decides how the
     * theme and date of birth are stored.
     */
    public void funLogin(MyApp myApp, User user, Context context) {
        // A new Retrofit instance is built on every call. It reuses MyApp's OkHttp client so
        // connection settings stay shared, and Gson maps JSON to and from the request and response
        // models.
        iRepository repository = new Retrofit.Builder()
                .baseUrl("https://login.wordapp-api.example")
                .client(MyApp.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(iRepository.class);
        // The progress dialog goes up before the request. Both callbacks close it first, so it
        // comes down whether the server answers or the connection fails.
        myApp.showProgress(context);
        repository.loginUser(user).enqueue(new Callback<RootUser>() {
            @Override
            public void onResponse(Call<RootUser> call, Response<RootUser> response) {
                myApp.closeProgress();
                // Retrofit leaves the body null for non-2xx replies or an empty body. The method
                // then returns with no message to the user.
                RootUser user1 = response.body();
                if (user1 == null) return;
                String status = user1.getErrType();
                // Only the exact string "0" counts as success; any other errType, or a null one,
                // falls through to the server message toast.
                if (status != null && status.equals("0")) {

                    // The login type is stored as text, e.g. 1 becomes "1", and later code reads
                    // it back from the key store.
                    myApp.setKey("userLoginType", String.valueOf(user.getLoginType()));

                    // Login type 1 keeps the returned date of birth as it is but defaults the
                    // theme. Every other type trims the date of birth and stores the theme as
                    // returned, even when it is null or empty.
                    if (user.getLoginType() == 1) {

                        // Theme resolution: null gives "purple", "" gives "purple", and any other
                        // text such as "blue" is stored as is.
                        if (user1.getData().getThemeName() == null) {
                            myApp.setKey("selected_theme", "purple");
                        } else if (user1.getData().getThemeName() != null) {
                            if (user1.getData().getThemeName().equalsIgnoreCase("")) {
                                myApp.setKey("selected_theme", "purple");
                            } else {
                                myApp.setKey("selected_theme", user1.getData().getThemeName());
                            }
                        }

                        // The server's user key is what the whole app later sends as "userEmail",
                        // so every later request depends on this line running first.
                        myApp.setKey("userEmail", user1.getData().getUserKey());
                        myApp.setKey("userName", user1.getData().getUserName());
                        myApp.setKey("userAvartar", user1.getData().getAvatarUrl());
                        myApp.setKey("userLearningLang", user1.getData().getLearningLangKey());
                        myApp.setKey("userMotherLang", user1.getData().getMotherLangKey());
                        myApp.setKey("userDOB", user1.getData().getDOB());
                        myApp.setKey("userGender", user1.getData().getGender());
                        // Appending "" turns the playing speed into its string form for the
                        // string-only key store.
                        myApp.setKey("userPlayingSpeed", user1.getData().getPlayingSpeed() + "");
                        // languageSplit returns its argument unchanged, so language_key ends up
                        // equal to the mother-language key; the word and search calls read it
                        // back.
                        myApp.setKey("language_key", languageSplit(user1.getData().getMotherLangKey()));

                        Intent intent = new Intent(context, MainActivity.class);
                        // CLEAR_TASK only takes effect together with NEW_TASK. The pair empties
                        // the back stack, so the login screen cannot be returned to with Back.
                        // NEW_TASK also lets a non-activity context start the activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        // Add new Flag to start new Activity
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);

                    } else {

                        // Keeps only the date part of an ISO-style timestamp:
                        // "1990-05-12T00:00:00" becomes "1990-05-12". A value without "T" is kept
                        // whole, and a null date stays null.
                        String date = null;
                        if (user1.getData().getDOB() != null) {
                            date = user1.getData().getDOB().split("T")[0];
                        } else {
                            date = user1.getData().getDOB();
                        }
                        myApp.setKey("userEmail", user1.getData().getUserKey());
                        myApp.setKey("userName", user1.getData().getUserName());
                        myApp.setKey("userAvartar", user1.getData().getAvatarUrl());
                        myApp.setKey("userLearningLang", user1.getData().getLearningLangKey());
                        myApp.setKey("userMotherLang", user1.getData().getMotherLangKey());
                        myApp.setKey("userDOB", date);
                        myApp.setKey("userGender", user1.getData().getGender());
                        // Unlike the type 1 branch, no "purple" default is applied here; a missing
                        // theme is stored as null.
                        myApp.setKey("selected_theme", user1.getData().getThemeName());
                        myApp.setKey("userPlayingSpeed", user1.getData().getPlayingSpeed() + "");
                        myApp.setKey("language_key", languageSplit(user1.getData().getMotherLangKey()));

                        Intent intent = new Intent(context, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        // Add new Flag to start new Activity
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }

                } else {

                    // Concatenating with "" makes a null msg display as the text "null" instead of
                    // passing null to Toast.
                    Toast.makeText(myApp.getContext(), "" + user1.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RootUser> call, Throwable t) {
                // A network failure only removes the progress dialog; the user sees no message and
                // stays on the current screen.
                myApp.closeProgress();

            }
        });
    }

    /**
     * Fetches the display names of the user's mother and learning languages and caches them under
     * "motherlangname" and "learninglangname". There is no progress dialog and no callback, so
     * callers must read the keys later.
     */
    public void funGetInfo(MyApp myApp, User user, Context context) {
        iRepository repository = new Retrofit.Builder()
                .baseUrl("https://info.wordapp-api.example/")
                .client(MyApp.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(iRepository.class);

        // Overwrites whatever key the passed user carried with the stored "userEmail", so this
        // only works after a login has stored it.
        user.setUserKey(myApp.getKey("userEmail"));

        Call<GetLanguage> call = repository.userInfo(user);
        call.enqueue(new Callback<GetLanguage>() {
            @Override
            public void onResponse(Call<GetLanguage> call, Response<GetLanguage> response) {
                // A null body leaves both cached names as they were.
                GetLanguage Root = response.body();
                if (Root == null) return;
                myApp.setKey("motherlangname", Root.getMotherLangName());
                myApp.setKey("learninglangname", Root.getLearningLangName());
            }

            @Override
            public void onFailure(Call<GetLanguage> call, Throwable t) {
                // Failures are only logged.
                Log.e("value are", t.getMessage().toString());

            }
        });

    }

    /**
     * Saves language and theme settings. On success every stored key and the callback argument
     * come from the request's user object, not from the server reply, so the app keeps what it
     * sent.
     */
    public void funSetting(MyApp myApp, User user, Context context, CallBackSuccess callBackSuccess) {

        iRepository repository = new Retrofit.Builder()
                .baseUrl("https://settings.wordapp-api.example/")
                .client(MyApp.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(iRepository.class);
        // The dialog is closed in both callbacks; a null body or null errType returns only after
        // it is closed.
        myApp.showProgress(context);

        Call<User> call = repository.setting(user);

        // The key is set after the Call is created but before enqueue. Retrofit builds the request
        // body when the call is enqueued, so the key still reaches the server; this line must stay
        // ahead of enqueue.
        user.setUserKey(myApp.getKey("userEmail"));

        call.enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {

                myApp.closeProgress();
                User user1 = response.body();
                if (user1 == null) return;
                // A reply with no errType ends here, and callBackSuccess is not called in either
                // direction.
                if (user1.getErrType() == null) return;
                String status = user1.getErrType();

                if (status != null && status.equals("0")) {
                    Toast.makeText(myApp.getContext(), "Updated Succesfully", Toast.LENGTH_SHORT).show();
                    // Mother and learning language keys, theme and both language names are all
                    // replaced together, so screens reading any of them stay consistent with one
                    // another.
                    myApp.setKey("userMotherLang", user.getMotherLangKey());
                    myApp.setKey("userLearningLang", user.getLearningLangKey());
                    myApp.setKey("selected_theme", user.getThemeName());
                    // Same identity mapping as at login: language_key equals the new
                    // mother-language key.
                    myApp.setKey("language_key", languageSplit(user.getMotherLangKey()));
                    myApp.setKey("learninglangname", user.getLearningLangName());
                    myApp.setKey("motherlangname", user.getMotherLangName());
                    // The callback receives the request user, which carries the values just
                    // stored.
                    callBackSuccess.success(user);

                } else {

                    Toast.makeText(myApp.getContext(), "" + user1.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                myApp.closeProgress();

            }
        });
    }

    /**
     * Searches words for the stored user and language without a progress dialog. A server reply is
     * routed to success or failed, and a network failure shows a toast and passes an empty
     * RootWord to failed, so callers must cope with a model whose fields are all unset.
     */
    public void funSearchWord(MyApp myApp, WordSearch wordSearch, Context context, CallBackSuccess callBackSuccess) {
        iRepository repository = new Retrofit.Builder()
                .baseUrl("https://search.wordapp-api.example/")
                .client(MyApp.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(iRepository.class);

        Call<RootWord> call = repository.searchWords(wordSearch);

        // Both fields are filled between creating the Call and enqueueing it, which is still early
        // enough for them to be serialized into the request.
        String userKey = myApp.getKey("userEmail");
        // The language comes from language_key through languagePass, which returns it unchanged.
        wordSearch.setLang(languagePass(myApp.getKey("language_key")));
        wordSearch.setUserKey(userKey);

        call.enqueue(new Callback<RootWord>() {
            @Override
            public void onResponse(Call<RootWord> call, Response<RootWord> response) {
                RootWord rootWord = response.body();

                if (rootWord == null) return;
                // A body without errType invokes neither success nor failed, so a caller waiting
                // on this callback gets no answer.
                if (rootWord.getErrType() == null) return;

                String status = rootWord.getErrType();

                // Any errType other than "0" goes to failed with the full reply, so the caller can
                // read its message.
                if (status != null && status.equals("0")) {
                    callBackSuccess.success(rootWord);
                } else {
                    callBackSuccess.failed(rootWord);
                }
            }

            @Override
            public void onFailure(Call<RootWord> call, Throwable t) {
                Toast.makeText(myApp.getContext(), "Unable to connect", Toast.LENGTH_SHORT).show();
                callBackSuccess.failed(new RootWord());
            }
        });
    }

    /**
     * Fetches the entries for one word, given by wordKey. It stamps each entry with that key and
     * the shared translation, starts the audio download and reports one result. Every answer that
     * has a body, and the network-failure answer, carries the request's progress position, so the
     * caller can tell which request it belongs to.
     */
    public void funGetWords(MyApp myApp, WordSearch wordSearch, Context context, CallBackSuccess callBackSuccess) {
        iRepository repository = new Retrofit.Builder()
                .baseUrl("https://words.wordapp-api.example/")
                .client(MyApp.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(iRepository.class);
        // The progress dialog is closed first in both callbacks.
        myApp.showProgress(context);

        Call<RootGetWord> call = repository.getWords(wordSearch);

        // The user key and language are filled in before enqueue, when Retrofit serializes the
        // body.
        wordSearch.setUserKey(myApp.getKey("userEmail"));
        wordSearch.setLang(languagePass(myApp.getKey("language_key")));

        call.enqueue(new Callback<RootGetWord>() {
            @Override
            public void onResponse(Call<RootGetWord> call, Response<RootGetWord> response) {
                myApp.closeProgress();
                RootGetWord rootGetWord = response.body();
                // Logs the whole reply as JSON; Gson writes a null body as "null".
                Log.d("Success", new Gson().toJson(response.body()));

                // failed can receive null here, so CallBackSuccess implementations must accept a
                // null argument.
                if (rootGetWord == null) {
                    callBackSuccess.failed(rootGetWord);
                    return;
                }
                // Copied before any status check, so failed replies that still have a body also
                // report the position.
                rootGetWord.setProgressPosition(wordSearch.getProgressPosition());
                if (rootGetWord.getErrType() == null) {
                    callBackSuccess.failed(rootGetWord);
                    return;
                }
                String status = rootGetWord.getErrType();

                // Success needs errType "0" and a non-null data list. The audio is downloaded
                // before any checks, so a reply later rejected as empty may still save a file.
                if (status != null && status.equals("0") && rootGetWord.getData() != null) {

                    // The mp3 is saved as <wordKey>.mp3, and only when the audio URL is neither
                    // null nor empty.
                    if (rootGetWord.getAudio() != null && !rootGetWord.getAudio().equals("")) downLoad(myApp, rootGetWord.getAudio(), wordSearch.getWordKey());

                    // Every entry gets both its name and key set to the requested wordKey, plus
                    // the reply's top-level translation. For wordKey "casa" with three entries,
                    // all three become "casa" with the same translation.
                    for (int i = 0; i < rootGetWord.getData().size(); i++) {
                        rootGetWord.getData().get(i).setWordName(wordSearch.getWordKey());
                        rootGetWord.getData().get(i).setWordKey(wordSearch.getWordKey());
                        rootGetWord.getData().get(i).setTranslation(rootGetWord.getTranslation());
                    }
                    // An empty list counts as a failure even though the server reported success.
                    if (rootGetWord.getData().size() == 0){
                        callBackSuccess.failed(rootGetWord);
                        return;
                    }
                    // Entry 0's name was just set to the requested wordKey, so this check fails
                    // only when that wordKey itself was null or empty.
                    if (rootGetWord.getData().get(0).getWordName() == null || rootGetWord.getData().get(0).getWordName().equals("")) {
                        callBackSuccess.failed(rootGetWord);
                        return;

                    } else { callBackSuccess.success(rootGetWord); }

                } else if (status != null && status.equals("1") && rootGetWord.getData() != null) {
                    // An exception anywhere in this branch is only printed, and in that case no
                    // callback runs.
                    try {

                        if (rootGetWord.getAudio() != null && !rootGetWord.getAudio().equals("")) downLoad(myApp, rootGetWord.getAudio(), wordSearch.getWordKey());
                        Log.d("LoginDataSize=", String.valueOf(rootGetWord.getData().size()));

                        for (int i = 0; i < rootGetWord.getData().size(); i++) {
                            rootGetWord.getData().get(i).setWordName(wordSearch.getWordKey());
                            rootGetWord.getData().get(i).setWordKey(wordSearch.getWordKey());
                            rootGetWord.getData().get(i).setTranslation(rootGetWord.getTranslation());
                        }
                        callBackSuccess.success(rootGetWord);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Reached for any other errType, or for "0" or "1" with null data.
                    callBackSuccess.failed(rootGetWord);
                }
            }

            @Override
            public void onFailure(Call<RootGetWord> call, Throwable t) {
                // On a network failure the caller receives a fresh RootGetWord carrying only the
                // progress position.
                myApp.closeProgress();
                RootGetWord rootGetWord = new RootGetWord();
                rootGetWord.setProgressPosition(wordSearch.getProgressPosition());
                callBackSuccess.failed(rootGetWord);


            }
        });
    }

    /**
     * Fetches a batch of random words. For each word in order it downloads the audio and calls
     * success, until MyApp reports the playlist full. One request can therefore fire success many
     * times, or not at all if the playlist is already full.
     */
    public void funGetRandomWords(MyApp myApp, WordSearch wordSearch, Context context, CallBackSuccess callBackSuccess) {
        iRepository repository = new Retrofit.Builder()
                .baseUrl("https://random-words.wordapp-api.example/")
                .client(MyApp.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(iRepository.class);
        myApp.showProgress(context);

        // The key and language set on the next two lines are still serialized, because the body is
        // built at enqueue.
        Call<GetWordsResponse> call = repository.getRandomWords(wordSearch);
        wordSearch.setUserKey(myApp.getKey("userEmail"));
        wordSearch.setLang(languagePass(myApp.getKey("language_key")));
        call.enqueue(new Callback<GetWordsResponse>() {
            @Override
            public void onResponse(Call<GetWordsResponse> call, Response<GetWordsResponse> response) {
                myApp.closeProgress();
                GetWordsResponse rootGetWord = response.body();

                if (rootGetWord == null) {
                    // A null body is passed to failed as null.
                    callBackSuccess.failed(rootGetWord);
                    return;
                }
                if (rootGetWord.getErrType() == null) {
                    // toRootGetWord converts the reply into the RootGetWord type that the other
                    // word calls also report through failed.
                    callBackSuccess.failed(rootGetWord.toRootGetWord());
                    return;
                }
                String status = rootGetWord.getErrType();
                // Success needs errType "0" and a non-null data list; an empty list simply runs
                // the loop zero times.
                if (status != null && status.equals("0") && rootGetWord.getData() != null) {
                    for (Word word : rootGetWord.getData()) {
                        // Checked before each word, so fullness caused by earlier success
                        // callbacks stops the loop. If it turns true before the third of five
                        // words, two words are downloaded and reported and the toast shows once.
                        if (myApp.isPlaylistFull()) {
                            Toast.makeText(myApp.getContext(), "Maximum playlist limit has been reached ", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        // Each word's audio is saved as <wordKey>.mp3, and the success call
                        // follows at once without waiting for the download.
                        downLoad(myApp, word.getAudio(), word.getWordKey());
                        callBackSuccess.success(word.toRootGetWord());
                    }
                    myApp.closeProgress();
                } else {

                    // A non-"0" status or null data shows the server message and reports the
                    // converted reply as failed.
                    Toast.makeText(myApp.getContext(), "" + rootGetWord.getMsg(), Toast.LENGTH_SHORT).show();
                    callBackSuccess.failed(rootGetWord.toRootGetWord());
                    myApp.closeProgress();
                }
            }

            @Override
            public void onFailure(Call<GetWordsResponse> call, Throwable t) {
                // A network failure closes the dialog but calls neither success nor failed.
                myApp.closeProgress();
            }
        });
    }

    /**
     * Registers a new user. On success it shows a toast and hands control back to the calling
     * screen: SignUp gets resultOk, any other context is treated as ForgotPass and goes back. The
     * context must therefore be one of those two activities.
     */
    public void funSignUp(MyApp myApp, User user, Context context) {
        iRepository repository = new Retrofit.Builder()
                .baseUrl("https://signup.wordapp-api.example/")
                .client(MyApp.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(iRepository.class);
        myApp.showProgress(context);
        repository.signUp(user).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                // The dialog is closed before the null checks, so an empty reply leaves no dialog
                // behind.
                myApp.closeProgress();
                User user1 = response.body();
                if (user1 == null) return;
                if (user1.getErrType() == null) return;
                String status = user1.getErrType();
                if ((user1 != null && status != null) || status == null) {


                    // A status other than "0" shows the server's message and stays on the screen.
                    if (status.equals("0")) {
                        Toast.makeText(myApp.getContext(), "Register Succesfully", Toast.LENGTH_SHORT).show();
                        // Any context that is not a SignUp is cast to ForgotPass, so calling this
                        // from a third activity would throw a ClassCastException.
                        if (context instanceof SignUp) {
                            ((SignUp) context).resultOk();
                        } else
                            ((ForgotPass) context).onBackPressed();
                    } else {

                        Toast.makeText(myApp.getContext(), "" + user1.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {

                    Toast.makeText(myApp.getContext(), "..Please Try Another Email", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                myApp.closeProgress();
            }
        });
    }

    /**
     * Saves profile edits. On success it copies the request's name, avatar, mother language, date
     * of birth, language name and gender into the key store; the server reply is used only for its
     * status and message.
     */
    public void funEditProfile(MyApp myApp, User user, Context context) {
        iRepository repository = new Retrofit.Builder()
                .baseUrl("https://profile.wordapp-api.example/")
                .client(MyApp.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(iRepository.class);
        myApp.showProgress(context);
        repository.EditProfile(user).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                // The dialog is closed first so every return path below leaves none open.
                myApp.closeProgress();

                User user1 = response.body();
                if (user1 == null) return;
                if (user1.getErrType() == null) return;
                String status = user1.getErrType();
                if ((user1 != null && status != null) || status == null) {


                    if (status.equals("0")) {
                        Toast.makeText(myApp.getContext(), "Updated Succesfully", Toast.LENGTH_SHORT).show();
                        // Values come from the sent user object, so they are stored exactly as the
                        // edit screen provided them.
                        myApp.setKey("userName", user.getUserName());
                        myApp.setKey("userAvartar", user.getAvatarUrl());
                        myApp.setKey("userMotherLang", user.getMotherLangKey());
                        myApp.setKey("userDOB", user.getDOB());
                        myApp.setKey("motherlangname", user.getMotherLangName());
                        myApp.setKey("userGender", user.getGender());
                        // Stores the mother key directly, without languageSplit. The result is the
                        // same because that method returns its input unchanged.
                        myApp.setKey("language_key", user.getMotherLangKey());
                    } else {

                        Toast.makeText(myApp.getContext(), "" + user1.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {

                    Toast.makeText(myApp.getContext(), "..Please Try Another Email", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                myApp.closeProgress();

            }
        });
    }

    /**
     * Loads the list of available languages. On errType "0" the whole reply goes to the callback;
     * otherwise the server message is shown. A null body or null errType ends silently.
     */
    public void funGetLanguage(MyApp myApp, Context context, CallBackSuccess callBackSuccess) {
        iRepository repository = new Retrofit.Builder()
                .baseUrl("https://languages.wordapp-api.example/")
                .client(MyApp.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(iRepository.class);
        myApp.showProgress(context);
        repository.getLanguage().enqueue(new Callback<RootLangauge>() {
            @Override
            public void onResponse(Call<RootLangauge> call, Response<RootLangauge> response) {
                // Logs the raw OkHttp response and its network response for diagnostics, before
                // the progress dialog is closed.
                Log.e("value arsdfe", response.raw().toString());
                Log.e("value are", response.raw().networkResponse().toString());
                myApp.closeProgress();
                RootLangauge Root = response.body();
                if (Root == null) return;
                if (Root.getErrType() == null) return;
                String status = Root.getErrType();
                if (status != null && status.equals("0")) {
                    // Only the success path notifies the caller; failures reach the user through
                    // toasts and the callback is not called.
                    callBackSuccess.success(Root);
                } else {

                    Toast.makeText(myApp.getContext(), "" + Root.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RootLangauge> call, Throwable t) {
                myApp.closeProgress();
                // Network failure gets the same toast used by the other calls that report
                // connection problems.
                Toast.makeText(myApp.getContext(), "Unable to connect", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Requests a password reset for the user's email. A null body and a null errType are both
     * shown as an unregistered email. Success opens ForgotPass's alert dialog, so the context must
     * be a ForgotPass.
     */
    public void funForgotPass(MyApp myApp, Context context, User user) {
        iRepository repository = new Retrofit.Builder()
                .baseUrl("https://forgot-password.wordapp-api.example/")
                .client(MyApp.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(iRepository.class);
        myApp.showProgress(context);
        repository.forgotPass(user).enqueue(new Callback<RootLangauge>() {
            @Override
            public void onResponse(Call<RootLangauge> call, Response<RootLangauge> response) {
                // Closed first so every path below leaves no dialog open.
                myApp.closeProgress();
                RootLangauge Root = response.body();
                if (Root == null) {
                    Toast.makeText(myApp.getContext(), "The email has not been registered", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Root.getErrType() == null) {
                    Toast.makeText(myApp.getContext(), "The email has not been registered", Toast.LENGTH_SHORT).show();
                    return;
                }
                String status = Root.getErrType();
                // On success the context is cast to ForgotPass; calling this from another activity
                // would throw a ClassCastException.
                if (status != null && status.equals("0")) {
                    ((ForgotPass) context).alertDialog();
                } else {

                    // Any other status shows the server's own message instead of the
                    // unregistered-email text.
                    Toast.makeText(myApp.getContext(), "" + Root.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RootLangauge> call, Throwable t) {
                myApp.closeProgress();
                Toast.makeText(myApp.getContext(), "Unable to connect", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Posts the user to the payment-method endpoint and reads the reply as untyped JSON. Success
     * is decided by whether the text contains "transactionId"; the caller gets either the parsed
     * Data with "success", or null with "error".
     */
    public void paymentApi(MyApp myApp, Context context, PaymentInterface paymentInterface, User user) {
        iRepository repository = new Retrofit.Builder()
                .baseUrl("https://payment-method.wordapp-api.example/")
                .client(MyApp.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(iRepository.class);
        myApp.showProgress(context);

        repository.PaymentMethod(user).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                myApp.closeProgress();

                // The test is a substring search on the serialized JSON, so "transactionId"
                // anywhere, as a key or inside a value, counts. {"transactionId":"abc"} gives
                // "success"; {"errType":"1"} gives "error".
                if (response.body() != null && response.body().toString().contains("transactionId")) {

                    // The JsonObject is written back to a string and parsed into Data by a new
                    // Gson instance.
                    Data data = new Gson().fromJson(response.body().toString(), Data.class);
                    paymentInterface.getResponse(data, "success");

                } else {

                    paymentInterface.getResponse(null, "error");
                }


            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                myApp.closeProgress();
                // Network failures report the same null/"error" pair as an unusable body, so the
                // caller cannot tell them apart.
                paymentInterface.getResponse(null, "error");

            }
        });
    }

    /**
     * Posts a payment. Any non-null reply body counts as success and is passed to the caller as
     * its raw JSON text. On that path user.getName() is stored under "productId".
     */
    public void makePayment(MyApp myApp, Context context, PaymentInterface paymentInterface, User user) {
        iRepository repository = new Retrofit.Builder()
                .baseUrl("https://make-payment.wordapp-api.example")
                .client(MyApp.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(iRepository.class);
        myApp.showProgress(context);

        repository.makePayment(user).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                myApp.closeProgress();
                // A null body yields ("", "error") and leaves "productId" unchanged.
                if (response.body() == null) { paymentInterface.makePaymentResponse("", "error"); return; }
                // Stored only after a body arrives, so a failed payment never overwrites the
                // previous "productId".
                myApp.setKey("productId", user.getName());
                paymentInterface.makePaymentResponse(response.body().toString(), "success");

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                myApp.closeProgress();
                paymentInterface.makePaymentResponse("", "error");
            }
        });
    }

    /**
     * Reports a finished lesson. It builds a fresh User from the stored "userEmail" and "userName"
     * plus the caller's wordList string, and passes the RootLesson reply to the callback on
     * success.
     */
    public void funFinishLesson(MyApp myApp, Context context, CallBackSuccess callBackSuccess, String wordList) {
        iRepository repository = new Retrofit.Builder()
                .baseUrl("https://lesson.wordapp-api.example/")
                .client(MyApp.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(iRepository.class);
        myApp.showProgress(context);
        // A new User is built here instead of taking one from the caller, so only these three
        // fields are sent and the others keep their defaults.
        User user = new User();
        user.setUserKey(myApp.getKey("userEmail"));
        user.setUserName(myApp.getKey("userName"));
        user.setWordList(wordList);

        repository.LessonComplete(user).enqueue(new Callback<RootLesson>() {
            @Override
            public void onResponse(Call<RootLesson> call, Response<RootLesson> response) {
                myApp.closeProgress();
                RootLesson rootLesson = response.body();
                if (rootLesson == null) return;
                if (rootLesson.getErrType() == null) return;
                String status = rootLesson.getErrType();
                if (status != null && status.equals("0")) {
                    callBackSuccess.success(rootLesson);
                } else {

                    // A non-"0" status shows the server message; the callback is not called.
                    Toast.makeText(myApp.getContext(), "" + rootLesson.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RootLesson> call, Throwable t) {
                myApp.closeProgress();
                Toast.makeText(myApp.getContext(), "Unable to connect", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Loads the default word list for the stored language. Like funGetRandomWords it downloads and
     * reports each word until the playlist is full, but it shows no toast when the limit stops it.
     * It then marks the playlist as default.
     */
    public void funGetDefaultWords(MyApp myApp, Context context, CallBackSuccess callBackSuccess, String language) {
        iRepository repository = new Retrofit.Builder()
                .baseUrl("https://default-words.wordapp-api.example/")
                .client(MyApp.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(iRepository.class);
        myApp.showProgress(context);
        WordSearch wordSearch = new WordSearch();
        // The language comes from the stored language_key through languagePass.
        wordSearch.setLanguage(languagePass(myApp.getKey("language_key")));
        wordSearch.setUserKey(myApp.getKey("userEmail"));
        repository.defalutWords(wordSearch).enqueue(new Callback<GetWordsResponse>() {
            @Override
            public void onResponse(Call<GetWordsResponse> call, Response<GetWordsResponse> response) {
                myApp.closeProgress();
                GetWordsResponse rootGetWord = response.body();
                if (rootGetWord == null) {
                    callBackSuccess.failed(rootGetWord);
                    return;
                }
                if (rootGetWord.getErrType() == null) {
                    callBackSuccess.failed(rootGetWord.toRootGetWord());
                    return;
                }
                String status = rootGetWord.getErrType();
                if (status != null && status.equals("0") && rootGetWord.getData() != null) {
                    for (Word word : rootGetWord.getData()) {
                        // Checked before each word; once it is true, the remaining words are
                        // skipped without any message.
                        if (myApp.isPlaylistFull())
                            break;
                        downLoad(myApp, word.getAudio(), word.getWordKey());
                        callBackSuccess.success(word.toRootGetWord());
                    }
                    // Set to "true" whenever the status is "0" with a non-null list, even if zero
                    // words were reported or the loop stopped early.
                    myApp.setKey("isDefaultPlayList", "true");
                    myApp.closeProgress();
                } else {
                    Toast.makeText(myApp.getContext(), "" + rootGetWord.getMsg(), Toast.LENGTH_SHORT).show();
                    callBackSuccess.failed(rootGetWord.toRootGetWord());
                    myApp.closeProgress();
                }
            }

            @Override
            public void onFailure(Call<GetWordsResponse> call, Throwable t) {
                // A network failure closes the dialog and calls no callback.
                myApp.closeProgress();
            }
        });
    }

    /**
     * Deletes a word for the stored user. On success the callback receives the request's
     * WordSearch rather than the reply, so the caller learns which word was removed.
     */
    public void funDeleteWords(MyApp myApp, Context context, WordSearch wordSearch, CallBackSuccess callBackSuccess) {
        iRepository repository = new Retrofit.Builder()
                .baseUrl("https://delete-word.wordapp-api.example/")
                .client(MyApp.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(iRepository.class);
        myApp.showProgress(context);
        // Fills in the user key on the caller's object, so the caller's WordSearch is changed as a
        // side effect.
        wordSearch.setUserKey(myApp.getKey("userEmail"));
        repository.deleteWord(wordSearch).enqueue(new Callback<RootWord>() {
            @Override
            public void onResponse(Call<RootWord> call, Response<RootWord> response) {
                myApp.closeProgress();
                RootWord rootWord = response.body();
                if (rootWord == null) return;
                if (rootWord.getErrType() == null) return;
                String status = rootWord.getErrType();
                if (status != null && status.equals("0")) {
                    // The caller's own WordSearch object is passed back, now carrying the stored
                    // user key.
                    callBackSuccess.success(wordSearch);
                } else {

                    Toast.makeText(myApp.getContext(), "" + rootWord.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RootWord> call, Throwable t) {
                myApp.closeProgress();
                Toast.makeText(myApp.getContext(), "Unable to connect", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Sends the user, with the stored key, through the repository's changeSpeed request while a
     * progress dialog is shown. The outcome is reported only by toast.
     */
    public void UpdateDate(MyApp myApp, User user, Context context, CallBackSuccess success) {
        iRepository repository = new Retrofit.Builder()
                .baseUrl("https://api.wordapp.example/")
                .client(MyApp.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(iRepository.class);
        myApp.showProgress(context);
        user.setUserKey(myApp.getKey("userEmail"));
        repository.changeSpeed(user).enqueue(new Callback<RootWord>() {
            @Override
            public void onResponse(Call<RootWord> call, Response<RootWord> response) {
                myApp.closeProgress();
                RootWord rootWord = response.body();
                if (rootWord == null) return;
                if (rootWord.getErrType() == null) return;
                String status = rootWord.getErrType();
                // status is non-null here because a null errType returned on the line above.
                // Success also needs non-null data.
                if (status.equals("0") && rootWord.getData() != null) {
                    Toast.makeText(myApp.getContext(), "Success", Toast.LENGTH_SHORT).show();
                } else {
                    // A "0" status with null data also lands here and shows the server message.
                    Toast.makeText(myApp.getContext(), "" + rootWord.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RootWord> call, Throwable t) {
                myApp.closeProgress();
                Toast.makeText(myApp.getContext(), "Unable to connect", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Uploads a RootUpload and passes the server's reply to the callback on errType "0"; any other
     * status shows the server message.
     */
    public void funUpload(MyApp myApp, Context context, RootUpload rootUpload, CallBackSuccess callBackSuccess) {
        Log.d("Inside", "funUpload");
        iRepository repository = new Retrofit.Builder()
                .baseUrl("https://upload.wordapp-api.example/")
                .client(MyApp.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(iRepository.class);
        myApp.showProgress(context);
        // Logging around this call traces entry, success and failure under the "Inside" tag.
        repository.upload(rootUpload).enqueue(new Callback<RootUpload>() {
            @Override
            public void onResponse(Call<RootUpload> call, Response<RootUpload> response) {
                myApp.closeProgress();
                Log.d("Inside", "Success");
                // This local shadows the rootUpload parameter, so from here on the name refers to
                // the server's reply, not the object that was sent.
                RootUpload rootUpload = response.body();
                Log.e("Inside", "" + rootUpload);
                if (rootUpload == null) return;
                Log.d("Inside", "" + rootUpload.getMsg());
                if (rootUpload.getErrType() == null) return;
                String status = rootUpload.getErrType();
                if (status != null && status.equals("0")) {
                    callBackSuccess.success(rootUpload);
                } else {

                    // Non-"0" statuses only produce a toast; the callback is not called.
                    Toast.makeText(myApp.getContext(), "" + rootUpload.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RootUpload> call, Throwable t) {
                myApp.closeProgress();
                Log.d("Inside", "Failiure");
                Log.d("Inside", t.getMessage());
                Toast.makeText(myApp.getContext(), "Unable to connect", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Sends a new playing speed for the stored user without a progress dialog. A server reply is
     * not reported to the caller; only a network failure shows a toast.
     */
    public void changeSpeed(MyApp myApp, User user, Context context, CallBackSuccess success) {
        iRepository repository = new Retrofit.Builder()
                .baseUrl("https://speed.wordapp-api.example/")
                .client(MyApp.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(iRepository.class);
        // The stored key replaces any key already on the passed user.
        user.setUserKey(myApp.getKey("userEmail"));
        repository.changeSpeed(user).enqueue(new Callback<RootWord>() {
            @Override
            public void onResponse(Call<RootWord> call, Response<RootWord> response) {

                RootWord rootWord = response.body();

                if (rootWord == null) return;
                if (rootWord.getErrType() == null) return;

                String status = rootWord.getErrType();

                if (status != null && status.equals("0")) {
                    rootWord.getData();
                }
            }

            @Override
            public void onFailure(Call<RootWord> call, Throwable t) {
                Toast.makeText(myApp.getContext(), "Unable to connect", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Reads the user's subscription and, when errType is "0", stores the reply's "Difference"
     * value under "subscription". Every other outcome leaves the key unchanged.
     */
    public void getSubscription(MyApp myApp, User user, Context context, CallBackSuccess success) {
        iRepository repository = new Retrofit.Builder()
                .baseUrl("https://subscription.wordapp-api.example/")
                .client(MyApp.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(iRepository.class);
        user.setUserKey(myApp.getKey("userEmail"));
        repository.getSubscription(user).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // The body is converted to text and parsed again with org.json. A parse error
                    // or a missing key throws inside the try and ends in the catch below.
                    JSONObject obj = new JSONObject(response.body().toString());
                    // getString throws JSONException if the key is missing and coerces numbers to
                    // text. {"errType":"0","Difference":12} stores "12".
                    if (obj.getString("errType").equalsIgnoreCase("0")) {
                        myApp.setKey("subscription", obj.getString("Difference"));
                    }
                } catch (Exception e) {
                    Log.e("error are", e.getMessage().toString());

                }

            }

            // A network failure is ignored, leaving any earlier "subscription" value in place.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    /**
     * Tells the server when the stored user last played. The reply is checked for a body and
     * errType but nothing is stored or reported on success.
     */
    public void updateLastPlayedDate(MyApp myApp, Context context, User user, CallBackSuccess success) {
        iRepository repository = new Retrofit.Builder()
                .baseUrl("https://last-played.wordapp-api.example/")
                .client(MyApp.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(iRepository.class);
        // The stored "userEmail" replaces the key on the caller's user object.
        user.setUserKey(myApp.getKey("userEmail"));
        repository.updateLastPlayedDate(user).enqueue(new Callback<RootWord>() {
            @Override
            public void onResponse(Call<RootWord> call, Response<RootWord> response) {

                RootWord rootWord = response.body();

                if (rootWord == null) return;
                if (rootWord.getErrType() == null) return;

                String status = rootWord.getErrType();

                if (status != null && status.equals("0")) {


                }
            }

            @Override
            public void onFailure(Call<RootWord> call, Throwable t) {
                myApp.closeProgress();

            }
        });
    }

    /**
     * Fetches a payment token without a progress dialog. Every outcome reaches the callback:
     * success with the RootToken, or failed with the body, which is null for an empty reply and
     * for a network failure.
     */
    public void getPaymentToken(MyApp myApp, Context context, CallBackSuccess callBackSuccess) {
        iRepository repository = new Retrofit.Builder()
                .baseUrl("https://payment-token.wordapp-api.example/")
                .client(MyApp.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(iRepository.class);
        repository.getPaymentToken().enqueue(new Callback<RootToken>() {
            @Override
            public void onResponse(Call<RootToken> call, Response<RootToken> response) {
                RootToken Root = response.body();
                // failed may receive null, so implementations must check for it.
                if (Root == null) { callBackSuccess.failed(Root); return; }
                if (Root.getErrType() == null) { callBackSuccess.failed(Root); return; }
                String status = Root.getErrType();
                // status is non-null here because a null errType returned on the line above.
                if (status.equals("0")) {
                    callBackSuccess.success(Root);
                } else {
                    callBackSuccess.failed(Root);
                }
            }

            @Override
            public void onFailure(Call<RootToken> call, Throwable t) {
                myApp.closeProgress();
                // A network failure passes null to failed, the same value as an empty reply.
                callBackSuccess.failed(null);

            }
        });

    }

    /**
     * Loads remote configuration. From the first data entry it stores five settings as strings,
     * then passes words-per-random-add and the caller's flag to ConfiInterface.checkCondition.
     */
    public void getConfigureable(MyApp myApp, ConfiInterface confiInterface, int flag) {
        iRepository repository = new Retrofit.Builder()
                .baseUrl("https://config.wordapp-api.example/")
                .client(MyApp.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(iRepository.class);
        repository.getConfigureData().enqueue(new Callback<RootConfig>() {
            @Override
            public void onResponse(Call<RootConfig> call, Response<RootConfig> response) {
                RootConfig Root = response.body();
                if (Root == null) return;
                if (Root.getErrType() == null) return;
                String status = Root.getErrType();
                if (status != null && status.equals("0")) {
                    // Only entry 0 is read, so a success reply must carry at least one entry or
                    // get(0) throws. Prefixing "" turns a number into its string form, e.g. 10
                    // becomes "10".
                    myApp.setKey("MaxWordsPerLesson", "" + Root.getData().get(0).getMaxWordsPerLesson());
                    myApp.setKey("WordsPerRandomAdd", "" + Root.getData().get(0).getWordsPerRandomAdd());
                    // These three values are stored as returned, without the "" prefix.
                    myApp.setKey("AdsDisabled", Root.getData().get(0).getAdsDisabled());
                    myApp.setKey("ShareLinkAndroid", Root.getData().get(0).getShareLinkAndroid());
                    myApp.setKey("subcriptionamount", Root.getData().get(0).getYearlySubscription());
                    // The flag is handed back to checkCondition exactly as the caller passed it.
                    confiInterface.checkCondition(Root.getData().get(0).getWordsPerRandomAdd(), flag);

                }
            }

            @Override
            public void onFailure(Call<RootConfig> call, Throwable t) {
                // Failures are only logged; the stored settings keep their previous values.
                Log.d("error", "" + t.toString());

            }
        });

    }

    /**
     * Returns its argument unchanged, so every value stored under language_key through it equals
     * the mother-language key.
     */
    public String languageSplit(String values) {
        return values;
    }

    /**
     * Returns its argument unchanged, so requests send the stored language_key as is.
     */
    public String languagePass(String values) {
        return values;
    }

    /* Saves the audio mp3 in the app's private "BraraTo" directory */
    void downLoad(MyApp myApp, String url, String key) {

        // Initialization runs on every download, three times in a row: with defaults, with the
        // database-enabled config, and with the timeout config. The context comes from
        // FacebookSdk, so the Facebook SDK must be initialized before any word is downloaded.
        PRDownloader.initialize(FacebookSdk.getApplicationContext());
        /*Holds the configurations for {@link PRDownloader} library.*/
        PRDownloaderConfig config = PRDownloaderConfig.newBuilder()
                .setDatabaseEnabled(true)
                .build();
        PRDownloader.initialize(FacebookSdk.getApplicationContext(), config);
        // Both timeouts are 30 000 milliseconds, i.e. 30 seconds.
        PRDownloaderConfig config1 = PRDownloaderConfig.newBuilder()
                .setReadTimeout(30_000)
                .setConnectTimeout(30_000)
                .build();

        PRDownloader.initialize(FacebookSdk.getApplicationContext(), config1);

        // getDir creates or opens a private directory, which Android places in the app's data
        // folder as "app_BraraTo". Other apps cannot read it.
        ContextWrapper cw = new ContextWrapper(FacebookSdk.getApplicationContext());
        /*Directory where the downloaded audio files are saved*/
        String apppath =
                cw.getDir("BraraTo",Context.MODE_PRIVATE).getAbsolutePath();
        // The file is named after the word key, e.g. key "casa" becomes casa.mp3, so downloading
        // the same word twice targets the same file.
        DownloadRequest request = PRDownloader.download(url, apppath, key + ".mp3").build();

        // The start, resume and pause listeners are empty, so these events have no effect.
        request.setOnStartOrResumeListener(new OnStartOrResumeListener() {

            @Override
            public void onStartOrResume() {

            }
        }).setOnPauseListener(new OnPauseListener() {

            @Override
            public void onPause() {

            }
        }).start(new OnDownloadListener() {

            // start() returns at once and the download runs in the background; completion is not
            // reported back to the caller.
            @Override
            public void onDownloadComplete() {

            }

            @Override
            public void onError(com.downloader.Error error) {

                // Download errors are only logged with the word key and URL; the caller is never
                // told the audio is missing.
                Log.e("HTTP_ERROR", String.format("Error downloading mp3 for %s with url %s", key, url));

            }
        });
    }

}

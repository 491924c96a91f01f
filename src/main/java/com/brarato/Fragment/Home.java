/*
 * Runs a vocabulary screen with a word search, four difficulty rows that fetch random words into a
 * local playlist, and a timed player that steps through that playlist, showing each word's
 * definitions and playing its cached mp3 from the app-private "BraraTo" directory. User actions
 * call userServices with this fragment as the CallBackSuccess, and success and failed branch on
 * the response type. A RootGetWord result is written to the DAO and posted on EventBus, and
 * onMessageEvent then refreshes the list. Playback is shared state: the timer, isPlayingAudio and
 * forwardBackward fields, plus the stored "userWordPosition" key that each tick reads and then
 * advances. The theme key read in onCreateView picks which play or pause drawable each state
 * change sets.
 */
package com.brarato.Fragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v13.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Toast;

import com.facebook.FacebookSdk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.brarato.Adapter.CustomAdapterPlaylist;
import com.brarato.Adapter.CustomAdapterSearch;
import com.brarato.Adapter.CustomAdapterWordDefinition;
import com.brarato.CallBackSuccess;
import com.brarato.Common;
import com.brarato.ConfiInterface;
import com.brarato.DB.TableDefinition;
import com.brarato.DI.Componants.DaggerDIComponants;
import com.brarato.MyApp;
import com.brarato.R;
import com.brarato.RequestModel.RootGetWord;
import com.brarato.RequestModel.RootLangauge;
import com.brarato.RequestModel.RootLesson;
import com.brarato.RequestModel.RootUpload;
import com.brarato.RequestModel.RootWord;
import com.brarato.RequestModel.User;
import com.brarato.RequestModel.WordSearch;
import com.brarato.ResponseModel.UserServices;
import com.brarato.Util.UtilConstant;
import com.brarato.databinding.FragmentHomeBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * Acts as its own click listener and service callback, so every button goes through onClick and
 * every network result comes back through success or failed.
 */
public class Home extends Fragment implements UtilConstant, CallBackSuccess, View.OnClickListener {

    /**
     * One-shot flag read only by progressDelay: when true, the next call returns 0 and clears the
     * flag.
     */
    boolean tempSpeed = false;

    @Inject
    UserServices userServices;
    /**
     * A single request object is reused: searchMethod sets its word key and the difficulty rows
     * set its level, so fields set by one request stay on it for the next.
     */
    WordSearch wordSearch = new WordSearch();
    /**
     * True while timed playback runs; playWords uses it to decide whether a tap starts or stops
     * the timer.
     */
    boolean isPlayingAudio = false;

    /**
     * Null until playback first starts; startPlayTimer replaces it with a new Timer each time, and
     * every stop path cancels and purges the current one.
     */
    Timer timer;
    /**
     * Cached playlist rows; funPlayWords marks the current word as selected on this list before
     * rebinding the playlist adapter.
     */
    List<TableDefinition> listDistinct;
    FragmentHomeBinding binding;
    CallBackSuccess callBackSuccess;
    ProgressDialog pDialog;
    @Inject
    MyApp myApp;
    CustomAdapterSearch customAdapterSearch;
    /**
     * Set together with isPlayingAudio whenever the play button switches between its play and
     * pause drawables; the seek bar and skip buttons read it to know playback is running.
     */
    boolean forwardBackward = false;
    /**
     * Points at the progress view of the difficulty row tapped last, so success and failed hide
     * the spinner of the row that made the request.
     */
    ProgressBar progressBar;
    InterstitialAd mInterstitialAd;
    /**
     * Theme key read once in onCreateView; "green" and "purple" get their own drawables, and any
     * other value uses the silver ones.
     */
    String color;

    /**
     * Receives the configuration reply requested in onCreateView with identify 1 and rewrites the
     * random-add label; a null value shows the default count, e.g. "Add 5 Words".
     */
    ConfiInterface inter = new ConfiInterface() {
        @Override
        public void checkCondition(String checkCondition, int identify) {
            if (identify == 1) {
                if (checkCondition == null) {
                    binding.txtVwRandomSearchAdd.setText("Add 5 Words");
                } else {
                    binding.txtVwRandomSearchAdd.setText("Add " + checkCondition + " Words");
                }
            }
        }
    };

    public Home() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set before any service call below, so every callback passed to userServices routes back
        // to this fragment's success or failed.
        callBackSuccess = this;
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        // Injection has to happen before the first use of myApp or userServices, which begins a
        // few lines below.
        DaggerDIComponants.builder().build().inject(this);
        progressBar = binding.progress;

        // The guard stops a second registration when the view is recreated on the same fragment;
        // onDetach unregisters.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // The interstitial starts loading now, so it may be ready by the time a lesson finishes
        // and success receives a RootLesson.
        MobileAds.initialize(getActivity(), "ca-app-pub-0000000000000000~0000000000");
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        color = myApp.getKey("selected_theme");
        // Theming branch: green and silver also set text colors, icon tints, the seek bar tint and
        // the play drawable, while purple sets only backgrounds and keeps the layout's other
        // colors.
        if (color.equals("green")) {
            binding.linSearch.setBackgroundResource(R.drawable.round_search_green);
            binding.linSearchBackground.setBackgroundColor(getResources().getColor(R.color.colorSearchBackgroundGreen));
            binding.linScreenBack.setBackgroundColor(getResources().getColor(R.color.colorSearchGreen));
            binding.recyVwPlaylist.setBackgroundColor(getResources().getColor(R.color.colorRecyVwGreen));
            binding.recyVwSearch.setBackgroundColor(getResources().getColor(R.color.colorRecyVwGreen));
            binding.srhLayout.setBackgroundColor(getResources().getColor(R.color.colorRecyVwGreen));
            binding.linAddWords.setBackgroundColor(getResources().getColor(R.color.colorRecyVwGreen));
            binding.linPlayBack.setBackgroundColor(getResources().getColor(R.color.colorRecyVwGreen));

            binding.txtVwEasy.setTextColor(getResources().getColor(R.color.colorBlack));
            binding.txtVwHard.setTextColor(getResources().getColor(R.color.colorBlack));
            binding.txtVwMedium.setTextColor(getResources().getColor(R.color.colorBlack));
            binding.txtVwVeryHard.setTextColor(getResources().getColor(R.color.colorBlack));

            binding.imgVwEasy.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorBack), android.graphics.PorterDuff.Mode.MULTIPLY);
            binding.imgVwMedium.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorBack), android.graphics.PorterDuff.Mode.MULTIPLY);
            binding.imgVwHard.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorBack), android.graphics.PorterDuff.Mode.MULTIPLY);
            binding.imgVwVeryHard.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorBack), android.graphics.PorterDuff.Mode.MULTIPLY);
            binding.seekBarLuminosite.getProgressDrawable().setColorFilter(getResources().getColor(R.color.colorSeekBarGreen), android.graphics.PorterDuff.Mode.MULTIPLY);
            binding.imgVwReverse.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorBack), android.graphics.PorterDuff.Mode.MULTIPLY);
            binding.imgVwForward.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorBack), android.graphics.PorterDuff.Mode.MULTIPLY);
            binding.btnLearn.setBackgroundColor(getResources().getColor(R.color.colorSeekBarGreen));

            binding.imgVwPlay.setBackgroundResource(R.drawable.gree_play);


        } else if (color.equals("purple")) {
            binding.linSearch.setBackgroundResource(R.drawable.round_search_purple);
            binding.linSearchBackground.setBackgroundColor(getResources().getColor(R.color.colorSearchBackgroundPurple));
            binding.linScreenBack.setBackgroundColor(getResources().getColor(R.color.colorSearchPurple));
            binding.recyVwPlaylist.setBackgroundColor(getResources().getColor(R.color.colorRecyVwPurple));
            binding.recyVwSearch.setBackgroundColor(getResources().getColor(R.color.colorRecyVwPurple));
            binding.srhLayout.setBackgroundColor(getResources().getColor(R.color.colorRecyVwPurple));
            binding.linAddWords.setBackgroundColor(getResources().getColor(R.color.colorRecyVwPurple));
            binding.linPlayBack.setBackgroundColor(getResources().getColor(R.color.colorRecyVwPurple));
        } else {
            binding.linSearch.setBackgroundResource(R.drawable.round_search_silver);
            binding.linSearchBackground.setBackgroundColor(getResources().getColor(R.color.colorSearchBackgroundSilver));
            binding.recyVwPlaylist.setBackgroundColor(getResources().getColor(R.color.colorRecyVwSilver));
            binding.recyVwSearch.setBackgroundColor(getResources().getColor(R.color.colorRecyVwSilver));
            binding.srhLayout.setBackgroundColor(getResources().getColor(R.color.colorRecyVwSilver));
            binding.linAddWords.setBackgroundColor(getResources().getColor(R.color.colorRecyVwSilver));
            binding.linPlayBack.setBackgroundColor(getResources().getColor(R.color.colorRecyVwSilver));
            binding.seekBarLuminosite.getProgressDrawable().setColorFilter(getResources().getColor(R.color.colorSeekBarSilver), android.graphics.PorterDuff.Mode.MULTIPLY);
            binding.btnLearn.setBackgroundColor(getResources().getColor(R.color.colorSearchBackgroundSilver));
            binding.btnLearn.setTextColor(getResources().getColor(R.color.colorBlack));
            binding.imgVwPlay.setBackgroundResource(R.drawable.silver_play);
            binding.scrollView.setBackgroundResource(R.drawable.silver_bg);
        }
        // Runs for every text change. RxTextView also emits the current text on subscribe, and the
        // zero debounce adds no real delay.
        RxTextView.textChanges(binding.edtTxtSearch)
                .debounce(0, TimeUnit.NANOSECONDS)
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(final CharSequence charSequence) {
                        Log.d("TAG", "Stopped typing!");
                        // Posting to the main looper keeps the view work on the UI thread, since
                        // debounce with a time unit emits on a background scheduler.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // Typing a new query stops timed playback and puts back the
                                // theme's play drawable, the same reset searchMethod performs.
                                if (timer != null) {
                                    isPlayingAudio = false;
                                    timer.cancel();
                                    timer.purge();
                                    if (color.equals("green")) {
                                        forwardBackward = false;
                                        binding.imgVwPlay.setBackgroundResource(R.drawable.gree_play);
                                    } else if (color.equals("purple")) {
                                        forwardBackward = false;
                                        binding.imgVwPlay.setBackgroundResource(R.drawable.play_button);
                                    } else {
                                        forwardBackward = false;
                                        binding.imgVwPlay.setBackgroundResource(R.drawable.silver_play);
                                    }
                                }
                                // Blank text only hides the result list; the search itself runs
                                // from the search icon, not from typing.
                                if (binding.edtTxtSearch.getText().toString() == null || binding.edtTxtSearch.getText().toString().trim().equalsIgnoreCase("")) {
                                    binding.recyVwSearch.setVisibility(View.GONE);
                                    binding.txtVwWordsFound.setText("Search Results");
                                }
                            }
                        });
                    }
                });

        binding.linEasy.setOnClickListener(this);

        binding.linHard.setOnClickListener(this);
        binding.linVeryHard.setOnClickListener(this);
        binding.linMedium.setOnClickListener(this);
        binding.imgVwForward.setOnClickListener(this);
        binding.imgVwReverse.setOnClickListener(this);
        binding.imgVwPlay.setOnClickListener(this);
        binding.btnLearn.setOnClickListener(this);
        binding.searchicon.setOnClickListener(this);
        // permission returns false after it has sent a runtime request for storage access, and the
        // user's answer arrives later through the activity.
        permission();
        if (!permission()) {
            permission();
        }
        // The seek bar sets playback speed; its 0–100 progress is turned into a delay between
        // words by progressDelay.
        binding.seekBarLuminosite.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Log.e("ProgressBB", "" + progress);
                // While playing, every change stops the timer; onStopTrackingTouch restarts it, so
                // dragging pauses word stepping until release.
                if (forwardBackward) {
                    timer.cancel();
                    timer.purge();
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Log.e("stop ", "are1");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.e("stop ", "are");
                // Stored as a string because progressDelay and onResume read the speed back from
                // this key.
                myApp.setKey("userPlayingSpeed", "" + seekBar.getProgress());
                // A new timer is needed because a Timer's period can't change after scheduling;
                // startPlayTimer reads the stored speed just saved.
                if (forwardBackward) {
                    timer.cancel();
                    startPlayTimer("");
                }
                // The new speed goes to the server only when online; offline, it stays only in the
                // local key.
                if (myApp.isOnline(myApp.getContext())) {
                    User user = new User();
                    user.setPlayingSpeed(seekBar.getProgress());
                    userServices.changeSpeed(myApp, user, getActivity(), callBackSuccess);
                }
            }
        });

        // Default words are requested unless the stored flag reads exactly "true", so a missing
        // key also triggers the request.
        if (myApp.getKey("isDefaultPlayList") == null || !myApp.getKey("isDefaultPlayList").equals("true")) {
            userServices.funGetDefaultWords(myApp, getActivity(), callBackSuccess, myApp.getKey("language_key"));
        }
        // Configuration reply goes to inter with identify 1, which updates the random-add label
        // set in onResume.
        userServices.getConfigureable(myApp, inter, 1);

        return binding.getRoot();
    }

    /**
     * Writes the bitmap into the private "BraraTo" directory as Profile.jpg and returns the
     * directory path, not the file path. Quality 100 has no effect on PNG, which is lossless. On
     * an IOException the trace is printed and the same path is still returned.
     */
    private String storeDataInternally(Bitmap bitmapImage) {
        ContextWrapper cw = new ContextWrapper(FacebookSdk.getApplicationContext());
        String PATH_DIR = "BraraTo";
        File directory = cw.getDir(PATH_DIR, Context.MODE_PRIVATE);
        Log.d("DirectoryPath", String.valueOf(directory.getAbsolutePath()));
        File mypath = new File(directory, "Profile" + ".jpg");

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);

            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.d("INternalFilePath11", String.valueOf(directory.getAbsolutePath()));
        return directory.getAbsolutePath();
    }

    /**
     * Returns true only when both storage permissions are granted. Otherwise it requests them with
     * request code 1 and returns false, meaning "not granted yet" rather than "denied".
     */
    public boolean permission() {
        String[] PERMISSIONS = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        if (!myApp.hasPermissions(getActivity(), PERMISSIONS)) {
            ActivityCompat.requestPermissions(getActivity(), PERMISSIONS, 1);
            return false;
        }
        return true;
    }

    /**
     * Stops playback, then either clears the results for empty text, warns when offline, or sends
     * the query; the reply lands in success as a RootWord or in failed.
     */
    public void searchMethod() {
        if (timer != null) {
            isPlayingAudio = false;
            timer.cancel();
            timer.purge();
            if (color.equals("green")) {
                forwardBackward = false;
                binding.imgVwPlay.setBackgroundResource(R.drawable.gree_play);
            } else if (color.equals("purple")) {
                forwardBackward = false;
                binding.imgVwPlay.setBackgroundResource(R.drawable.play_button);
            } else {
                forwardBackward = false;
                binding.imgVwPlay.setBackgroundResource(R.drawable.silver_play);
            }
        }
        // An empty query binds a new adapter over an empty list, so any earlier results disappear
        // along with the count in the header.
        if (binding.edtTxtSearch.getText().toString() == null || binding.edtTxtSearch.getText().toString().equals("")) {
            binding.progress.setVisibility(View.INVISIBLE);
            binding.txtVwWordsFound.setText("Search Results");
            ArrayList<WordSearch> listWordSearch = new ArrayList<>();
            binding.recyVwSearch.setLayoutManager(new LinearLayoutManager(getActivity()));
            customAdapterSearch = new CustomAdapterSearch(getActivity(), listWordSearch);
            binding.recyVwSearch.setAdapter(customAdapterSearch);
            return;
        }
        if (!myApp.isOnline(myApp.getContext())) {
            Toast.makeText(myApp.getContext(), "No internet connection", Toast.LENGTH_SHORT).show();
            return;
        }
        binding.progress.setVisibility(View.VISIBLE);
        // The query is lowercased but not trimmed, e.g. " Cat" is sent as " cat".
        wordSearch.setWordKey(binding.edtTxtSearch.getText().toString().toLowerCase());
        userServices.funSearchWord(myApp, wordSearch, getActivity(), callBackSuccess);
    }

    /**
     * Each submitted or changed query is echoed in a toast; returning false leaves the search
     * view's default handling in place.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_group, menu);
        SearchView searchView = null;
        MenuItem searchItem = menu.findItem(R.id.Search);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
        }
        if (searchView != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        }
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Toast.makeText(getActivity(), query + "", Toast.LENGTH_SHORT).show();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                Toast.makeText(getActivity(), newText + "", Toast.LENGTH_SHORT).show();
                return false;
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Results are told apart by their runtime type, and each type updates only its own part of the
     * screen.
     */
    @Override
    public void success(Object object) {
        if (object instanceof RootWord) {
            RootWord rootResponse = (RootWord) object;
            binding.progress.setVisibility(View.INVISIBLE);
            binding.recyVwSearch.setVisibility(View.VISIBLE);
            // The header shows the result count, e.g. a response with 3 entries reads "Search
            // Results ( 3 words found )".
            binding.txtVwWordsFound.setText("Search Results ( " + rootResponse.getData().size() + " words found )");
            binding.recyVwSearch.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.recyVwSearch.setAdapter(new CustomAdapterSearch(getActivity(), rootResponse.getData()));
        } else if (object instanceof RootGetWord) {
            int maxWords;
            // With no stored limit the cap is 20 words; a limit that can't be parsed ends the
            // handler early, before the row spinner is hidden.
            if (myApp.getKey("MaxWordsPerLesson") == null) {
                maxWords = 20;
            } else {
                try {
                    maxWords = Integer.parseInt(myApp.getKey("MaxWordsPerLesson"));
                } catch (Exception e) {
                    return;
                }
            }
            int countVal = myApp.getDao(myApp.getContext()).getDistinct().size();
            progressBar.setVisibility(View.GONE);
            // The limit is checked after the words have been fetched, so with 20 distinct words
            // and a cap of 20 the new words are dropped and only a toast shows.
            if (countVal >= maxWords) {
                Toast.makeText(myApp.getContext(), "Playlist limit has been reached ", Toast.LENGTH_SHORT).show();
                return;
            }
            RootGetWord rootResponse = (RootGetWord) object;
            Log.d("RootGetWord", new Gson().toJson(rootResponse));
            // Only the first entry's word name is checked; when it is non-empty, all entries are
            // inserted, and the EventBus post makes onMessageEvent refresh the playlist.
            if (rootResponse.getData().get(0).getWordName() != null && !rootResponse.getData().get(0).getWordName().equals("")) {
                Log.d("InSideeIF", "InSideeIF");

                myApp.getDao(myApp.getContext()).insertAll(rootResponse.getData());
                EventBus.getDefault().post(rootResponse);
            }
        } else if (object instanceof RootLesson) {
            // A finished lesson clears the word table, so the refresh below shows "Playlist(0
            // words)", and then the search area and the cached audio directory are cleared too.
            Log.d("AddTAGS", "ADDtags");
            myApp.getDao(myApp.getContext()).nukeTable();
            funUpdatePlayList();
            binding.progress.setVisibility(View.INVISIBLE);
            binding.txtVwAudio.setText("");
            binding.txtVwWordsFound.setText("Search Results");
            ArrayList<WordSearch> listWordSearch = new ArrayList<>();
            binding.recyVwSearch.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.recyVwSearch.setAdapter(new CustomAdapterSearch(getActivity(), listWordSearch));
            String AdsDisabled = myApp.getKey("AdsDisabled");
            emptyDirectory();
            if (AdsDisabled == null || !AdsDisabled.equalsIgnoreCase("true")) {
                // Subscribers don't see the interstitial
                if (myApp.getKey("subscription") == null || myApp.getKey("subscription").trim().equalsIgnoreCase("") || Integer.valueOf(myApp.getKey("subscription")) <= 0) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                }
            }

        } else if (object instanceof RootUpload) {
            Toast.makeText(myApp.getContext(), "LessonLearnt", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Deletes each file in the private audio directory, then the directory itself; File.delete on
     * a directory succeeds only once it is empty.
     */
    private void emptyDirectory() {
        ContextWrapper cw = new ContextWrapper(FacebookSdk.getApplicationContext());
        String PATH_DIR = "BraraTo";
        File directory = cw.getDir(PATH_DIR, Context.MODE_PRIVATE);
        for (File file : directory.listFiles()) file.delete();
        directory.delete();
    }

    /**
     * A failed search binds an empty list and shows a zero count; a failed random fetch only hides
     * the row's spinner.
     */
    @Override
    public void failed(Object object) {
        if (object instanceof RootWord) {
            RootWord rootResponse = (RootWord) object;
            binding.progress.setVisibility(View.INVISIBLE);
            ArrayList<WordSearch> listWordSearch = new ArrayList<>();
            binding.recyVwSearch.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.recyVwSearch.setAdapter(new CustomAdapterSearch(getActivity(), listWordSearch));
            binding.txtVwWordsFound.setText("Search Results ( 0 word found )");

        } else if (object instanceof RootGetWord) {
            progressBar.setVisibility(View.GONE);
        }
    }


    /**
     * Reloads the distinct words from the DAO, replacing the cached list that funPlayWords later
     * marks, and rebinds the playlist with its count.
     */
    public void funUpdatePlayList() {
        Log.d("AddTAGS", "funUpdatePlayList");
        listDistinct = myApp.getDao(myApp.getContext()).getDistinct();
        int countVal = listDistinct.size();
        binding.txtVwPlayListWFound.setText("Playlist(" + countVal + " words)");
        binding.recyVwPlaylist.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyVwPlaylist.setAdapter(new CustomAdapterPlaylist(getActivity(), listDistinct));
    }

    /**
     * Refreshes the playlist and labels from stored keys whenever the screen returns; the config
     * reply can still overwrite the random-add label afterwards.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d("AddTAGS", "Onresume");
        funUpdatePlayList();

        if (myApp.getKey("WordsPerRandomAdd") == null) {
            binding.txtVwRandomSearchAdd.setText("Add 5 Words");
        } else {
            binding.txtVwRandomSearchAdd.setText("Add " + myApp.getKey("WordsPerRandomAdd") + " Words");
        }
        // With no stored speed the bar shows 30; setProgress fires onProgressChanged but not
        // onStopTrackingTouch, so the key is not written here.
        String userSpeed = myApp.getKey("userPlayingSpeed");
        if (userSpeed == null) {
            userSpeed = "30";
        }
        binding.seekBarLuminosite.setProgress(Integer.parseInt(userSpeed));

    }

    /**
     * Sticky and run on the main thread. Because the parameter is Object, any type posted on the
     * default bus reaches this method, and the types not tested below fall through to a playlist
     * refresh.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object object) {
        if (object instanceof RootGetWord) {
            funUpdatePlayList();
        } else if (object instanceof TableDefinition) {
            // A single posted word stops playback, moves the stored position to that word, shows
            // its definitions and plays its cached audio once.
            TableDefinition tableDefinition = (TableDefinition) object;
            binding.recyVwSearch.setVisibility(View.VISIBLE);

            if (timer != null) {
                timer.cancel();
                timer.purge();
                isPlayingAudio = false;
                if (color.equals("green")) {
                    forwardBackward = false;
                    binding.imgVwPlay.setBackgroundResource(R.drawable.gree_play);
                } else if (color.equals("purple")) {
                    forwardBackward = false;
                    binding.imgVwPlay.setBackgroundResource(R.drawable.play_button);
                } else {
                    forwardBackward = false;
                    binding.imgVwPlay.setBackgroundResource(R.drawable.silver_play);
                }

            }
            List<TableDefinition> playlist = myApp.getDao(myApp.getContext()).getDistinct();
            List<String> wordNames = new ArrayList<>();
            int i;
            for (i = 0; i < playlist.size(); i++) {
                wordNames.add(playlist.get(i).getWordName());
            }
            // The position is looked up by word name in the distinct list, e.g. the third word
            // stores "2", so the next playback tick starts from it.
            int index = wordNames.indexOf(tableDefinition.getWordName());
            myApp.setKey("userWordPosition", "" + index);
            List<TableDefinition> loadAllByIds = myApp.getDao(myApp.getContext()).loadAllByIds(tableDefinition.getWordKey());
            binding.recyVwSearch.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.recyVwSearch.setAdapter(new CustomAdapterWordDefinition(getActivity(), loadAllByIds));
            String outputString = tableDefinition.getWordKey();
            // Capitalizes only the first letter, e.g. "hELLO" becomes "Hello"; the word key must
            // be at least one character long.
            String capitalizedWord = outputString.substring(0, 1).toUpperCase() + outputString.substring(1).toLowerCase();
            binding.txtVwWordsFound.setText(capitalizedWord + " (" + loadAllByIds.get(0).getTranslation() + ")");

            binding.txtVwAudio.setText(tableDefinition.getWordKey());

            ContextWrapper cw = new ContextWrapper(FacebookSdk.getApplicationContext());
            String PATH_DIR = "BraraTo";
            File directory = cw.getDir(PATH_DIR, Context.MODE_PRIVATE);

            // Audio is looked up by the raw word key plus ".mp3"; funPlayWords builds the name
            // from the lowercased word instead.
            File mypath = new File(directory, tableDefinition.getWordKey() + ".mp3");
            String path = directory.getAbsolutePath() + "/" + tableDefinition.getWordKey() + ".mp3";

            if (mypath.exists()) {
                // Each play uses its own MediaPlayer, released when playback completes or when
                // preparing or starting it throws.
                MediaPlayer player = new MediaPlayer();
                try {
                    player.setDataSource(path);
                    player.prepare();
                    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                        }
                    });
                    player.start();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    player.release();
                } catch (Exception e) {
                    System.out.println("Exception of type : " + e.toString());
                    e.printStackTrace();
                    player.release();
                }
            } else {
                Log.d("FilePath", "WrongPath");
            }
        } else if (object instanceof RootLangauge) {
            binding.progress.setVisibility(View.VISIBLE);
        } else {
            funUpdatePlayList();
        }
    }

    @Override
    public void onClick(View v) {
        // The lesson limit is recomputed on each click and defaults to 20 when no value is stored.
        int maxWords;
        if (myApp.getKey("MaxWordsPerLesson") == null) {
            maxWords = 20;
        } else {
            maxWords = Integer.parseInt(myApp.getKey("MaxWordsPerLesson"));
        }
        switch (v.getId()) {
            // The difficulty rows send levels 0 for easy, 1 for medium, 2 for hard and 3 for very
            // hard, and each checks the playlist limit before any request.
            case R.id.linEasy:
                if (myApp.isOnline(myApp.getContext())) {
                    int countVal = myApp.getDao(myApp.getContext()).getDistinct().size();
                    if (countVal >= maxWords) {
                        Toast.makeText(myApp.getContext(), "Maximum playlist limit has been reached ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Points the shared spinner field at this row so success and failed hide the
                    // right one.
                    progressBar = binding.progressEasy;
                    progressBar.setVisibility(View.GONE);
                    wordSearch.setLevel(0);
                    userServices.funGetRandomWords(myApp, wordSearch, getActivity(), callBackSuccess);
                } else {
                    Toast.makeText(myApp.getContext(), "No internet connection", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.linHard:
                if (myApp.isOnline(myApp.getContext())) {
                    int countVal = myApp.getDao(myApp.getContext()).getDistinct().size();
                    if (countVal >= maxWords) {
                        Toast.makeText(myApp.getContext(), "Playlist limit has been reached ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    progressBar = binding.progressHard;
                    progressBar.setVisibility(View.GONE);
                    wordSearch.setLevel(2);
                    userServices.funGetRandomWords(myApp, wordSearch, getActivity(), callBackSuccess);
                } else {
                    Toast.makeText(myApp.getContext(), "No internet connection", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.linMedium:
                if (myApp.isOnline(myApp.getContext())) {
                    int countVal = myApp.getDao(myApp.getContext()).getDistinct().size();
                    if (countVal >= maxWords) {
                        Toast.makeText(myApp.getContext(), "Playlist limit has been reached ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    progressBar = binding.progressMedium;
                    progressBar.setVisibility(View.GONE);
                    wordSearch.setLevel(1);
                    userServices.funGetRandomWords(myApp, wordSearch, getActivity(), callBackSuccess);
                } else {
                    Toast.makeText(myApp.getContext(), "No internet connection", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.linVeryHard:
                if (myApp.isOnline(myApp.getContext())) {
                    int countVal = myApp.getDao(myApp.getContext()).getDistinct().size();
                    if (countVal >= maxWords) {
                        Toast.makeText(myApp.getContext(), "Playlist limit has been reached ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    progressBar = binding.progressVeryHard;
                    progressBar.setVisibility(View.GONE);
                    wordSearch.setLevel(3);
                    userServices.funGetRandomWords(myApp, wordSearch, getActivity(), callBackSuccess);
                } else {
                    Toast.makeText(myApp.getContext(), "No internet connection", Toast.LENGTH_SHORT).show();
                }
                break;
            // Either way, playback ends up running from the first word: when playing, playWords
            // stops it, the position is reset to "0", and performClick starts it again; when
            // stopped, the click simply starts it.
            case R.id.imgVwReverse:
                listDistinct = myApp.getDao(myApp.getContext()).getDistinct();
                if (listDistinct.size() <= 0) {
                    Toast.makeText(myApp.getContext(), "No Word in Playlist", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (forwardBackward) {
                    playWords();
                }
                myApp.setKey("userWordPosition", "0");
                if (forwardBackward) {
                    return;
                }
                binding.imgVwPlay.performClick();
                break;
            case R.id.imgVwForward:
                // Sets the position to the last word, e.g. 5 words store "4"; on the next tick
                // position 5 is past the end, so playback wraps to the first word.
                listDistinct = myApp.getDao(myApp.getContext()).getDistinct();
                if (listDistinct.size() <= 0) {
                    Toast.makeText(myApp.getContext(), "No Word in Playlist", Toast.LENGTH_SHORT).show();
                    return;
                }
                int countVal = myApp.getDao(myApp.getContext()).getDistinct().size();
                if (forwardBackward) {
                    playWords();
                }
                myApp.setKey("userWordPosition", "" + (countVal - 1));
                if (forwardBackward) {
                    return;
                }
                binding.imgVwPlay.performClick();
                break;
            case R.id.imgVwPlay:
                playWords();
                break;
            // Makes sure an interstitial is loading before the confirmation dialog, since
            // finishing the lesson may show one.
            case R.id.btnLearn:
                if (Common.checkNetWorkStatus(getActivity())) {
                    initializeAdd();
                    showLogOutDialog();

                } else {
                    Toast.makeText(getActivity(), "No internet connection", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.searchicon:
                // A blank keyword hides the results and prompts the user; otherwise the search
                // runs only when the network check passes.
                if (!binding.edtTxtSearch.getText().toString().trim().equalsIgnoreCase("")) {
                    if (Common.checkNetWorkStatus(getActivity())) {
                        searchMethod();
                    } else {
                        Toast.makeText(getActivity(), "No internet connection", Toast.LENGTH_LONG).show();
                    }
                } else {
                    binding.recyVwSearch.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), "Please enter keyword", Toast.LENGTH_LONG).show();
                }
                break;

        }

    }

    /**
     * Keeps an already loaded ad; otherwise it builds a new interstitial and starts loading it.
     */
    public void initializeAdd() {
        if (!mInterstitialAd.isLoaded()) {
            MobileAds.initialize(getActivity(), "ca-app-pub-0000000000000000~0000000000");
            mInterstitialAd = new InterstitialAd(getActivity());
            mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * On confirmation, the playlist's word names are joined with commas, e.g. ["cat","dog"]
     * becomes "cat,dog", and sent to finish the lesson; the reply arrives in success as a
     * RootLesson.
     */
    void showLogOutDialog() {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Vocabulary Player");
        builder.setMessage("Well done! Learnt words wont be added randomly anymore but they can be found via searching.");
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (myApp.isOnline(myApp.getContext())) {
                    listDistinct = myApp.getDao(myApp.getContext()).getDistinct();
                    if (listDistinct.size() <= 0) {
                        Toast.makeText(myApp.getContext(), "No Word in Playlist", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String appendString = "";
                    for (int i = 0; i < listDistinct.size(); i++) {
                        appendString += listDistinct.get(i).getWordName() + ",";
                    }
                    // Drops the trailing comma; the empty-playlist check above ensures at least
                    // one name was appended.
                    appendString = appendString.substring(0, appendString.length() - 1);
                    userServices.funFinishLesson(myApp, getActivity(), callBackSuccess, appendString);
                } else {
                    Toast.makeText(myApp.getContext(), "No internet connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.show();

    }


    /**
     * A Timer thread fires the task at once and then every progressDelay milliseconds. Each tick
     * posts funPlayWords to a Handler bound to the calling thread, the main thread here, so view
     * updates stay on it. An exception inside a tick is caught and discarded. The string argument
     * is not read.
     */
    public void startPlayTimer(String userSpeed) {
        final Handler handler = new Handler();
        TimerTask doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        try {
                            funPlayWords();
                        } catch (Exception e) {
                        }
                    }
                });
            }
        };
        timer = new Timer();
        String temp = String.valueOf(progressDelay());
        Log.d("elseIFdf", temp);
        timer.schedule(doAsynchronousTask, 0, progressDelay());
    }

    // Maps the stored seek bar speed to the interval between words in ms
    int progressDelay() {

        // A missing key or "0" leaves the speed at 0, which falls in the slowest band.
        String userSpeed = myApp.getKey("userPlayingSpeed");
        int speedSeekBar = 0;
        if (userSpeed != null && !userSpeed.equals("0")) {
            speedSeekBar = Integer.parseInt(myApp.getKey("userPlayingSpeed"));
        }
        // When the flag is set, this call returns 0 and resets it, so only one call is affected.
        if (tempSpeed) {
            tempSpeed = false;
            return 0;
        } else {
            String temp = String.valueOf(speedSeekBar);
            Log.d("elseIF", temp);
            // Bands overlap at their edges, and the first match wins: 20 gives 5000, 40 gives
            // 4000, 60 gives 3000, 61 to 100 give 2500, and values outside 0 to 100 give 0.
            if (speedSeekBar >= 0 && speedSeekBar <= 20) {
                return 5000;
            } else if (speedSeekBar >= 20 && speedSeekBar <= 40) {
                return 4000;
            } else if (speedSeekBar >= 40 && speedSeekBar <= 60) {
                return 3000;
            } else if (speedSeekBar >= 60 && speedSeekBar <= 80) {
                return 2500;
            } else if (speedSeekBar >= 80 && speedSeekBar <= 100) {
                return 2500;
            }
        }
        return 0;
    }

    /**
     * Plays the word at the stored position: it highlights the word in the playlist, shows its
     * definitions, plays its cached audio if present, then advances the stored position by one for
     * the next tick.
     */
    void funPlayWords() {
        List<TableDefinition> playlist = myApp.getDao(myApp.getContext()).getDistinct();
        String userWordPosition = myApp.getKey("userWordPosition");
        int word_Postion = 0;
        // An empty or missing position starts from the first word.
        if (userWordPosition != null && !userWordPosition.equals("")) {
            word_Postion = Integer.parseInt(myApp.getKey("userWordPosition"));
        }
        // Wrap around to the first word at the end of the playlist
        if (word_Postion >= playlist.size()) {
            myApp.setKey("userWordPosition", "" + 0);
            word_Postion = 0;
        }
        // Clears every row's selection before marking the current one, so only one row is ever
        // highlighted.
        funDisableColor(listDistinct);
        listDistinct.get(word_Postion).setSelected(true);
        binding.recyVwPlaylist.setAdapter(new CustomAdapterPlaylist(getActivity(), listDistinct));
        // Scrolling keeps the current word in view as playback moves down a long playlist.
        binding.recyVwPlaylist.getLayoutManager().scrollToPosition(word_Postion);

        String wordName = playlist.get(word_Postion).getWordName();
        List<TableDefinition> loadAllByIds = myApp.getDao(myApp.getContext()).loadAllByIds(wordName);
        binding.recyVwSearch.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyVwSearch.setAdapter(new CustomAdapterWordDefinition(getActivity(), loadAllByIds));
        String capitalizedWord = wordName.substring(0, 1).toUpperCase() + wordName.substring(1).toLowerCase();
        binding.txtVwWordsFound.setText(capitalizedWord + " (" + loadAllByIds.get(0).getTranslation() + ")");

        binding.txtVwAudio.setText(capitalizedWord);

        // The file name is the lowercased word, e.g. "Apple" looks for "apple.mp3".
        wordName = capitalizedWord.toLowerCase();
        ContextWrapper cw = new ContextWrapper(FacebookSdk.getApplicationContext());
        String PATH_DIR = "BraraTo";
        File directory = cw.getDir(PATH_DIR, Context.MODE_PRIVATE);

        File mypath = new File(directory, wordName + ".mp3");
        String path = directory.getAbsolutePath() + "/" + wordName + ".mp3";
        Log.d("FilePath332", path);
        if (mypath.exists()) {
            MediaPlayer player = new MediaPlayer();
            try {
                player.setDataSource(path);
                player.prepare();
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                player.start();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                player.release();
            } catch (Exception e) {
                System.out.println("Exception of type : " + e.toString());
                e.printStackTrace();
                player.release();
            }

        } else {
            Log.d("FilePath33", "NoWord Exist");
        }
        // The position is read again from the key before being incremented, e.g. with 3 words "2"
        // becomes "3", and the next tick wraps it to 0.
        userWordPosition = myApp.getKey("userWordPosition");
        word_Postion = 0;
        if (userWordPosition != null && !userWordPosition.equals("")) {
            word_Postion = Integer.parseInt(myApp.getKey("userWordPosition"));
        }
        myApp.setKey("userWordPosition", "" + (word_Postion + 1));
    }

    /**
     * Playback isn't stopped here; the timer keeps ticking until a stop path or onDetach cancels
     * it.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Replaces the cached list with the given one and clears the selected flag on each row.
     */
    void funDisableColor(Object value) {
        listDistinct = (List<TableDefinition>) value;
        for (int i = 0; i < listDistinct.size(); i++) {
            listDistinct.get(i).setSelected(false);
        }
    }

    /**
     * Toggles timed playback. Both starting and stopping report a last-played date, and an empty
     * playlist only shows a toast. Starting creates a new timer and shows the theme's pause
     * drawable; stopping cancels the timer and shows the play drawable.
     */
    void playWords() {
        binding.recyVwSearch.setVisibility(View.VISIBLE);
        int countVal = 0;
        if (myApp.getKey("MaxWordsPerLesson") != null) {
            countVal = Integer.parseInt(myApp.getKey("MaxWordsPerLesson"));
        }
        // Only the playlist size decides whether playback can start.
        countVal = myApp.getDao(myApp.getContext()).getDistinct().size();
        if (countVal <= 0) {
            Toast.makeText(myApp.getContext(), "Please add words to Playlist", Toast.LENGTH_SHORT).show();
            return;
        }
        User user = new User();
        userServices.updateLastPlayedDate(myApp, getActivity(), user, callBackSuccess);
        if (isPlayingAudio) {
            isPlayingAudio = false;
            timer.cancel();
            timer.purge();
            if (color.equals("green")){
                forwardBackward = false;
                binding.imgVwPlay.setBackgroundResource(R.drawable.gree_play);
            }else if(color.equals("purple")) {
                forwardBackward = false;
                binding.imgVwPlay.setBackgroundResource(R.drawable.play_button);
            }else {
                forwardBackward = false;
                binding.imgVwPlay.setBackgroundResource(R.drawable.silver_play);
            }
        } else {
            isPlayingAudio = true;
            startPlayTimer("");
            if (color.equals("green")){
                forwardBackward = true;
                binding.imgVwPlay.setBackgroundResource(R.drawable.pause_green);
            }else  if (color.equals("purple")){
                forwardBackward = true;
                binding.imgVwPlay.setBackgroundResource(R.drawable.pause_purple);
            }else {
                forwardBackward = true;
                binding.imgVwPlay.setBackgroundResource(R.drawable.pause_silver);
            }
        }
    }

    /**
     * Checks that the playlist has words and shows a toast when it is empty; it changes no
     * position.
     */
    void changePosition() {
        int countVal = 0;
        if (myApp.getKey("MaxWordsPerLesson") != null) {
            countVal = Integer.parseInt(myApp.getKey("MaxWordsPerLesson"));
        }
        countVal = myApp.getDao(myApp.getContext()).getDistinct().size();
        if (countVal <= 0) {
            Toast.makeText(myApp.getContext(), "Please add words to Playlist", Toast.LENGTH_SHORT).show();
            return;
        }
    }

    /**
     * Unregisters from EventBus and stops the timer, so no later event or tick reaches this
     * fragment's views after it detaches.
     */
    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
        if (timer != null) {
            isPlayingAudio = false;
            timer.cancel();
            timer.purge();
        }
    }


}

/*
 * Drives the Home screen end to end through the shared helpers. Each test signs a new user in,
 * which leaves a five-word default playlist, then clicks views and waits on the main looper for
 * the server's answers. It checks the on-screen labels, the local word table read through the DAO,
 * stored keys, audio files in the app's private directory and the backend log. Search and adding,
 * random words by level up to the limit, selecting and playing a word, deleting, timed playback
 * and learning the playlist are each covered by one test.
 */
package com.brarato;

import android.content.Context;
import android.content.ContextWrapper;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import com.brarato.Activities.MainActivity;
import com.brarato.DB.TableDefinition;
import com.facebook.FacebookSdk;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {

    /**
     * Only used to read stored keys and reach the DAO; JUnit builds a new test instance, and so a
     * new MyApp, for each test.
     */
    final MyApp myApp = new MyApp();

    /**
     * Counts words rather than rows: one word can hold several definition rows, as "garden" holds
     * two below, so getAllWords would count more.
     */
    int playlistSize() {
        return myApp.getDao(myApp.getContext()).getDistinct().size();
    }

    RecyclerView list(MainActivity main, int id) {
        return main.findViewById(id);
    }

    @Test
    public void firstOpenFillsTheDefaultPlaylistOnceAndReadsTheConfig() throws Exception {
        MainActivity main = signedIn("fay.first@example.com");
        assertEquals("Add 5 Words", text(main, R.id.txtVwRandomSearchAdd));
        // Read from the config during sign-in; it is also the playlist limit reached in the
        // random-words test (5 default plus three clicks of 5 equals 20).
        assertEquals("20", myApp.getKey("MaxWordsPerLesson"));
        assertEquals("true", myApp.getKey("isDefaultPlayList"));
        // Rows, not words, are counted here, so a second fill of the default words would show up
        // even if it stored duplicates of the same five.
        int rows = myApp.getDao(myApp.getContext()).getAllWords().size();
        click(main, R.id.txtVwMenuHome); // Home again: the default words are not asked for twice
        // Waiting for Home to resume again ensures its start-up requests have been sent, and
        // settle then waits for their progress dialog to close.
        until(() -> home(main) != null && home(main).isResumed());
        settle();
        assertEquals(rows, myApp.getDao(myApp.getContext()).getAllWords().size());
        assertEquals("Playlist(5 words)", text(main, R.id.txtVwPlayListWFound));
    }

    @Test
    public void searchListsMatchesAndAddingOneStoresItsDefinitionsAndAudio() throws Exception {
        MainActivity main = signedIn("sam.search@example.com");
        click(main, R.id.searchicon);
        // An empty keyword is rejected with a toast at once, so no wait is needed.
        assertEquals("Please enter keyword", ShadowToast.getTextOfLatestToast());
        type(main, R.id.edtTxtSearch, "zzqx");
        click(main, R.id.searchicon);
        // A keyword with no match gives the singular "word" form of the label.
        until(() -> text(main, R.id.txtVwWordsFound).equals("Search Results ( 0 word found )"));
        type(main, R.id.edtTxtSearch, "ar");
        click(main, R.id.searchicon);
        until(() -> text(main, R.id.txtVwWordsFound).startsWith("Search Results ( ") && !text(main, R.id.txtVwWordsFound).contains("0 word"));
        RecyclerView results = list(main, R.id.recyVwSearch);
        assertEquals(View.VISIBLE, results.getVisibility());
        int found = results.getAdapter().getItemCount();
        // The label uses the adapter's count, e.g. 3 results give "Search Results ( 3 words found
        // )"; the plural is used even for 1, as the later tests show.
        assertEquals("Search Results ( " + found + " words found )", text(main, R.id.txtVwWordsFound));

        row(results, R.id.txtVwWordName, "Garden").findViewById(R.id.imgVwArrow).performClick();
        // Adding moves the word out of the results, so both counts change: the playlist goes from
        // 5 to 6 and the results from found to found - 1.
        until(() -> playlistSize() == 6 && results.getAdapter().getItemCount() == found - 1);
        assertEquals("Playlist(6 words)", text(main, R.id.txtVwPlayListWFound));
        // The id is the lower-case word, and both of its definitions are stored as separate rows.
        assertEquals(2, myApp.getDao(myApp.getContext()).loadAllByIds("garden").size());
        // The audio is written as the lower-case word plus ".mp3" into the app's private "BraraTo"
        // directory, and it arrives after the rows, hence the wait.
        File audio = new File(new ContextWrapper(FacebookSdk.getApplicationContext()).getDir("BraraTo", Context.MODE_PRIVATE), "garden.mp3");
        until(audio::exists);

        type(main, R.id.edtTxtSearch, "");
        // Clearing the text alone hides the results list; no search click is needed.
        until(() -> results.getVisibility() == View.GONE);
    }

    @Test
    public void randomWordsByLevelFillThePlaylistUpToItsLimit() throws Exception {
        MainActivity main = signedIn("ray.random@example.com");
        int[] levels = {R.id.linMedium, R.id.linHard, R.id.linVeryHard};
        for (int i = 0; i < levels.length; i++) {
            // Each click adds 5 words to the default 5: medium gives 10, hard 15 and very hard 20.
            int expected = 10 + 5 * i;
            click(main, levels[i]);
            until(() -> playlistSize() == expected);
        }
        assertEquals("Playlist(20 words)", text(main, R.id.txtVwPlayListWFound));
        click(main, R.id.linEasy);
        // At the limit the easy level and the hard level answer with different messages; the
        // trailing spaces are part of the toast text.
        assertEquals("Maximum playlist limit has been reached ", ShadowToast.getTextOfLatestToast());
        click(main, R.id.linHard);
        assertEquals("Playlist limit has been reached ", ShadowToast.getTextOfLatestToast());
        type(main, R.id.edtTxtSearch, "run");
        click(main, R.id.searchicon);
        until(() -> text(main, R.id.txtVwWordsFound).equals("Search Results ( 1 words found )"));
        row(list(main, R.id.recyVwSearch), R.id.txtVwWordName, "Run").findViewById(R.id.imgVwArrow).performClick();
        // The arrow is refused at once with a toast, and settle then shows that no late request
        // added the word anyway.
        assertEquals("Maximum playlist limit has been reached ", ShadowToast.getTextOfLatestToast());
        settle();
        assertEquals(20, playlistSize());
    }

    @Test
    public void selectingAPlaylistWordShowsItsDefinitionsAndPlaysItsAudio() throws Exception {
        MainActivity main = signedIn("sue.select@example.com");
        File audio = new File(new ContextWrapper(FacebookSdk.getApplicationContext()).getDir("BraraTo", Context.MODE_PRIVATE), "book.mp3");
        // Playback reads the downloaded file, so the test waits until it exists before selecting
        // the word.
        until(audio::exists);
        List<MediaPlayer> players = new ArrayList<>();
        // Records every MediaPlayer created from here on, so the counts below cover only this
        // test's clicks.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        clickRow(list(main, R.id.recyVwPlaylist), R.id.txtVwWordName, "Book");
        assertEquals("Book (book)", text(main, R.id.txtVwWordsFound));
        RecyclerView definitions = list(main, R.id.recyVwSearch);
        clickRow(definitions, R.id.txtVwWordDefinition, "(noun) book: a written work printed on pages bound together between covers");
        assertEquals(2, definitions.getAdapter().getItemCount());
        // Selecting the word and clicking a definition create only one player between them, and it
        // is left playing.
        assertEquals(1, players.size());
        assertEquals(ShadowMediaPlayer.State.STARTED, ((ShadowMediaPlayer) Shadow.extract(players.get(0))).getState());

        File broken = new File(audio.getParentFile(), "apple.mp3");
        until(broken::exists);
        // Makes setting this file as a data source throw, so selecting Apple goes through the
        // failure path.
        ShadowMediaPlayer.addException(DataSource.toDataSource(broken.getAbsolutePath()), new IOException("corrupt mp3"));
        clickRow(list(main, R.id.recyVwPlaylist), R.id.txtVwWordName, "Apple");
        // The label still changes even though the audio fails.
        assertTrue(text(main, R.id.txtVwWordsFound).startsWith("Apple ("));
        assertEquals(2, players.size());
        assertEquals(ShadowMediaPlayer.State.END, ((ShadowMediaPlayer) Shadow.extract(players.get(1))).getState()); // released
    }

    @Test
    public void deletingAPlaylistWordRemovesItFromServerTableAndList() throws Exception {
        MainActivity main = signedIn("dan.delete@example.com");
        RecyclerView playlist = list(main, R.id.recyVwPlaylist);
        row(playlist, R.id.txtVwWordName, "Water").findViewById(R.id.imgVwDelete).performClick();
        // Both the table and the label must reach 4, since the delete is made on the server and in
        // the table.
        until(() -> playlistSize() == 4 && text(main, R.id.txtVwPlayListWFound).equals("Playlist(4 words)"));
        // Every definition row of the word is gone, not just the one shown.
        assertTrue(myApp.getDao(myApp.getContext()).loadAllByIds("water").isEmpty());
        type(main, R.id.edtTxtSearch, "water");
        click(main, R.id.searchicon); // no longer in the playlist, so the server offers it again
        until(() -> text(main, R.id.txtVwWordsFound).equals("Search Results ( 1 words found )"));
    }

    @Test
    public void playStepsThroughThePlaylistAndWrapsAtTheEnd() throws Exception {
        MainActivity main = signedIn("pat.play@example.com");
        SeekBar speed = main.findViewById(R.id.seekBar_luminosite);
        speed.setProgress(90); // the user drags the seek bar to its fastest band: 2.5 s a word
        // setProgress does not call the listener's stop-tracking method, so the test calls it as a
        // finished drag would; that is what stores the speed.
        shadowOf(speed).getOnSeekBarChangeListener().onStopTrackingTouch(speed);
        assertEquals("90", myApp.getKey("userPlayingSpeed"));

        // Playback follows this table order, so the first and last entries are the words before
        // and after the wrap.
        List<TableDefinition> words = myApp.getDao(myApp.getContext()).getDistinct();
        String last = words.get(words.size() - 1).getWordName();
        click(main, R.id.imgVwForward); // jumps to the last word and plays
        until(() -> text(main, R.id.txtVwAudio).equalsIgnoreCase(last));
        long shown = System.currentTimeMillis();
        String first = words.get(0).getWordName();
        until(() -> text(main, R.id.txtVwAudio).equalsIgnoreCase(first)); // the next tick wraps to the first word
        // A lower bound below the 2.5 s interval, leaving room for the time between the last word
        // appearing and this timestamp.
        assertTrue(System.currentTimeMillis() - shown >= 2000);
        shadowOf(speed).getOnSeekBarChangeListener().onStartTrackingTouch(speed);
        shadowOf(speed).getOnSeekBarChangeListener().onStopTrackingTouch(speed); // touched, not moved: plays on from the next word
        // The first word was already shown at the wrap, so playing on means the second word.
        until(() -> text(main, R.id.txtVwAudio).equalsIgnoreCase(words.get(1).getWordName()));
        click(main, R.id.imgVwPlay); // pause
        settle();
        long paused = System.currentTimeMillis() + 3000; // longer than a word's 2.5 s
        // Runs the looper for 3 s of real time; the word must not change, which shows that no tick
        // fired while paused.
        while (System.currentTimeMillis() < paused) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(text(main, R.id.txtVwAudio).equalsIgnoreCase(words.get(1).getWordName()));
        List<String> log = Files.readAllLines(Paths.get("target/wordapi.log"));
        // The backend log shows that playback and the speed change each sent a request.
        assertTrue(log.stream().anyMatch(l -> l.contains("/UpdateLastPlayedDate")));
        assertTrue(log.stream().anyMatch(l -> l.contains("/PlayingSpeed")));
    }

    @Test
    public void learningThePlaylistEmptiesItAndTheServerStopsOfferingThoseWords() throws Exception {
        MainActivity main = signedIn("lou.learn@example.com");
        click(main, R.id.btnLearn);
        // Learning asks for confirmation first, and only the dialog's OK button goes ahead.
        clickOk((AlertDialog) ShadowDialog.getLatestDialog());
        until(() -> playlistSize() == 0 && text(main, R.id.txtVwPlayListWFound).equals("Playlist(0 words)"));
        // With nothing selected the label falls back to its plain title.
        assertEquals("Search Results", text(main, R.id.txtVwWordsFound));
        click(main, R.id.imgVwPlay);
        assertEquals("Please add words to Playlist", ShadowToast.getTextOfLatestToast());
        click(main, R.id.btnLearn);
        clickOk((AlertDialog) ShadowDialog.getLatestDialog());
        // The empty-playlist check runs after the confirmation, not before the dialog.
        assertEquals("No Word in Playlist", ShadowToast.getTextOfLatestToast());

        click(main, R.id.linEasy); // level 0 has 10 words: 5 learnt, so only the other 5 come
        until(() -> playlistSize() == 5);
        settle();
        for (TableDefinition word : myApp.getDao(myApp.getContext()).getDistinct()) {
            // None of the five learnt default words may come back from the server.
            assertFalse(word.getWordName(), java.util.Arrays.asList("apple", "book", "friend", "happy", "water").contains(word.getWordName()));
        }
    }
}

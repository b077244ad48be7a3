/*
 * Drives MainActivity end to end under Robolectric against the app's own data: launch contents,
 * drawer navigation, audio playback, bookmarks, search, the language picker, the ad and task
 * failures. setUp makes AsyncTask work run inline, gives each media clip a 400 ms length and
 * records every player created. start builds the activity through its full setup, then advances
 * the main looper one second so the sentence task's result and other posted work land before any
 * assertion.
 */
package com.evvetra.mostenglishphrases.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import com.evvetra.mostenglishphrases.R;
import com.evvetra.mostenglishphrases.common.AdManager;
import com.evvetra.mostenglishphrases.common.KSConstants;
import com.evvetra.mostenglishphrases.common.SharedPreferencesController;
import com.evvetra.mostenglishphrases.repository.SentenceRepository;
import com.evvetra.mostenglishphrases.tasks.SentenceTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Filled in creation order by the listener in setUp, so index 0 is the first player a test
     * caused.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        // Task work runs on the calling thread, but the result still comes back through the main
        // looper, which is why tests idle after starting a task.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        // Each clip lasts 400 ms with no preparing delay, so a one-second idle carries playback
        // past its end.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(400, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    private static MainActivity start() {
        // setup runs create, start and resume and makes the activity visible, so the lists get
        // laid out.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        // idleFor advances the clock by one second and runs everything posted up to then,
        // including delayed work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Runs the drawer's slide to its end, as the frames that Robolectric does not draw would.
     */
    private static void settle(DrawerLayout drawerLayout) {
        idle();
        drawerLayout.computeScroll();
        idle();
    }

    private static List<String> texts(MainActivity activity, int listId, int... textIds) {
        RecyclerView list = activity.findViewById(listId);
        List<String> texts = new ArrayList<>();
        // getChildCount counts only attached rows, so these helpers read what is laid out, not
        // every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            String row = "";
            for (int textId : textIds) {
                // Each field ends with "|", so a row of two texts reads like "Hello.|Xin chào.|".
                row += ((TextView) list.getChildAt(i).findViewById(textId)).getText() + "|";
            }
            texts.add(row);
        }
        return texts;
    }

    private static List<String> sentences(MainActivity activity) {
        return texts(activity, R.id.sentence_list, R.id.sentence_en, R.id.sentence_other);
    }

    private static View card(MainActivity activity, int position, int viewId) {
        RecyclerView list = activity.findViewById(R.id.sentence_list);
        return list.getChildAt(position).findViewById(viewId);
    }

    @Test
    public void launchShowsLocaleCategoriesAndAllItsSentences() {
        // With no language saved yet, the Vietnamese locale's two categories and all four
        // sentences show.
        MainActivity activity = start();

        assertTrue(activity.getActionBar().isShowing());
        assertEquals(List.of("Chào hỏi|", "Du lịch|"), texts(activity, R.id.drawer_list, R.id.title));
        assertEquals(List.of("Hello.|Xin chào.|", "Thank you very much.|Cảm ơn bạn rất nhiều.|",
                "Where is the train station?|Ga tàu ở đâu?|", "How much is the ticket?|Vé bao nhiêu tiền?|"),
                sentences(activity));
    }

    @Test
    public void homeOpensDrawerAndCategoryRowNarrowsList() {
        MainActivity activity = start();
        DrawerLayout drawerLayout = activity.findViewById(R.id.drawer_layout);
        RecyclerView drawerList = activity.findViewById(R.id.drawer_list);

        shadowOf(activity).clickMenuItem(android.R.id.home);
        settle(drawerLayout);
        assertTrue(drawerLayout.isDrawerOpen(Gravity.START));
        // Drawer row 1 is the second category, which holds only the two travel sentences.
        drawerList.getChildAt(1).performClick();
        settle(drawerLayout);

        assertFalse(drawerLayout.isDrawerOpen(Gravity.START));
        assertEquals(List.of("Where is the train station?|Ga tàu ở đâu?|", "How much is the ticket?|Vé bao nhiêu tiền?|"),
                sentences(activity));
    }

    @Test
    public void speakPlaysLocalAudioAndSlowStreamsIt() {
        MainActivity activity = start();

        // Row 2 is the train-station sentence; normal speed plays at once, while slow speed uses a
        // remote source that stays preparing until the looper runs.
        card(activity, 2, R.id.img_speak).performClick();
        card(activity, 2, R.id.img_speak_slow).performClick();

        assertEquals(2, players.size());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        assertEquals(ShadowMediaPlayer.State.PREPARING, players.get(1).getState());
        assertEquals(DataSource.toDataSource("http://www.englishspeak.com/instantspeak/English/phrases/slow/station.wav"),
                players.get(1).getDataSource());
        // Running the main looper lets the streamed player finish preparing and start.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(1).getState());
        // Both 400 ms clips end within the one-second idle.
        idle();
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        assertEquals(ShadowMediaPlayer.State.END, players.get(1).getState());
    }

    @Test
    public void slowSpeakWithoutNetworkShowsToast() {
        MainActivity activity = start();
        // A null active network makes the app treat the device as offline.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        card(activity, 0, R.id.img_speak_slow).performClick();

        // No player is created at all, only a toast with the network message.
        assertTrue(players.isEmpty());
        assertEquals(activity.getString(R.string.network_not_available), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bookmarkFlipsDrawableAndHoldsAfterRestart() {
        MainActivity activity = start();
        assertEquals(R.drawable.bookmark_not_selected, shadowOf(card(activity, 1, R.id.img_bookmark).getBackground()).getCreatedFromResId());

        card(activity, 1, R.id.img_bookmark).performClick();
        assertEquals(R.drawable.bookmark_selected, shadowOf(card(activity, 1, R.id.img_bookmark).getBackground()).getCreatedFromResId());

        // A second activity reads the bookmark back from storage, so it outlives the first
        // activity's views, while row 0 stays unmarked.
        MainActivity restarted = start();
        assertEquals(R.drawable.bookmark_selected, shadowOf(card(restarted, 1, R.id.img_bookmark).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.bookmark_not_selected, shadowOf(card(restarted, 0, R.id.img_bookmark).getBackground()).getCreatedFromResId());
    }

    @Test
    public void bookmarksItemListsEveryBookmarkedSentence() {
        MainActivity activity = start();
        // Arguments are sentence id, locale id and flag, as the repository test shows; one
        // bookmark is made in each locale.
        new SentenceRepository(activity).updateBookmark(1, 0, true);
        new SentenceRepository(activity).updateBookmark(4, 1, true);

        shadowOf(activity).clickMenuItem(R.id.action_bookmarks);
        idle();

        // Each row pairs English with the text of the locale it was bookmarked in, here Vietnamese
        // then French.
        assertEquals(List.of("Hello.|Xin chào.|", "How much is the ticket?|Combien coûte le billet ?|"), sentences(activity));
    }

    @Test
    public void searchNarrowsOnEitherTextAndClearingRestores() {
        MainActivity activity = start();
        SearchView searchView = (SearchView) shadowOf(activity).getOptionsMenu().findItem(R.id.action_search).getActionView();

        // Upper case checks that matching ignores case; the next query matches only the
        // other-language column, and the empty query brings back all four.
        searchView.setQuery("TRAIN", false);
        idle();
        assertEquals(List.of("Where is the train station?|Ga tàu ở đâu?|"), sentences(activity));
        searchView.setQuery("cảm ơn", false);
        idle();
        assertEquals(List.of("Thank you very much.|Cảm ơn bạn rất nhiều.|"), sentences(activity));
        searchView.setQuery("", false);
        idle();
        assertEquals(4, sentences(activity).size());
    }

    @Test
    public void languagePickIsSavedAndReloadsDrawerAndList() {
        MainActivity activity = start();

        shadowOf(activity).clickMenuItem(R.id.action_language);
        // Dialog items follow the locale list's order, so index 1 is French with id 1.
        assertEquals(List.of("Vietnamese", "French"), List.of(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();

        assertEquals(1, new SharedPreferencesController(activity).getCurrentLocale());
        assertEquals(List.of("Salutations|", "Voyage|"), texts(activity, R.id.drawer_list, R.id.title));
        assertEquals("Hello.|Bonjour.|", sentences(activity).get(0));
        // A fresh start reads the saved locale, so the choice outlives the activity.
        assertEquals("Hello.|Bonjour.|", sentences(start()).get(0));
    }

    @Test
    public void interstitialAdIsBuiltWithAdIdAndLoadedAtLaunch() {
        MainActivity activity = start();

        // Read through a new AdManager, so the test expects getAd to return the ad built at
        // launch, with the ad_id unit and already loaded.
        assertEquals(activity.getString(R.string.ad_id), new AdManager().getAd().getAdUnitId());
        assertTrue(new AdManager().getAd().isLoaded());
    }

    @Test
    public void taskFailureShowsItsMessageInToast() {
        MainActivity activity = start();
        SentenceTask sentenceTask = new SentenceTask(activity, KSConstants.TASK_FIND_BY_ID);
        sentenceTask.asyncResponse = activity;

        // An id of "x" fails number parsing inside the task, and the activity toasts that
        // exception's message.
        sentenceTask.execute("x");
        idle();

        assertEquals("For input string: \"x\"", ShadowToast.getTextOfLatestToast());
    }
}

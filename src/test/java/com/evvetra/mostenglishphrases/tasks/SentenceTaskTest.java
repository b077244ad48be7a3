/*
 * Runs SentenceTask for each task name and records what reaches its callback, JSON text in results
 * and exceptions in errors. run executes the task inline and then idles the main looper, so the
 * callback has fired before a test checks either list.
 */
package com.evvetra.mostenglishphrases.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evvetra.mostenglishphrases.common.KSConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SentenceTaskTest {
    private final List<String> results = new ArrayList<>();
    private final List<Exception> errors = new ArrayList<>();

    @Before
    public void runTasksInline() {
        // Task work runs on the test thread rather than a background pool.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
    }

    private void run(String taskName, String... params) {
        SentenceTask task = new SentenceTask(RuntimeEnvironment.getApplication(), taskName);
        task.asyncResponse = new AsyncResponse() {
            @Override
            public void processFinish(String result) {
                results.add(result);
            }

            @Override
            public void processError(Exception e) {
                errors.add(e);
            }
        };
        task.execute(params);
        // The result is posted to the main looper, so it reaches the callback only after this
        // idle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachTaskDeliversJson() {
        run(KSConstants.TASK_FIND_ALL);
        // Id 3 is the train-station sentence, whose audio is station.wav.
        run(KSConstants.TASK_FIND_BY_ID, "3");
        run(KSConstants.TASK_FIND_BY_LOCALE_AND_CATEGORY, "1", "2");

        assertEquals(3, results.size());
        // Splitting on the key gives one more piece than there are matches, so 8 means eight
        // sentences, four per locale.
        assertEquals(8, results.get(0).split("\"sentenceEnglish\"").length - 1);
        assertTrue(results.get(1).contains("\"audio\":\"station.wav\""));
        assertTrue(results.get(2).contains("Où est la gare ?"));
        assertTrue(results.get(2).contains("Combien coûte le billet ?"));
        assertTrue(errors.isEmpty());
    }

    @Test
    public void failureInDoWorkReachesProcessErrorAlone() {
        // A non-numeric id throws NumberFormatException, which goes to processError and never to
        // processFinish.
        run(KSConstants.TASK_FIND_BY_ID, "not a number");

        assertTrue(results.isEmpty());
        assertEquals(NumberFormatException.class, errors.get(0).getClass());
    }
}

/*
 * Checks the locale, category and sentence repositories against the app's bundled data, including
 * that sentence texts come back decrypted and that bookmarks are stored per locale.
 */
package com.evvetra.mostenglishphrases.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.evvetra.mostenglishphrases.model.Category;
import com.evvetra.mostenglishphrases.model.Country;
import com.evvetra.mostenglishphrases.model.Sentence;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SentenceRepository sentenceRepository = new SentenceRepository(context);

    @Test
    public void localesAndTheirCategories() {
        List<Country> countries = new LocaleRepository(context).findAll();
        // Locale 1 is French, the second entry of the locale list.
        List<Category> categories = new CategoryRepository(context).getByLocale(1);

        assertEquals(2, countries.size());
        assertEquals(0, countries.get(0).getId());
        assertEquals("fr", countries.get(1).getLocale());
        assertEquals(2, categories.size());
        assertEquals("Salutations", categories.get(0).getName());
    }

    @Test
    public void sentencesOfOneCategoryOrAllWithDecryptedColumns() {
        // Locale 0 with category 2 gives the two travel sentences; category -1 returns every
        // category of the locale, four for French.
        List<Sentence> travel = sentenceRepository.getByLocaleAndCategory(0, 2);
        List<Sentence> french = sentenceRepository.getByLocaleAndCategory(1, -1);

        assertEquals(2, travel.size());
        assertEquals("Where is the train station?", travel.get(0).getSentenceEnglish());
        assertEquals("Ga tàu ở đâu?", travel.get(0).getSentenceOther());
        // The audio column holds a bare file name.
        assertEquals("station.wav", travel.get(0).getAudio());
        assertEquals(4, french.size());
        assertEquals("Bonjour.", french.get(0).getSentenceOther());
        // An unknown id yields null rather than an exception.
        assertNull(sentenceRepository.getItemDetailById(99));
    }

    @Test
    public void bookmarkKeysOnLocaleAndListsEveryLocale() {
        // Arguments are sentence id, locale id and flag: sentence 2 is marked only in locale 1,
        // sentence 3 only in locale 0.
        sentenceRepository.updateBookmark(2, 1, true);
        sentenceRepository.updateBookmark(3, 0, true);

        // Row 1 of the greetings differs between locales, so a bookmark belongs to one sentence in
        // one locale.
        assertFalse(sentenceRepository.getByLocaleAndCategory(0, 1).get(1).isFavourite());
        assertTrue(sentenceRepository.getByLocaleAndCategory(1, 1).get(1).isFavourite());
        // The bookmark list spans all locales, here the French row before the Vietnamese one.
        List<Sentence> bookmarks = sentenceRepository.getBookmarkSentence();
        assertEquals(2, bookmarks.size());
        assertEquals("Merci beaucoup.", bookmarks.get(0).getSentenceOther());
        assertEquals("Ga tàu ở đâu?", bookmarks.get(1).getSentenceOther());
    }
}

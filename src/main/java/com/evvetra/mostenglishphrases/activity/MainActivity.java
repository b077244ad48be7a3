/*
 * Shows phrases for the saved language, with a side drawer of that language's categories, a search
 * box, a bookmarks view and a language picker. Sentences load asynchronously: loadSentences starts
 * a SentenceTask, which reports back through processFinish with a JSON array that Gson turns into
 * Sentence objects, or through processError. The full result is kept in sentenceList, and search
 * filters that field rather than what the adapter currently shows. Picking a language saves its id
 * in shared preferences first, then reloads drawer and list, so every later load reads the new
 * value.
 */
package com.evvetra.mostenglishphrases.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.SearchView;
import android.widget.Toast;

import com.evvetra.mostenglishphrases.R;
import com.evvetra.mostenglishphrases.adapter.NavigationDrawerAdapter;
import com.evvetra.mostenglishphrases.adapter.SentenceAdapter;
import com.evvetra.mostenglishphrases.common.AdManager;
import com.evvetra.mostenglishphrases.common.KSConstants;
import com.evvetra.mostenglishphrases.common.SharedPreferencesController;
import com.evvetra.mostenglishphrases.model.Category;
import com.evvetra.mostenglishphrases.model.Country;
import com.evvetra.mostenglishphrases.model.Sentence;
import com.evvetra.mostenglishphrases.repository.CategoryRepository;
import com.evvetra.mostenglishphrases.repository.LocaleRepository;
import com.evvetra.mostenglishphrases.repository.SentenceRepository;
import com.evvetra.mostenglishphrases.tasks.AsyncResponse;
import com.evvetra.mostenglishphrases.tasks.SentenceTask;
import com.evvetra.mostenglishphrases.widget.DividerItemDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity implements AsyncResponse {
    private DrawerLayout drawerLayout;
    private RecyclerView drawerList;
    private SentenceAdapter sentenceAdapter;
    /**
     * The full set last shown and the base that search filters from; showSentences swaps in a new
     * list rather than editing this one, and the adapter starts out on it while it is empty.
     */
    private List<Sentence> sentenceList = new ArrayList<>();
    private SharedPreferencesController sharedPreferencesController;
    private AdManager adManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getActionBar().setDisplayHomeAsUpEnabled(true);

        // Created before loadLocale runs, since every load reads the current locale from it.
        sharedPreferencesController = new SharedPreferencesController(this);
        adManager = new AdManager();
        // Requested at launch so the ad has time to load before the first category pick, which
        // only shows it if it has loaded.
        adManager.createAd(this);

        drawerLayout = findViewById(R.id.drawer_layout);
        drawerList = findViewById(R.id.drawer_list);
        drawerList.setLayoutManager(new LinearLayoutManager(this));

        RecyclerView recyclerView = findViewById(R.id.sentence_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL_LIST));
        // The adapter starts empty; loaded sentences reach it through setFilter.
        sentenceAdapter = new SentenceAdapter(this, sentenceList);
        recyclerView.setAdapter(sentenceAdapter);

        // Runs last because it needs the preferences controller, the drawer list and the sentence
        // adapter set up above.
        loadLocale();
    }

    /**
     * Reloads the drawer's categories and all sentences of the saved locale.
     */
    private void loadLocale() {
        int localeId = sharedPreferencesController.getCurrentLocale();
        drawerList.setAdapter(new NavigationDrawerAdapter(this, new CategoryRepository(this).getByLocale(localeId)));
        // A category id of -1 loads the sentences of every category of the locale.
        loadSentences(-1);
    }

    private void loadSentences(int categoryId) {
        SentenceTask sentenceTask = new SentenceTask(this, KSConstants.TASK_FIND_BY_LOCALE_AND_CATEGORY);
        // The callback is set before execute, or the result would have nowhere to go.
        sentenceTask.asyncResponse = this;
        sentenceTask.execute(String.valueOf(sharedPreferencesController.getCurrentLocale()), String.valueOf(categoryId));
    }

    /**
     * Closes the drawer, reloads the list for the chosen category, and shows the interstitial only
     * if it has finished loading; otherwise no ad is shown for this pick.
     */
    public void onCategorySelected(Category category) {
        drawerLayout.closeDrawers();
        loadSentences(category.getId());

        if (adManager.getAd().isLoaded()) {
            adManager.getAd().show();
        }
    }

    private void showSentences(List<Sentence> sentences) {
        // Replacing sentenceList makes later searches filter this set, so after the bookmarks item
        // a search looks only through bookmarks.
        sentenceList = sentences;
        sentenceAdapter.setFilter(sentences);
    }

    @Override
    public void processFinish(String result) {
        // The TypeToken carries the full List<Sentence> type, which a plain class literal cannot
        // because generics are erased at run time.
        showSentences(new Gson().<List<Sentence>>fromJson(result, new TypeToken<List<Sentence>>() {}.getType()));
    }

    @Override
    public void processError(Exception e) {
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Matching is a case-insensitive substring test on either text: "TRAIN" becomes
                // "train" and keeps "Where is the train station?", and an empty query matches
                // every sentence, which restores the full list.
                String text = newText.toLowerCase();
                List<Sentence> filteredList = new ArrayList<>();
                for (Sentence sentence : sentenceList) {
                    if (sentence.getSentenceEnglish().toLowerCase().contains(text)
                            || sentence.getSentenceOther().toLowerCase().contains(text)) {
                        filteredList.add(sentence);
                    }
                }
                // Only the adapter gets the filtered list; sentenceList stays whole, so each
                // keystroke filters the full set again.
                sentenceAdapter.setFilter(filteredList);
                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                drawerLayout.openDrawer(Gravity.START);
                return true;
            case R.id.action_bookmarks:
                // Bookmarks are read straight from the repository on this thread, not through a
                // SentenceTask.
                showSentences(new SentenceRepository(this).getBookmarkSentence());
                return true;
            case R.id.action_language:
                showLanguageDialog();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showLanguageDialog() {
        final List<Country> countries = new LocaleRepository(this).findAll();
        // names is built in the same order as countries, so the dialog's index which picks the
        // matching Country.
        String[] names = new String[countries.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = countries.get(i).getName();
        }

        new AlertDialog.Builder(this)
                .setTitle(R.string.action_language)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Saved before loadLocale because loadLocale reads the locale back from
                        // preferences.
                        sharedPreferencesController.saveCurrentLocale(countries.get(which).getId());
                        loadLocale();
                    }
                })
                .show();
    }
}

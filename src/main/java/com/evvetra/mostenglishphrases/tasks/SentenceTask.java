/*
 * Connects the task layer to SentenceRepository. Each finder runs a repository query on the
 * background thread and turns the Sentence or the list into JSON with Gson, so AsyncResponse
 * receives JSON text.
 */
package com.evvetra.mostenglishphrases.tasks;

import android.content.Context;

import com.evvetra.mostenglishphrases.model.Sentence;
import com.evvetra.mostenglishphrases.repository.SentenceRepository;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SentenceTask extends BaseTask {
    private SentenceRepository sentenceRepository;
    private Gson gson;

    public SentenceTask(Context context, String taskName) {
        super(taskName);
        if(sentenceRepository == null){
            sentenceRepository = new SentenceRepository(context);
        }

        if(gson == null){
            gson = new Gson();
        }
    }

    @Override
    public String findAll() {
        List<Sentence> result = sentenceRepository.findAll();

        if(result == null){
            result = new ArrayList<>();
        }
        return gson.toJson(result);
    }

    @Override
    public String findById(int id) {
        Sentence result = sentenceRepository.getItemDetailById(id);

        // If no row has this id, the repository returns null, which Gson writes as the text null.
        return gson.toJson(result);
    }

    @Override
    public String findByLocaleAndCategory(int localeId, int categoryId) {
        List<Sentence> result = sentenceRepository.getByLocaleAndCategory(localeId, categoryId);

        // An empty match becomes [], since this repository method never returns null.
        return gson.toJson(result);
    }
}

/*
 * Runs a subclass's doWork off the UI thread as an AsyncTask and reports the outcome through
 * AsyncResponse. An exception thrown in the background is stored in a field. onPostExecute runs on
 * the UI thread and passes either the result or that exception to the callback, never both.
 */
package com.evvetra.mostenglishphrases.tasks;

import android.os.AsyncTask;
import android.util.Log;

public abstract class AbstractTask extends AsyncTask<String, Void, String> {
    private Exception exception = null;
    /**
     * Must be assigned before the task finishes, because onPostExecute calls it without a null
     * check.
     */
    public AsyncResponse asyncResponse;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(String result) {
        if (exception == null) {
            asyncResponse.processFinish(result);
        } else {
            asyncResponse.processError(exception);
        }
    }

    @Override
    protected String doInBackground(String... params) {
        String result = null;
        try {
            result = doWork(params);
        } catch (Exception e) {
            Log.e("ERROR DOINBACKGROUND", String.valueOf(e.getMessage()));
            // Kept for onPostExecute; the result stays null.
            exception = e;
        }
        return result;
    }

    public abstract String doWork(String[] params) throws Exception;
}

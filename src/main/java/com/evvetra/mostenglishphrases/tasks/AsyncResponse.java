/*
 * Callback that receives either the string result or the exception of a finished task.
 */
package com.evvetra.mostenglishphrases.tasks;

public interface AsyncResponse {
    void processFinish(String result);
    void processError(Exception e);
}

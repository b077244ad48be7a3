/*
 * Turns the task name given at construction into a call to one of three abstract finders, parsing
 * the string params as ints. A parse failure or a missing param throws, and AbstractTask passes
 * that exception to processError.
 */
package com.evvetra.mostenglishphrases.tasks;

import com.evvetra.mostenglishphrases.common.KSConstants;

public abstract class BaseTask extends AbstractTask {
    private String taskName;

    public BaseTask(String taskName){
        this.taskName = taskName;
    }

    @Override
    public String doWork(String[] params) throws Exception {
        if(this.taskName.equals(KSConstants.TASK_FIND_ALL)){
            return findAll();
        } else if(this.taskName.equals(KSConstants.TASK_FIND_BY_ID)){
            return findById(Integer.parseInt(params[0]));
        } else if(this.taskName.equals(KSConstants.TASK_FIND_BY_LOCALE_AND_CATEGORY)){
            // For example, params {"2", "-1"} become findByLocaleAndCategory(2, -1).
            return findByLocaleAndCategory(Integer.parseInt(params[0]), Integer.parseInt(params[1]));
        }
        // An unknown task name returns an empty string, which reaches processFinish as a normal
        // result.
        return "";
    }

    public abstract String findAll();
    public abstract String findById(int id);
    public abstract String findByLocaleAndCategory(int localeId, int categoryId);
}

/*
 * Stand-in for Google's tasks API: hears that a task has completed.
 */
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}

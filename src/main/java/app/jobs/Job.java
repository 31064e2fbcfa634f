/*
 * Base for units of work whose priority and delayMillis are fixed at construction; subclasses
 * implement run, which receives a SupportSQLiteDatabase.
 */
package app.jobs;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class Job {
    public final int priority;
    public final int delayMillis;

    public Job(int priority, int delayMillis) {
        this.priority = priority;
        this.delayMillis = delayMillis;
    }

    public abstract void run(SupportSQLiteDatabase gameDao);
}

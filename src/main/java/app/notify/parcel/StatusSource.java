/*
 * Supplies an asynchronous integer status for a given id.
 */
package app.notify.parcel;

import com.google.android.gms.tasks.Task;

public interface StatusSource {

    Task<Integer> fetchStatus(int id);
}

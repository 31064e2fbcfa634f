// Stand-in for androidx.databinding:databinding-runtime (BaseObservable), which no registry serves
// here. Only notifyPropertyChanged is called; nothing in the app registers property callbacks, so
// there is no one to notify.
package androidx.databinding;

public class BaseObservable {
    /**
     * Does nothing here, unlike the library's version, which calls each registered property
     * callback.
     */
    public void notifyPropertyChanged(int fieldId) {
    }
}

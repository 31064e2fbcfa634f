package rewards.mainthread

import android.os.Looper
import observers.CartMapper
import io.reactivex.rxjava3.disposables.Disposable

// Off the main thread the observer gets an empty subscription followed by an error.
fun checkOnMainThread(observer: CartMapper<*>) : Boolean {
    // Returns false without throwing, so callers must stop subscribing once it reports the wrong
    // thread.
    if (Looper.myLooper() != Looper.getMainLooper()) {
        // The observer is given a subscription before the error, so onError never arrives ahead of
        // onSubscribe.
        observer.onSubscribe(Disposable.empty())
        val exception =
            IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().name)
        observer.onError(exception)
        return false
    }
    return true
}

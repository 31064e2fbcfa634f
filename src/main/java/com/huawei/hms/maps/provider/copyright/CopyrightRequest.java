package com.huawei.hms.maps.provider.copyright;

import android.text.TextUtils;

import com.huawei.hms.maps.foundation.cache.GrsAddressCache;
import com.huawei.hms.maps.foundation.utils.NetworkUtils;
import com.huawei.hms.maps.provider.client.copyright.CopyrightClient;
import com.huawei.hms.maps.provider.client.copyright.dto.CopyrightResponseDTO;
import com.huawei.hms.maps.utils.LogM;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;

public class CopyrightRequest {
    private Disposable disposable;
    private String cachedUrl = null;
    private String cachedSecondaryUrl = null;
    private final String statementUrl;

    /**
     * statementUrl is fixed at construction; it stays empty when the GRS developer site address is
     * empty, which makes every fallback an onError.
     */
    protected CopyrightRequest() {
        String grsAddress = GrsAddressCache.getDeveloperSiteAddress();
        statementUrl = TextUtils.isEmpty(
            grsAddress) ? "" : grsAddress + "consumer/en/doc/development/HMSCore-Guides/map-data-copyright-statement-0000001050166543";
    }

    public void requestStatementUrl(boolean usePrimaryEndpoint, Callback callback) {
        if (NetworkUtils.isNetworkConnected()) {
            loadStatementUrl(usePrimaryEndpoint, callback);
        } else {
            deliverFallbackUrl(callback);
        }
    }

    private void loadStatementUrl(boolean usePrimaryEndpoint, Callback callback) {
        // Results fetched with usePrimaryEndpoint false are read from cachedUrl, and those fetched
        // with true are read from cachedSecondaryUrl, matching where onResponseReceived stores
        // them.
        if (!usePrimaryEndpoint && !TextUtils.isEmpty(cachedUrl)) {
            callback.onUrlReady(cachedUrl);
        } else if (usePrimaryEndpoint && !TextUtils.isEmpty(cachedSecondaryUrl)) {
            callback.onUrlReady(cachedSecondaryUrl);
        } else {
            // Disposing the earlier subscription means its callback is never invoked, so only the
            // latest request's callback can receive a fetched result.
            disposePendingRequest();
            // fromCallable runs the blocking client call on the io scheduler, and observeOn moves
            // both outcomes to the Android main thread, so Callback methods run on the UI thread.
            disposable = Observable.fromCallable(() -> fetchCopyrightResponse(usePrimaryEndpoint)).subscribeOn(
                    Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(copyright -> onResponseReceived(callback, usePrimaryEndpoint, copyright),
                    e -> onRequestError(callback, e));
        }
    }

    private void disposePendingRequest() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
            LogM.d("CopyrightRequest", "disposable");
        }
    }

    private void deliverFallbackUrl(Callback callback) {
        if (!TextUtils.isEmpty(statementUrl)) {
            callback.onFallbackUrl(statementUrl);
        } else {
            callback.onError("Failed to obtain the copyright statement address.");
        }
    }

    private static CopyrightResponseDTO fetchCopyrightResponse(boolean usePrimaryEndpoint) {
        return new CopyrightClient().requestCopyright(usePrimaryEndpoint);
    }

    private void onRequestError(Callback callback, Throwable e) {
        disposePendingRequest();
        deliverFallbackUrl(callback);
    }

    private void onResponseReceived(
        Callback callback, boolean usePrimaryEndpoint, CopyrightResponseDTO copyright) {
        disposePendingRequest();
        // An empty response is not cached, so the next call fetches again.
        if (TextUtils.isEmpty(copyright.getResponseString())) {
            deliverFallbackUrl(callback);
            return;
        }
        String value = copyright.getResponseString();
        if (usePrimaryEndpoint) {
            cachedSecondaryUrl = copyright.getResponseString();
        } else {
            cachedUrl = copyright.getResponseString();
        }
        callback.onUrlReady(value);
    }

    /**
     * Each requestStatementUrl call invokes at most one of these methods, and none of them when a
     * newer request disposes the fetch first.
     */
    public interface Callback {
        void onUrlReady(String url);
        void onFallbackUrl(String url);
        void onError(String message);
    }
}

// Stand-in for Facebook Stetho's okhttp3 integration (com.facebook.stetho:stetho-okhttp3), which no registry
// here serves. Stetho only mirrors network traffic to Chrome's developer tools; this stand-in keeps its real
// name and passes each request through unchanged.
package com.facebook.stetho.okhttp3;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class StethoInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}

/*
 * Runs one service call from start to finish and logs it. performRequest assigns a request ID and
 * checks connectivity. It then fills a shared RequestContext in a fixed order: URL, headers,
 * signature, subclass hook, cached HTTP client and built request. After that it executes the
 * request and times the network access. executeAndParse wraps performRequest, decodes the body
 * with Gson into the caller's DTO and stores the mapped return code on the context. Failures
 * become RequestExceptions whose code is also stored there. TrackedCall reads that context
 * afterwards to stamp the end time, push a request log and, for failure codes, upload an error
 * log.
 */
package com.huawei.hms.maps.foundation.client;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.huawei.hms.maps.foundation.cache.AppContextHolder;
import com.huawei.hms.maps.foundation.cache.ErrorCodeMapper;
import com.huawei.hms.maps.foundation.cache.GrsAddressCache;
import com.huawei.hms.maps.foundation.consts.ApiConstants;
import com.huawei.hms.maps.foundation.consts.ErrorConstants;
import com.huawei.hms.maps.foundation.consts.ResultCodes;
import com.huawei.hms.maps.foundation.dto.BaseResponseDTO;
import com.huawei.hms.maps.foundation.dto.ErrorCode;
import com.huawei.hms.maps.foundation.dto.RequestConfig;
import com.huawei.hms.maps.foundation.dto.RequestIdAware;
import com.huawei.hms.maps.foundation.logpush.LogPushDispatcher;
import com.huawei.hms.maps.foundation.logpush.LogPushUploader;
import com.huawei.hms.maps.foundation.logpush.dto.ErrorLogRecord;
import com.huawei.hms.maps.foundation.logpush.dto.RequestLogRecord;
import com.huawei.hms.maps.foundation.security.RequestSigner;
import com.huawei.hms.maps.foundation.utils.DeviceInfo2;
import com.huawei.hms.maps.foundation.utils.HeaderUtils;
import com.huawei.hms.maps.foundation.utils.JsonUtils;
import com.huawei.hms.maps.foundation.utils.NetworkUtils;
import com.huawei.hms.maps.foundation.utils.RequestIdGenerator;
import com.huawei.hms.maps.foundation.utils.SdkVersion;
import com.huawei.hms.maps.utils.LogM;
import com.huawei.hms.maps.utils.MapsAdvUtil;
import com.huawei.hms.network.NetworkKit;
import com.huawei.hms.network.base.common.MediaType;
import com.huawei.hms.network.base.common.RequestBodyProviders;
import com.huawei.hms.network.exception.NetworkCanceledException;
import com.huawei.hms.network.exception.NetworkTimeoutException;
import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.httpclient.Request;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;
import com.huawei.hms.network.httpclient.Submit;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import javax.net.ssl.SSLException;

/**
 * 基本请求类，提供网络请求和日志记录的基本方法。
 *
 * @param <R> 请求的泛型类型
 */
public abstract class BaseAbstractRequestClient<R> {

    /**
     * Shared by every subclass and keyed by host plus the three timeouts, so requests with equal
     * settings reuse one HttpClient. Access goes only through attachClient, under the class lock.
     */
    private static Map<String, HttpClient> clientCache = new HashMap<>();

    /**
     * 创建一个RequestException。
     *
     * @param errorCode 错误码
     * @param message   错误信息
     * @param code      状态码
     * @param cause     异常原因
     * @return 创建的RequestException
     */
    protected RequestException createException(ErrorCode errorCode, String message, int code, Throwable cause) {
        // Every error path in this class goes through this builder. statusCode holds the HTTP
        // status when one is known; the callers here pass -1 otherwise.
        return RequestException.RequestExceptionBuilder.builder()
            .code(errorCode)
            .message(message)
            .statusCode(code)
            .cause(cause)
            .build();
    }

    /**
     * 获取响应的字符集。
     *
     * @param response 响应对象
     * @return 字符集
     */
    protected String getCharset(Response<ResponseBody> response) {
        // 获取Content-Type header
        String charset = "UTF-8";
        // A null response falls back to UTF-8, so callers can decode without their own null check.
        if (response == null) {
            return charset;
        }
        String contentType = HeaderUtils.getHeader(response.getHeaders(), "Content-Type");
        if (contentType != null) {
            int charsetIndex = contentType.indexOf("charset=");
            // 如果Content-Type header中包含charset
            if (charsetIndex != -1) {
                // Everything after "charset=" is taken, 8 being its length. For example,
                // "application/json; charset=GBK" yields "GBK"; with no charset parameter the
                // default UTF-8 stays.
                charset = contentType.substring(charsetIndex + 8);
            }
        }
        return charset;
    }

    /**
     * 执行请求并返回响应。
     *
     * @param ctx 请求上下文
     * @return 响应对象
     * @throws RequestException 请求异常
     */
    protected Response performRequest(RequestContext<R> ctx) throws RequestException {
        try {
            // The ID is assigned before the connectivity check, so even a no-network failure
            // carries an ID into the logs. It is also assigned before signing, because the ID may
            // be written into the body that gets signed.
            assignRequestId(ctx);

            boolean networkAvailable = isNetworkAvailable();
            if (!networkAvailable) {
                throw createException(ErrorConstants.NETWORK_ERROR, null, -1, null);
            }

            // The order matters. The URL must exist before addHeaders reads its host and before
            // signRequest signs it. attachClient also needs the URL host for its cache key, and
            // buildHttpRequest needs the client it attaches.
            this.buildServiceUrl(ctx);
            this.addHeaders(ctx);
            this.signRequest(ctx);
            // Subclasses get the addressed, headed and signed context here, before a client is
            // chosen and the request is built.
            this.onPrepareRequest(ctx);
            this.attachClient(ctx);
            this.buildHttpRequest(ctx);

            Response<ResponseBody> response = null;
            try {
                // The access times bracket only the network execution. The finally sets the end
                // time even when execute throws, so the access cost is recorded for failed calls
                // too.
                ctx.setAccessStartTime(System.currentTimeMillis());
                response = newSubmit2(ctx).execute();
            } finally {
                ctx.setAccessEndTime(System.currentTimeMillis());
            }
            ctx.setResponse(response);

            boolean emptyResponse = isEmptyResponse(response);
            if (emptyResponse && !ApiConstants.EMPTY_BODY_API.equals(ctx.getConfig())
                    && !ApiConstants.EMPTY_BODY_SECOND_API.equals(ctx.getConfig())) {
                // An empty result is accepted only for the two configs listed. Otherwise the code
                // depends on the response: an OK response with no body is a response error and 304
                // is reported as not-modified. Anything else, including no response at all, counts
                // as a network error.
                ErrorCode errorCode = ErrorConstants.NETWORK_ERROR;
                if (response != null && response.isOK()) {
                    errorCode = ErrorConstants.RESPONSE_ERROR;
                } else if (response != null && response.getCode() == 304)
                {
                    errorCode = ResultCodes.NOT_MODIFIED;
                }
                throw createException(errorCode,
                    "response.body is null or empty.", -1, null);
            }

            if (!response.isSuccessful()) {
                // For a non-success response, the server's return code inside the error body is
                // turned into the thrown error code.
                throwResponseError(response);
            }
            return response;
        } catch (RequestException e1) {
            // A RequestException raised above already has its code, so it is only recorded on the
            // context and rethrown. The branches below map lower-level exceptions to a code.
            ctx.setError(e1.getErrorCode(), e1);
            throw e1;
        }catch (NetworkCanceledException nce) {
            ErrorCode errCode = ErrorConstants.CANCELED;
            ctx.setError(errCode, nce);
            throw createException(errCode, nce);
        } catch (ConnectException e) {
            ErrorCode errCode = ErrorConstants.NETWORK_ERROR;
            ctx.setError(errCode, e);
            throw createException(errCode, e);
        } catch (SocketTimeoutException | NetworkTimeoutException e) {
            ErrorCode errCode = ErrorConstants.TIMEOUT;
            ctx.setError(errCode, e);
            throw createException(errCode, e);
        } catch (IllegalStateException e) {
            // An IllegalStateException during the call is classified as a malformed response.
            ErrorCode errCode = ErrorConstants.RESPONSE_ERROR;
            ctx.setError(errCode, e);
            throw createException(errCode, e);
        } catch (InterruptedIOException e) {
            // Interrupted IO is split by its message. A message containing "timeout" in any case,
            // e.g. "Read Timeout", maps to TIMEOUT; other interruptions map to GENERAL_ERROR. A
            // null or empty message becomes "" so toLowerCase cannot fail.
            String message = e.getMessage();
            if (TextUtils.isEmpty(message)) {
                message = "";
            }
            message = message.toLowerCase(Locale.ROOT);
            if (message.contains("timeout")) {
                ErrorCode errCode = ErrorConstants.TIMEOUT;
                ctx.setError(errCode, e);
                throw createException(errCode, e);
            }
            ErrorCode errCode = ErrorConstants.GENERAL_ERROR;
            ctx.setError(errCode, e);
            throw createException(errCode, e);
        } catch (Throwable e) {
            ErrorCode errCode = ErrorConstants.GENERAL_ERROR;
            // If a response error is already recorded on the context, that code is kept instead of
            // being replaced by GENERAL_ERROR.
            if (Objects.equals(ErrorConstants.RESPONSE_ERROR, ctx.getErrorCode())) {
                errCode = ErrorConstants.RESPONSE_ERROR;
            }
            ctx.setError(errCode, e);
            throw createException(errCode, e);
        }
    }

    /**
     * 分配请求ID，生成一个唯一的请求ID并将其分配给请求上下文。
     *
     * @param ctx 请求上下文
     */
    protected void assignRequestId(RequestContext<R> ctx) {
        // The ID is derived from the API name. It is copied into the body when the body implements
        // RequestIdAware, so the JSON that is later signed and sent carries the same ID as the
        // context.
        String requestId = RequestIdGenerator.generate(ctx.getConfig().getApiName());
        ctx.setRequestId(requestId);
        R body = ctx.getBody();
        if (body instanceof RequestIdAware) {
            ((RequestIdAware) body).setRequestId(requestId);
        }
    }

    /**
     * 构建并设置请求签名。如果未使用API密钥，则构建并设置请求签名。
     *
     * @param ctx 请求上下文
     * @throws MalformedURLException URL格式错误异常
     */
    protected void signRequest(RequestContext<R> ctx) throws MalformedURLException {
        // Signing applies only when API-key auth is off. With API-key auth, addHeaders sets a
        // Bearer Authorization header instead.
        if (!useApiKeyAuth()) {
            LogM.d(getLogTag(), "build request with signature");
            String strURL = ctx.getUrlString();
            // The body is serialized here and again in buildHttpRequest. The signed JSON matches
            // the sent JSON only if the body is not changed in between, for example by
            // onPrepareRequest.
            String json = JsonUtils.toJson(ctx.getBody());

            String sign = buildSignature(new URL(strURL), json, ctx.getConfig().getMethod());
            ctx.addHeader("Authorization", sign);
        }
    }

    /**
     * 构建请求的URL。此方法用于根据GRS服务返回的地址和请求上下文中的信息，构建请求的URL。
     *
     * @param ctx 请求上下文，包括API名称和方法
     * @throws RequestException 如果GRS服务返回的地址为空
     * @throws MalformedURLException 如果构建的URL格式错误
     */
    protected void buildServiceUrl(RequestContext<R> ctx) throws RequestException, MalformedURLException {
        // An empty cached GRS address fails as NETWORK_ERROR before any URL is built.
        String address = GrsAddressCache.getAddress();
        if (TextUtils.isEmpty(address)) {
            throw createException(ErrorConstants.NETWORK_ERROR, "Server Address from GRS is empty.", -1, null);
        }
        // The final URL is the GRS base address plus a path whose form depends on the auth mode
        // and the request config.
        String servicePath = address + NetworkUtils.buildServicePath(useApiKeyAuth(), ctx.getConfig());
        LogM.i("BaseAbstractRequestClient", "buildServiceURL: " + servicePath + ", clientVersion: "
            + SdkVersion.getVersion());
        ctx.setUrl(new URL(servicePath));
    }

    /**
     * 在请求之前进行的准备工作。此方法在实际发送请求之前执行一些预处理操作。
     *
     * @param ctx 请求上下文
     * @throws RequestException 如果预处理失败
     */
    protected void onPrepareRequest(RequestContext<R> ctx) throws RequestException {
    }

    /**
     * 构建HTTP请求。根据请求上下文和服务URL构建HTTP请求，包括设置请求方法、请求头和请求体。
     *
     * @param ctx 请求上下文
     */
    protected void buildHttpRequest(RequestContext<R> ctx) {
        Request.Builder builder = ctx.getHttpClient().newRequest().url(ctx.getUrlString())
                .method(ctx.getConfig().getMethod());
        // Headers with null values are skipped rather than sent empty.
        for (Map.Entry<String, String> entry : ctx.getHeaders().entrySet()) {
            if (entry.getValue() != null) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        // A JSON body is attached only for POST with a non-null body; other methods go out without
        // a body.
        if ("POST".equalsIgnoreCase(ctx.getConfig().getMethod())) {
            if (ctx.getBody() != null) {
                new RequestBodyProviders();
                builder.requestBody(RequestBodyProviders.create(MediaType.parse
                        ("application/json; charset=utf-8"), JsonUtils.toJson(ctx.getBody())));
            }
        }
        ctx.setRequest(builder.build());
    }

    /**
     * 创建HTTP提交对象，使用请求上下文中的客户端和请求对象创建HTTP提交对象。
     *
     * @param ctx 请求上下文
     * @return HTTP提交对象
     */
    protected Submit<ResponseBody> newSubmit2(RequestContext<R> ctx) {
        // Each call creates a fresh Submit from the attached client. Subclasses may override this
        // to change how execution happens.
        return ctx.getHttpClient().newSubmit(ctx.getRequest());
    }

    /**
     * 获取与请求上下文关联的HTTP客户端，并将其附加到请求上下文中。
     * 如果缓存中不存在客户端，则创建新的HTTP客户端并添加到缓存中。
     *
     * @param ctx 请求上下文
     */
    protected synchronized void attachClient(RequestContext<R> ctx) {
        RequestConfig cfg = ctx.getConfig();
        // Key example: host "h" with call 10000, connect 5000 and read 5000 gives
        // "h_10000_5000_5000". Any difference in a timeout yields a separate cached client.
        String key = ctx.getUrl().getHost() + "_" + cfg.getCallTimeout() + "_" + cfg.getConnectTimeout() + "_"
                + cfg.getReadTimeout();

        HttpClient client;
        // The method lock is per instance but the cache is static, so the class lock is what
        // serializes lookups and inserts across all client instances.
        synchronized (BaseAbstractRequestClient.class) {
            client = clientCache.get(key);
            if (client == null) {
                // newHttpClient takes connect, read, call, which differs from the key's call,
                // connect, read order; the arguments here follow the method's order.
                client = newHttpClient(cfg.getConnectTimeout(), cfg.getReadTimeout(), cfg.getCallTimeout());
                clientCache.put(key, client);
            }
        }
        ctx.setHttpClient(client);
    }

    /**
     * 创建新的HTTP客户端。
     * 设置接近、读取和调用的超时时间，并设置SSL套接字工厂和信任管理器。
     *
     * @param connectTimeout 接近超时时间
     * @param readTimeout    读取超时时间
     * @param callTimeout    调用超时时间
     * @return 新的HTTP客户端
     */
    private HttpClient newHttpClient(int connectTimeout, int readTimeout, int callTimeout) {
        // NetworkKit is initialized every time a new client is built, which means once per new
        // cache key. Its callback enables IPv6 in the kit options only when IPv6 support is
        // reported.
        NetworkKit.init(AppContextHolder.getContext(), new NetworkKit.Callback() {
            @Override
            public void onResult(boolean isIpv6Supported) {
                if (isIpv6Supported) {
                    JsonObject webOptions = new JsonObject();
                    webOptions.addProperty("enable_ipv6", Boolean.TRUE);
                    NetworkKit.getInstance().setOptions(webOptions.toString());
                }
            }
        });

        // Timeouts are passed through unchanged to the builder. TLS uses the socket factory and
        // trust manager from the two providers.
        return new HttpClient.Builder()
            .connectTimeout(connectTimeout)
            .readTimeout(readTimeout)
            .callTimeout(callTimeout)
            .sslSocketFactory(SslSocketFactoryProvider.getSocketFactory(), TrustManagerProvider.getTrustManager())
            .build();
    }

    /**
     * 填充日志记录器。
     * 设置请求的API名称、请求ID、错误码、耗时等日志信息。
     *
     * @param ctx 请求上下文
     */
    protected void fillLogRecord(RequestContext<R> ctx) {
        RequestLogRecord record = ctx.getLogRecord();
        record.setApiName(ctx.getConfig().getApiName());
        // getErrorCode is dereferenced here, so a code must already be set, either by parsing in
        // executeAndParse or by an error path.
        record.setErrorCode(ctx.getErrorCode().getCode());
        record.setRequestId(ctx.getRequestId());
        record.setStartTime(ctx.getStartTime());
        record.setEndTime(ctx.getEndTime());
        // Access cost is the network end time minus the start time; for example, 1200 and 1450
        // give "250".
        record.setAccessCostTime(String.valueOf(ctx.getAccessEndTime() - ctx.getAccessStartTime()));
    }

    /**
     * 推送日志记录器中的日志信息。
     *
     * @param ctx 请求上下文
     */
    public void pushLog(RequestContext<R> ctx) {
        RequestLogRecord log = ctx.getLogRecord();
        LogPushDispatcher.dispatch(log);
    }

    /**
     * 构建包含错误日志的请求上下文。
     *
     * @param ctx 请求上下文
     */
    protected void buildErrorLog(RequestContext<R> ctx) {
        // Total cost spans the context's start time to the end time that TrackedCall stamps.
        // Access cost covers only the network execution.
        ErrorLogRecord log = new ErrorLogRecord();
        log.setEvent("ACCESS_SERVICE_ERROR");
        log.setDetail(ctx.getErrorCode().toString());
        log.setCause(ctx.getError());
        log.addApiName("ApiName", ctx.getConfig().getApiName());
        log.addRequestId("RequestId", ctx.getRequestId());
        log.addErrorCode("ErrorCode", ctx.getErrorCode().getCode());
        log.addCostTime("CostTime", String.valueOf((ctx.getEndTime() - ctx.getStartTime())));
        log.addAccessCostTime("AccessCostTime",
                String.valueOf((ctx.getAccessEndTime() - ctx.getAccessStartTime())));
        // The timeout triple is recorded in call, connect, read order for diagnosis.
        log.addTimeoutSetting("TimeoutSetting", "callTimeout=" +
                String.valueOf(ctx.getConfig().getCallTimeout()) + ", connectTimeout="
                + String.valueOf(ctx.getConfig().getConnectTimeout()) + ", " +
                "readTimeout=" + String.valueOf(ctx.getConfig().getReadTimeout()));
        ctx.setErrorLogRecord(log);
    }

    /**
     * 创建一个在调用结束后记录并推送日志的跟踪器。
     *
     * @param ctx 请求上下文
     * @return 跟踪器
     */
    protected TrackedCall createTracker(RequestContext<R> ctx) {
        // Each tracker is bound to one context and reads its error code after the action finishes.
        return new TrackedCall(ctx);
    }

    private boolean isEmptyResponse(Response<ResponseBody> response) {
        // Empty means either no response, or both the body and the error body are missing or
        // report a zero length. Any nonzero reported length counts as content.
        return (response == null) || (
                (response.getBody() == null || response.getBody().getContentLength() == 0) &&
                (response.getErrorBody() == null || response.getErrorBody().getContentLength() == 0) );
    }

    private void throwResponseError(Response<ResponseBody> response) throws RequestException, IOException {
        LogM.i(getLogTag(), "response code : " + response.getCode());
        // The error body is decoded with the response charset, defaulting to UTF-8.
        String body = new String(response.getErrorBody().bytes(), getCharset(response));

        String responseCode = String.valueOf(response.getCode());
        // The return code from the error JSON takes precedence over the HTTP status. An empty body
        // or unparsable JSON falls back to the status; for example, a 403 with a plain-text body
        // maps "403".
        try {
            if (!TextUtils.isEmpty(body)) {
                Gson gson = new Gson();
                BaseResponseDTO err = gson.fromJson(body, BaseResponseDTO.class);
                responseCode = err.getReturnCode();
            }
        } catch (JsonSyntaxException e) {
            responseCode = String.valueOf(response.getCode());
        }
        // The mapped code becomes the error code, and the HTTP status is kept as statusCode.
        throw createException(ErrorCodeMapper.mapErrorCode(responseCode), null, response.getCode(), null);
    }

    /**
     * Shorthand for a wrapped cause with no message and status -1.
     */
    protected RequestException createException(ErrorCode errorCode, Throwable cause) {
        return createException(errorCode, null, -1, cause);
    }

    /**
     * 添加请求头。
     * 添加客户端版本、Content-Type、Host等请求头，并支持API密钥方式验证。
     *
     * @param ctx 请求上下文
     */
    public void addHeaders(RequestContext<R> ctx) {
        // clientVersion goes in as a parameter, not a header.
        ctx.addParameter("clientVersion", String.valueOf(SdkVersion.getVersion()));
        ctx.addHeader("Content-Type", "text/plain; charset=UTF-8");
        // Host is taken from the URL, so buildServiceUrl must have run first.
        ctx.addHeader("Host", ctx.getUrl().getHost());

        String userAgent = buildUserAgent(true);
        if (!TextUtils.isEmpty(userAgent)) {
            ctx.addHeader("User-Agent", userAgent);
        }

        //Api key authorize way.
        if (useApiKeyAuth()) {
            LogM.v(getLogTag(), "build request with apiKey");
            // An access token, when present, is preferred over the app API key; either one is sent
            // as a Bearer credential.
            String authorization = "Bearer " + (TextUtils.isEmpty(MapsAdvUtil.getAccessToken()) ?
                    AppContextHolder.getApiKey() : MapsAdvUtil.getAccessToken());
            ctx.addHeader("Authorization", authorization);
        }
    }

    /**
     * 获取日志标签。
     *
     * @return 日志标签
     */
    protected abstract String getLogTag();

    /**
     * 检查网络是否可用。
     *
     * @return 如果网络可用，则为 `true`，否则为 `false`
     */
    protected boolean isNetworkAvailable() {
        // "connectivity" is the platform name of the connectivity service. The network counts as
        // available only if an active network exists and reports itself available.
        ConnectivityManager connectivityManager =
            (ConnectivityManager) AppContextHolder.getContext().getSystemService("connectivity");
        if (connectivityManager == null) {
            LogM.e(getLogTag(), "no available network ");
            return false;
        } else {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null || !networkInfo.isAvailable()) {
                LogM.e(getLogTag(), "no available network type");
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * 执行请求并解析响应。
     *
     * @param ctx 请求上下文
     * @param cls 响应实体类
     * @param <T> 响应实体的泛型类型
     * @return 解析后的响应实体
     * @throws RequestException 请求异常
     */
    protected <T extends BaseResponseDTO> T executeAndParse(RequestContext<R> ctx, Class<T> cls)
        throws RequestException {
        // The response is declared outside the try so the finally can close it on every path,
        // including parse failures.
        Response response = null;
        try {
            response = performRequest(ctx);

            String body = new String(((ResponseBody) response.getBody()).bytes(), getCharset(response));

            Gson gson = new Gson();
            T data = gson.fromJson(body, cls);

            // An HTTP success does not mean the service succeeded. The return code inside the DTO
            // is mapped and stored, and TrackedCall later logs that code.
            ctx.setErrorCode(ErrorCodeMapper.mapErrorCode(data.getReturnCode()));

            return data;
        } catch (RequestException e) {
            ctx.setError(e.getErrorCode(), e);
            throw e;
        } catch (Throwable e) {
            // Parse and read failures become GENERAL_ERROR unless a response error is already
            // recorded on the context.
            ErrorCode errorCode = ErrorConstants.GENERAL_ERROR;
            if (Objects.equals(ErrorConstants.RESPONSE_ERROR, ctx.getErrorCode())) {
                errorCode = ErrorConstants.RESPONSE_ERROR;
            }
            ctx.setError(errorCode, e);

            throw createException(errorCode, e);
        } finally {
            closeResponse(response);
        }
    }

    /**
     * 签名请求。
     *
     * @param uri  请求URI
     * @param body 请求体（通常为JSON）
     * @param method 方法
     * @return 签名后的字符串
     */
    protected String buildSignature(URL uri, String body, String method) {
        // Signing is delegated to RequestSigner over the URL, JSON body and method; subclasses may
        // override this.
        return RequestSigner.sign(uri, body, method);
    }

    /*
     * Identify whether use apikey way to authorize.
     */
    protected boolean useApiKeyAuth() {
        // Decides both the path form in buildServiceUrl and whether a Bearer header or a signature
        // is used.
        return NetworkUtils.isApiKeyEnabled();
    }

    /**
     * 构建用户代理字符串。
     * 获取设备型号、品牌、操作系统版本、语言和国家信息并构建用户代理字符串。
     * @param isCountryLanguageShow 是否显示国家语言信息。
     * @return 用户代理字符串。
     */
    public String buildUserAgent(boolean isCountryLanguageShow) {
        // Fields are joined by "+". When language is hidden, an extra "+" leaves an empty slot so
        // the country stays in fifth position, e.g. "model+brand+os++country".
        StringBuilder userAgent = new StringBuilder();
        userAgent.append(DeviceInfo2.getModel());
        userAgent.append("+");
        userAgent.append(DeviceInfo2.getBrand());
        userAgent.append("+");
        userAgent.append(DeviceInfo2.getOsVersion());
        userAgent.append("+");

        if (isCountryLanguageShow) {
            userAgent.append(DeviceInfo2.getLanguage());
            userAgent.append("+");
        } else {
            userAgent.append("+");
        }
        userAgent.append(DeviceInfo2.getCountry());
        return userAgent.toString();
    }

    /**
     * 读取响应体的字节数据。
     *
     * @param response 响应对象
     * @return 响应体的字节数据
     * @throws RequestException 读取响应体异常
     */
    protected byte[] readResponseBytes(Response<ResponseBody> response) throws RequestException {
        // A missing body or stream returns an empty array, not an error.
        byte[] resBytes = new byte[0];
        if (response.getBody() == null || response.getBody().getInputStream() == null) {
            return resBytes;
        }
        InputStream inStream = response.getBody().getInputStream();
        ByteArrayOutputStream outStream = null;
        try {
            resBytes = new byte[1024]; //buff array
            outStream = new ByteArrayOutputStream();
            byte[] bodyData;
            while (true) {
                // Each read fills at most 1024 bytes until -1 signals end of stream; a 2500-byte
                // body might arrive as 1024, 1024 and 452.
                int i = inStream.read(resBytes);
                if (i == -1) {
                    break; // EOF
                }
                outStream.write(resBytes, 0, i);

            }
            bodyData = outStream.toByteArray();
            return bodyData;
        } catch (SSLException | SocketException | ProtocolException ex) {
            // TLS, socket and protocol failures during the read are classified as response errors.
            throw createException(ErrorConstants.RESPONSE_ERROR, null);
        } catch (SocketTimeoutException ex) {
            throw createException(ErrorConstants.TIMEOUT, ex);
        } catch (IOException ex) {
            String errStr = ex.getMessage();
            if (TextUtils.isEmpty(errStr)) {
                errStr = "";
            }
            errStr = errStr.toLowerCase(Locale.ROOT);
            // An IOException whose message mentions "cancel" in any case is reported as a
            // cancellation; other IO failures become GENERAL_ERROR.
            if (errStr.contains("cancel")) {
                throw createException(ErrorConstants.CANCELED, ex);
            }
            throw createException(ErrorConstants.GENERAL_ERROR, ex);
        } catch (Throwable ex) {
            throw createException(ErrorConstants.GENERAL_ERROR, ex);
        } finally { // Close streams
            // Both streams are closed on every path. Close failures are only logged so they do not
            // replace the returned bytes or the thrown exception.
            try {
                if (outStream != null) {
                    outStream.flush();
                    outStream.close();
                }
            } catch (IOException er) {
                LogM.e("BaseAbstractRequestClient", "outStream error ");
            }
            if (null != inStream) {
                try {
                    inStream.close();
                } catch (IOException er) {
                    LogM.e("BaseAbstractRequestClient", "inStream error ");
                }
            }
        }
    }

    /**
     * 关闭响应对象。
     *
     * @param response 响应对象
     */
    protected void closeResponse(Response response) {
        // Close failures are logged, not thrown, because this runs from finally blocks.
        if (response != null && response.getBody() != null) {
            try {
                response.close();
            } catch (IOException e) {
                LogM.e(getLogTag(), "IOException " + e.toString());
            }
        }
    }

    /**
     * 如果条件为真，则抛出请求异常。
     *
     * @param condition 条件
     * @param message   错误信息
     * @throws RequestException 请求异常
     */
    protected void failIf(boolean condition, String message) throws RequestException {
        if (condition) {
            // Parameter checks surface as PARAMETER_ERROR with the given message and status -1.
            throw createException(ErrorConstants.PARAMETER_ERROR, message, -1, null);
        }
    }

    /**
     * call declares no checked exceptions, so the action must handle or wrap RequestException
     * itself.
     */
    public interface ResultSupplier<V> {
        V call();
    }

    /**
     * 执行调用，并在结束后记录耗时、推送日志，失败时上报错误日志。
     */
    public class TrackedCall {

        /**
         * The context whose error code and timings decide what gets logged.
         */
        private RequestContext<R> request;

        private TrackedCall(RequestContext<R> request) {
            this.request = request;
        }

        public <V extends BaseResponseDTO> V runTracked(ResultSupplier<V> action) {
            try {
                // The finally runs whether the action returns or throws, so the end time and logs
                // are produced in both cases while the exception still propagates. Canceled calls
                // skip all logging.
                return action.call();
            } finally {
                request.setEndTime(System.currentTimeMillis());
                if (!ErrorConstants.CANCELED.matches(request.getErrorCode().getCode())) {
                    fillLogRecord(request);
                    pushLog(request);

                    // Success, not-modified and response error are not uploaded as errors. Any
                    // other code, e.g. TIMEOUT, builds and uploads an error log.
                    if (!(Objects.equals(ResultCodes.SUCCESS, request.getErrorCode()) ||
                        Objects.equals(ResultCodes.NOT_MODIFIED, request.getErrorCode()) ||
                        Objects.equals(ErrorConstants.RESPONSE_ERROR, request.getErrorCode())
                    )) {
                        buildErrorLog(request);
                        ErrorLogRecord record = request.getErrorLogRecord();
                        // The stored exception, if any, is also written to the local log.
                        if (record.getCause() != null) {
                            LogM.e(getLogTag(), "Exception occur", record.getCause(), false);
                        }
                        LogPushUploader.upload(record);
                    }
                }
            }
        }
    }
}

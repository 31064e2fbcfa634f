/*
 * Resolves service base URLs through one static GRS client, which initGrsClient must create before
 * getGrsUrls uses it. The client is configured with the device country with whitespace removed;
 * the value AA leaves the service country unset. A lookup that returns nothing yields a new empty
 * map and, except for the analytics service name, uploads an error log.
 */
package com.huawei.hms.maps.foundation.client;

import android.text.TextUtils;

import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.GrsClient;
import com.huawei.hms.maps.foundation.cache.AppContextHolder;
import com.huawei.hms.maps.foundation.logpush.LogPushUploader;
import com.huawei.hms.maps.foundation.logpush.dto.ErrorLogRecord;
import com.huawei.hms.maps.foundation.utils.CountryCodeProvider;
import com.huawei.hms.maps.utils.LogM;

import java.util.HashMap;
import java.util.Map;

/**
 * GRS URL位置服务。
 *
 * <p>该类提供了使用GRS（Global Routing Service）查询和获取服务URL的功能。
 * 它使用{@link GrsClient}来与GRS服务通信，并提供了根据服务名称获取URL列表的方法。
 *
 * @see GrsClient
 */
public class GrsUrlProvider {

    /** 用于与GRS服务通信的GrsClient实例。 */
    private static volatile GrsClient grsClient;

    /**
     * 获取指定服务名称的GRS URL。
     *
     * @param serviceName 要查询的服务名称。
     * @return 包含服务URLs的映射，其中键是URL的名称，值是URL的地址。
     * @throws IllegalArgumentException 如果serviceName为空。
     */
    public static Map<String, String> getGrsUrls(String serviceName) {
        // A null or empty name is rejected before any GRS call.
        if (TextUtils.isEmpty(serviceName)) {
            throw new IllegalArgumentException("query from grs serviceName must not be null.");
        }

        // Synchronous lookup; it blocks the calling thread until GRS answers.
        Map<String, String> grsUrl = grsClient.synGetGrsUrls(serviceName);
        if (grsUrl != null && !grsUrl.isEmpty()) {
            return grsUrl;
        }

        // 如果GRS返回空映射，处理错误
        LogM.e("GrsClient", "GRS returns empty.");
        // An empty result for the analytics service is only logged locally and not uploaded.
        if (!serviceName.equals("com.huawei.cloud.hianalytics")) {
            // 记录错误
            ErrorLogRecord errorLog = new ErrorLogRecord();
            errorLog.setEvent("GET_GRS_URL_FAILED");
            errorLog.setDetail("GRS returns empty, service name is " + serviceName + ".");
            LogPushUploader.upload(errorLog);
        }

        // 返回空映射以优雅地处理错误
        return new HashMap<>();
    }

    /**
     * 构建国家信息对象。如果国家标识符为AA，则不设置服务国家。
     *
     * @param country 国家标识符。
     * @return 构建的国家信息对象。
     */
    private static GrsBaseInfo buildGrsInfo(String country) {
        GrsBaseInfo grsBaseInfo = new GrsBaseInfo();

        country = normalizeCountry(country);
        // With AA the service country is left null; any other value is set as given.
        grsBaseInfo.setSerCountry(country.equals("AA") ? null : country);
        return grsBaseInfo;
    }

    private static String normalizeCountry(String country) {
        // Null becomes "", and all whitespace is stripped; for example, " C N " becomes "CN".
        return country != null ? country.replaceAll("\\s", "") : "";
    }

    /**
     * 使用当前应用程序的上下文和国家信息初始化GrsClient类。
     * 必须在使用该类之前调用一次。
     */
    public static void initGrsClient() {
        // 获取国家信息并构建GRS客户端信息对象
        String country = CountryCodeProvider.getCountryCode();
        LogM.v("GrsClient", country);
        GrsBaseInfo grsBaseInfo = buildGrsInfo(country);
        // The field is volatile, so other threads see the new client, and calling this again
        // replaces it.
        grsClient = new GrsClient(AppContextHolder.getContext(), grsBaseInfo);
    }
}

/*
 * Builds one click event with a fixed event type and module, the SDK version name, the app id and
 * the current wall-clock time in milliseconds, then hands it to LogPushManager.
 */
package com.huawei.hms.maps.provider.copyright;

import com.huawei.hms.maps.foundation.cache.AppContextHolder;
import com.huawei.hms.maps.foundation.utils.SdkVersion;
import com.huawei.hms.maps.provider.logpush.LogPushManager;
import com.huawei.hms.maps.provider.logpush.dto.ClickLogDTO;

public class CopyrightLogReporter {

    public static void reportCopyrightClick(String logId, String action) {
        ClickLogDTO mapCopyrightLog = new ClickLogDTO();
        mapCopyrightLog.setLogId(logId);
        mapCopyrightLog.setEventType("click");
        mapCopyrightLog.setResult(action);
        mapCopyrightLog.setModule("hmsmap");
        mapCopyrightLog.setVersion(SdkVersion.getVersionName());
        mapCopyrightLog.setAppId(AppContextHolder.getAppId());
        mapCopyrightLog.setTime(System.currentTimeMillis());
        LogPushManager.report(mapCopyrightLog);
    }
}

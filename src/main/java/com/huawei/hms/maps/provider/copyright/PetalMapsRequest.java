/*
 * Opens the Petal Maps app through its deep link and, if that throws, opens a Petal Maps web page
 * in a browser instead. The page URL comes from ConfigCache when that value is non-empty,
 * otherwise from the consumer site address plus a fixed path. It is resolved again on failure, so
 * a value that becomes available after construction is used.
 */
package com.huawei.hms.maps.provider.copyright;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.huawei.hms.maps.foundation.cache.ConfigCache;
import com.huawei.hms.maps.foundation.cache.GrsAddressCache;
import com.huawei.hms.maps.utils.LogM;

public class PetalMapsRequest {
    private String downloadUrl = null;
    private Context context;

    public PetalMapsRequest(Context context) {
        this.context = context;
        downloadUrl = resolveDownloadUrl();
    }

    /**
     * For example, with no cached URL and an empty consumer site address, the result is "" and
     * openWebsite only logs.
     */
    private String resolveDownloadUrl() {
        String cachedUrl = ConfigCache.getPetalMapsUrl();
        if (!TextUtils.isEmpty(cachedUrl)) {
            return cachedUrl;
        }
        String grsAddress = GrsAddressCache.getConsumerSiteAddress();
        return TextUtils.isEmpty(
            grsAddress) ? "" : grsAddress + "en/mobileservices/petalmaps/";
    }

    public void openPetalMaps() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("petalmaps://nearbySearch"));
            // With a null context nothing opens and no click is reported.
            if (context != null) {
                // The click is reported before startActivity, so a failed launch logs "openapp"
                // and then "tohomepage".
                CopyrightLogReporter.reportCopyrightClick("exploreapp", "openapp");
                context.startActivity(intent);
            }
        } catch (Exception ex) {
            LogM.e("PetalMapsRequest", "open petal maps app failed: " + ex.getMessage(), true);
            CopyrightLogReporter.reportCopyrightClick("exploreapp", "tohomepage");
            downloadUrl = resolveDownloadUrl();
            openWebsite();
        }
    }

    /**
     * A null context skips the launch and falls through to the final log; an exception logs twice.
     */
    private void openWebsite() {
        if (TextUtils.isEmpty(downloadUrl)) {
            LogM.e("PetalMapsRequest", "show PetalMaps website page failed: downloadUrl = null");
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(downloadUrl));
            if (context != null) {
                context.startActivity(intent);
                return;
            }
        } catch (Exception ex) {
            LogM.e("PetalMapsRequest", "open browse for PetalMaps website failed: " + ex.getMessage(), true);
        }
        LogM.e("PetalMapsRequest", "open browse for PetalMaps website failed: find browse failed");
    }
}

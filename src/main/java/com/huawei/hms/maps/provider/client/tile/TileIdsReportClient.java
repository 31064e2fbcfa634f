/*
 * Builds and sends a request that reports a list of tile ids, together with a request id and a
 * snapshot of device details. reportTileIds hands off to the single holder instance, whose
 * executeReport builds the DTO, wraps it in a RequestContext for the TILE_IDS_REPORT API and runs
 * sendRequest through the tracker that the base class creates. A RequestException thrown while
 * sending becomes a BaseResponseDTO that carries the exception's return info, so callers receive a
 * response object rather than that exception. onPrepareRequest rejects a body that is null or that
 * lacks an app id, tile ids or a request id.
 */
package com.huawei.hms.maps.provider.client.tile;

import android.text.TextUtils;

import com.huawei.hms.maps.foundation.cache.AppContextHolder;
import com.huawei.hms.maps.foundation.client.BaseAbstractRequestClient;
import com.huawei.hms.maps.foundation.client.RequestContext;
import com.huawei.hms.maps.foundation.client.RequestException;
import com.huawei.hms.maps.foundation.consts.ApiConstants;
import com.huawei.hms.maps.foundation.dto.BaseResponseDTO;
import com.huawei.hms.maps.foundation.utils.CountryCodeProvider;
import com.huawei.hms.maps.foundation.utils.DeviceInfo2;
import com.huawei.hms.maps.foundation.utils.SdkVersion;
import com.huawei.hms.maps.provider.client.tile.dto.DeviceInfo;
import com.huawei.hms.maps.provider.client.tile.dto.TileIdsReportRequestDTO;
import com.huawei.hms.maps.provider.util.SdkInfoUtil;

import java.util.List;

public class TileIdsReportClient extends BaseAbstractRequestClient<TileIdsReportRequestDTO> {

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class, and JVM class
     * initialization makes that creation happen once.
     */
    static class InstanceHolder{
        private static final TileIdsReportClient INSTANCE = new TileIdsReportClient();
    }
    @Override
    public String getLogTag() {
        return "TileIdsReportClient";
    }

    /**
     * requestId is set on the request, so onPrepareRequest sees the request id from this builder.
     */
    private TileIdsReportRequestDTO buildRequest(List<String> tileIds, String requestId) {
        TileIdsReportRequestDTO request = new TileIdsReportRequestDTO();
        request.setAgcAppId(AppContextHolder.getAppId());
        // The API name, provider and SDK type are fixed for every report; only the tile ids,
        // request id and device info vary per call.
        request.setApiName("MapTileService.getVmpTile");
        request.setProvider(0);
        request.setSdkType("ANDROID_SDK");
        request.setTileIds(tileIds);
        // onPrepareRequest rejects an empty request id, so callers must pass a non-empty one here.
        request.setRequestId(requestId);
        request.setDeviceInfo(buildDeviceInfo());
        return request;
    }

    /**
     * Private, so every reportTileIds call, on whichever instance it is made, runs on this shared
     * instance.
     */
    private static TileIdsReportClient getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private DeviceInfo buildDeviceInfo(){
        String sdkVersion = SdkInfoUtil.getSdkVersion();
        String apkVersion = SdkVersion.getVersionName();
        String deviceModel = DeviceInfo2.getDeviceModel();
        String brand = DeviceInfo2.getBrand();
        String memory = DeviceInfo2.getMemory();
        String systemVersion = DeviceInfo2.getSystemVersion();
        String osVersion = DeviceInfo2.getOsVersion();
        String manufacturer = DeviceInfo2.getManufacturer();
        String deviceCountry = CountryCodeProvider.getDeviceCountry();
        String packageName = AppContextHolder.getPackageName();
        DeviceInfo requestDeviceInfo = new DeviceInfo();
        requestDeviceInfo.setApkVersion(apkVersion);
        requestDeviceInfo.setBrand(brand);
        requestDeviceInfo.setDeviceCountry(deviceCountry);
        requestDeviceInfo.setDeviceModel(deviceModel);
        requestDeviceInfo.setManufacturer(manufacturer);
        // Integer.parseInt throws NumberFormatException when memory is null or not a decimal
        // integer string, and nothing here catches it, so it leaves executeReport uncaught.
        requestDeviceInfo.setMemory(Integer.parseInt(memory));
        requestDeviceInfo.setOsVersion(osVersion);
        requestDeviceInfo.setPackageName(packageName);
        requestDeviceInfo.setSdkVersion(sdkVersion);
        requestDeviceInfo.setSystemVersion(systemVersion);
        return requestDeviceInfo;
    }

    public BaseResponseDTO reportTileIds(List<String> tileIds, String requestId) {
        return getInstance().executeReport(tileIds, requestId);
    }

    /**
     * Executes the report network task.
     */
    protected BaseResponseDTO executeReport(List<String> tileIds, String requestId) {
        TileIdsReportRequestDTO data = buildRequest(tileIds, requestId);
        final RequestContext<TileIdsReportRequestDTO> ctx =
                new RequestContext<>(ApiConstants.TILE_IDS_REPORT, data);
        // The lambda defers sendRequest so the tracker controls when it runs; ctx is final so the
        // lambda can capture it.
        return createTracker(ctx).execute(() -> sendRequest(ctx));
    }

    private BaseResponseDTO sendRequest(RequestContext ctx) {
        try {
            return executeAndParse(ctx, BaseResponseDTO.class);
        } catch (RequestException e) {
            BaseResponseDTO baseResponseDTO = new BaseResponseDTO();
            baseResponseDTO.updateReturnInfo(e.getReturnInfo());
            return baseResponseDTO;
        }
    }

    @Override
    public void onPrepareRequest(
            RequestContext<TileIdsReportRequestDTO> ctx) throws RequestException {
        TileIdsReportRequestDTO request = ctx.getBody();
        failIf(request == null, "request object is null");
        failIf(TextUtils.isEmpty(request.getAgcAppId()), "agcAppId is null or empty");
        // Both a null list and an empty list are rejected, so a report always carries at least one
        // tile id.
        failIf(request.getTileIds() == null || request.getTileIds().isEmpty(), "tileIds is null or empty");
        failIf(TextUtils.isEmpty(request.getRequestId()), "requestId is null or empty");
    }
}

package com.huawei.hms.maps.provider.copyright;

import android.content.Context;
import android.view.View;

import com.huawei.hms.maps.MapClientIdentify;
import com.huawei.hms.maps.utils.LogM;

public class PhoneCopyrightDelegate extends BaseCopyrightDelegate implements CopyrightWebViewDialog.OnCloseListener {

    private PetalMapsRequest petalMapsRequest = null;
    private CopyrightWebViewDialog webViewDialog;


    public PhoneCopyrightDelegate(Context context, int mapType) {
        super(context, mapType);
        // One PetalMapsRequest is created per delegate, bound to the context given here.
        petalMapsRequest = new PetalMapsRequest(context);
    }

    /**
     * Initialize the layout.
     */
    @Override
    protected void initLegalLayout() {
        LogM.i("PhoneCopyrightDelegate", "init legal layout.");
        // The base class calls this after building the layout; the guard returns early once
        // release has cleared these fields.
        if(legalLayout == null || legalLayoutParams == null || context == null){
            return;
        }
        logoImage.setOnClickListener(this::onCancelClick);
        // Applies the margins for the current gravity before the params are attached to the
        // layout.
        applyGravity(gravity);
        legalLayoutParams.gravity = gravity;
        legalLayout.setLayoutParams(legalLayoutParams);
    }

    @Override
    public void release() {
        // Dismissed and released before super.release, which nulls the context and the base
        // dialog.
        if (webViewDialog != null) {
            if (webViewDialog.isShowing()) {
                webViewDialog.dismiss();
            }
            webViewDialog.release();
            webViewDialog = null;
        }
        super.release();

    }

    @Override
    protected void onLegalClicked(){
        showWebViewDialog();
    }

    @Override
    protected void onPetalClicked() {
        if (petalMapsRequest != null) {
            petalMapsRequest.openPetalMaps();
        }
    }

    private void showWebViewDialog(){
        try{
            if (webViewDialog == null) {
                Context appContext = MapClientIdentify.getAppContext();
                if(appContext != null){
                    webViewDialog = new CopyrightWebViewDialog(appContext, layoutInflater);
                    webViewDialog.setListener(this);
                } else {
                    LogM.e("PhoneCopyrightDelegate", "showWebViewDialog: show copyright WebView dialog failed: appContext == null");
                }
            }
            if (webViewDialog != null){
                // Dark mode is pushed on every show, so a dialog that was created earlier matches
                // the current setting.
                webViewDialog.setDarkMode(isDarkMode());
                webViewDialog.show();
                CopyrightLogReporter.reportCopyrightClick("copyright", "success");
                return;
            }
        }catch (Exception e){
            LogM.e("PhoneCopyrightDelegate", "show copyright WebView dialog failed: " + e.getMessage(), true);
        }
        // Reached when the app context is null or showing throws.
        CopyrightLogReporter.reportCopyrightClick("copyright", "failed");
    }

    private void onCancelClick(View v) {
        showCopyrightDialog();
    }

    @Override
    public void onCloseClicked() {
        if(webViewDialog != null){
            webViewDialog.dismiss();
        }
    }

    @Override
    public void setDarkMode(boolean darkMode) {
        super.setDarkMode(darkMode);
        if(webViewDialog != null){
            webViewDialog.setDarkMode(darkMode);
        }
    }
}

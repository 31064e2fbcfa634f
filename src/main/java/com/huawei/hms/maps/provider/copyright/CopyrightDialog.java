/*
 * A Dialog that shows a view supplied by the caller and keeps that view so it can be restyled
 * later through getContentView; it also swallows exceptions thrown by dismiss.
 */
package com.huawei.hms.maps.provider.copyright;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

import com.huawei.hms.maps.utils.LogM;

/**
 * Dialog for legal content.
 *
 */
public class CopyrightDialog extends Dialog {

    private ViewGroup contentView;

    /**
     * Instantiates the Dialog.
     *
     * @param context application Context
     * @param contentView layout view
     */
    public CopyrightDialog(Context context, ViewGroup contentView) {
        super(context);
        this.contentView = contentView;
        setContentView(contentView);
        // A touch outside does not close the dialog, so the buttons in the content view must
        // dismiss it.
        setCanceledOnTouchOutside(false);
        // getWindow can return null, so both window tweaks are guarded; the transparent background
        // lets the content layout's own background shape show.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public ViewGroup getContentView() {
        return contentView;
    }

    @Override
    public void dismiss() {
        // Any exception from the framework dismiss is only logged, so callers such as release can
        // dismiss without guarding.
        try {
            super.dismiss();
        } catch (IllegalArgumentException e) {
            LogM.e("CopyrightDialog", "IllegalArgumentException");
        }catch (Exception e){
            LogM.e("CopyrightDialog", "Exception");
        }
    }
}

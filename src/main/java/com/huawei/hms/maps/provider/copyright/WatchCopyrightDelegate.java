package com.huawei.hms.maps.provider.copyright;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.huawei.hms.maps.utils.LogM;

public class WatchCopyrightDelegate extends BaseCopyrightDelegate {

    public WatchCopyrightDelegate(Context context, int mapType) {
        super(context, mapType);
    }

    @Override
    public boolean setPadding(int ps, int pt, int pe, int pb) {
        if (legalLayout == null) {
            return false;
        }
        // Sentinel form: setPadding(Integer.MAX_VALUE, -1, -1, -1) makes the layout visible and
        // setPadding(Integer.MIN_VALUE, -1, -1, -1) hides it; both return false and leave the
        // margins unchanged.
        boolean allMargin =
            (pt == -1 && pe == -1 && pb == -1) ? true : false;
        if (ps == Integer.MAX_VALUE && allMargin) {
            legalLayout.setVisibility(View.VISIBLE);
            return false;
        }
        if (ps == Integer.MIN_VALUE && allMargin) {
            legalLayout.setVisibility(View.GONE);
            return false;
        }
        // Other values go through the base range check, where any negative value fails.
        return super.setPadding(ps, pt, pe, pb);
    }

    @Override
    protected void initLegalLayout() {
        LogM.i("WatchCopyrightDelegate", "init legal layout.");
        if(legalLayout == null || legalLayoutParams == null || context == null){
            return;
        }
        logoImage.setOnClickListener(null);
        // The base applyGravity has no case for this gravity, so a later successful setPadding
        // only logs there and keeps the margins already set in the layout params.
        gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        legalLayoutParams.bottomMargin = marginBottom;
        legalLayoutParams.gravity = gravity;
        legalLayout.setLayoutParams(legalLayoutParams);
    }
}

/*
 * Static helpers that write an analytics tracker and a Glide request manager straight into a
 * GenericPopupFragment's fields, for callers outside the fragment.
 */
package uk.co.brilevia.costa.costa.common.android.widget;

import com.bumptech.glide.RequestManager;

import analytics.CompositeAnalyticsTracker;

public final class WidgetFieldSetters {

    public static void setTarget(GenericPopupFragment fragment, CompositeAnalyticsTracker tracker) {
        fragment.compositeAnalyticsTracker = tracker;
    }

    public static void setRequestManager(GenericPopupFragment fragment, RequestManager requestManager) {
        fragment.requestManager = requestManager;
    }
}

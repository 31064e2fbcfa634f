/*
 * Binds a scrolling screen whose root relative layout doubles as contentRoot. The toolbar and
 * summary are included layouts bound with their own classes. The rest are a header frame, a nested
 * scroll view, a banner container, an empty-state text, two linear lists and a title. inflate
 * builds the tree from its resource and passes the root to bind. bind resolves ids in order, binds
 * each include as soon as it is found, and throws NullPointerException naming the first missing
 * id.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;

public final class ScrollContentBinding {
    @NonNull
    private final android.widget.RelativeLayout root;

    @NonNull
    public final android.widget.FrameLayout header;

    /**
     * Held as a nested binding, so its children are reached as toolbar's fields rather than as
     * views of this class.
     */
    @NonNull
    public final TitleSubtitleBinding toolbar;

    /**
     * Same object as root; bind passes the cast root view for both arguments.
     */
    @NonNull
    public final android.widget.RelativeLayout contentRoot;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final android.widget.FrameLayout bannerContainer;

    @NonNull
    public final android.widget.TextView emptyText;

    @NonNull
    public final TwoLabelBinding summary;

    @NonNull
    public final android.widget.LinearLayout infoList;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    @NonNull
    public final android.widget.LinearLayout actionList;

    private ScrollContentBinding(@NonNull android.widget.RelativeLayout root,
                                 @NonNull android.widget.FrameLayout header,
                                 @NonNull TitleSubtitleBinding toolbar,
                                 @NonNull android.widget.RelativeLayout contentRoot,
                                 @NonNull androidx.core.widget.NestedScrollView scrollView,
                                 @NonNull android.widget.FrameLayout bannerContainer,
                                 @NonNull android.widget.TextView emptyText,
                                 @NonNull TwoLabelBinding summary,
                                 @NonNull android.widget.LinearLayout infoList,
                                 @NonNull androidx.appcompat.widget.AppCompatTextView titleText,
                                 @NonNull android.widget.LinearLayout actionList) {
        this.root = root;
        this.header = header;
        this.toolbar = toolbar;
        this.contentRoot = contentRoot;
        this.scrollView = scrollView;
        this.bannerContainer = bannerContainer;
        this.emptyText = emptyText;
        this.summary = summary;
        this.infoList = infoList;
        this.titleText = titleText;
        this.actionList = actionList;
    }

    @NonNull
    public android.widget.RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root; attaching afterwards
        // needs parent to be non-null.
        View root = inflater.inflate(ResourceIdsPrimary.scrollContent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollContentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.header;
            android.widget.FrameLayout header = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            // Only the include's root is needed here. TitleSubtitleBinding.bind then resolves its
            // typed children, and any failure there comes from that class, not from this method's
            // message.
            android.view.View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            TitleSubtitleBinding toolbarBinding = TitleSubtitleBinding.bind(toolbar);

            // The cast happens here, after header and toolbar succeed. A root that is not a
            // RelativeLayout throws ClassCastException, and the later lookups never run. The same
            // reference serves as both root and contentRoot.
            android.widget.RelativeLayout view = (android.widget.RelativeLayout) rootView;
            id = ViewIds.scrollView;
            androidx.core.widget.NestedScrollView scrollView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ViewIds.bannerContainer;
            android.widget.FrameLayout bannerContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) {
                break missingId;
            }

            id = ViewIds.emptyText;
            android.widget.TextView emptyText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = ViewIds.summary;
            android.view.View summary = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (summary == null) {
                break missingId;
            }
            // Bound immediately, so a problem inside the summary include surfaces before infoList,
            // scrollTitle and actionList are looked up.
            TwoLabelBinding summaryBinding = TwoLabelBinding.bind(summary);

            id = ViewIds.infoList;
            android.widget.LinearLayout infoList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (infoList == null) {
                break missingId;
            }

            // If two or more of the remaining views are missing, only the first in this order is
            // named, since id holds that value at the break.
            id = ViewIds.scrollTitle;
            androidx.appcompat.widget.AppCompatTextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.actionList;
            android.widget.LinearLayout actionList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (actionList == null) {
                break missingId;
            }

            // Argument order matters. view goes in both as root and as contentRoot, and header and
            // bannerContainer are both FrameLayout, as infoList and actionList are both
            // LinearLayout. Swapping same-typed arguments would still compile but fill the wrong
            // fields.
            return new ScrollContentBinding(view, header, toolbarBinding,
                    view, scrollView, bannerContainer, emptyText, summaryBinding,
                    infoList, titleText, actionList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

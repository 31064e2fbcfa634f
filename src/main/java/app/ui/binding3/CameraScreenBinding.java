/*
 * Holds typed references to the camera screen's views, including a CameraX PreviewView and nested
 * bindings for the title bar and footer. inflate differs from the other bindings here: it attaches
 * the layout's content straight into the given parent and then binds against that parent. The
 * parent therefore becomes the stored root. bind resolves every required child in sequence and
 * throws a NullPointerException naming the first one absent. TitleBarBinding and FooterBinding
 * resolve the children of their own includes.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import app.sections.FooterBinding;

/**
 * View binding for the {@link ResourceIdsPrimary#camera_screen} layout, which is inflated
 * straight into its parent.
 */
public final class CameraScreenBinding {
    /**
     * The view bind was called with. After inflate this is the parent container, not a view
     * created from the layout.
     */
    @NonNull
    private final View root;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleText;

    /**
     * Nested binding for the included title bar, bound from the view found under camera_title_bar.
     */
    @NonNull
    public final TitleBarBinding titleBar;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final PreviewView previewView;

    /**
     * Nested binding for the included footer, found under the footer ID that the detail panel,
     * summary and container bindings also use.
     */
    @NonNull
    public final FooterBinding footer;

    @NonNull
    public final ConstraintLayout container;

    private CameraScreenBinding(@NonNull View root, @NonNull ImageView imageView,
                               @NonNull TextView titleText, @NonNull TitleBarBinding titleBar,
                               @NonNull TextView subtitleText, @NonNull Button actionButton,
                               @NonNull Guideline guideline, @NonNull ProgressBar progressBar,
                               @NonNull TextView statusText, @NonNull PreviewView previewView,
                               @NonNull FooterBinding footer, @NonNull ConstraintLayout container) {
        this.root = root;
        this.imageView = imageView;
        this.titleText = titleText;
        this.titleBar = titleBar;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.guideline = guideline;
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.previewView = previewView;
        this.footer = footer;
        this.container = container;
    }

    /**
     * Looks up children in this order: image, title, title bar, subtitle, action button,
     * guideline, progress bar, status text, preview, footer, container. Any absent one aborts with
     * a NullPointerException naming its resource, so a caller gets every reference or none. No
     * cast is applied to view, so any View can be the root, including the parent passed by
     * inflate.
     */
    @NonNull
    public static CameraScreenBinding bind(@NonNull View view) {
        int id;
        id = ViewIds.camera_image;
        ImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id)
            );
        }

        int id1;
        id1 = ViewIds.camera_title;
        TextView titleText = ViewBindings.findChildViewById(view, id1);
        if (titleText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id1)
            );
        }

        int titleBarId;
        titleBarId = ViewIds.camera_title_bar;
        // Fetched as a plain View since TitleBarBinding.bind takes the included layout's root and
        // finds that layout's children itself.
        View titleBarRoot = ViewBindings.findChildViewById(view, titleBarId);
        if (titleBarRoot == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(titleBarId)
            );
        }
        // A failure inside the title bar's own bind leaves this method before the subtitle and
        // later views are checked.
        TitleBarBinding titleBar = TitleBarBinding.bind(titleBarRoot);

        int id2;
        id2 = ViewIds.camera_subtitle;
        TextView subtitleText = ViewBindings.findChildViewById(view, id2);
        if (subtitleText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id2)
            );
        }

        int id3;
        id3 = ViewIds.camera_action_button;
        Button actionButton = ViewBindings.findChildViewById(view, id3);
        if (actionButton == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id3)
            );
        }

        int id4;
        id4 = ViewIds.camera_guideline;
        // A Guideline is a ConstraintLayout helper view. It is looked up like any other child and
        // fails the same way if absent.
        Guideline guideline = ViewBindings.findChildViewById(view, id4);
        if (guideline == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id4)
            );
        }

        int id5;
        id5 = ViewIds.camera_progress;
        ProgressBar progressBar = ViewBindings.findChildViewById(view, id5);
        if (progressBar == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id5)
            );
        }

        int id6;
        id6 = ViewIds.camera_status;
        TextView statusText = ViewBindings.findChildViewById(view, id6);
        if (statusText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id6)
            );
        }

        int id7;
        id7 = ViewIds.camera_preview;
        // Assigned through the generic lookup, so a view of another type under camera_preview
        // fails here with ClassCastException rather than as null.
        PreviewView previewView = ViewBindings.findChildViewById(view, id7);
        if (previewView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id7)
            );
        }

        int footerId;
        footerId = ViewIds.footer;
        View footerRoot = ViewBindings.findChildViewById(view, footerId);
        if (footerRoot == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(footerId)
            );
        }
        FooterBinding footer = FooterBinding.bind(footerRoot);

        int id8;
        id8 = ViewIds.camera_container;
        // Unlike the root in the other bindings, this ConstraintLayout is a child found by ID, not
        // the view passed in.
        ConstraintLayout container = ViewBindings.findChildViewById(view, id8);
        if (container == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id8)
            );
        }
        return new CameraScreenBinding(view, imageView, titleText, titleBar, subtitleText,
                actionButton, guideline, progressBar, statusText, previewView, footer, container);
    }

    /**
     * The parent is required here, unlike the other inflate methods, because the layout's views
     * are added straight into it.
     */
    @NonNull
    public static CameraScreenBinding inflate(@NonNull LayoutInflater inflater,
                                             @NonNull ViewGroup parent) {
        // Fails at once with a NullPointerException labelled parent, before any inflation work
        // starts.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the inflated content to parent. bind then searches
        // parent for the children instead of a separately returned layout root.
        inflater.inflate(ResourceIdsPrimary.camera_screen, parent);
        return CameraScreenBinding.bind(parent);
    }
}

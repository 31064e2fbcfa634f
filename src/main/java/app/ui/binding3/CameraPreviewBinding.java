/*
 * Binds a camera preview layout rooted at a ConstraintLayout: a CameraX PreviewView, an image
 * view, a title and an action icon. Only bind is offered, so callers must inflate or obtain the
 * root themselves before calling it. Lookups run in a fixed order, and the first missing child
 * stops the search and is reported by resource name.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class CameraPreviewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView titleText;

  private CameraPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionIcon, @NonNull ImageView imageView,
      @NonNull PreviewView previewView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.imageView = imageView;
    this.previewView = previewView;
    this.titleText = titleText;
  }

  @NonNull
  public static CameraPreviewBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order only decides which id is reported when several are missing; the constructor
    // takes the views in its own argument order.
    missingId: {
      id = ViewIds.cameraPreviewImageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.cameraPreviewPreviewView;
      PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = ViewIds.cameraPreviewTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.cameraPreviewActionIcon;
      ImageView actionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      // Every view that reaches this line is non-null, which is what the NonNull fields rely on. A
      // root that is not a ConstraintLayout throws ClassCastException here.
      return new CameraPreviewBinding((ConstraintLayout) rootView, actionIcon, imageView, previewView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

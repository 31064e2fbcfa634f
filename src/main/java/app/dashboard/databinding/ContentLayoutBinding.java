/*
 * Binds a ConstraintLayout that holds a header and a footer, each wrapped in its own nested
 * binding, plus a divider, an icon and an inner ConstraintLayout. bind looks the five views up in
 * a fixed order and stops at the first one missing. inflate inflates detached, optionally adds the
 * view to the parent, and then calls bind.
 */
package app.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import dashboard.R;
import androidx.viewbinding.ViewBindings;

public final class ContentLayoutBinding {
  private final ConstraintLayout rootView;

  public final TwoTextBinding header;

  public final View divider;

  public final AppCompatImageView icon;

  public final TwoLabelBinding footer;

  public final ConstraintLayout contentLayout;

  private ContentLayoutBinding(ConstraintLayout rootView, TwoTextBinding header,
      View divider, AppCompatImageView icon, TwoLabelBinding footer,
      ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.header = header;
    this.divider = divider;
    this.icon = icon;
    this.footer = footer;
    this.contentLayout = contentLayout;
  }

  public static ContentLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      // id is reassigned before every lookup, so after a break it holds the failing id. For
      // example, with no icon child the thrown message names the icon id rather than the header.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header's nested binding is built as soon as the header is found, before the later
      // views are checked; if one of them is missing, that nested binding is simply dropped.
      TwoTextBinding binding_header = TwoTextBinding.bind(header);
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      TwoLabelBinding binding_footer = TwoLabelBinding.bind(footer);
      id = R.id.content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      return new ContentLayoutBinding((ConstraintLayout) rootView, binding_header, divider, icon, binding_footer, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ContentLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

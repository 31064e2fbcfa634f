/*
 * Binds a RelativeLayout screen that nests three sub-bindings: the header as a ButtonPanelBinding,
 * the card list as a DetailRowBinding2 and the footer as a ButtonGridBinding. It also holds a
 * guideline, an inner ConstraintLayout and a logo. bind finds each included root by id and passes
 * it to that class's bind. A view missing inside the header or footer therefore throws from the
 * nested bind, not from here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.sections.DetailRowBinding2;
import bindingresources.BindingIds;
import bindingresources.BindingLayouts;
import androidx.viewbinding.ViewBindings;

public final class CarouselBinding {
  private final RelativeLayout rootView;

  public final ButtonPanelBinding header;

  public final Guideline guideline;

  public final DetailRowBinding2 cardList;

  public final RelativeLayout content;

  public final ConstraintLayout layoutRoot;

  public final ButtonGridBinding footer;

  public final AppCompatImageView logoImage;

  private CarouselBinding(RelativeLayout rootView, ButtonPanelBinding header,
      Guideline guideline, DetailRowBinding2 cardList,
      RelativeLayout content, ConstraintLayout layoutRoot,
      ButtonGridBinding footer, AppCompatImageView logoImage) {
    this.rootView = rootView;
    this.header = header;
    this.guideline = guideline;
    this.cardList = cardList;
    this.content = content;
    this.layoutRoot = layoutRoot;
    this.footer = footer;
    this.logoImage = logoImage;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static CarouselBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CarouselBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching and adds the root itself when asked; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(BindingLayouts.carouselLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CarouselBinding bind(View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = BindingIds.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is bound as soon as it is found, so its inner views are checked before the rest
      // of this layout. A failure there stops bind before the guideline is looked up.
      ButtonPanelBinding binding_header = ButtonPanelBinding.bind(header);

      id = BindingIds.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = BindingIds.cardList;
      View cardList = ViewBindings.findChildViewById(rootView, id);
      if (cardList == null) {
        break missingId;
      }
      DetailRowBinding2 binding_cardList = DetailRowBinding2.bind(cardList);

      // content is not looked up. It is the root itself, so content and getRoot() return the same
      // RelativeLayout.
      RelativeLayout content = (RelativeLayout) rootView;

      // layoutRoot is a ConstraintLayout child found by id, separate from the RelativeLayout root.
      id = BindingIds.layoutRoot;
      ConstraintLayout layoutRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = BindingIds.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      ButtonGridBinding binding_footer = ButtonGridBinding.bind(footer);

      id = BindingIds.logoImage;
      AppCompatImageView logoImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // The root is cast here and again for content, and both refer to the same object.
      return new CarouselBinding((RelativeLayout) rootView, binding_header, guideline,
          binding_cardList, content, layoutRoot, binding_footer, logoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

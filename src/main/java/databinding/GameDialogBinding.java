/*
 * Holds the play-later dialog's header image, title and subtitle texts and play now and play later
 * buttons as typed fields. It implements ViewBinding, so getRoot can be reached through that
 * interface. inflate builds the layout from ResourceIdsPrimary.game_dialog, and bind resolves each
 * child by an ID from ViewIds, so both resource classes must match the layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;

/**
 * View binding of the game's play-later dialog (layout game_dialog), with the views
 * GameDialogFragment sets.
 */
public final class GameDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView gameDialogHeader;
  @NonNull
  public final TextView subtitleView;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final Button gameDialogPlayNowButton;
  @NonNull
  public final Button gameDialogPlayLaterButton;

  private GameDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView gameDialogHeader,
      @NonNull TextView subtitleView, @NonNull TextView titleView,
      @NonNull Button gameDialogPlayNowButton, @NonNull Button gameDialogPlayLaterButton) {
    this.rootView = rootView;
    this.gameDialogHeader = gameDialogHeader;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.gameDialogPlayNowButton = gameDialogPlayNowButton;
    this.gameDialogPlayLaterButton = gameDialogPlayLaterButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root its layout params without adding it. The
    // addView below attaches only when asked, so a null parent with attachToParent true throws.
    View root = inflater.inflate(ResourceIdsPrimary.game_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDialogBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in the order header, subtitle, title, play now, play later. The first
    // missing one ends the block, and id keeps its value for the error message.
    missingId: {
      id = ViewIds.game_dialog_header;
      ImageView gameDialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (gameDialogHeader == null) {
        break missingId;
      }
      id = ViewIds.game_dialog_subtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }
      id = ViewIds.game_dialog_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = ViewIds.game_dialog_play_now_button;
      Button playNow = ViewBindings.findChildViewById(rootView, id);
      if (playNow == null) {
        break missingId;
      }
      id = ViewIds.game_dialog_play_later_button;
      Button playLater = ViewBindings.findChildViewById(rootView, id);
      if (playLater == null) {
        break missingId;
      }
      // Reached only when all five lookups succeed; the root itself must be a LinearLayout or this
      // cast throws ClassCastException.
      return new GameDialogBinding((LinearLayout) rootView, gameDialogHeader, subtitleView,
          titleView, playNow, playLater);
    }
    // getResourceName turns the failing ID into its package:type/name form, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

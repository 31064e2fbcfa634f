/*
 * Binds a ConstraintLayout subtree holding a ProgressButton and three icon and label pairs to
 * typed fields. It only binds an existing view, as ScreenBinding does with its progress section,
 * and searches only beneath that view.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.di3.ViewIds;
import uk.co.renmerex.uimodule.widget.ProgressButton;

public final class ProgressBinding {
  private final ConstraintLayout rootView;

  public final ProgressButton progressButton;

  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final ImageView thirdIcon;

  public final TextView firstLabel;

  public final TextView secondLabel;

  public final TextView thirdLabel;

  private ProgressBinding(ConstraintLayout rootView, ProgressButton progressButton,
      ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, TextView firstLabel,
      TextView secondLabel, TextView thirdLabel) {
    this.rootView = rootView;
    this.progressButton = progressButton;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in field order: the button first, then the icons resN to resP, then the labels
   * resUpperH to resUpperJ. The first null breaks out with id set to that lookup, so the message
   * names one view even if several are missing.
   */
  public static ProgressBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.resB;
      // findChildViewById searches the descendants of rootView, so this resB lookup is confined to
      // the subtree passed in, even though ScreenBinding also looks up resB across its whole
      // screen.
      ProgressButton progressButton = ViewBindings.findChildViewById(rootView, id);
      if (progressButton == null) {
        break missingId;
      }

      id = ViewIds.resN;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = ViewIds.resO;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = ViewIds.resP;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = ViewIds.resUpperH;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = ViewIds.resUpperI;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = ViewIds.resUpperJ;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all lookups succeed, so a wrong root type
      // shows up as ClassCastException only once every view was found.
      return new ProgressBinding((ConstraintLayout) rootView, progressButton, firstIcon,
          secondIcon, thirdIcon, firstLabel, secondLabel, thirdLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

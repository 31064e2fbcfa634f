/*
 * Holds typed references to the summary layout: four included rows with matching text views, two
 * sections, three cards with their icons and titles, an included footer and a badge. inflate
 * builds the layout and passes its root to bind. bind makes nineteen direct lookups in a fixed
 * order and binds each included row through RowBinding and the footer through FooterBinding as it
 * reaches them. The first missing child, direct or inside a nested include, ends binding with an
 * exception, so a caller gets every reference or none. The root is cast to LinearLayout last.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import app.sections.FooterBinding;
import app.sections.RowBinding;

/**
 * View binding for the {@link ResourceIdsPrimary#summary} layout.
 */
public final class SummaryBinding {
    /**
     * Obtained by casting the bound view and returned by getRoot.
     */
    @NonNull
    private final LinearLayout root;

    /**
     * Nested binding for the first included row. RowBinding.bind resolves its inner views.
     */
    @NonNull
    public final RowBinding rowOne;

    /**
     * A separate view found by its own ID under the summary root, not through the rowOne binding.
     */
    @NonNull
    public final TextView rowOneText;

    @NonNull
    public final RowBinding rowTwo;

    @NonNull
    public final TextView rowTwoText;

    @NonNull
    public final LinearLayout sectionOne;

    @NonNull
    public final LinearLayout sectionTwo;

    /**
     * Found as a direct lookup under summary_card_one. Its icon is looked up separately right
     * after it.
     */
    @NonNull
    public final ConstraintLayout cardOne;

    @NonNull
    public final ImageView cardOneIcon;

    @NonNull
    public final ConstraintLayout cardTwo;

    @NonNull
    public final TextView cardTwoTitle;

    @NonNull
    public final TextView cardTwoBody;

    /**
     * Bound through RowBinding like the other rows. In bind it is reached between card two's body
     * and card three's icon.
     */
    @NonNull
    public final RowBinding rowThree;

    /**
     * Looked up before cardThree in bind, so if both are missing the icon is the one reported.
     */
    @NonNull
    public final ImageView cardThreeIcon;

    @NonNull
    public final ConstraintLayout cardThree;

    @NonNull
    public final TextView cardThreeTitle;

    @NonNull
    public final RowBinding rowFour;

    @NonNull
    public final TextView rowFourText;

    /**
     * Nested binding for the included footer, found under the footer ID also used by the camera,
     * detail panel and container bindings.
     */
    @NonNull
    public final FooterBinding footer;

    /**
     * Looked up last in bind, after the footer, so its absence is reported only when every other
     * view is present.
     */
    @NonNull
    public final ImageView badge;

    private SummaryBinding(@NonNull LinearLayout root, @NonNull RowBinding rowOne,
                          @NonNull TextView rowOneText, @NonNull RowBinding rowTwo,
                          @NonNull TextView rowTwoText, @NonNull LinearLayout sectionOne,
                          @NonNull LinearLayout sectionTwo, @NonNull ConstraintLayout cardOne,
                          @NonNull ImageView cardOneIcon, @NonNull ConstraintLayout cardTwo,
                          @NonNull TextView cardTwoTitle, @NonNull TextView cardTwoBody,
                          @NonNull RowBinding rowThree, @NonNull ImageView cardThreeIcon,
                          @NonNull ConstraintLayout cardThree, @NonNull TextView cardThreeTitle,
                          @NonNull RowBinding rowFour, @NonNull TextView rowFourText,
                          @NonNull FooterBinding footer, @NonNull ImageView badge) {
        this.root = root;
        this.rowOne = rowOne;
        this.rowOneText = rowOneText;
        this.rowTwo = rowTwo;
        this.rowTwoText = rowTwoText;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.cardOne = cardOne;
        this.cardOneIcon = cardOneIcon;
        this.cardTwo = cardTwo;
        this.cardTwoTitle = cardTwoTitle;
        this.cardTwoBody = cardTwoBody;
        this.rowThree = rowThree;
        this.cardThreeIcon = cardThreeIcon;
        this.cardThree = cardThree;
        this.cardThreeTitle = cardThreeTitle;
        this.rowFour = rowFour;
        this.rowFourText = rowFourText;
        this.footer = footer;
        this.badge = badge;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Resolves direct children and nested includes in one pass. Each row include is first found as
     * a plain View, then handed to RowBinding.bind. If that nested bind throws, the exception
     * leaves this method before later views such as the sections are checked. For example, with
     * both summary_row_two and summary_badge absent, the error names summary_row_two.
     */
    @NonNull
    public static SummaryBinding bind(@NonNull View view) {
        int id;
        id = ViewIds.summary_row_one;
        // A plain View is enough here because RowBinding.bind takes the include's root and
        // resolves its inner views.
        View rowOneRoot = ViewBindings.findChildViewById(view, id);
        if (rowOneRoot == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id)
            );
        }
        // The same RowBinding type binds all four row includes. Its failures pass out of this
        // method unchanged.
        RowBinding rowOne = RowBinding.bind(rowOneRoot);

        int id1;
        id1 = ViewIds.summary_row_one_text;
        // The text is searched across the whole summary tree, not only inside rowOne's include.
        TextView rowOneText = ViewBindings.findChildViewById(view, id1);
        if (rowOneText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id1)
            );
        }

        int id2;
        id2 = ViewIds.summary_row_two;
        View rowTwoRoot = ViewBindings.findChildViewById(view, id2);
        if (rowTwoRoot == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id2)
            );
        }
        RowBinding rowTwo = RowBinding.bind(rowTwoRoot);

        int id3;
        id3 = ViewIds.summary_row_two_text;
        TextView rowTwoText = ViewBindings.findChildViewById(view, id3);
        if (rowTwoText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id3)
            );
        }

        int id4;
        id4 = ViewIds.summary_section_one;
        // The sections are checked only after both row includes and their texts have bound.
        LinearLayout sectionOne = ViewBindings.findChildViewById(view, id4);
        if (sectionOne == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id4)
            );
        }

        int id5;
        id5 = ViewIds.summary_section_two;
        LinearLayout sectionTwo = ViewBindings.findChildViewById(view, id5);
        if (sectionTwo == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id5)
            );
        }

        int id6;
        id6 = ViewIds.summary_card_one;
        ConstraintLayout cardOne = ViewBindings.findChildViewById(view, id6);
        if (cardOne == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id6)
            );
        }

        int id7;
        id7 = ViewIds.summary_card_one_icon;
        ImageView cardOneIcon = ViewBindings.findChildViewById(view, id7);
        if (cardOneIcon == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id7)
            );
        }

        int id8;
        id8 = ViewIds.summary_card_two;
        ConstraintLayout cardTwo = ViewBindings.findChildViewById(view, id8);
        if (cardTwo == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id8)
            );
        }

        int id9;
        id9 = ViewIds.summary_card_two_title;
        TextView cardTwoTitle = ViewBindings.findChildViewById(view, id9);
        if (cardTwoTitle == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id9)
            );
        }

        int id10;
        id10 = ViewIds.summary_card_two_body;
        TextView cardTwoBody = ViewBindings.findChildViewById(view, id10);
        if (cardTwoBody == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id10)
            );
        }

        int id11;
        id11 = ViewIds.summary_row_three;
        View rowThreeRoot = ViewBindings.findChildViewById(view, id11);
        if (rowThreeRoot == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id11)
            );
        }
        RowBinding rowThree = RowBinding.bind(rowThreeRoot);

        int id12;
        id12 = ViewIds.summary_card_three_icon;
        // The icon is checked before its card, so lookup order does not follow nesting. With both
        // absent, the exception names summary_card_three_icon.
        ImageView cardThreeIcon = ViewBindings.findChildViewById(view, id12);
        if (cardThreeIcon == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id12)
            );
        }

        int id13;
        id13 = ViewIds.summary_card_three;
        ConstraintLayout cardThree = ViewBindings.findChildViewById(view, id13);
        if (cardThree == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id13)
            );
        }

        int id14;
        id14 = ViewIds.summary_card_three_title;
        TextView cardThreeTitle = ViewBindings.findChildViewById(view, id14);
        if (cardThreeTitle == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id14)
            );
        }

        int id15;
        id15 = ViewIds.summary_row_four;
        View rowFourRoot = ViewBindings.findChildViewById(view, id15);
        if (rowFourRoot == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id15)
            );
        }
        RowBinding rowFour = RowBinding.bind(rowFourRoot);

        int id16;
        id16 = ViewIds.summary_row_four_text;
        TextView rowFourText = ViewBindings.findChildViewById(view, id16);
        if (rowFourText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id16)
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
        // A failure inside the footer's own bind leaves before the badge is checked.
        FooterBinding footer = FooterBinding.bind(footerRoot);

        int id17;
        id17 = ViewIds.summary_badge;
        ImageView badge = ViewBindings.findChildViewById(view, id17);
        if (badge == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                    view.getResources().getResourceName(id17)
            );
        }
        // The root cast comes after all nineteen lookups and the nested binds, so a missing child
        // is reported before a root that is not a LinearLayout.
        return new SummaryBinding((LinearLayout) view, rowOne, rowOneText, rowTwo, rowTwoText,
                sectionOne, sectionTwo, cardOne, cardOneIcon, cardTwo, cardTwoTitle, cardTwoBody,
                rowThree, cardThreeIcon, cardThree, cardThreeTitle, rowFour, rowFourText, footer,
                badge);
    }

    /**
     * Inflates with no parent, so the root stays detached and no container applies layout params
     * to it.
     */
    @NonNull
    public static SummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SummaryBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so a non-null parent only generates layout params for the root.
        // Attaching follows below when requested.
        View root = inflater.inflate(ResourceIdsPrimary.summary, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return SummaryBinding.bind(root);
    }
}

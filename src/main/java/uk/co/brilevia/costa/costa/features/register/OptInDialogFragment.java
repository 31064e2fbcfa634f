/*
 * Shows a modal opt-in dialog, records a screen event each time the dialog is built, and passes
 * the user's yes or no answer to the hosting activity. The host context is cast to
 * OptInResultListener in onAttach and dropped in onDetach. Both button handlers dismiss the dialog
 * first and then report true for opt-in or false for opt-out.
 */
package uk.co.brilevia.costa.costa.features.register;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import lib.app.shared.core.common.analytics.events.screen.OptInScreenEvent;
import lib.app.shared.core.common.analytics.tracking.AnalyticsTracker;

import uk.co.brilevia.costa.costa.R;

public class OptInDialogFragment extends dagger.android.support.DaggerDialogFragment {
    /**
     * Despite its name, this is an analytics tracker and is only used to send the screen-shown
     * event.
     */
    @Inject AnalyticsTracker presenter;

    private OptInDialogFragment.OptInResultListener listener;

    public static OptInDialogFragment newInstance() {
        return new OptInDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Runs on every dialog creation, including when the dialog is rebuilt after a
        // configuration change, so the event can be sent more than once.
        presenter.trackScreen(OptInScreenEvent.SHOWN);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setContentView(R.layout.dialog_opt_in);
        // Touching outside the dialog does not close it, so the user must press one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Binding happens after setContentView so the opt-in and opt-out buttons exist in the
        // dialog when the click handlers are attached.
        ButterKnife.bind(this, dialog);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement OptInResultListener, because no
        // exception handling wraps this cast.
        listener = (OptInDialogFragment.OptInResultListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference means a detached fragment no longer holds on to the activity.
        listener = null;
    }



    @OnClick(R.id.opt_in) public void onOptInPressed() {
        // The dialog is dismissed before the listener runs, so the host sees the dialog closing
        // before it acts on the choice.
        dismiss();
        listener.onOptInChosen(true);
    }

    @OnClick(R.id.opt_out) public void onOptOutPressed() {
        dismiss();
        listener.onOptInChosen(false);
    }

    public interface OptInResultListener {
        void onOptInChosen(boolean accepted);
    }
}

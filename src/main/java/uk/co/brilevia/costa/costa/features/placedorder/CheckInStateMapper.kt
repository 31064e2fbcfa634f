/*
 * Maps a placed order to one of five check-in UI states, which drive a progress button and several
 * visibility flags. resolveCheckInState reads the order's check-in status only when the injected
 * IsEnabledCheck returns true and the order is flagged isClickAndServe2. In every other case the
 * result is NoCheckIn. Each CheckInState subtype fixes the base-class flags in its constructor.
 * Only the secondary-directions flag and, for ActiveCheckIn, the loading state come from the
 * caller.
 */
package uk.co.brilevia.costa.costa.features.placedorder

import app.usecase.IsEnabledCheck
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder
import uk.co.renmerex.uimodule.widget.ProgressButton

class CheckInStateMapper(
    private val isClickAndServePhase2EnabledUseCase: IsEnabledCheck
) {

    fun resolveCheckInState(
        shouldDisplaySecondaryDirectionsButton: Boolean,
        shouldShowLoading: Boolean,
        order: PlacedOrder
    ): CheckInState =
        if (isClickAndServePhase2EnabledUseCase.execute() && order.isClickAndServe2) {
            // The when is an expression, so it must cover every CheckInStatus value, and a new
            // status will not compile until it gets a branch here.
            when (order.checkInStatus) {
                PlacedOrder.CheckInStatus.PENDING -> CheckInState.PendingCheckIn(
                    shouldDisplaySecondaryDirectionsButton
                )
                PlacedOrder.CheckInStatus.ACTIVE -> CheckInState.ActiveCheckIn(
                    shouldDisplaySecondaryDirectionsButton,
                    shouldShowLoading
                )
                // A completed check-in ignores the caller's directions flag and always hides that
                // button, while the check-in button stays visible and disabled.
                PlacedOrder.CheckInStatus.COMPLETE -> CheckInState.CompleteCheckIn(false)
                PlacedOrder.CheckInStatus.MISSED -> CheckInState.MissedCheckIn
                // Cancelled and unknown statuses give the same result as a disabled feature check.
                PlacedOrder.CheckInStatus.CANCELLED,
                PlacedOrder.CheckInStatus.UNKNOWN -> CheckInState.NoCheckIn
            }
        } else {
            CheckInState.NoCheckIn
        }

    /**
     * The defaults hide everything and disable the button. Subtypes pass all four values by
     * position, so swapping two arguments silently changes which element is shown.
     */
    sealed class CheckInState(
        val isCheckInVisible: Boolean = false,
        val checkInState: ProgressButton.ButtonState = ProgressButton.ButtonState.STATE_DISABLED,
        val isCheckInPendingVisible: Boolean = false,
        val isMissedCheckInVisible: Boolean = false
    ) {
        abstract val isSecondaryDirectionsButtonVisible: Boolean

        /**
         * This is the only state that can enable the check-in button. For example,
         * shouldShowLoading true gives STATE_LOADING and false gives STATE_ENABLED, and the button
         * is visible in both cases.
         */
        data class ActiveCheckIn(
            override val isSecondaryDirectionsButtonVisible: Boolean,
            val shouldShowLoading: Boolean
        ) : CheckInState(
            true,
            if (shouldShowLoading) ProgressButton.ButtonState.STATE_LOADING else ProgressButton.ButtonState.STATE_ENABLED,
            false,
            false
        )

        /**
         * Because this is an object, OrderFooterStateMapper can compare against it by equality to
         * detect the no-check-in case.
         */
        object NoCheckIn : CheckInState(
            false,
            ProgressButton.ButtonState.STATE_DISABLED,
            false,
            false
        ) {
            override val isSecondaryDirectionsButtonVisible: Boolean
                get() = false
        }

        data class CompleteCheckIn(
            override val isSecondaryDirectionsButtonVisible: Boolean
        ) : CheckInState(
            true,
            ProgressButton.ButtonState.STATE_DISABLED,
            false,
            false
        )

        /**
         * This is the only state that sets isMissedCheckInVisible, and it hides the check-in
         * button.
         */
        object MissedCheckIn : CheckInState(
            false,
            ProgressButton.ButtonState.STATE_DISABLED,
            false,
            true
        ) {
            override val isSecondaryDirectionsButtonVisible: Boolean
                get() = false
        }

        /**
         * This is the only state that sets isCheckInPendingVisible, while the check-in button
         * itself stays hidden.
         */
        data class PendingCheckIn(
            override val isSecondaryDirectionsButtonVisible: Boolean
        ) : CheckInState(
            false,
            ProgressButton.ButtonState.STATE_DISABLED,
            true,
            false
        )
    }
}

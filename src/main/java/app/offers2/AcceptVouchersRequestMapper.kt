/*
 * Converts accept-vouchers use-case arguments into request arguments by copying the share code and
 * the registration flag.
 */
package app.offers2

import app.offers.usecase.AcceptRewardVoucherUseCase
import uk.co.renmerex.coremodule.obnotia.model.AcceptVouchersRequestArgs

class AcceptVouchersRequestMapper {

    fun map(value: AcceptRewardVoucherUseCase.AcceptVouchersArgs): AcceptVouchersRequestArgs {
        // A null or empty share code throws IllegalStateException, so no request is ever built
        // without one.
        if (value.shareCode.isNullOrEmpty()) throw IllegalStateException("Share code is null or empty")
        return AcceptVouchersRequestArgs(value.shareCode, value.isFromRegistration)
    }
}

/*
 * GetOriginApp is invoked on every execute call and its market is compared with Market.UK; any
 * other market yields true, and nothing is cached.
 */
package app.devsettings.impl

import app.origin.GetOriginApp
import app.origin.Market
import javax.inject.Inject
import usecase.IsSocialSignInSupportedUseCase

/** Social sign-in is offered outside the UK only (the UK welcome navigator has none). */
class IsSocialSignInSupportedUseCaseImpl @Inject constructor(
    private val getOriginApp: GetOriginApp
) : IsSocialSignInSupportedUseCase {

    override fun execute(): Boolean = getOriginApp() != Market.UK
}

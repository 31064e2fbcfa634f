/*
 * Sends a JWT request string and emits one BelnoVioCodeResponse or an error.
 */
package express.jwt

import io.reactivex.rxjava3.core.Single
import uk.co.brilevia.costa.costa.data.express.api.model.BelnoVioCodeResponse

interface ExpressJwtApi {

    fun postJwtRequest(jwtRequest: String): Single<BelnoVioCodeResponse>
}

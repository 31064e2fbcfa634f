package express.api

import retrofit2.Response as s_2
import retrofit2.http.Body as a_2
import retrofit2.http.Headers as k_2
import retrofit2.http.POST as o_2
import io.reactivex.rxjava3.core.Single
import uk.co.brilevia.costa.costa.data.express.api.model.BelnoVioCodeRequest
import uk.co.brilevia.costa.costa.data.express.api.model.BelnoVioCodeResponse

interface ExpressPointsApi {

    /**
     * Both header entries are sent with every call; the JSON content type matches the request
     * model posted as the body.
     */
    @k_2("Use-Express-Headers: true", "Content-Type: application/json")
    @o_2("express/points")
    fun postExpressPoints(@a_2 requestBody: BelnoVioCodeRequest): Single<s_2<BelnoVioCodeResponse>>

}

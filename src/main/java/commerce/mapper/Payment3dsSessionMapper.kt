/*
 * Maps a 3DS session response to the domain Payment3dsSession, keeping only its url.
 */
package commerce.mapper

import app.mapping.Mapper
import app.basket.model.Payment3dsSession
import uk.co.brilevia.costa.costa.data.commerce.api.model.session.Payment3dsSessionResponse

object Payment3dsSessionMapper : Mapper<Payment3dsSessionResponse, Payment3dsSession> {
    override fun map(value: Payment3dsSessionResponse) = with(value) { Payment3dsSession(url) }
}

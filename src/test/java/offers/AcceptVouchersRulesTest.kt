/*
 * Builds the ObnoTia client by hand on Retrofit and Moshi against a StandInServer, with the app's
 * response exception mapper, and accepts the same share code twice. The first call flips the
 * server's record for the code to accepted. The second call is rejected, and its exception maps to
 * the already-shared message. The server is stopped in finally.
 */
package offers

import akamai.errors.ResponseExceptionMapper
import app.device.EmulatorAwareDeviceInfo
import app.offers2.ThrowableToErrorMapper
import app.offers3.ObnoTiaApiImpl
import app.offers3.ObnoTiaService
import app.resources4.ErrorCodes
import app.time.SystemTimeProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import standin.StandInServer
import standin.voucherShares
import uk.co.brilevia.costa.costa.data.akamai.AkamaiExceptionMapper
import uk.co.renmerex.coremodule.obnotia.model.AcceptVouchersRequestArgs

/** The offers client's acceptance of a share code, which the accept-vouchers worker rests on, on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AcceptVouchersRulesTest {

    @Test
    fun aShareCodeIsAcceptedOnceThenGetsTheAlreadySharedPopup() = runBlocking {
        val server = StandInServer().start()
        try {
            // false registers SHARE1 as a known code that has not yet been accepted.
            server.voucherShares["SHARE1"] = false
            // KotlinJsonAdapterFactory is added last, so any adapters registered earlier take
            // precedence over its reflective ones.
            val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
            val service = Retrofit.Builder().baseUrl(server.baseUrl).addConverterFactory(MoshiConverterFactory.create(moshi))
                .build().create(ObnoTiaService::class.java)
            val api = ObnoTiaApiImpl(service, ResponseExceptionMapper(moshi, AkamaiExceptionMapper()), SystemTimeProvider(),
                EmulatorAwareDeviceInfo(null, "", "", ""))

            // This call must succeed; if it throws, the test fails at this point.
            api.acceptVouchers(AcceptVouchersRequestArgs("SHARE1", false))
            assertEquals(true, server.voucherShares["SHARE1"])

            // runCatching keeps the failure as a value, so its type and its mapped message can be
            // checked.
            val again = runCatching { api.acceptVouchers(AcceptVouchersRequestArgs("SHARE1", false)) }.exceptionOrNull()
            assertTrue(again is uk.co.renmerex.coremodule.obnotia.exception.ObnoTiaException)
            // ThrowableToErrorMapper turns the exception into an error whose description must
            // equal the already-shared message.
            assertEquals(ErrorCodes.voucherAlreadySharedMessage, ThrowableToErrorMapper().map(again!!).description)
        } finally {
            server.stop()
        }
    }
}

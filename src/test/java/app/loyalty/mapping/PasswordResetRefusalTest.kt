package app.loyalty.mapping

import akamai.errors.ResponseExceptionMapper
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.errors.GlobalErrorHandlerImpl
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import standin.StandInServer
import uk.co.brilevia.costa.costa.data.akamai.AkamaiExceptionMapper
import uk.co.brilevia.costa.costa.data.loyalty.api.model.ErrorResponse
import uk.co.brilevia.costa.costa.data.loyalty.api.model.ResetPasswordParams
import uk.co.brilevia.costa.costa.data.loyalty.exception.LoyaltyException
import app.loyalty.api.LoyaltyApi as LoyaltyService

/** The forgot-password error path: the service refuses an unknown email, and the app shows why. */
@RunWith(RobolectricTestRunner::class)
class PasswordResetRefusalTest {

    @Test
    fun unknownEmailIsRefusedWithTheIncorrectEmailMessage() {
        val server = StandInServer().start()
        try {
            val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            val service = Retrofit.Builder().baseUrl(server.baseUrl)
                .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
                .create(LoyaltyService::class.java)

            val response = service.resetPassword("", "", ResetPasswordParams("nobody@example.com")).execute()
            val error = ResponseExceptionMapper(moshi, AkamaiExceptionMapper())
                .toException(response, ErrorResponse::class.java) { ErrorMapper.map(this) }

            assertTrue(error is LoyaltyException.IncorrectEmail)
            val shown = GlobalErrorHandlerImpl().toGlobalError(error as LoyaltyException.IncorrectEmail)
            val app = ApplicationProvider.getApplicationContext<Application>()
            assertEquals("We couldn't find an account with that email address.", app.getString(shown.errorMessage))
        } finally {
            server.stop()
        }
    }
}

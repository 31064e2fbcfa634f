package uk.co.renmerex.qrcodemodule

import javax.inject.Qualifier

/** Whether the code screen shows the card number under the QR code. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ShowUserCardNumber

/** Whether the code screen offers saving the card to Google Wallet. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class EnableGooglePayments

/** Whether the code screen shows its no-offers view when the member has no offers at all. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ShowNoOffersView

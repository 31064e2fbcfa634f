package uk.co.renmerex.coremodule.obnotia.exception

import offers.error.DigitalOfferError

/** An error the offers service answered with, carrying its kind (see offers.error). */
class ObnoTiaException(val error: DigitalOfferError) : Exception(error.description)

package uk.co.renmerex.coremodule.offers.exception

/**
 * Marker exception to tag exceptions happening in the offers functionalities
 */
class OffersException : Exception()

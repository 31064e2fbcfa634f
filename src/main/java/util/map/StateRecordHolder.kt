package util.map

interface StateRecordHolder {
    fun getHead(): ErrorMessageMapper

    fun setHead(value: ErrorMessageMapper)

    /**
     * Merges the given records. Returns null unless an implementation overrides it.
     */
    @Suppress("UNUSED_PARAMETER")
    fun merge(previous: ErrorMessageMapper, current: ErrorMessageMapper, applied: ErrorMessageMapper): ErrorMessageMapper? {
        return null
    }
}

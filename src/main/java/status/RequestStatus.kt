package status

/** The status of a shop payment request; the same values as [result.ResultStatus]. */
typealias RequestStatus = result.ResultStatus

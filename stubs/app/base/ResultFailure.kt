// Stand-in for Kotlin's Result.Failure under the name the code calls: a failed result's exception.
package app.base

class ResultFailure(@JvmField val exception: Throwable)

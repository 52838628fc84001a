/*
 * Restores a ScrollState from a saved pair, or applies a forecast option to a transaction,
 * depending on variant. The four stored values are cast to the types each branch needs, so they
 * must match the chosen variant.
 */
package app.map.gesture

import java.util.ArrayList

import nu.veldezo.event_core.feature.weather.WeatherForecastOption
import weather.WeatherForecastState

/**
 * One-argument lambdas grouped in one class; [variant] selects which one runs.
 */
class ScrollStateFactory(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val variant: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                // Expects the pair written by DefinitionDispatcher variant 0, with the scroll
                // value first and the overridden flag second.
                val pair = p1 as Pair<*, *>
                val value = (pair.first as Number).toFloat()
                val overridden = pair.second as Boolean
                return ScrollState(
                    first as U9.l_2,
                    second as U9.n_2,
                    third as F6.E_2,
                    fourth as h0.k_2,
                    value,
                    overridden
                )
            }

            else -> {
                val transaction = p1 as W9.c_2
                com.bumptech.glide.f_2.t(transaction, Bg.b_2(first as ArrayList<*>, 14, second as ArrayList<*>))
                val option: WeatherForecastOption = (fourth as WeatherForecastState).forecastOption
                transaction.b.b(third as ca.f_2, option)
                return Unit
            }
        }
    }
}

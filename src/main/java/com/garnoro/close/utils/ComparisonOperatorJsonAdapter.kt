/*
 * Maps ComparisonOperator values to and from their raw string forms, looking strings up through
 * getByRawValue and writing null for a null operator.
 */
package com.garnoro.close.utils

import com.garnoro.close.model.condition.ComparisonOperator
import za.K_2
import za.l_2

internal class ComparisonOperatorJsonAdapter {

    @l_2
    fun fromJson(value: String): ComparisonOperator? {
        return ComparisonOperator.getByRawValue(value)
    }

    @K_2
    fun toJson(value: ComparisonOperator?): String? {
        return value?.rawValue
    }
}

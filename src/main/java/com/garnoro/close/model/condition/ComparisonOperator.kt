package com.garnoro.close.model.condition

/** A comparison in a chat message's app condition, by the raw value the chat API sends. */
enum class ComparisonOperator(val rawValue: String) {
    EQUAL("=="), NOT_EQUAL("!="), GREATER(">"), GREATER_OR_EQUAL(">="), LESS("<"), LESS_OR_EQUAL("<=");

    companion object {
        @JvmStatic
        fun getByRawValue(value: String): ComparisonOperator? = entries.firstOrNull { it.rawValue == value }
    }
}

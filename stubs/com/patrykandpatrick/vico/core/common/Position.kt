// Stand-in for the chart library's Position: where a label sits along each axis.
package com.patrykandpatrick.vico.core.common

object Position {
    enum class Horizontal { Start, Center, End }

    enum class Vertical { Top, Center, Bottom }
}

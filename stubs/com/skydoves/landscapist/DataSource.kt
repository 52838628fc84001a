// Stand-in for the image library Landscapist's DataSource, which this build does not have: where a
// loaded image came from.
package com.skydoves.landscapist

enum class DataSource { MEMORY, DISK, NETWORK, UNKNOWN }

// Stand-in for kotlin.time's TimeMark marker that the shrunk ValueTimeMark implements (merged under this name).
package app.timeutil

interface CancellableJob

// Stand-in for the shrunk kotlinx.coroutines CoroutineScope under the name the code imports.
package app.coroutine2

interface w_2 : kotlinx.coroutines.CoroutineScope

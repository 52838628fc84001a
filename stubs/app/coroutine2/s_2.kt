// Stand-in for the shrunk name under which the code calls the coroutine dispatcher of
// kotlinx-coroutines (CoroutineDispatcher, from the registry).
package app.coroutine2

typealias s_2 = kotlinx.coroutines.CoroutineDispatcher

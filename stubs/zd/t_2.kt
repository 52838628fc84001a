// Stand-in for kotlinx.coroutines' shrunk ThreadState (the thread context elements being updated
// while a coroutine resumes) under the name the code calls.
package zd

class t_2(val elements: Array<Any?>)

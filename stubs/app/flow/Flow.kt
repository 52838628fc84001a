// Stand-in for the shrunk kotlinx.coroutines Flow under the name the Java code calls: a flow the
// published kotlinx-coroutines can collect.
package app.flow

interface Flow<T> : kotlinx.coroutines.flow.Flow<T>

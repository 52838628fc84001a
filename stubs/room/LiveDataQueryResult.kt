// Stand-in for the LiveData that Room's invalidation tracker builds over a query: the published
// LiveData type.
package room

typealias LiveDataQueryResult = androidx.lifecycle.LiveData<Any?>

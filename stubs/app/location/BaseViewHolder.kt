// Stand-in for the lookup location info of Kotlin reflection's internals under the name the code
// calls: where a lookup was made from.
package app.location

interface BaseViewHolder

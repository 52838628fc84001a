// Stand-in for the argument checks the code calls as common.Preconditions: Play services' own
// Preconditions (checkNotNull, checkNotEmpty) does the work.
package common

typealias Preconditions = com.google.android.gms.common.internal.Preconditions

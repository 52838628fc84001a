// Stand-in for the shrunk name of AndroidX view binding's binding interface (ViewBinding).
package X2

typealias a_2 = androidx.viewbinding.ViewBinding

// Stand-in for Material Components' back handler (a view that animates with the predictive back
// gesture) under the name the code calls; it is the published interface.
package backnav

typealias BackHandlingDelegate = com.google.android.material.motion.MaterialBackHandler

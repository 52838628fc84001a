// Stand-in for the shrunk Joda-Time Converter under the name the code calls: a converter of
// objects of one type into instants and partials.
package Rh

/** A converter; [c] is the type of object it converts. */
interface b_2 {
    fun c(): Class<*>
}

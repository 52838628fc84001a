// Stand-in for the shrunk owner a view tree carries under a tag under the name the code calls: the
// selection a view and its descendants share.
package M2

/** The selection set on a view with DateTimeConverter.setSelectedTag and found from its descendants. */
interface g_2

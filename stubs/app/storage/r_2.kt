// Stand-in for a kotlin-reflect descriptor kind under its shrunk name, which the type filters test
// a declaration for.
package app.storage

interface r_2

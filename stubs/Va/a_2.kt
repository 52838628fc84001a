// Stand-in for Hilt's shrunk marker of a component's entry points (the interfaces a generated
// component implements so that entry-point accessors can cast it); it declares nothing.
package Va

interface a_2

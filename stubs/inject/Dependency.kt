// Stand-in for a dependency handed in by the dependency-injection container; the code only keeps
// it.
package inject

interface Dependency

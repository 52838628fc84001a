// Stand-in for kotlin's Function5 under the shrunk name the code uses: a function of five arguments.
package app.function

interface QuintFunction<in P1, in P2, in P3, in P4, in P5, out R> {
    operator fun invoke(p1: P1, p2: P2, p3: P3, p4: P4, p5: P5): R
}

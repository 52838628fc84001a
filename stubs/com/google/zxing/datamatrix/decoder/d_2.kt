// Stand-in for the shrunk internal of ZXing's Data Matrix decoder (its Version: the symbol sizes of the
// 30 ECC 200 versions of ISO/IEC 16022) under the name the code calls.
package com.google.zxing.datamatrix.decoder

/**
 * A Data Matrix version: [b] x [c] modules in all, made of data regions of [d] x [e] modules each.
 */
class d_2 private constructor(
    @JvmField val b: Int,
    @JvmField val c: Int,
    @JvmField val d: Int,
    @JvmField val e: Int,
) {
    companion object {
        /** The 24 square versions from 10 x 10 to 144 x 144, then the 6 rectangular ones. */
        @JvmField
        val h: Array<d_2> = arrayOf(
            d_2(10, 10, 8, 8),
            d_2(12, 12, 10, 10),
            d_2(14, 14, 12, 12),
            d_2(16, 16, 14, 14),
            d_2(18, 18, 16, 16),
            d_2(20, 20, 18, 18),
            d_2(22, 22, 20, 20),
            d_2(24, 24, 22, 22),
            d_2(26, 26, 24, 24),
            d_2(32, 32, 14, 14),
            d_2(36, 36, 16, 16),
            d_2(40, 40, 18, 18),
            d_2(44, 44, 20, 20),
            d_2(48, 48, 22, 22),
            d_2(52, 52, 24, 24),
            d_2(64, 64, 14, 14),
            d_2(72, 72, 16, 16),
            d_2(80, 80, 18, 18),
            d_2(88, 88, 20, 20),
            d_2(96, 96, 22, 22),
            d_2(104, 104, 24, 24),
            d_2(120, 120, 18, 18),
            d_2(132, 132, 20, 20),
            d_2(144, 144, 22, 22),
            d_2(8, 18, 6, 16),
            d_2(8, 32, 6, 14),
            d_2(12, 26, 10, 24),
            d_2(12, 36, 10, 16),
            d_2(16, 36, 14, 16),
            d_2(16, 48, 14, 22),
        )
    }
}

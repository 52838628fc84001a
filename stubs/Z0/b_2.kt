// Stand-in for the shrunk Compose vector painter factory (rememberVectorPainter) under the name the
// code calls.
package Z0

import app.dispatch.Composer
import app.dispatch.ComposerImpl
import runtime.ComposerCompanion

object b_2 {
    /**
     * The painter of [imageVector] remembered at this point of the composition; a new one is made
     * only when another vector is passed.
     */
    @JvmStatic
    fun c(imageVector: f_2, composer: Composer): Y0.d_2 {
        val composerImpl = composer as ComposerImpl
        composerImpl.startReplaceGroup(1413834416)
        val invalid = composerImpl.changed(imageVector)
        var remembered = composerImpl.rememberedValue()
        if (invalid || remembered === ComposerCompanion.EMPTY) {
            remembered = imageVector.newDrawable().mutate()
            composerImpl.updateRememberedValue(remembered)
        }
        composerImpl.end(false)
        return remembered as Y0.d_2
    }
}

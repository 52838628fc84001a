/*
 * Carries an image URL and a selfie id for one navigation step. a() packs both into a Bundle under
 * literal keys, and b() returns the action id. equals, hashCode and toString each use both fields.
 */
package timeline

import android.os.Bundle
import nu.veldezo.event_core.R

class SelfieBottomSheetArgs(
    val imageUrl: String,
    val selfieId: Long
) : y2.D_2 {

    override fun a(): Bundle {
        val result = Bundle()
        result.putString("imageUrl", this.imageUrl)
        result.putLong("selfieId", this.selfieId)
        return result
    }

    override fun b(): Int = R.id.action_timeline_to_selfieActionBottomSheetFragment

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SelfieBottomSheetArgs) {
            return false
        }
        if (this.imageUrl != other.imageUrl) {
            return false
        }
        return this.selfieId == other.selfieId
    }

    override fun hashCode(): Int {
        // The hash is imageUrl.hashCode() * 31 + selfieId.hashCode(), so arguments that are equal
        // by equals always hash alike.
        val result = imageUrl.hashCode() * 31
        return selfieId.hashCode() + result
    }

    override fun toString(): String =
        "ActionTimelineToSelfieActionBottomSheetFragment(imageUrl=" + imageUrl + ", selfieId=" + selfieId + ")"
}

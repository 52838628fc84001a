/*
 * Hosts the image screen. It applies a theme and an optional transition, copies the intent's type
 * and id into ImageViewModel, then adds one of two fragment layouts chosen by a theme attribute.
 * The fragments share this activity's view model, so their taps reach the activity through
 * takePictureEvent and pickImageEvent, whose observers here pass each value to
 * ImageActivityCallback.
 */
package nu.veldezo.sportid.image

import android.os.Bundle
import android.util.TypedValue
import androidx.fragment.app.Fragment
import base.BaseActivity
import base.StyleOptions
import nu.veldezo.sportid.R
import nu.veldezo.sportid.SportIdDesign
import nu.veldezo.sportid.databinding.ActivityImageBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ImageActivity : app.image.j_2() {
    /**
     * First touched in onCreate on the main thread, so an unsynchronized lazy is enough.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityImageBinding.inflate(layoutInflater) }

    val viewModel: ImageViewModel by viewModel()

    /** The image picker and the loading notice, as ImageActivityProvider makes them. */
    val imageSource = lazy(app.image.ImageActivityProvider(this, 1))
    val tintColor = lazy(app.image.ImageActivityProvider(this, 2))
    private val imageType: `ImageViewModel$Type` by lazy { intent.getSerializableExtra("type") as `ImageViewModel$Type` }
    /**
     * Reads 0 when the intent has no id extra.
     */
    private val imageId: Long by lazy { intent.getLongExtra("id", 0L) }
    /**
     * Throws on first access if the intent carries no style extra.
     */
    private val style: StyleOptions by lazy { intent.getParcelableExtra<StyleOptions>("style")!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Use the theme configured in the host theme, or the default one
        val themeValue: TypedValue? = TypedValue().takeIf { theme.resolveAttribute(2130969874, it, true) }
        // Set before setContentView so the inflated views use this theme.
        setTheme(themeValue?.resourceId ?: 2132083460)

        setContentView(binding.root)

        val animations = style.transition
        // Applied only when there are exactly two entries, used as the enter and exit animations.
        if (animations != null && animations.size == 2) {
            overridePendingTransition(animations[0], animations[1])
        }

        // Assigned before the fragment is added, so the fragment sees them through the same
        // activity-scoped view model.
        viewModel.type = imageType
        viewModel.locationId = imageId

        val designValue: TypedValue? = TypedValue().takeIf { theme.resolveAttribute(R.attr.sportIdDesign, it, true) }
        // When the attribute is absent it reads as 0. Any value other than 1 selects VELDEZO.
        val design = when (designValue?.data ?: 0) {
            0 -> SportIdDesign.VELDEZO
            1 -> SportIdDesign.MATERIAL
            else -> SportIdDesign.VELDEZO
        }

        val imagePage: Fragment = when (design) {
            // Both fragments receive the whole intent extras as arguments, so they read the same
            // type and style keys.
            SportIdDesign.MATERIAL -> MaterialImageFragment.newInstance(intent.extras)
            else -> VeldezoImageFragment.newInstance(intent.extras)
        }

        // On recreation the fragment manager restores the earlier fragment itself, and adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(2131362257, imagePage, null)
                .commit()
        }

        viewModel.successEvent.observe(this) {
        }
        viewModel.errorEvent.observe(this) {
        }
        // accounts2: the picker registers its launchers now; a tap on the image opens its source sheet.
        imageSource.value
        viewModel.takePictureEvent.observe(this) { app.image.ImageActivityCallback(this, 0)(it) }
        viewModel.pickImageEvent.observe(this) { app.image.ImageActivityCallback(this, 0)(it) }
    }

    override fun onBackPressed() {}
}

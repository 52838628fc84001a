/*
 * Draws an event course on a map and builds the bitmap icons its markers use. addTimelineOverlays
 * clears the map, adds one marker per visible timing loop with an icon picked by loop type, and
 * adds the route as one polyline. It then fits the camera to the route, either at once or, when a
 * container view is given, through a PathFitListener once that view has a size. The icon builders
 * inflate a marker layout, tint it, render it with GetChatMessageContentUseCase.makeIcon and pass
 * the bitmap to g_2.l. fitCameraToPath is also called back by PathFitListener.
 */
package app.event

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.camera.core.impl.utils.executor.g_2
import app.jalrinia.CameraUpdates
import app.media.handlers.DimensionUtils
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.j_2
import com.google.android.gms.maps.model.m_2
import compat.DrawableResources
import databinding.IncludeRankingInfoBinding
import event.state.EventState
import icons.GetChatMessageContentUseCase
import maps.FilterMapController
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.data.model.TimingLoopType
import theme.ThemeColors
import util.BitmapUtils
import views.ViewFinder

object MapOverlays {
    /**
     * markerColor switches marker icons to their highlighted variant, and lineColor picks the
     * accent color for the route over on_surface. With a null map, no markers or polyline are
     * added.
     */
    fun addTimelineOverlays(
        context: Context,
        map: FilterMapController?,
        timelines: List<TimingLoop>,
        path: List<LatLng>,
        containerViewGroup: ViewGroup? = null,
        adjustCamera: Boolean = true,
        markerColor: Boolean = false,
        lineColor: Boolean = true,
        drawBlock: (() -> Unit)? = null,
    ) {
        // Clearing first means each call replaces everything that earlier calls drew.
        map?.clear()

        // --- Markers from timelines ---
        timelines.filter { t -> !t.hidden }.forEach { tl ->
            if (map != null) {
                val mm = j_2()

                // Create icon per type
                val icon: com.google.android.gms.maps.model.b_2? = when (tl.type) {
                    // Style 4 has bit 2 clear, so markerColor alone decides between the primary
                    // and the inverse-surface tint.
                    TimingLoopType.START  -> createStartMarkerIcon(context, 4, markerColor)
                    TimingLoopType.SPLIT -> {
                        val drawable = DrawableResources.getDrawable(
                            context,
                            if (markerColor) R.drawable.ic_intermediate_active else R.drawable.ic_intermediate
                        )
                        // If the drawable cannot be loaded, the icon is null and mm.d is left
                        // unset.
                        drawable?.let { d -> BitmapUtils.toBitmap(d, 7) }?.let { bitmap -> g_2.l(bitmap) }
                    }

                    TimingLoopType.FINISH -> {
                        val helper = GetChatMessageContentUseCase(context).apply { setBackground(null) }
                        val finishView = IncludeRankingInfoBinding
                            .bindPositionMarker(LayoutInflater.from(context).inflate(R.layout.map_marker_position, null, false))
                        // The finish icon is tinted with the accent color when markerColor is set,
                        // and with on_surface otherwise.
                        finishView.icon
                            .setImageTintList(
                                if (markerColor) EventState.getAccentColorStateList()
                            else android.content.res.ColorStateList.valueOf(
                                    EventState.context.getColor(R.color.on_surface)
                                )
                            )
                        helper.setContentView(finishView.root)
                        g_2.l(helper.makeIcon())
                    }
                }

                icon?.let { mm.d = it }

                mm.apply {
                    // The marker is placed at the loop's coordinates and takes the loop title.
                    this.a = LatLng(tl.latitude, tl.longitude)
                    this.e  = 0.5f
                    this.f   = 0.5f
                    this.n  = 200f
                    this.b   = tl.title
                }

                // Add marker
                val marker = map.addMarker(mm)
                // The TimingLoop is kept as the marker's tag, so code handling the marker can get
                // back to the loop.
                marker?.tag = tl
            }
        }

        //--- Polyline / route path ---
        if (path.isNotEmpty()) {
            // The object handed to addPolyline gets a width of 3 dp converted to pixels, the
            // accent or on_surface color, and every path point in order.
            val pl = map?.let { m ->
                m_2().apply {
                    this.b = DimensionUtils.dpToPx(3).toFloat()

                    this.c = if (lineColor) EventState.getAccentColor()
                    else EventState.context.getColor(R.color.on_surface)
                    path.forEach { ll -> a.add(ll) }

                    this.d = (100).toFloat()
                }
            }

            pl?.let { line -> map?.addPolyline(line) }

            if (adjustCamera) {
                val metrics = context.resources.displayMetrics
                val fullWidth = metrics.widthPixels
                val fullHeight = metrics.heightPixels
                // With a container, fitting waits until the container has a size, and
                // PathFitListener uses the screen size only if that size isn't positive. Without a
                // container, the full display size is used right away.
                if (containerViewGroup != null) {
                    BitmapUtils.doOnSizeAvailable(containerViewGroup, PathFitListener(map, path, fullWidth, fullHeight))
                } else {
                    fitCameraToPath(map, path, fullWidth, fullHeight)
                }
            }
        }

        // Invoked last, after markers and route were added, whether or not map is null.
        drawBlock?.invoke()
    }

    // Create a custom marker icon for the given sport.
    fun createSportMarkerIcon(
        context: Context,
        sport: Sport,
        colorInverse: Boolean,
    ): com.google.android.gms.maps.model.b_2 {
        // If the layout lacks iv_marker_drawable, a NullPointerException naming the resource is
        // thrown instead of returning an icon.
        val inflated = GetChatMessageContentUseCase(context).apply { setBackground(null) }

        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.map_marker_class, null, false)
        // The layout root must be a FrameLayout; its background tint carries one of the two
        // colors.
        val contentView = view as FrameLayout
        val mtChangePassword = ViewFinder.findChildView(R.id.iv_marker_drawable, view) as ImageView?
        if (mtChangePassword == null) {
            val resourceName = view.resources.getResourceName(R.id.iv_marker_drawable)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        val color = sport.getColor(context)
        mtChangePassword.apply {
            setImageResource(sport.iconRes)
            // By default the background gets the sport color and the icon gets the surface color.
            // colorInverse swaps the two, giving a surface background and a sport-colored icon.
            if (!colorInverse) {
                contentView.backgroundTintList = ColorStateList.valueOf(color)
                imageTintList = ColorStateList.valueOf(ThemeColors.resolveColor(R.attr.color_surface, contentView))
            } else {
                contentView.backgroundTintList =
                    ColorStateList.valueOf(ThemeColors.resolveColor(R.attr.color_surface, contentView))
                imageTintList = 
                    ColorStateList.valueOf(color)
            }
        }

        inflated.setContentView(contentView)
        val bitmap: Bitmap = inflated.makeIcon()
        return g_2.l(bitmap)
    }

    // Create a start position custom marker icon
    fun createStartMarkerIcon(
        context: Context,
        styleLeft: Int = 4,
        accent: Boolean = false
    ): com.google.android.gms.maps.model.b_2 {
        // Bit 2 of styleLeft forces the primary tint; otherwise accent decides. For example, 6 and
        // 2 gives 2, so the primary tint is used, while 4 and 2 gives 0, which leaves the choice
        // to accent.
        val styleLeft = if ((styleLeft and 2) != 0) true else accent
        val inflated = GetChatMessageContentUseCase(context).apply { setBackground(null) }

        val inflater = LayoutInflater.from(context)
        val rankingInfoBinding = IncludeRankingInfoBinding
            .bindStartMarker(inflater.inflate(R.layout.map_marker_start, null, false))

        rankingInfoBinding.icon.imageTintList =
            if (styleLeft)
                EventState.getPrimaryColorStateList()
            else
                android.content.res.ColorStateList.valueOf(
                    EventState.context.getColor(R.color.md_theme_inverseSurface)
                )

        inflated.setContentView(rankingInfoBinding.root)
        val bitmap: Bitmap = inflated.makeIcon()
        return g_2.l(bitmap)
    }

    fun fitCameraToPath(
        map: FilterMapController?,
        path: List<LatLng>,
        width: Int,
        height: Int,
    ) {
        // An empty path yields no bounds, so the camera is not moved.
        val bounds: LatLngBounds? = if (!path.isEmpty()) {
            // Build bounds that include every point of the path
            val allPathIncluded = com.google.android.gms.maps.model.h_2()
            path.forEach { p -> allPathIncluded.b(p) }
            allPathIncluded.a()
        } else {
            null
        }

        if (bounds != null) {
            val padding: Int = DimensionUtils.dpToPx(24)
            // The bounds are fitted into width by height pixels with 24 dp of padding.
            val update = CameraUpdates.forBounds(bounds, width, height, padding)
            map?.moveCamera(update)
        }
    }
}

package nu.veldezo.event_core.feature.tracking

import androidx.lifecycle.Observer
import app.selection.SelectableItem
import app.ui.poi.PoiGroup
import java.io.File
import java.time.Instant
import java.time.temporal.ChronoUnit
import nu.veldezo.event_core.data.model.Icon
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.waitFor
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import server.EventServer

/** The live map's points of interest grouped by icon (poi). */
@RunWith(AppProcess::class)
class PoiGroupsTest {

    @Test
    fun theRacesPointsOfInterestAreGroupedByIcon() {
        val pois = JSONArray()
            .put(poi("Water 5K", "drinks", 5000.0))
            .put(poi("Toilets", "toilets", 100.0))
            .put(poi("Water 2K", "drinks", 2000.0))
            .put(poi("Bench", null, 3000.0))
        val groups = openMapGroups(pois) { it.isNotEmpty() }
        // Each group is named after its first point; groups by name, points by label; no icon: UNKNOWN.
        assertEquals(
            listOf(
                Icon.UNKNOWN to listOf("Bench"),
                Icon.TOILETS to listOf("Toilets"),
                Icon.DRINKS to listOf("Water 2K", "Water 5K"),
            ),
            groups.map { g -> g.icon to g.items.map { ((it as SelectableItem).item as Poi).label } },
        )
        assertEquals(listOf("Bench", "Toilets", "Water 5K"), groups.map { it.name })
    }

    @Test
    fun aRaceWithoutPointsOfInterestHasNoGroups() {
        assertEquals(emptyList<PoiGroup>(), openMapGroups(null) { true })
    }

    private fun poi(label: String, icon: String?, distance: Double) = JSONObject()
        .put("label", label).put("icon", icon ?: JSONObject.NULL).put("description", "")
        .put("address", "").put("latitude", 52.0 + distance / 111000).put("longitude", 5.0).put("distance", distance)

    /**
     * Opens the map tab from the home as a user does, for race 701 with [pois] (none when null),
     * and returns the groups the map's view model makes of them once the race has loaded and they
     * meet [until].
     */
    private fun openMapGroups(pois: JSONArray?, until: (List<PoiGroup>) -> Boolean): List<PoiGroup> {
        val data = JSONArray(File("src/test/resources/server/tracking_map.json").readText()
            .replace("@TODAY@", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString()))
        if (pois != null) data.getJSONObject(0).getJSONArray("races").getJSONObject(0).put("pois", pois)
        val events = File.createTempFile("poi_groups", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        EventServer().load(events).start().use { server ->
            val viewModel = openMap(server).raceDetailViewModel
            val observer = Observer<List<Any?>> {}
            viewModel.poiGroups.observeForever(observer)
            try {
                val groups = { viewModel.poiGroups.value.orEmpty().map { (it as SelectableItem).item as PoiGroup } }
                waitFor({ "race=${viewModel.selectedRace.value} groups=${viewModel.poiGroups.value}" }) {
                    viewModel.selectedRace.value != null && viewModel.poiGroups.value != null && until(groups())
                }
                return groups()
            } finally {
                viewModel.poiGroups.removeObserver(observer)
            }
        }
    }
}

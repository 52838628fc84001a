/*
 * Maps the icon names found in JSON to drawable resources. Moshi reads each @Json string into the
 * matching constant, and imageRes gives the drawable for that constant. Most names are lower-case
 * and hyphen-separated, and a JSON value must match one exactly, including case. Two constants
 * carry no JSON name, so Moshi falls back to their constant names for them.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import nu.veldezo.event_core.R

/**
 * imageRes holds an Android resource id generated by the build, so persist the constant's name
 * rather than this number, which can differ between builds.
 */
enum class Icon(val imageRes: Int) {
    @Json(name = "disabled-access")
    DISABLED_ACCESS(imageRes = R.drawable.ic_disabled_access),

    @Json(name = "airport")
    AIRPORT(imageRes = R.drawable.ic_airport),

    @Json(name = "baggage-drop-area")
    BAGGAGE_DROP_AREA(imageRes = R.drawable.ic_baggage_drop_area),

    @Json(name = "bar")
    BAR(imageRes = R.drawable.ic_bar),

    @Json(name = "camera")
    CAMERA(imageRes = R.drawable.ic_camera),

    @Json(name = "charity-village")
    CHARITY_VILLAGE(imageRes = R.drawable.ic_charity_village),

    @Json(name = "cheering-zone")
    CHEERING_ZONE(imageRes = R.drawable.ic_cheering_zone),

    @Json(name = "clock")
    CLOCK(imageRes = R.drawable.ic_clock),

    @Json(name = "cycling")
    CYCLING(imageRes = R.drawable.ic_cycling),

    @Json(name = "drinks")
    DRINKS(imageRes = R.drawable.ic_drinks),

    @Json(name = "elevation")
    ELEVATION(imageRes = R.drawable.ic_elevation),

    @Json(name = "first-aid-station")
    FIRST_AID_STATION(imageRes = R.drawable.ic_first_aid_station),

    @Json(name = "expo")
    EXPO(imageRes = R.drawable.ic_expo),

    @Json(name = "facemask")
    FACEMASK(imageRes = R.drawable.ic_facemask),

    @Json(name = "food")
    FOOD(imageRes = R.drawable.ic_food),

    @Json(name = "ferry")
    FERRY(imageRes = R.drawable.ic_ferry),

    @Json(name = "goody-bag-stand")
    GOODY_BAG_STAND(imageRes = R.drawable.ic_goody_bag_stand),

    @Json(name = "changing-facilities")
    CHANGING_FACILITIES(imageRes = R.drawable.ic_changing_facilities),

    @Json(name = "information")
    INFORMATION(imageRes = R.drawable.ic_information),

    @Json(name = "medal-collection-stand")
    MEDAL_COLLECTION_STAND(imageRes = R.drawable.ic_medal_collection_stand),

    @Json(name = "medical")
    MEDICAL(imageRes = R.drawable.ic_medical),

    @Json(name = "meeting-point")
    MEETING_POINT(imageRes = R.drawable.ic_meeting_point),

    @Json(name = "metro")
    METRO(imageRes = R.drawable.ic_metro),

    @Json(name = "missing-persons")
    MISSING_PERSONS(imageRes = R.drawable.ic_missing_persons),

    @Json(name = "music")
    MUSIC(imageRes = R.drawable.ic_music),

    @Json(name = "obstacle")
    OBSTACLE(imageRes = R.drawable.ic_obstacle),

    @Json(name = "parking")
    PARKING(imageRes = R.drawable.ic_parking),

    @Json(name = "pedestrian-crossing")
    PEDESTRIAN_CROSSING(imageRes = R.drawable.ic_pedestrian_crossing),

    @Json(name = "physiotherapy")
    PHYSIOTHERAPY(imageRes = R.drawable.ic_physiotherapy),

    @Json(name = "poi")
    POI(imageRes = R.drawable.ic_poi),

    @Json(name = "schedule")
    SCHEDULE(imageRes = R.drawable.ic_schedule),

    @Json(name = "registration-point")
    REGISTRATION_POINT(imageRes = R.drawable.ic_registration_point),

    @Json(name = "restaurant")
    RESTAURANT(imageRes = R.drawable.ic_restaurant),

    @Json(name = "roadblock")
    ROADBLOCK(imageRes = R.drawable.ic_roadblock),

    @Json(name = "running")
    RUNNING(imageRes = R.drawable.ic_running),

    @Json(name = "shower")
    SHOWER(imageRes = R.drawable.ic_shower),

    /**
     * Written without a hyphen, unlike multi-word names such as "goody-bag-stand", so
     * "start-number" in JSON would not match.
     */
    @Json(name = "startnumber")
    STARTNUMBER(imageRes = R.drawable.ic_startnumber),

    @Json(name = "hotel")
    HOTEL(imageRes = R.drawable.ic_hotel),

    @Json(name = "speaker")
    SPEAKER(imageRes = R.drawable.ic_speaker),

    @Json(name = "toilets")
    TOILETS(imageRes = R.drawable.ic_toilets),

    @Json(name = "train")
    TRAIN(imageRes = R.drawable.ic_train),

    @Json(name = "volunteer")
    VOLUNTEER(imageRes = R.drawable.ic_volunteer),

    @Json(name = "tshirt-collection-stand")
    TSHIRT_COLLECTION_STAND(imageRes = R.drawable.ic_tshirt_collection_stand),

    @Json(name = "start")
    START(imageRes = R.drawable.ic_start),

    @Json(name = "timeline")
    TIMELINE(imageRes = R.drawable.ic_timeline),

    @Json(name = "finish")
    FINISH(imageRes = R.drawable.ic_finish),

    // Social Media Icons
    @Json(name = "youtube")
    YOUTUBE(imageRes = R.drawable.ic_youtube),

    @Json(name = "facebook")
    FACEBOOK(imageRes = R.drawable.ic_facebook),

    @Json(name = "instagram")
    INSTAGRAM(imageRes = R.drawable.ic_instagram),

    @Json(name = "twitter")
    TWITTER(imageRes = R.drawable.ic_twitter),

    @Json(name = "tiktok")
    TIKTOK(imageRes = R.drawable.ic_tiktok),

    /**
     * The drawable name ic_linked_in is spelled differently from the constant and the JSON name,
     * so search by the resource name when changing this icon.
     */
    @Json(name = "linkedin")
    LINKEDIN(imageRes = R.drawable.ic_linked_in),

    // These have no json references
    UNKNOWN(imageRes = R.drawable.ic_marker),
    GENERAL_SOCIAL(imageRes = R.drawable.ic_link),
}

package nu.veldezo.sportid

/** The look of the SportID screens, as the theme's sportIdDesign attribute picks it (0 Veldezo, 1 Material). */
enum class SportIdDesign {
    VELDEZO,
    MATERIAL,
}

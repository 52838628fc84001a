package app.text

/** A font family, by the name the platform knows it under (such as "sans-serif"). */
class ContentStyle(val name: String)

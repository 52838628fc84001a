package extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** This date as the SportID server takes it (yyyy-MM-dd). */
fun Date.format(): String = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(this)

package db

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat

/** View binding of `status_item`: one leg of the multi-sport stats row (its distance, time and sport icon). */
class StatusItemBinding(
    val root: LinearLayoutCompat,
    val label: TextView,
    val value: TextView,
    val icon: ImageView,
)

package app.parcel2

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher

/** A started screen's result: its result code and data. */
typealias LaunchResult = ActivityResult

/** Receives the result of a screen that a [ResultLauncher] started. */
typealias LaunchResultCallback<O> = ActivityResultCallback<O>

/** Starts a screen for its result, which the callback registered with [launcher] receives. */
class ResultLauncher(private val launcher: ActivityResultLauncher<Intent>) {
    fun newLaunch(intent: Intent) = launcher.launch(intent)
}

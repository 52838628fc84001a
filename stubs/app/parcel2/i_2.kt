// Stand-in for the shrunk activity-result launcher under the name the code calls: [a] and [launch]
// start the registered contract with the input.
package app.parcel2

import androidx.activity.result.ActivityResultLauncher

class i_2(private val launcher: ActivityResultLauncher<Any?>) {
    fun a(input: Any?) = launcher.launch(input)
    fun launch(input: Any?) = launcher.launch(input)
}

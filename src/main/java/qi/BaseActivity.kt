package qi

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garnoro.close.R

/**
 * Base of the chat's full-screen viewers. A viewer of [presentation] 1 opens as a sheet sliding up
 * over the chat; 0 opens with the default transition.
 */
abstract class BaseActivity(val presentation: Int) : AppCompatActivity() {

    /** Whether fragment transactions may be committed now: false once the state has been saved. */
    val canCommitFragments: Boolean
        get() = !supportFragmentManager.isStateSaved && !isFinishing

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (presentation == 1 && savedInstanceState == null) {
            overridePendingTransition(R.anim.slide_in_up, R.anim.fade_in)
        }
    }
}

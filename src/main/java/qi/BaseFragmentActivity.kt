package qi

import androidx.appcompat.app.AppCompatActivity

/** Base of the chat's full-screen viewers that host one fragment and keep the default transitions. */
abstract class BaseFragmentActivity : AppCompatActivity()

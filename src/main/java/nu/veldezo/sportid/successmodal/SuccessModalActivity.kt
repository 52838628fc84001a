package nu.veldezo.sportid.successmodal

import androidx.appcompat.app.AppCompatActivity

/** The SportID modal that confirms a finished account step; its close button finishes it. */
class SuccessModalActivity : AppCompatActivity()

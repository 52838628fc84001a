// Stand-in for a shrunk internal of the Play billing library that the code only holds and casts
// to. The store's billing service is not served here, so it carries no purchase.
package com.google.android.gms.internal.play_billing

class d_2

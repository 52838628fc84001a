// Stand-in for SwipeRefreshLayout's OnRefreshListener (androidx.swiperefreshlayout) under the shrunk
// name the code implements.
package swiperefresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

interface RefreshListener : SwipeRefreshLayout.OnRefreshListener

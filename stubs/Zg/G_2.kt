// Stand-in for the shrunk OkHttp response under the name the code calls: the published
// okhttp3.Response it holds.
package Zg

import okhttp3.Response

class G_2(val response: Response)

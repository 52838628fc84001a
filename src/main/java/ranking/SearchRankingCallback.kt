/*
 * Adapts view-model events into calls. Kind 0 turns a race id into its race from raceRepository;
 * any other kind treats the value as a search query.
 */
package ranking

class SearchRankingCallback(
    val owner: SearchRankingViewModel,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(param: Any?): Any? = when (kind) {
        0 -> {
            val l = param as Long
            owner.raceRepository.getRace(l)
        }
        else -> {
            val f = param as String?
            owner.run {
                val t = f
                // Search only once the query has at least three characters
                if (t.isNullOrEmpty()) {
                    reloadRankings(null, true)
                } else if (t.length >= 3) {
                    reloadRankings(t, true)
                }
            }
            Unit
        }
    }

}

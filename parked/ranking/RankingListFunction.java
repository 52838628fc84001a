/*
 * One function object serves several view-model reactions, chosen by caseIndex and all acting on
 * the AppUserService it holds. Cases 0 to 2 map a selected id to a data source, with a null id
 * replaced by -1. Cases 3 and 4 restart the ranking load when the filter or the ranking changes,
 * and the default case rebuilds participant statistics. Before storing a new job, the ranking and
 * statistics cases call g(null) on the job already held in the shared rankingJob or statsJob
 * field.
 */
package ranking;

import app.data.db2.RankingDao;
import app.data.db2.RankingQuery;

import androidx.lifecycle.s0_2;

import app.event.refresh.RankingRepository;
import app.event.ui.ParticipantStats;

import Zb.z_2;

import java.util.Map;
import java.util.TreeMap;

import kotlin.NoWhenBranchMatchedException;

import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.data.model.Ranking;
import nu.veldezo.event_core.data.model.RankingFilter;

import app.coroutine2.h0_2;

public final class RankingListFunction implements lc.k_2 {
    public final int caseIndex;
    public final AppUserService viewModel;

    public RankingListFunction(AppUserService appUserService, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = appUserService;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        Yb.p_2 unit = Yb.p_2.a;
        long rankingId = -1;
        AppUserService appUserService = this.viewModel;
        switch (this.caseIndex) {
            case 0: {
                Long raceId = (Long) obj;
                result = s0_2.g(appUserService.raceRepository.getRaceFlow(raceId != null ? raceId.longValue() : -1L));
                return result;
            }
            case 1: {
                Long selectedId = (Long) obj;
                RankingRepository rankingRepository = appUserService.rankingRepository;
                long id = selectedId != null ? selectedId.longValue() : -1L;
                RankingDao rankingDao = rankingRepository.rankingDao;
                TreeMap queryPool = J2.y_2.i;
                // Query with one placeholder; the id is bound at index 1 on the next line, so a
                // null selection searches for id -1.
                J2.y_2 query = J2.h_2.a(1, "SELECT * FROM ranking WHERE id=?");
                query.y(1, id);
                J2.v_2 database = rankingDao.db;
                String[] tableNames = {"ranking"};
                RankingQuery callable = new RankingQuery(rankingDao, query, 0);
                // The ranking table name and the query callable go to the database's e.b, and what
                // it returns is the result of this case.
                result = database.e.b(tableNames, false, callable);
                return result;
            }
            case 2: {
                Long selectedId = (Long) obj;
                return s0_2.g(appUserService.rankingRepository.getRankingFlow(selectedId != null ? selectedId.longValue() : -1L));
            }
            case 3: {
                RankingFilter rankingFilter = (RankingFilter) obj;
                // A filter change reloads only when a filter exists and the currently selected
                // ranking uses filters; otherwise it is ignored.
                if (rankingFilter != null) {
                    Ranking ranking = (Ranking) appUserService.selectedRankingSource.d();
                    if (ranking != null && ranking.usesFilter) {
                        Race race = (Race) appUserService.selectedRaceSource.d();
                        long raceId = race != null ? race.id : -1L;
                        Ranking selectedRanking = (Ranking) appUserService.selectedRankingSource.d();
                        if (selectedRanking != null) {
                            rankingId = selectedRanking.id;
                        }
                        Map filters = rankingFilter.filters;
                        h0_2 rankingJob = appUserService.rankingJob;
                        if (rankingJob != null) {
                            rankingJob.g(null);
                        }
                        // The new job gets the selected race id and ranking id, each -1 when
                        // nothing is selected, plus the filter's map.
                        appUserService.rankingJob = ud.y_2.A(s0_2.m(appUserService), null, null, new LoadRankingAction(appUserService, raceId, rankingId, filters, null), 3);
                    }
                }
                return unit;
            }
            case 4: {
                Ranking ranking = (Ranking) obj;
                if (ranking != null) {
                    z_2 emptyMap = z_2.a;
                    Map map = emptyMap;
                    // A ranking without filters always loads with the empty map, even when a
                    // filter is stored.
                    if (ranking.usesFilter) {
                        RankingFilter rankingFilter = (RankingFilter) appUserService.rankingFilterSource.d();
                        map = emptyMap;
                        if (rankingFilter != null) {
                            map = rankingFilter.filters;
                        }
                    }
                    // Guards against a filter whose map is null, so this path never passes null to
                    // LoadRankingAction.
                    if (map == null) {
                        map = emptyMap;
                    }
                    h0_2 rankingJob = appUserService.rankingJob;
                    if (rankingJob != null) {
                        rankingJob.g(null);
                    }
                    appUserService.rankingJob = ud.y_2.A(s0_2.m(appUserService), null, null, new LoadRankingAction(appUserService, ranking.raceId, ranking.id, map, null), 3);
                }
                return unit;
            }
            default: {
                Yb.h_2 pair = (Yb.h_2) obj;
                Participant participant = (Participant) pair.a;
                Race race = (Race) pair.b;
                h0_2 statsJob = appUserService.statsJob;
                // g(null) is called on the old statistics job before any check, so it happens even
                // when the pair below is rejected.
                if (statsJob != null) {
                    statsJob.g(null);
                }
                // Both must be present and belong together: a participant with raceId 7 and a race
                // with id 7 pass, while race id 8 returns without touching statsSource.
                if (participant != null && race != null && participant.raceId == race.id) {
                    switch (participant.raceInfo.getRaceState()) {
                        case BEFORE:
                        case AFTER: {
                            // Before or after the race, the stats come from the participant alone
                            // and are posted at once with the race distance.
                            ParticipantStats stats = Participant.toStats$default(participant, null, 3);
                            appUserService.statsSource.l(new Yb.h_2(stats, race.distance));
                            return unit;
                        }
                        case DURING:
                            // During the race a job is started instead and kept in statsJob, so
                            // the next pair calls g(null) on it.
                            appUserService.statsJob = ud.y_2.A(s0_2.m(appUserService), null, null, new LoadForecastContinuation(appUserService, participant, race, null), 3);
                            return unit;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }
                return unit;
            }
        }
    }
}

/*
 * Supplies the SQL for a reusable Room statement, chosen by the id given at construction. Most of
 * the statements delete rows from the app's tables, either every row or only rows matching bound
 * parameters. Two of them claim and release queue items. Placeholders bind by position, so callers
 * must bind values in the order the question marks appear.
 */
package Id.survey;

import androidx.room.RoomDatabase;
import room.SharedSqlStatement;

/** Shared SQL statement whose query is chosen by {@code statementId}. */
public final class CleanupStatement extends SharedSqlStatement {
    public final int statementId;

    public CleanupStatement(RoomDatabase roomDatabase, int statementId) {
        super(roomDatabase);
        this.statementId = statementId;
    }

    @Override
    public String createQuery() {
        // Ids 0 to 28 each map to their own query; any other id, including negatives, yields the
        // ranking delete.
        switch (this.statementId) {
            case 0:
                return "DELETE FROM chat_message where uuid = ?";
            case 1:
                return "DELETE FROM survey_answer WHERE  chatId = ? AND surveyQuestionId = ?";
            case 2:
                // Claims work: up to the bound limit of READY items with no token that are due by
                // the bound time get the bound token and PROCESSING status, lowest ids first. The
                // binding order is token, time, limit.
                return "UPDATE queue_item SET pickupToken = ?, status = 'PROCESSING' WHERE id IN (SELECT id FROM queue_item WHERE pickupToken IS null AND status = 'READY' AND executeAt <= ? ORDER BY id LIMIT ?)";
            case 3:
                // Undoes a claim: PROCESSING items that hold a token and are due by the bound time
                // go back to READY with no token, so the claim statement above can pick them up
                // again.
                return "UPDATE queue_item SET pickupToken = null, status = 'READY' WHERE pickupToken IS NOT null AND status = 'PROCESSING' and executeAt <= ?";
            case 4:
                return "DELETE FROM user";
            case 5:
                return "DELETE FROM anonymous_settings";
            case 6:
                return "DELETE FROM article";
            case 7:
                return "DELETE FROM contact_info";
            case 8:
                return "DELETE FROM event WHERE id=?";
            case 9:
                return "DELETE FROM event";
            case 10:
                return "DELETE FROM event_filter";
            case 11:
                return "DELETE FROM events_overview";
            case 12:
                return "DELETE FROM favourite_events_cache";
            case 13:
                return "DELETE FROM gps_live_tracking_session";
            case 14:
                return "DELETE FROM list_shortcuts_cache WHERE eventId=?";
            case 15:
                return "DELETE FROM live_passing WHERE chip_code = ? AND race_id = ?";
            case 16:
                return "DELETE FROM live_passing";
            case 17:
                return "DELETE FROM notifications_cache";
            case 18:
                return "DELETE FROM participant WHERE id = ?";
            case 19:
                return "DELETE FROM participant";
            case 20:
                return "DELETE FROM participant_multisport_stats";
            case 21:
                return "DELETE FROM participant_passings";
            case 22:
                return "DELETE FROM participant_splits";
            case 23:
                return "DELETE FROM poi_cache";
            case 24:
                return "DELETE FROM profile";
            case 25:
                return "DELETE FROM race";
            case 26:
                return "DELETE FROM ranking_filter WHERE eventId = ?";
            case 27:
                return "DELETE FROM ranking_filter";
            case 28:
                return "DELETE FROM rankings_cache";
            default:
                return "DELETE FROM ranking";
        }
    }
}

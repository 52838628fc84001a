/*
 * Names an entity by name, id key, numeric id and an optional boxed secondary id.
 */
package app.event.ui;

import event.state.EventState;

public final class EntityIdentifier {
    public final String entityName;
    public final String idKey;
    public final long entityId;
    public final Long secondaryId;

    public EntityIdentifier(String str, String str2, long j, Long l) {
        this.entityName = str;
        this.idKey = str2;
        this.entityId = j;
        this.secondaryId = l;
    }

    // Type 2 identifies a participant, anything else an article.
    public EntityIdentifier(int i, long j) {
        // The secondary id is read from EventState.INSTANCE when the object is built, so (2, 42)
        // gives participant, participant_id, 42 and the race id current at that moment.
        this(i == 2 ? "participant" : "article", i == 2 ? "participant_id" : "article_id", j, Long.valueOf(EventState.INSTANCE.getRaceId()));
    }
}

/*
 * Suspending function that turns a list of Poi objects into sorted groups keyed by icon. Each Poi
 * is wrapped as an unselected SelectableItem, and the wrappers are bucketed by icon. Each bucket
 * becomes a PoiGroup wrapped in a SelectableItem, flagged when the participants list holds a
 * PoiGroup with the same icon. create copies both lists into a fresh instance, and invoke runs
 * that instance's invokeSuspend immediately.
 */
package app.ui.poi;

import app.base.Unit;

import app.collections.ListUtils;
import app.collections.CollectionUtils;

import app.compare.ComparatorBuilder;

import app.result.ResultUtils;

import app.coroutines.internal.ArityLambda;

import app.coroutine2.CoroutineScopeHolder;

import app.selection.SelectableItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.functions.Function2;

import nu.veldezo.event_core.data.model.Icon;
import nu.veldezo.event_core.data.model.Poi;

import app.coroutines.Continuation;

public final class GroupPoisByIconFunction extends ArityLambda implements Function2 {
    public final List pois;
    public final List participants;

    public GroupPoisByIconFunction(List list, List list2, Continuation continuation) {
        super(2, continuation);
        this.pois = list;
        this.participants = list2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GroupPoisByIconFunction(this.pois, this.participants, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return
                ((
                        GroupPoisByIconFunction) create(
                                (CoroutineScopeHolder) obj,
                                (Continuation) obj2
                        )
                ).invokeSuspend(
                        Unit.INSTANCE
                );
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        Iterable<Poi> markers = (Iterable<Poi>) pois;
        ArrayList result = new ArrayList(CollectionUtils.sizeOrDefault(markers));
        for (Poi m : markers) {
            result.add(new SelectableItem(m, false));
        }
        // LinkedHashMap keeps buckets in the order their icon first appears, up to the final sort.
        LinkedHashMap groups = new LinkedHashMap();
        for (Object entry : result) {
            Icon group =
                    ((
                            Poi) ((SelectableItem) entry).item
                    ).getIcon();
            // A Poi without an icon goes into the Icon.UNKNOWN bucket, so null is never a map key.
            if (group == null) {
                group = Icon.UNKNOWN;
            }
            Object list = groups.get(group);
            // A bucket is created only together with its first entry, so no list in the map is
            // empty.
            if (list == null) {
                list = new ArrayList();
                groups.put(group, list);
            }
            ((List) list).add(entry);
        }
        ArrayList out = new ArrayList(groups.size());
        for (Map.Entry entry2 : (Set<Map.Entry>) groups.entrySet()) {
            Icon deps = (Icon) entry2.getKey();
            List value = (List) entry2.getValue();
            // participants is iterated as PoiGroup objects, and their icons are compared with the
            // bucket icon by reference.
            Iterable<PoiGroup> selectedGroups = (Iterable<PoiGroup>) participants;
            ArrayList icons = new ArrayList(CollectionUtils.sizeOrDefault(selectedGroups));
            for (PoiGroup poiGroup : selectedGroups) {
                icons.add(poiGroup.icon);
            }
            // required stays false when participants is empty. Otherwise it turns true at the
            // first matching icon: buckets with icons A and B against one participant group with
            // icon B flag only B.
            boolean required = false;
            if (!icons.isEmpty()) {
                Iterator iterator = icons.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    if (((Icon) iterator.next()) == deps) {
                        required = true;
                        break;
                    }
                }
            }
            SelectableItem resID =
                    (SelectableItem) ListUtils.firstOrNull(value);
            Poi poi;
            String str;
            // The group label is the label of the first Poi in the bucket; a null item or null
            // label gives an empty string.
            if (resID != null && (poi =
                    (Poi) resID.item) != null) {
                str = poi.getLabel();
            } else {
                str = null;
            }
            if (str == null) {
                str = "";
            }
            // Members inside a group are ordered with ComparatorBuilder(24) before the group is
            // wrapped with its required flag.
            out.add(new SelectableItem(new PoiGroup(deps, str, ListUtils.sortedWith((Iterable) value, new ComparatorBuilder(24))), required));
        }
        // The groups are ordered with ComparatorBuilder(23) and returned directly, never
        // COROUTINE_SUSPENDED, so this function completes without suspending.
        return ListUtils.sortedWith(out, new ComparatorBuilder(23));
    }
}

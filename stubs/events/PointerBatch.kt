// Stand-in for the shrunk Compose UI internal pointer event (InternalPointerEvent) under the name
// the code calls: the pointer changes of one input event, dispatched down the hit path.
package events

/** [changes] are the event's pointer changes keyed by pointer id. */
class PointerBatch(@JvmField val changes: Any)

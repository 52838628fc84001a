package nu.veldezo.event_core.feature.profile.setup

import nu.veldezo.event_core.components.RoleToggle

/** Whether this role is the one picked; kept as the toggle's selected state, which its look follows. */
var RoleToggle.isChecked: Boolean
    get() = isSelected
    set(value) {
        isSelected = value
    }

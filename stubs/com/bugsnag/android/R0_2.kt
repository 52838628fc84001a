// Stand-in for Bugsnag's StateEvent under the name the code calls: the base of the changes to the
// client's state (metadata, user, breadcrumbs...) that the client hands to its observers.
package com.bugsnag.android

abstract class R0_2

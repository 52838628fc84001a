// Stand-in for Bugsnag's BreadcrumbType: the kinds of breadcrumbs.
package com.bugsnag.android

enum class BreadcrumbType { ERROR, LOG, MANUAL, NAVIGATION, PROCESS, REQUEST, STATE, USER }

// Stand-in for Bugsnag's BaseObservable under the name the code calls: the base of the client's parts
// that observers watch.
package com.bugsnag.android

abstract class i_2

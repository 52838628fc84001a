// Stand-in for Bugsnag's CallbackState under the name the code calls: the callbacks run before a
// report is kept.
package com.bugsnag.android

class m_2

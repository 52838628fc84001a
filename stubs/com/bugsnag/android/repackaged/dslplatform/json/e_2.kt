// Stand-in for the DSL-JSON Configuration role repackaged in Bugsnag, under the name the code calls:
// the type a generated converter implements.
package com.bugsnag.android.repackaged.dslplatform.json

interface e_2

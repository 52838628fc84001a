// Stand-in for AndroidX Navigation's NavArgs under the shrunk name the compare pages' generated
// arguments classes implement (the same type as navargs.ProfileSetupNavArgs).
package app.navigation

interface ProfileSetupNavArgs : navargs.ProfileSetupNavArgs

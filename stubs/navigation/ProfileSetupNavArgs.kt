// Stand-in for AndroidX Navigation's NavArgs under the shrunk name the generated arguments classes
// of the profile setup implement (the same type as navargs.ProfileSetupNavArgs).
package navigation

interface ProfileSetupNavArgs : navargs.ProfileSetupNavArgs

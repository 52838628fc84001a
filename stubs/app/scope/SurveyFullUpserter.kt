// Stand-in for the descriptor kind filter of Kotlin reflection's internals under the name the code
// calls: which kinds of descriptors a scope lookup asks for.
package app.scope

class SurveyFullUpserter

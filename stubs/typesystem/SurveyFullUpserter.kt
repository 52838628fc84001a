// Stand-in for a kotlin-reflect type-system marker interface under the name the code extends.
package typesystem

interface SurveyFullUpserter

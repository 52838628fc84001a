package qualifier

/** The qualifier of a Koin lookup. */
typealias LookupQualifier = org.koin.core.qualifier.Qualifier

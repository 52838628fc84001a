package registration

/** The type of VeldezoRegisterFragment's companion, under the name its first-commit listeners write. */
open class SportunityRegisterCompanion

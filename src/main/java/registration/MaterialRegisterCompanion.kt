package registration

/** The type of MaterialRegisterFragment's companion, under the name its first-commit listeners write. */
open class MaterialRegisterCompanion

package repository

import billing.BillingWrapper

/**
 * In-app products, through the billing wrapper.
 */
class InAppProductsRepository(
    val billingWrapper: BillingWrapper,
)

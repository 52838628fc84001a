package repository

import billing.BillingWrapper

/**
 * In-app products, through the billing wrapper.
 */
class InAppProductsRepository(
    val billingWrapper: BillingWrapper,
) {
    /** Where the products on offer and their prices are read. */
    val productDataSource = ProductDataSource(billingWrapper)
}

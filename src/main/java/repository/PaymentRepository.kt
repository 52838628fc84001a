package repository

import com.journeyapps.barcodescanner.h_2

/** The chat shop's payments, made through the payment API that [api] holds. */
class PaymentRepository(val api: h_2)

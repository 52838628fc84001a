package auth

/** The terms and privacy addresses that the opener overrides; null keeps SportID's own. */
class LegalUrls(val termsUrl: String?, val privacyUrl: String?)

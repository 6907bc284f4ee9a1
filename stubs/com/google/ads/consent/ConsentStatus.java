// Stand-in for Google's old Consent SDK consent status.
package com.google.ads.consent;

/**
 * Only UNKNOWN here; the real enum also has PERSONALIZED and NON_PERSONALIZED.
 */
public enum ConsentStatus {
    UNKNOWN
}

// Stand-in for the consent SDK privacy options requirement status.
package consentparams;

public enum PrivacyOptionsStatus {
    UNKNOWN, REQUIRED, NOT_REQUIRED
}

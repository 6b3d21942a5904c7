// Stand-in for the ads SDK publisher privacy treatment setting.
package adsconfig;

public enum PrivacyState {
    DEFAULT
}

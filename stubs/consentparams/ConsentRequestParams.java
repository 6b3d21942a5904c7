// Stand-in for the consent SDK request parameters.
package consentparams;

import debugsettings.DebugSettings;

public final class ConsentRequestParams {
    public DebugSettings debugSettings;

    public ConsentRequestParams() {
    }

    public ConsentRequestParams(ConsentRequestParams builder) {
        debugSettings = builder.debugSettings;
    }
}

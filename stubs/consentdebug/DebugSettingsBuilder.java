// Stand-in for the consent SDK debug settings builder.
package consentdebug;

import android.content.Context;

import debugsettings.DebugSettings;

import java.util.ArrayList;
import java.util.List;

public final class DebugSettingsBuilder {
    public int debugGeography;
    public final List<String> testDeviceIds = new ArrayList<>();

    public DebugSettingsBuilder(Context context) {
    }

    public DebugSettings build() {
        return new DebugSettings(debugGeography, testDeviceIds);
    }
}

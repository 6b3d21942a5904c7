// Stand-in for the consent SDK's stored consent state.
package consent;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConsentStorage {
    public final SharedPreferences preferences;

    public ConsentStorage(Context context) {
        preferences = context.getSharedPreferences("consent_storage", Context.MODE_PRIVATE);
    }
}

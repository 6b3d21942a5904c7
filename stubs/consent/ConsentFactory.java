// Stand-in for the consent SDK entry point: one consent information object per process.
package consent;

import android.content.Context;

import java.util.function.Supplier;

public final class ConsentFactory {
    private static ConsentFactory instance;
    public final Supplier infoProvider;

    private ConsentFactory(ConsentInfo info) {
        infoProvider = () -> info;
    }

    public static synchronized ConsentFactory from(Context context) {
        if (instance == null) instance = new ConsentFactory(new ConsentInfo(context.getApplicationContext()));
        return instance;
    }
}

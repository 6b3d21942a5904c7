// Stand-in for the ads SDK's background executors.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class cs {
    public static final Executor a = Executors.newSingleThreadExecutor(cs::daemon);
    public static final Executor b = Executors.newSingleThreadExecutor(cs::daemon);

    private static Thread daemon(Runnable runnable) {
        Thread thread = new Thread(runnable, "ads-init");
        thread.setDaemon(true);
        return thread;
    }
}

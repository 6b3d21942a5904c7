// Stand-in for the ads SDK flag registry: p9 is the "initialize off the calling thread" flag.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class te {
    public static final sf p9 = new sf(false);

    public static void a(Context context) {
    }
}

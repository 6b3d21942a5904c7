// Stand-in for the ads SDK flag store: each flag reads its default value.
package adsinit;

import com.google.android.gms.internal.ads.sf;

public final class FlagStore {
    public static final FlagStore INSTANCE = new FlagStore();
    public final Flags flags = new Flags();

    public static final class Flags {
        public Object getValue(sf flag) {
            return flag.k();
        }
    }
}

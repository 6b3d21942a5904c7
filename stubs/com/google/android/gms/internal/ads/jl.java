// Stand-in for the ads SDK mediation adapter creator (no adapters here).
package com.google.android.gms.internal.ads;

public final class jl {
}

// Stand-in for the ads SDK ad request builder (its int is the builder's internal kind).
package compat;

public final class AdRequestBuilder {
    public final int kind;

    public AdRequestBuilder(int kind) {
        this.kind = kind;
    }
}

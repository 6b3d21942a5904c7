package app.transcode;

/** A registered transcoder with the type it reads and the type it gives. */
public final class TranscoderEntry {
    public final Class<?> fromType;
    public final Class<?> toType;
    public final Transcoder transcoder;

    /**
     * An entry is immutable: all three values are fixed at construction.
     */
    public TranscoderEntry(Class<?> fromType, Class<?> toType, Transcoder transcoder) {
        this.fromType = fromType;
        this.toType = toType;
        this.transcoder = transcoder;
    }
}

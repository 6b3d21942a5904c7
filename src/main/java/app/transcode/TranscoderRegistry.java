/*
 * Looks up Transcoders by source and target class in an ordered list of entries; both lookups are
 * synchronized on the registry. A source already assignable to the target needs no entry and gets
 * IdentityTranscoder.INSTANCE. Otherwise an entry fits when its from type accepts the source class
 * and its to type is assignable to the target.
 */
package app.transcode;

import app.shared.IdentityTranscoder;

import java.util.ArrayList;

/** @noinspection SuspiciousMethodCalls*/
public final class TranscoderRegistry {

    public final ArrayList<TranscoderEntry> transcoders;

    public TranscoderRegistry() {
        transcoders = new ArrayList<>();
    }

    public synchronized Transcoder findTranscoder(Class<?> fromClass, Class<?> toClass) {
        if (toClass.isAssignableFrom(fromClass)) {
            return IdentityTranscoder.INSTANCE;
        }
        // The first fitting entry wins, so list order decides between overlapping entries; if none
        // fits, IllegalArgumentException is thrown.
        for (TranscoderEntry t : transcoders) {
            boolean fromMatches = t.fromType.isAssignableFrom(fromClass);
            boolean toMatches = toClass.isAssignableFrom(t.toType);
            if (fromMatches && toMatches) return t.transcoder;
        }
        throw new IllegalArgumentException("No transcoder registered to transcode from " + fromClass + " to " + toClass);
    }

    public synchronized ArrayList<Class<?>> findTranscodeTypes(Class<?> fromClass, Class<?> toClass) {
        ArrayList<Class<?>> transcodeTypes = new ArrayList<>();
        // Asking for Object from String returns just [Object], since Object is assignable from
        // String.
        if (toClass.isAssignableFrom(fromClass)) {
            transcodeTypes.add(toClass);
            return transcodeTypes;
        }
        for (TranscoderEntry t : transcoders) {
            boolean fromMatches = t.fromType.isAssignableFrom(fromClass);
            boolean toMatches = toClass.isAssignableFrom(t.toType);

            // Repeated to types are dropped; when nothing fits, the result is an empty list.
            if (fromMatches && toMatches && !transcodeTypes.contains(t.toType)) {
                transcodeTypes.add(t.toType);
            }
        }
        return transcodeTypes;
    }

    // Every kind starts with an empty list.
    public TranscoderRegistry(int kind) {
        if (kind != 1) {
            transcoders = new ArrayList<>();
            return;
        }
        transcoders = new ArrayList<>();
    }
}

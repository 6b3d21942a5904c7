/*
 * Checks how TranscoderRegistry picks a transcoder from its ordered list of entries, and which
 * target types it reports.
 */
package app.transcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.shared.IdentityTranscoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TranscoderRegistryTest {

    @Test
    public void findsIdentityThenFirstMatchInOrderElseThrows() {
        TranscoderRegistry registry = new TranscoderRegistry();
        Transcoder first = (resource, options) -> resource;
        Transcoder second = (resource, options) -> null;
        registry.transcoders.add(new TranscoderEntry(Number.class, String.class, first));
        registry.transcoders.add(new TranscoderEntry(Integer.class, String.class, second));
        registry.transcoders.add(new TranscoderEntry(Integer.class, StringBuilder.class, second));

        // Integer already is a Number, so the identity transcoder comes back without consulting
        // the list.
        assertSame(IdentityTranscoder.INSTANCE, registry.findTranscoder(Integer.class, Number.class));
        // The first entry matches, since Integer is a Number and String is a CharSequence, so the
        // later Integer entries are never reached.
        assertSame(first, registry.findTranscoder(Integer.class, CharSequence.class));
        // No entry turns a String into an Integer, so the lookup throws.
        assertThrows(IllegalArgumentException.class, () -> registry.findTranscoder(String.class, Integer.class));

        // A directly assignable pair lists only the requested type.
        assertEquals(List.of(Number.class), registry.findTranscodeTypes(Integer.class, Number.class));
        // Every matching entry adds its target once, in list order, so String appears once
        // although two entries produce it.
        assertEquals(List.of(String.class, StringBuilder.class), registry.findTranscodeTypes(Integer.class, CharSequence.class));
        assertTrue(registry.findTranscodeTypes(String.class, Integer.class).isEmpty());
    }
}

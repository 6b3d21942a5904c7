// Stand-in for the Kotlin runtime's array-as-collection view: a read-only Collection over an array.
package b6;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Iterator;

public final class b_2 extends AbstractCollection<Object> {
    private final Object[] values;

    public b_2(Object[] values) {
        this.values = values;
    }

    @Override
    public Iterator<Object> iterator() {
        return Arrays.asList(values).iterator();
    }

    @Override
    public int size() {
        return values.length;
    }
}

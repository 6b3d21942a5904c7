/*
 * Interface with a single load method that returns a DataResult to its caller.
 */
package app.parcel;

import app.result.DataResult;

public interface DataSource {
    DataResult load();
}

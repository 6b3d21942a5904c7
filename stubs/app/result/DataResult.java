// Stand-in for the result a DataSource load gives.
package app.result;

public interface DataResult {
}

/*
 * Interface that only extends DataSourceBase and declares no members of its own.
 */
package unnamed;

public interface ReadableSource extends DataSourceBase {
}

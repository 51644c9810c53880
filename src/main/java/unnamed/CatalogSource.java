/*
 * Marks a DataSource as a catalog source without adding any members.
 */
package unnamed;

public interface CatalogSource extends DataSource {
}

/*
 * Marker interface that adds no members to LookupTableSpec.
 */
package unnamed;

public interface MetadataListener extends LookupTableSpec {}

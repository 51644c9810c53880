/*
 * A marker type that adds no members to SourceHandler.
 */
package unnamed;

public interface BundleSourceAware extends SourceHandler {}

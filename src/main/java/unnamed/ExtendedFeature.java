/*
 * Subtype of FeatureItem that declares no members of its own.
 */
package unnamed;

public interface ExtendedFeature extends FeatureItem {
}

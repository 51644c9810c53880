/*
 * Value spec that resolves a clip item to an element.
 */
package unnamed;

public interface ResolverBase extends ValueSpec {

   Element2 resolve(ClipItem item, boolean required);
}

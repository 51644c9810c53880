/*
 * Declares an interface that adds no members to HHandlerBase.
 */
package unnamed;

public interface SupportHandler extends HHandlerBase {
}

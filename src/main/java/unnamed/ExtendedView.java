/*
 * Subtype of BaseView that declares no members of its own.
 */
package unnamed;

public interface ExtendedView extends BaseView {
}

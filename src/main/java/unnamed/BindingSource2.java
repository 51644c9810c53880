/*
 * Adds nothing to Paintable; implementers are simply Paintable under this name.
 */
package unnamed;

public interface BindingSource2 extends Paintable {
}

/*
 * Abstract BaseRecord subclass that adds no members of its own.
 */
package unnamed;

public abstract class BaseEntity extends BaseRecord {

}

/*
 * Exposes three texts of an entity: name, short name and description.
 */
package unnamed;

public interface NamedEntity extends EntityBase {
	String getName();

	String getShortName();

	String getDescription();
}

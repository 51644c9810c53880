/*
 * Located error that quotes the name of a type reference that was not found.
 */
package unnamed;

class TypeNotFoundException extends LocatedException {
    
    TypeNotFoundException(final NamedTypeReference ref) {
        super("Type not found: ``" + ref.getName() + "''.", ref.getLocation());
    }

}

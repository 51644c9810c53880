/*
 * Located error naming, in double quotes, an identifier that was never declared.
 */
package unnamed;

class UndeclaredIdentifierException extends LocatedException {

    UndeclaredIdentifierException(final NameReference ref) {
        super("Undeclared identifier: \"" + ref.name + "\"", ref.getLocation());
    }

}

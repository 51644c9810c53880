/*
 * Reports a name declared twice, located at the repeated declaration.
 */
package unnamed;

class DuplicateDeclarationException extends LocatedException {
    DuplicateDeclarationException(Declaration declaration) {
        super("Multiple declaration of: " + declaration.getName(), declaration.getLocation());
    }
}

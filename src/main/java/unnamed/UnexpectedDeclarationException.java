/*
 * Located error giving the name of a declaration that is not allowed at its location.
 */
package unnamed;

class UnexpectedDeclarationException extends LocatedException {

    public UnexpectedDeclarationException(final Declaration decl) {
        super("Unexpected declaration: " + decl.getName(),
                decl.getLocation());
    }

}

/*
 * Reports a failed static assertion, with the assertion's source text and its location.
 */
package unnamed;

class StaticAssertionFailedException extends LocatedException {

    public StaticAssertionFailedException(StaticAssertDecl decl) {
        super("Static Assertion Failed: " + decl.toSource(), decl.getLocation());
    }
}

/*
 * Located error showing the source of a statement that is not allowed where it appears.
 */
package unnamed;

class UnexpectedStatementException extends LocatedException {

    public UnexpectedStatementException(final BaseStatement si) {
        super("Unexpected statement: " + si.toSource(),
                si.getLocation());
    }

}

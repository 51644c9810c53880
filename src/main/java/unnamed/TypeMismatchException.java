/*
 * Located error for types that do not match.
 */
package unnamed;

class TypeMismatchException extends LocatedException {
    
    public TypeMismatchException(final BinaryExpr expr) {
        // Shows the expression's source and then both operand types in parentheses, joined by " vs
        // ". The location is the expression's.
        super("Type mismatch: " + expr.toSource()
                        + " (" + expr.getLeft().getOperation().toSource()
                        + " vs " + expr.getRight().getOperation().toSource() + ")",
                expr.getLocation());
    }

    public TypeMismatchException(final ExpressionNode expression, final DataType type) {
        // Joins the expression's source and the type with " // " and uses the expression's
        // location.
        super("Type mismatch: " + expression.toSource() + " // " + type.toSource(),
                expression.getLocation());
    }

    public TypeMismatchException(final DataType type1, final DataType type2, final SourceLocation location) {
        // Two types with no expression, so the caller supplies the location.
        super("Type mismatch: " + type1.toSource() + " // " + type2.toSource(),
                location);
    }

}

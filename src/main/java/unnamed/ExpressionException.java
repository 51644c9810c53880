/*
 * A LocatedException subclass that adds no fields or methods of its own.
 */
package unnamed;

class ExpressionException extends LocatedException {
}

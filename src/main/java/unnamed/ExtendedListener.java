/*
 * Adds no methods to ParserListener; it only gives implementations a type of their own.
 */
package unnamed;

public interface ExtendedListener extends ParserListener {
}

/*
 * Adds no methods to ParserVisitor; it only gives implementations a type of their own.
 */
package unnamed;

public interface ExtendedVisitor extends ParserVisitor {
}

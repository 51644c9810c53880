/*
 * Element exposing a current Number value and a Number limit.
 */
package unnamed;

public interface NumericValue extends Element {
    Number getValue();
    Number getLimit();
}

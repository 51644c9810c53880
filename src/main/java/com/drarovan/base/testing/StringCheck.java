/*
 * String checks built on the value-check base: equality is recorded as a named check with a
 * readable label, and emptiness tests go through an int check on the string's length.
 */
package com.drarovan.base.testing;

public class StringCheck extends ValueCheck {
    private final String expression;

    protected StringCheck(TestNode root, String name, String value) {
        super(root, name);
        this.expression = value;
    }

    protected StringCheck(TestNode root, String value) {
        super(root, value);
        // Quotes the value to form the label, so a value abc gives a label of abc wrapped in
        // double quotes.
        this.expression = "\"" + value + "\"";
    }

    public StringCheck checkEquals(String expected) {
        boolean actual = ((String)value).equals(expected);
        // The label joins the expression and the quoted expected text with ==; the held value must
        // be non-null, since equals is called on it.
        addNamedCheck(
                expression + " == \"" + expected + "\"",
                actual,
                (String)value,
                expected,
                false);
        return this;
    }

    public StringCheck selfTyped() {
        // Runs the base null check and returns its result cast to this type.
        return (StringCheck)super.isNull();
    }

    public IntCheck length2() {
        return new IntCheck(root, ((String)value).length());
    }

    public StringCheck isEmpty() {
        // The length check is recorded by a new int check on the same root, so its outcome lands
        // beside this check's own.
        selfTyped().length2().isEqualTo(0);
        return this;
    }

    public StringCheck isNotEmpty() {
        selfTyped().length2().isGreaterThan(0);
        return this;
    }

    @Override
    public ValueCheck isEqualTo(Object value) {
        return checkEquals((String)value);
    }

    @Override
    public ValueCheck isNull() {
        return selfTyped();
    }
}

package unnamed;

import java.util.function.Predicate;

/**
 * Builds predicates from filter text in four syntaxes, and each can reject the input with
 * UnsupportedInputException.
 */
public interface PredicateFactory {

    /**
     * Returns a predicate for the specified pattern.
     * 
     * @param pattern
     *                the filter pattern
     */
    Predicate fromPattern(String pattern) throws UnsupportedInputException;

    Predicate fromRegex(String expr) throws UnsupportedInputException;

    Predicate fromRange(String expr) throws UnsupportedInputException;

    Predicate fromExpression(String expr) throws UnsupportedInputException;

}

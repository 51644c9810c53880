package com.drarovan.ramona.expression.parser;

import com.drarovan.ramona.expression.scanner.Position;

/**
 * Thrown when the parser meets a token where the grammar allows no such token.
 */
public class UnexpectedTokenException extends ExpressionParserException {
    public UnexpectedTokenException(final Position position, final String token) {
        super("Unexpected " + token + " at " + position);
    }
}

/*
 * Parser failure for a token of a kind that was not allowed at that point, carrying the token and
 * one or more token classes that were expected.
 */
package com.drarovan.ramona.path;

import com.drarovan.ramona.path.scanner.Token2;

import unnamed.Checks;

public class UnexpectedTokenException extends ModelPathParserException
{
	public UnexpectedTokenException(final Token2 token, final Class[] expectedTypes) {
		assert Checks.check(token != null);
		assert Checks.check(expectedTypes != null);
		assert Checks.check(expectedTypes.length >= 1);

		this.token = token;
		this.expectedTypes = expectedTypes;
	}

	public UnexpectedTokenException(final Token2 token, final Class type) {
		// Single-class form that wraps the one expected class in an array.
		this(token, new Class[] { type });
	}

	@Override
	protected Object[] getArguments() {
		// Collects the descriptions of the expected classes, so two classes give both descriptions
		// joined by a comma and a space.
		final StringBuilder sb = new StringBuilder();

		for (int i = 0; i < expectedTypes.length; i += 1) {
			final Class token = expectedTypes[i];

			if (i > 0) sb.append(", ");

			sb.append(Token2.describe(token));
		}

		// Arguments in order: the description of the actual token's class, its text, its position
		// and the list of expected kinds.
		return new Object[] { Token2.describe(token.getClass()), token.getText(), token.getPosition().toString(), sb.toString() };
	}

	private final Token2 token;
	private final Class[] expectedTypes;
}

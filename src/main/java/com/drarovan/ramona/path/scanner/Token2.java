package com.drarovan.ramona.path.scanner;

/**
 * A token of the text of a model path: its text and the position in the text where it starts.
 * Subclasses are the kinds of token.
 */
public class Token2 {
	public Token2(final String text, final int position) {
		this.text = text;
		this.position = position;
	}

	/** A readable name of a kind of token: its class name without the "Token" ending. */
	public static String describe(final Class tokenType) {
		final String name = tokenType.getSimpleName();
		return name.endsWith("Token") && name.length() > 5 ? name.substring(0, name.length() - 5) : name;
	}

	public String getText() {
		return text;
	}

	/** The offset of the token's first character in the path text. */
	public Integer getPosition() {
		return position;
	}

	@Override
	public String toString() {
		return describe(getClass()) + " '" + text + "' at " + position;
	}

	private final String text;
	private final int position;
}

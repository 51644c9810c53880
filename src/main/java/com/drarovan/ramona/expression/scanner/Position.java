/*
 * Immutable source location holding a 1-based line and column and a 0-based character offset, each
 * range checked by assertions.
 */
package com.drarovan.ramona.expression.scanner;

import unnamed.Contract;
import unnamed.Messages;

public class Position
{
	public Position(final int line, final int column, final int offset) {
		assert Contract.check(line >= 1);
		assert Contract.check(column >= 1);
		assert Contract.check(offset >= 0);

		this.line = line;
		this.column = column;
		this.offset = offset;
	}

	public int getLine() {
		return line;
	}

	public int getOffset() {
		return offset;
	}

	@Override
	public String toString() {
		// The message template under key text receives line, column and offset, in that order, as
		// its arguments.
		return Messages.format(Position.class, "text", line, column, offset);
	}

	private final int line;
	private final int column;
	private final int offset;
}

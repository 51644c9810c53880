/*
 * Lookup failure recording the index that fell outside a collection's bounds.
 */
package com.drarovan.ramona.path;

public class PathIndexOutOfRangeException extends PathLookupException
{
	public PathIndexOutOfRangeException(final int index) {
		super();
		this.index = index;
	}

	private final int index;
}

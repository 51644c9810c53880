/*
 * Lookup failure that records the model path it was raised for.
 */
package com.drarovan.ramona.path;

public class ExpectedOneToOneRelationshipException extends PathLookupException
{
	public ExpectedOneToOneRelationshipException(final ModelPath path) {
		this.path = path;
	}

	private final ModelPath path;
}

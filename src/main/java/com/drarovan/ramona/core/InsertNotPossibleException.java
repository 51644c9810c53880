package com.drarovan.ramona.core;

/**
 * Reported to an insertion's completion when the content cannot be inserted at its point.
 */
public class InsertNotPossibleException extends Exception
{
    public InsertNotPossibleException()
    {
    }

    public InsertNotPossibleException(final String message)
    {
        super(message);
    }
}

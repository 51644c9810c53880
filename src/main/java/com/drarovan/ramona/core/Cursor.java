package com.drarovan.ramona.core;

/**
 * The position that a view of note items edits at.
 */
public interface Cursor
{
}

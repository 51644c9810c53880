package com.drarovan.ramona.core;

/**
 * An object of the model whose edits are recorded: its undo manager is found through it.
 */
public interface Model
{
}

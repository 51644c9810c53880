package com.drarovan.ramona.core;

/**
 * A bank of indexed sources (zones, remote controls): the sources of a bank are told apart by
 * their index in it.
 */
public interface Bank
{
}

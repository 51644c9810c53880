package com.drarovan.ramona.core;

/** An object of the model seen at its base level; every component is one. */
public interface BaseObject
{
}

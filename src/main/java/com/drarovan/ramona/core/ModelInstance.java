package com.drarovan.ramona.core;

/** A model object that is an instance of a concrete model type (a timeline area, a panel). */
public interface ModelInstance
{
}

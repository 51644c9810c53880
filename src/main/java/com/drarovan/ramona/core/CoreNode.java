package com.drarovan.ramona.core;

import unnamed.SourceAlt;

/**
 * A processing node of the core model: a component that is the source of a parameter's value
 * and a core object of its own.
 */
public abstract class CoreNode extends SourceAlt implements CoreObject, CoreElement
{
	protected CoreNode()
	{
	}
}

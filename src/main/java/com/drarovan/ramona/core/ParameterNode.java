package com.drarovan.ramona.core;

/**
 * The model node of a parameter, as an editor is made for it: the properties its definition gives
 * it (such as "editor_type", the kind of editor it asks for) and the group that holds it.
 */
public interface ParameterNode
{
	/** The named properties of the parameter. */
	NodeProperties getProperties();

	/** The group that holds the parameter. */
	Group getGroup();
}

package com.drarovan.ramona.core;

import unnamed.ParameterDescriptor;
import unnamed.ParameterRef;

/**
 * An enum whose constants carry a fixed code and label, stored as an enum parameter of the owner
 * they are attached to.
 */
public interface CodedEnum
{
	int getCode();

	String getLabel();

	int getTypeNumber();

	String getCacheKey();

	ParameterRef getOwner();

	ParameterDescriptor getParameterDescriptor();
}

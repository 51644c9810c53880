package com.drarovan.ramona.core;

import unnamed.ParameterDescriptor;
import unnamed.ParameterRef;

/**
 * An enum value stored in an atom: its id, its label, the type code and atom path of its setting,
 * and the reference it is bound to.
 */
public interface ValueEnum
{
  int getId();

  String getLabel();

  int getTypeCode();

  String getAtomPath();

  ParameterRef getParameterRef();

  ParameterDescriptor getDescriptor();
}

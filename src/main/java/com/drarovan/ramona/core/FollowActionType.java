package com.drarovan.ramona.core;

import unnamed.ParameterDescriptor;
import unnamed.ParameterRef;

/**
 * What a clip does when it has played: its code and label, the id and key of its setting, and the
 * reference of the clip action it is bound to.
 */
public interface FollowActionType
{
  int getCode();

  String getLabel();

  int getTypeId();

  String getKey();

  ParameterRef getClipAction();

  ParameterDescriptor getDescriptor();
}

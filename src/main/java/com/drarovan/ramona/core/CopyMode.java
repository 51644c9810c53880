package com.drarovan.ramona.core;

/**
 * How a group is copied: DEFAULT copies the group itself, DEEP also copies the groups attached to it.
 */
public enum CopyMode
{
  DEFAULT,
  DEEP
}

package com.drarovan.ramona.core;

import unnamed.Descriptor;
import unnamed.EnumSetting2;

/**
 * A value of an enum type of the model, known by id and name, and by the id and name of its type.
 */
public interface KeyedEnum
{
   int getId();

   String getName();

   int getTypeId();

   String getTypeName();

   EnumSetting2 getOwner();

   Descriptor getDescriptor();
}

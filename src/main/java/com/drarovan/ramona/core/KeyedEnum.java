package com.drarovan.ramona.core;

import unnamed.Descriptor;
import unnamed.EnumType;

/**
 * A value of an enum type of the model, known by id and name, and by the id and name of its type.
 */
public interface KeyedEnum
{
   int getId();

   String getName();

   int getTypeId();

   String getTypeName();

   EnumType getOwner();

   Descriptor getDescriptor();
}

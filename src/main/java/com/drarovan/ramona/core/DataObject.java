package com.drarovan.ramona.core;

import unnamed.PaddedBox;

/** A padded box that holds the data of a model object, such as a sequence or a named item. */
public abstract class DataObject extends PaddedBox
{
  protected DataObject()
  {
  }
}

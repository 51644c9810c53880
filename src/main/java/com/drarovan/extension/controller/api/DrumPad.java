package com.drarovan.extension.controller.api;

/**
 * A pad of a drum machine.
 */
public interface DrumPad extends ObjectProxy
{
   InsertionPoint insertionPoint();
}

package com.drarovan.extension.controller.api;

/**
 * The kind of hardware control a page of parameters is laid out for; it decides how the on-screen
 * indication draws each value.
 */
public enum HardwareControlType
{
   KNOB,
   SLIDER,
   ENCODER
}

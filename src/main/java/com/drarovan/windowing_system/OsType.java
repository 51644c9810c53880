/*
 * Lists three operating systems: Linux, macOS and Windows.
 */
package com.drarovan.windowing_system;

public enum OsType
{
  LINUX, MAC_OSX, WINDOWS;
}

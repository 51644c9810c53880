/*
 * The operations a drop may request, from not allowed to link.
 */
package com.drarovan.windowing_system;

public enum DropOperation {
   NOT_ALLOWED,
   DEFAULT,
   COPY,
   MOVE,
   LINK
}

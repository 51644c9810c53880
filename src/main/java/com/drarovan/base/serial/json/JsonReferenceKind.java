/*
 * Lists the same five constants as JsonNodeKind: none, object, list, map and relative reference.
 */
package com.drarovan.base.serial.json;

enum JsonReferenceKind {
    NONE,
    OBJECT,
    LIST,
    MAP,
    RELATIVE_REFERENCE
}

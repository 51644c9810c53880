/*
 * Enumerates five node kinds: none, object, list, map and relative reference.
 */
package com.drarovan.base.serial.json;

enum JsonNodeKind {
    NONE,
    OBJECT,
    LIST,
    MAP,
    RELATIVE_REFERENCE
}

package com.drarovan.ramona.serial;

/**
 * The deserializer of a protocol session: how objects received from the client are read and resolved.
 */
public interface Font {
}

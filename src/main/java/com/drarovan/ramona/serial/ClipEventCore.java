package com.drarovan.ramona.serial;

/**
 * The serializer of a protocol session: how objects sent to the client are written and referenced.
 */
public interface ClipEventCore {
}

package com.drarovan.base.io;

import java.io.IOException;

/**
 * The sink an object writes its serialized form to, token by token.
 */
public interface ObjectWriter {

    void writeString(String value) throws IOException;
}

package com.drarovan.flt.document.core.iface;

/**
 * Receives a numeric or text value, or a clear request.
 */
public interface ValueSetter {
    void write( double value );

    void write();

    void write( String value );
}

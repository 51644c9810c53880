package com.drarovan.flt.document.core.iface;

/**
 * Takes the data of one endpoint: blocks of bytes or a text, then its end.
 */
public interface DataSink {

    void send(byte[] data);

    void sendText(String text);

    void finish();
}

package com.drarovan.extension.callback;

/**
 * Called with each system exclusive message that arrives on a port of a controller, as text of
 * hexadecimal digits.
 */
@FunctionalInterface
public interface SysexMidiDataReceivedCallback
{
   void sysexDataReceived(String data);
}

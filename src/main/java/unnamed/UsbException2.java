/*
 * Base IOException for USB failures, built from nothing, a message or a cause.
 */
package unnamed;

import java.io.IOException;

public class UsbException2 extends IOException
{
    public UsbException2()
    {
    }

    public UsbException2(String message)
    {
        super(message);
    }

    public UsbException2(Throwable cause)
    {
        super(cause);
    }
}

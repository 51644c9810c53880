/*
 * Abstract base for this package's exceptions, forwarding either no arguments or a cause and
 * suppression flag upward.
 */
package com.drarovan.ramona.protocol;

import unnamed.ProtocolBaseException;

public abstract class ProtocolException extends ProtocolBaseException {
    protected ProtocolException() {
        super();
    }

    protected ProtocolException(Throwable cause, boolean enableSuppression) {
        super(cause, enableSuppression);
    }
}

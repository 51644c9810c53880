/*
 * Abstract notification sink through which subclasses report either a numeric code with a
 * controller host or a plain message.
 */
package unnamed;

import com.drarovan.extension.controller.api.ControllerHost;

abstract class ControllerNotifier {
    public abstract void notifyWithHost(final int code, final ControllerHost host);
    
    public abstract void notifyMessage(final String message);
}

/*
 * USB failure type that adds nothing beyond its superclass.
 */
package unnamed;

public class UsbIoException extends UsbException2
{}

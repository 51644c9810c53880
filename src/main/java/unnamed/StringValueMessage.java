/*
 * Concrete single-string message. create runs initMessage and stores the value, then calls
 * finishCreation, then checks consistency by assertion.
 */
package unnamed;

import com.drarovan.ramona.protocol.RamonaProtocolModule;

public class StringValueMessage
        extends AbstractStringValueMessage {
    public static StringValueMessage create(String value) {
        StringValueMessage instance = new StringValueMessage();
        instance.initialize(value);

        instance.finishCreation();
        assert (RamonaProtocolModule.isCodeGenAvailable(instance.isConsistent()));
        return instance;
    }

    protected StringValueMessage() {
    }

    protected final void initialize(String value) {
        super.initMessage();
        setValue(value);
    }
}

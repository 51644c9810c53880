package unnamed;

import com.drarovan.ramona.core.FieldContainer;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ModelObject;

/**
 * The data of a string value setting: its value, and the payload the value stands for. The value
 * is set under the name or by the owner, the payload by the setting or directly.
 */
public class StringValueData extends Group implements FieldContainer, ModelObject {

    String value;
    Payload payload;

    public StringValueData() {
    }

    public String getValue() {
        return value;
    }

    public void setDisplayName(String value) {
        this.value = value;
    }

    public void setOwnerName(String value) {
        this.value = value;
    }

    public void setPayload(Payload payload) {
        this.payload = payload;
    }

    public void setPayloadDirect(Payload payload) {
        this.payload = payload;
    }
}

package unnamed;

import com.drarovan.flt.document.core.master.device.AutomatableParameter;

/**
 * Asks the engine for the normalized value the plug-in reads from a text for the parameter; the
 * reply carries the same request id.
 */
public class AskValueRequest extends BaseAtom {

    private final int requestId;
    private final String text;

    public AskValueRequest(final AutomatableParameter target, final Integer requestId, final String text) {
        super(target);
        this.requestId = requestId;
        this.text = text;
    }

    public int getRequestId() {
        return requestId;
    }

    public String getText() {
        return text;
    }
}

package unnamed;

import com.drarovan.flt.document.core.master.device.AutomatableParameter;

/**
 * Asks the engine for the text the plug-in shows for a normalized value of the parameter; the
 * reply carries the same request id.
 */
public class AskTextRequest extends BaseAtom {

    private final int requestId;
    private final double normalizedValue;

    public AskTextRequest(final AutomatableParameter target, final Integer requestId, final Double normalizedValue) {
        super(target);
        this.requestId = requestId;
        this.normalizedValue = normalizedValue;
    }

    public int getRequestId() {
        return requestId;
    }

    public double getNormalizedValue() {
        return normalizedValue;
    }
}

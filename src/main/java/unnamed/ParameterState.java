package unnamed;

import com.drarovan.flt.document.core.master.device.AbstractPluginDevice;
import com.drarovan.flt.document.core.master.device.AutomatableParameter;

/**
 * The stored value of a parameter of a plug-in, known by the id the plug-in gives the parameter.
 */
public interface ParameterState {
    int getParamId();

    double getValue();

    /** The parameter of the device that the state belongs to, or null. */
    default AutomatableParameter findParameter(final AbstractPluginDevice device) {
        return device.getParamById(getParamId());
    }

    /** The state of the parameter as it is now. */
    static ParameterState capture(final AutomatableParameter parameter) {
        return new Stored(parameter.getAutomation().getParamId(parameter), parameter.getValue());
    }

    /** A state held apart from its parameter. */
    final class Stored implements ParameterState {
        private final int paramId;
        private final double value;

        public Stored(final int paramId, final double value) {
            this.paramId = paramId;
            this.value = value;
        }

        @Override
        public int getParamId() {
            return paramId;
        }

        @Override
        public double getValue() {
            return value;
        }
    }
}

package unnamed;

import com.drarovan.ramona.core.ParamValue;

/**
 * The window function a spectrum atom analyses with; PARENT takes the one of the enclosing
 * device.
 */
public enum WindowFunctionValue implements ParamValue {
    PARENT,
    RECTANGULAR,
    HANN,
    HAMMING,
    BLACKMAN,
    BLACKMAN_HARRIS
}

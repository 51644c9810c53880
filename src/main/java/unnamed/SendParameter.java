package unnamed;

/**
 * A send parameter: the amount and the mode (pre, post, auto) of a send.
 */
public interface SendParameter {
    Source getParameterSource();

    /** The parameter that chooses the send mode. */
    Object getParameter();

    /** Where the parameter's value is shown from. */
    interface Source {
        Object getLabelValue();
    }
}

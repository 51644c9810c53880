package unnamed;

import com.drarovan.ramona.core.Reference;

/**
 * The state of a show device: its execution order, when it goes to sleep (threshold, timeout),
 * its header and whether it is maximized.
 */
public interface ShowState {
    /** The state's model core. */
    ShowState getCore();

    Reference getExecOrder();

    Listenable getSleepThreshold();

    Listenable getSleepTimeout();

    Reference getHeader();

    Reference isMaximized();
}

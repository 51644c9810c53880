package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * A chain state that also keeps a property for each item.
 */
public interface ExtendedChainState extends ChainState {

    Listenable getPropertyFor(Context2 item);
}

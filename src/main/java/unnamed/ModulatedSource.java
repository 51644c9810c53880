package unnamed;

/**
 * A modulator whose point views have an amount: it names the key the amount slot binds to.
 */
public interface ModulatedSource {

    Object getAmountKey();
}

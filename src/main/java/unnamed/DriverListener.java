package unnamed;

/**
 * Hears how loading a controller driver's definition went: loaded, failed, reloaded (the master
 * definition and the new one) or broken by an error.
 */
public interface DriverListener {

    void onSuccess(DriverDefinition result);

    void onFailure(DriverDefinition master);

    void onComplete(DriverDefinition master, DriverDefinition result);

    void onError(DriverDefinition master, Throwable t);
}

/*
 * ResourceSource that also exposes a Resource through getResource.
 */
package unnamed;

public interface ResourceHolder extends ResourceSource {

    public com.drarovan.ramona.core.Resource getResource();
}

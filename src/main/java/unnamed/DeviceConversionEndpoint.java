/*
 * A named conversion endpoint exposing its device, its track and a settable output route.
 */
package unnamed;

public interface DeviceConversionEndpoint extends EndpointBase {
    String getName();

    void setName(String name);

    com.drarovan.ramona.core.CoreDevice getDevice();

    Color3 getOutputRoute();

    void setOutputRoute(Color3 route);

    com.drarovan.ramona.core.CoreTrack getTrack();
}

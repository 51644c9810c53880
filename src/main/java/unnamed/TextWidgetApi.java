package unnamed;

import com.drarovan.ramona.core.InvariantFailedException;
public interface TextWidgetApi {

    void checkInvariants() throws InvariantFailedException;

    WidgetType getWidgetType();

    // The facets of a text widget: the widget itself in its roles, and its type in its roles.

    WidgetBase asWidget();

    Device2 getDeviceContext();

    PeerInput getEventContext();

    Component asUnit();

    PeerTiming getTiming();

    com.drarovan.ramona.core.Group toGig();
}

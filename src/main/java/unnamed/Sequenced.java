/*
 * Renderable item that reports the group and element that own it, along with their modes.
 */
package unnamed;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.Element;
public interface Sequenced extends Renderable
{

    Group getOwnerGroup();

    GroupMode getGroupMode();

    Element getOwnerElement();

    ElementMode getElementMode();
}

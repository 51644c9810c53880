/*
 * Declares a Value with children: the child list, an owner, its own index and a child's position,
 * plus six item operations that each take an EventListener.
 */
package unnamed;

import java.util.List;

public interface ChildContainer extends Value {

    List getChildren();

    com.drarovan.ramona.core.ValueOwner getOwner();

    int getIndex();

    int indexOf(Value child);

    void addItem(EventListener value);

    void removeItem(EventListener value);

    void insertItem(EventListener value);

    void replaceItem(EventListener value);

    void moveItem(EventListener value);

    void clearItem(EventListener value);
}

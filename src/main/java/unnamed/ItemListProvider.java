/*
 * Item source that also hands back its items as a raw List.
 */
package unnamed;

import java.util.List;

public interface ItemListProvider extends ItemSource {
    
    List getItems();
    
}

/*
 * Item source whose items, selection and item positions are exposed through lists.
 */
package unnamed;

import java.util.List;

public interface ListSource extends ItemSource
{
    @Override
    List getItems();
    
    List getSelectedItems();
    
    int indexOf(final ListItem item);
}

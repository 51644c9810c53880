package unnamed;

import java.util.List;

/**
 * The automation data of a lane in a clip.
 */
public interface LaneData {

    List getItems();

    int getItemCount();
}

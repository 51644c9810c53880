/*
 * Compares oldList with newList and reports each edit through onRemoved and onInserted, so a
 * subclass can replay it on a list of its own. Both inputs stay unmodified: edits go to listCopy,
 * and each reported index is the position in that copy at that moment. Example: old [A,B,C] and
 * new [B,C] report one removal, A at 0; old [A] and new [X,A] report one insertion, X at 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class ListSynchronizer {
    // Reports the removals and insertions that turn oldList into newList.
    public void synchronize(List oldList, List newList) {
        assert Util.requireThird(oldList != null);
        assert Util.requireThird(newList != null);
        // i indexes listCopy and j indexes newList. Both advance together on a match, and only j's
        // partner i stays put when an old item is removed.
        int i = 0;
        List copyOfOldList = new ArrayList(oldList);
        int j = 0;
        List listCopy = new ArrayList(oldList);
        for(int l = 0; l < copyOfOldList.size(); l++) {
            Object obj = copyOfOldList.get(l);
            int newListIndex = newList.indexOf(obj);
            if(newListIndex == -1) {
                // Everything before i already matches newList, so the dropped item sits at
                // position i.
                removeAt(obj, i, listCopy);
            } else if(newListIndex == j) {
                i++;
                j++;
            } else if(newListIndex > j) {
                while(j < newListIndex) {
                    Object objFromNewList = newList.get(j);
                    int indexOfObjFromNewListInOldList = listCopy.indexOf(objFromNewList);
                    if(indexOfObjFromNewListInOldList != -1) {
                        removeAt(listCopy.get(indexOfObjFromNewListInOldList), indexOfObjFromNewListInOldList, listCopy);
                        if(indexOfObjFromNewListInOldList < i) {
                            i--;
                        }
                    }
                    insertAt(objFromNewList, i, listCopy);
                    i++;
                    j++;
                }
                j++;
                i++;
            }
        }
        // newList items left after the last old item are reported as insertions at their newList
        // index; listCopy is not updated here.
        while(i < newList.size()) {
            onInserted(newList.get(i), i);
            i++;
            j++;
        }

    }

    private void insertAt(Object obj, int newindex, List list) {
        list.add(newindex, obj);
        onInserted(obj, newindex);
    }

    private void removeAt(Object obj, int index, List list) {
        assert Util.requireThird(list.get(index).equals(obj));
        list.remove(index);
        onRemoved(obj, index);
    }

    protected abstract void onInserted(Object obj, int i);

    protected abstract void onRemoved(Object obj, int i);
}

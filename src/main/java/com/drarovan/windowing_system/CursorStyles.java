package com.drarovan.windowing_system;

import java.util.ArrayList;
import java.util.List;

/**
 * Cursor styles indexed in creation order: ARROW 0, CROSS_HAIR 1, INVISIBLE 2.
 */
public class CursorStyles extends NamedDataItem {
   /**
    * Must stay declared above the static styles, because static initialisers run in textual order
    * and create() would otherwise add to null.
    */
   private static final List CURSORS = new ArrayList<>(3);

   public static int count() {
      return CURSORS.size();
   }

   /**
    * The index equals the list size before insertion, so indices run from 0 to count() - 1 with no
    * gaps.
    */
   private static CursorStyles create(String name) {
      CursorStyles u = new CursorStyles(name, CURSORS.size());
      CURSORS.add(u);
      return u;
   }

   public static CursorStyles ARROW = create("arrow");
   public static CursorStyles CROSS_HAIR = create("cross-hair");
   public static CursorStyles INVISIBLE = create("invisible");
   /** Styles the editing tools ask for, after the three system ones. */
   public static CursorStyles DRAG = create("drag");
   public static CursorStyles VERTICAL_DRAG = create("vertical-drag");
   public static CursorStyles PENCIL = create("pencil");
   public static CursorStyles ADJUST = create("adjust");
   public static CursorStyles ZOOM_PAN = create("zoom-pan");
   /** The style a window shows when nothing asks for another. */
   public static CursorStyles DEFAULT = ARROW;

   /** The index of the default style. */
   public static int defaultId() {
      return DEFAULT.getIndex();
   }

   private CursorStyles(String name, int index) {
      super(name);
      this.index = index;
   }

   public int getIndex() {
      return index;
   }

   private final int index;
}

/*
 * Maps cursor ids to hotspot points, filled once by the static block when the class loads and read
 * through the two getters. register is private, so the table is fixed after loading, and a
 * duplicate id fails its assertion. The map is raw, and the getters cast its values back to
 * DoublePoint.
 */
package unnamed;

import java.util.HashMap;

import com.drarovan.base.geom.DoublePoint;
public class CursorHotspotRegistry
{
    /**
     * Keys are cursor id strings and values are DoublePoint hotspots holding x and y as
     * registered.
     */
    private static final HashMap hotspots = new HashMap();


    private static void register(final String id, final double x, final double y) {
        // Rejects a second registration of an id when assertions are enabled; without them the
        // later point replaces the earlier one in the map.
        assert UtilChecks.requireThird(!hotspots.containsKey(id));

        hotspots.put(id, new DoublePoint(x, y));
    }


    public static double getHotspotX(final String id) {
        // An unknown id fails the assertion when assertions are on; otherwise x falls back to 0.0,
        // the same result as for an id registered at 0, 0.
        final DoublePoint e = (DoublePoint) hotspots.get(id);
        assert UtilChecks.requireOther(e != null);
        return e != null ? e.getX() : 0.0;
    }


    public static double getHotspotY(final String id) {
        // Same lookup as getHotspotX, with 0.0 for an unknown id when assertions are off.
        final DoublePoint e = (DoublePoint)hotspots.get(id);
        assert UtilChecks.requireOther(e != null);
        return e != null ? e.getY() : 0.0;
    }

    static {
        // Each pair is x then y in the parameter order of register; many ids share the origin 0,
        // 0, and the rest keep their offsets exactly as listed, including half steps such as 5.5.
        register("pointer",                         0,    0);
        register("pen_pointer",                     5.5,  5.5);
        register("copy",                            0,    0);
        register("move",                            0,    0);
        register("draggable",                       0,    0);
        register("drop_disallowed",                 0,    0);
        register("drag_copy",                       0,    0);
        register("pointer_add",                     0,    0);
        register("pointer_adjust_value",            0,    0);
        register("pointer_subtract",                0,    0);
        register("pointer_adjust_value_horizontal", 0,    0);
        register("pointer_adjust_mono_modulation",  0,    0);
        register("pointer_adjust_poly_modulation",  0,    0);
        register("knife",                           0,    0);
        register("crosshair",                       7.5,  7.5);
        register("text",                            3.5,  9.5);
        register("hand",                            5.0,  3.0);
        register("touch",                           10.5, 10.5);
        register("magnify",                         6.0,  6.0);
        register("resize_horizontal",               9.5,  5.5);
        register("resize_vertical",                 5.0,  9.0);
        register("resize_left_edge",                7.5,  7.0);
        register("resize_right_edge",               9.0,  7.0);
        register("resize_top_edge",                 7.0,  7.5);
        register("resize_bottom_edge",              7.0,  9.0);
        register("resize_west_south",               7.0,  7.0);
        register("resize_east_north",               7.0,  7.0);

        // Registration order does not matter, since each id is unique and looked up by key alone.
        register("pencil",                          0,    16.0);
        register("time_selection",                  3.0,  9.0);
        register("eraser",                          0,    14.0);
        register("clip_extend",                     3.5,  9.5);
        register("clip_extend_loop",                3.5,  9.5);
        register("clip_extend_loop_off",            3.5,  9.5);
        register("loop_duration",                   3.5,  9.5);
        register("extend_left",                     1.5,  9.5);
        register("extend_right",                    3.5,  9.5);
        register("event_stretch_left",              9.5,  9.5);
        register("event_stretch_right",             1.5,  9.5);
        register("marker_drag",                     8.5,  5.0);
        register("fade_in",                         8.5,  5.0);
        register("fade_out",                        8.5,  5.0);
        register("warp_slide",                      12.5, 9.5);
        register("curvature_in",                    5.0,  9.5);
        register("curvature_out",                   5.0,  9.5);
        register("curve_drag",                      5.0,  9.5);
        register("sample_stop",                     12.5, 9.5);

        register("follow_link",                     7.5,  2.5);
        register("slide_content",                   12.5, 10.0);
    }
}

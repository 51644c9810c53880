package com.drarovan.flt.control_surface.values;

public interface ColorSetting {
}

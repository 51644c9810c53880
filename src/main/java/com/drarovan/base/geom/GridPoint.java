package com.drarovan.base.geom;

public interface GridPoint {
}

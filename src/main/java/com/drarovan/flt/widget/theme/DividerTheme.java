package com.drarovan.flt.widget.theme;

public interface DividerTheme {
}

package com.drarovan.flt.prefs;

public class DocumentEntry {
}

package com.drarovan.flt.app;

public class Application {
}

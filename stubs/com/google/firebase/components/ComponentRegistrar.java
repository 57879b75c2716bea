package com.google.firebase.components;

import java.util.List;

/** Stand-in for Firebase's ComponentRegistrar: hands out the components it registers. */
public interface ComponentRegistrar {
    List getComponents();
}

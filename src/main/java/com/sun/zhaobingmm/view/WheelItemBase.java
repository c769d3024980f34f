/*
 * Requires each implementation to report a name string through getName.
 */
package com.sun.zhaobingmm.view;

public interface WheelItemBase {
    public String getName();
}

/*
 * Integer identifiers for two colour resources, each a compile-time constant.
 */
package com.zenvolio.emojilibrary;

public final class R$color {
    public static final int horizontal_divider = 2131492938;
    public static final int horizontal_vertical = 2131492939;
}

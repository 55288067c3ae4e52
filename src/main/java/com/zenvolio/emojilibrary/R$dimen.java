/*
 * Integer identifiers for dimension resources: two activity margins and a tab width.
 */
package com.zenvolio.emojilibrary;

public final class R$dimen {
    public static final int activity_horizontal_margin = 2131230746;
    public static final int activity_vertical_margin = 2131230797;
    public static final int tab_width = 2131230902;
}

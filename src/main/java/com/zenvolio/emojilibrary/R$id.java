/*
 * Integer identifiers for views, such as the emoji pagers, the tab strip and its per-category
 * buttons, backspace, grid and icon views.
 */
package com.zenvolio.emojilibrary;

public final class R$id {
    /**
     * Fields without an initializer here are set once in the static block below; lacking a
     * constant initializer, they are not compile-time constants, so other classes read them at run
     * time instead of copying the value, and they cannot be used as switch case labels.
     */
    public static final int delIv;
    public static final int dotLL;
    /**
     * Only emoji_pager and emojis_tab are initialized inline, so only these two are compile-time
     * constants.
     */
    public static final int emoji_pager = 2131559399;
    public static final int emojicon_icon;
    public static final int emojicon_icon_name;
    public static final int emojicon_icon_show;
    public static final int emojis_backspace;
    public static final int emojis_pager;
    public static final int emojis_tab = 2131559400;
    public static final int emojis_tab_0_recents;
    public static final int emojis_tab_1_people;
    public static final int emojis_tab_2_nature;
    public static final int emojis_tab_3_objects;
    public static final int emojis_tab_4_cars;
    public static final int emojis_tab_5_punctuation;
    public static final int emoticonPager;
    public static final int emoticon_icon;
    public static final int emoticon_show;
    public static final int emotionTypeLL;
    public static final int gridView;
    public static final int tabIv;

    static {
        delIv = 2131559330;
        dotLL = 2131559410;
        emojicon_icon = 2131559329;
        emojicon_icon_name = 2131559294;
        emojicon_icon_show = 2131559293;
        emojis_backspace = 2131559407;
        emojis_pager = 2131559408;
        emojis_tab_0_recents = 2131559401;
        emojis_tab_1_people = 2131559402;
        emojis_tab_2_nature = 2131559403;
        emojis_tab_3_objects = 2131559404;
        emojis_tab_4_cars = 2131559405;
        emojis_tab_5_punctuation = 2131559406;
        emoticonPager = 2131559409;
        emoticon_icon = 2131559331;
        emoticon_show = 2131559295;
        emotionTypeLL = 2131559411;
        gridView = 2131558709;
        tabIv = 2131559597;
    }
}

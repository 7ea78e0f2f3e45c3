/*
 * Exposes style and theme resource ids as int constants. As with ShareStrings, callers compile
 * each value into their own code, so every number must match the style table that is packaged with
 * the app.
 */
package com.lidroid.share;

/**
 * Style resource ids.
 */
public final class ShareStyles {

    public static final int umeng_socialize_action_bar_itemlayout = 2131361792;
    public static final int umeng_socialize_action_bar_item_im = 2131361793;
    public static final int umeng_socialize_action_bar_item_tv = 2131361794;
    public static final int umeng_socialize_popup_dialog_anim = 2131361795;
    public static final int umeng_socialize_popup_dialog = 2131361796;
    public static final int umeng_socialize_dialog_animations = 2131361797;
    public static final int umeng_socialize_dialog_anim_fade = 2131361798;
    public static final int umeng_socialize_shareboard_animation = 2131361799;
    public static final int Theme_UMDialog = 2131361800;
    public static final int Theme_UMDefault = 2131361801;

    public static final int umeng_socialize_divider = 2131361802;
    public static final int umeng_socialize_list_item = 2131361803;
    public static final int umeng_socialize_edit_padding = 2131361804;

}

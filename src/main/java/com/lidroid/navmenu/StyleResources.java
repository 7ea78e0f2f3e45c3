/*
 * Gives style and theme names int values through static final fields on a final class. All but
 * NavMenu are literal compile-time constants that the compiler copies into readers. NavMenu is set
 * in the static block, so it is fetched from this class at run time and cannot be a switch case
 * label. Fields are grouped by name rather than by value, so numbers run out of order and related
 * values sit far apart.
 */
package com.lidroid.navmenu;

public final class StyleResources {

	/**
	 * The theme values fill 2131361886 to 2131361893 across three places: these two, the light and
	 * no-action-bar themes further down, and Sherlock___Theme_DarkActionBar at 2131361888.
	 */
	public static final int Sherlock___Theme = 2131361886;
    public static final int Theme_Sherlock = 2131361889;
    /**
     * Widget holds 2131361805, the lowest value in the class. The highest is NavMenu at
     * 2131361917, so the next unused number cannot be read off the last line.
     */
    public static final int Widget = 2131361805;

    /**
     * These four skip 2131361843, which belongs to Sherlock___Widget_Holo_ListView further down.
     */
    public static final int Widget_Sherlock_Spinner_DropDown_ActionBar = 2131361841;
    public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 2131361842;
    public static final int Widget_Sherlock_ListView_DropDown = 2131361844;
    public static final int Widget_Sherlock_Light_ListView_DropDown = 2131361845;

    /**
     * This group fills every value from 2131361806 to 2131361826, which is 21 fields.
     * Widget_Sherlock_ActionBar_Solid, at 2131361808, is listed after the light entry at
     * 2131361809.
     */
    public static final int Sherlock___Widget_ActionBar = 2131361806;
    public static final int Widget_Sherlock_ActionBar = 2131361807;
    public static final int Widget_Sherlock_Light_ActionBar = 2131361809;
    public static final int Widget_Sherlock_ActionBar_Solid = 2131361808;
    public static final int Widget_Sherlock_Light_ActionBar_Solid = 2131361810;
    public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 2131361811;
    public static final int Widget_Sherlock_ActionBar_TabView = 2131361812;
    public static final int Widget_Sherlock_Light_ActionBar_TabView = 2131361813;
    public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 2131361814;
    public static final int Widget_Sherlock_ActionBar_TabBar = 2131361815;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar = 2131361816;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 2131361817;
    public static final int Widget_Sherlock_ActionBar_TabText = 2131361818;
    public static final int Widget_Sherlock_Light_ActionBar_TabText = 2131361819;
    public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 2131361820;
    public static final int Widget_Sherlock_ActionButton = 2131361821;
    public static final int Widget_Sherlock_Light_ActionButton = 2131361822;
    public static final int Widget_Sherlock_ActionButton_CloseMode = 2131361823;
    public static final int Widget_Sherlock_Light_ActionButton_CloseMode = 2131361824;
    public static final int Widget_Sherlock_ActionButton_Overflow = 2131361825;
    public static final int Widget_Sherlock_Light_ActionButton_Overflow = 2131361826;

    /**
     * These three continue from 2131361828. The value just below, 2131361827, belongs to
     * Sherlock___Widget_ActionMode further down.
     */
    public static final int Widget_Sherlock_ActionMode = 2131361828;
    public static final int Widget_Sherlock_Light_ActionMode = 2131361829;
    public static final int Widget_Sherlock_Light_ActionMode_Inverse = 2131361830;

    /**
     * Listed in reverse: the light small button holds 2131361839, one above
     * Widget_Sherlock_Button_Small at 2131361838.
     */
    public static final int Widget_Sherlock_Light_Button_Small = 2131361839;
    public static final int Widget_Sherlock_Button_Small = 2131361838;

    /**
     * Down these lines the values go 2131361887, 2131361891, 2131361893, 2131361892 and
     * 2131361890, so line order gives no hint of numeric order.
     */
    public static final int Sherlock___Theme_Light = 2131361887;
    public static final int Theme_Sherlock_Light_DarkActionBar = 2131361891;
    public static final int Theme_Sherlock_Light_NoActionBar = 2131361893;
    public static final int Theme_Sherlock_NoActionBar = 2131361892;
    public static final int Theme_Sherlock_Light = 2131361890;

    /**
     * The small text appearances climb from 2131361875 here to 2131361876 and 2131361877, which
     * sit on later lines.
     */
    public static final int Sherlock___TextAppearance_Small = 2131361875;
    public static final int Sherlock___Theme_DarkActionBar = 2131361888;
    
    /**
     * This mixed block supplies values missing from the groups above, such as 2131361827 and
     * 2131361843. Its run from 2131361846 to 2131361858 lacks only 2131361850, which sits alone
     * further down.
     */
    public static final int Sherlock___Widget_ActionMode = 2131361827;
    public static final int Sherlock___Widget_Holo_ListView = 2131361843;
    public static final int Sherlock___Widget_Holo_Spinner = 2131361840;
    public static final int Sherlock___Widget_Holo_DropDownItem = 2131361846;
    public static final int Widget_Sherlock_DropDownItem_Spinner = 2131361847;
    public static final int Sherlock___Widget_ActivityChooserView = 2131361835;
    public static final int Widget_Sherlock_ActivityChooserView = 2131361836;
    public static final int Widget_Sherlock_Light_ActivityChooserView = 2131361837;
    public static final int Widget_Sherlock_Light_DropDownItem_Spinner = 2131361848;
    public static final int Widget_Sherlock_PopupWindow_ActionMode = 2131361849;
    public static final int Widget_Sherlock_ProgressBar = 2131361851;
    public static final int Widget_Sherlock_Light_ProgressBar = 2131361852;
    public static final int Widget_Sherlock_ProgressBar_Horizontal = 2131361853;
    public static final int Widget_Sherlock_Light_ProgressBar_Horizontal = 2131361854;
    public static final int Widget_Sherlock_TextView_SpinnerItem = 2131361855;
    /**
     * Out of line order: Sherlock___Widget_SearchAutoCompleteTextView holds 2131361856, one below
     * this field at 2131361857.
     */
    public static final int Widget_Sherlock_SearchAutoCompleteTextView = 2131361857;
    public static final int Sherlock___Widget_SearchAutoCompleteTextView = 2131361856;
    public static final int Widget_Sherlock_Light_SearchAutoCompleteTextView = 2131361858;
    /**
     * The title here, at 2131361881, and the subtitle at 2131361882 belong numerically to the
     * search result values 2131361880 to 2131361885, which are spread over later lines.
     */
    public static final int TextAppearance_Sherlock_SearchResult_Title = 2131361881;
    public static final int Widget_Sherlock_ListPopupWindow = 2131361831;
    public static final int Widget_Sherlock_Light_ListPopupWindow = 2131361832;
    public static final int Widget_Sherlock_PopupMenu = 2131361833;
    public static final int Widget_Sherlock_Light_PopupMenu = 2131361834;
    public static final int TextAppearance_Sherlock_SearchResult_Subtitle = 2131361882;
    
    public static final int Widget_Sherlock_Light_PopupWindow_ActionMode = 2131361850;
    
    public static final int TextAppearance_Sherlock = 2131361879;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 2131361870;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 2131361872;
    public static final int TextAppearance_Sherlock_Small = 2131361876;
    public static final int TextAppearance_Sherlock_Widget_DropDownItem = 2131361874;
    
    /**
     * The base titles and subtitles take the even values 2131361860 to 2131361866. The Inverse
     * entries below take the odd values 2131361861 to 2131361867 between them.
     */
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title = 2131361860;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 2131361862;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title = 2131361864;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 2131361866;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu = 2131361868;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large = 2131361869;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small = 2131361871;
    public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 2131361873;
    
    /**
     * At 2131361859 this opens a gapless run that continues through the popup menu and drop-down
     * item entries up to 2131361874.
     */
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu = 2131361859;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 2131361861;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 2131361863;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 2131361865;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 2131361867;
    
    public static final int TextAppearance_Sherlock_Light_SearchResult_Title = 2131361884;
    public static final int TextAppearance_Sherlock_Light_SearchResult_Subtitle = 2131361885;
    public static final int TextAppearance_Sherlock_Light_Small = 2131361877;
    public static final int TextAppearance_Sherlock_SearchResult = 2131361880;
    public static final int TextAppearance_Sherlock_Widget_DropDownHint = 2131361878;
    
    public static final int TextAppearance_Sherlock_Light_SearchResult = 2131361883;
    
    /**
     * The nav entries start 21 above Theme_Sherlock_Light_NoActionBar at 2131361893. navListStyle
     * holds 2131361916, although it is listed before navPinnedHeaderTextAppearance at 2131361915.
     */
    public static final int navItemTitleTextAppearance = 2131361914;
    public static final int navListStyle = 2131361916;
    public static final int navPinnedHeaderTextAppearance = 2131361915;
    /**
     * As a blank final, NavMenu must be assigned exactly once in the static block. There it gets
     * 2131361917, one above navListStyle.
     */
    public static final int NavMenu;

    // assigned at class initialization, not as compile-time constants
    static {
        NavMenu = 2131361917;
    }
}

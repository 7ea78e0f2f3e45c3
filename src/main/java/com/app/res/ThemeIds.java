/*
 * Holds a flat table of named int constants with no behaviour; other code reads the values by
 * name. The 113 values fill the contiguous run 2131361805 to 2131361917 with each number used
 * exactly once, though declaration order does not follow numeric order. Because every field is a
 * static final int set from a literal, the compiler copies the value into each class that uses it,
 * so a changed number reaches callers only when they are recompiled.
 */
package com.app.res;

/**
 * Declared final so it cannot be subclassed; it acts only as a namespace for the constants below
 * and keeps no state.
 */
public final class ThemeIds {
	/**
	 * Names with a triple underscore, such as Sherlock___Theme (2131361886), are separate
	 * constants from look-alike names such as Theme_Sherlock (2131361889); they differ by three,
	 * so mixing them up picks a different value.
	 */
	public static final int Sherlock___TextAppearance_Small = 2131361875;
	public static final int Sherlock___Theme = 2131361886;
	public static final int Sherlock___Theme_Light = 2131361887;
	public static final int Sherlock___Theme_DarkActionBar = 2131361888;
	/**
	 * Theme_Sherlock through Theme_Sherlock_NoActionBar run from 2131361889 to 2131361893, one
	 * above Sherlock___Theme_DarkActionBar at 2131361888.
	 */
	public static final int Theme_Sherlock = 2131361889;
	public static final int Theme_Sherlock_Light = 2131361890;
	public static final int Theme_Sherlock_Light_DarkActionBar = 2131361891;
	/**
	 * Declared before its dark counterpart yet one higher: Theme_Sherlock_Light_NoActionBar is
	 * 2131361893 and Theme_Sherlock_NoActionBar is 2131361892, so finding a neighbour by
	 * declaration position gives the other value.
	 */
	public static final int Theme_Sherlock_Light_NoActionBar = 2131361893;
	public static final int Theme_Sherlock_NoActionBar = 2131361892;
	public static final int Sherlock___Widget_SearchAutoCompleteTextView = 2131361856;
	/**
	 * Widget holds 2131361805, the lowest value in the table; the Widget_Sherlock and
	 * Sherlock___Widget names above and below fill the run up to 2131361858.
	 */
	public static final int Widget = 2131361805;
	public static final int Widget_Sherlock_ActionBar = 2131361807;
	public static final int Widget_Sherlock_ActionBar_TabView = 2131361812;
	public static final int Widget_Sherlock_ActionBar_TabBar = 2131361815;
	public static final int Widget_Sherlock_Spinner_DropDown_ActionBar = 2131361841;
	public static final int Widget_Sherlock_ActionButton = 2131361821;
	public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 2131361820;
	public static final int Widget_Sherlock_ActionButton_Overflow = 2131361825;
	public static final int Widget_Sherlock_ActionMode = 2131361828;
	public static final int Widget_Sherlock_ActivityChooserView = 2131361836;
	public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 2131361842;
	public static final int Widget_Sherlock_Button_Small = 2131361838;
	public static final int Widget_Sherlock_DropDownItem_Spinner = 2131361847;
	public static final int Widget_Sherlock_ProgressBar_Horizontal = 2131361853;
	public static final int Widget_Sherlock_TextView_SpinnerItem = 2131361855;
	/**
	 * The lower-camel-case names from here through blueSky take 2131361894 to 2131361916, just
	 * above the Theme_ block, in an order unrelated to their values; myAlertDialog, for example,
	 * is 2131361902.
	 */
	public static final int myAlertDialog = 2131361902;
	public static final int preference = 2131361906;
	public static final int actionModeForEditText = 2131361895;
	public static final int preferenceTop = 2131361908;
	public static final int editText = 2131361904;
	public static final int actionBarTitle = 2131361896;
	public static final int actionButtonOverflow = 2131361903;
	public static final int checkboxStyle = 2131361901;
	public static final int listSeparatorTextViewStyle = 2131361898;
	public static final int actionButton = 2131361905;
	public static final int actionBar = 2131361897;
	public static final int actionIndeterminateProgressbar = 2131361900;
	public static final int textAppearanceLarge = 2131361899;
	public static final int actionMode = 2131361894;
	public static final int preferenceCheckBox = 2131361907;
	public static final int preferenceMiddle = 2131361910;
	public static final int checkBoxPreference = 2131361911;
	public static final int preferenceBottom = 2131361909;
	public static final int blueSky_Dialog = 2131361913;
	public static final int navItemTitleTextAppearance = 2131361914;
	public static final int navPinnedHeaderTextAppearance = 2131361915;
	public static final int navListStyle = 2131361916;
	public static final int blueSky = 2131361912;
	
	
	/**
	 * NavMenu carries 2131361917, the highest value in the table, one above navListStyle.
	 */
	public static final int NavMenu = 2131361917;

	/**
	 * The TextAppearance_Sherlock group spans 2131361859 to 2131361885, between the widget values
	 * and Sherlock___Theme; Sherlock___TextAppearance_Small (2131361875), declared at the top,
	 * falls inside this span.
	 */
	public static final int TextAppearance_Sherlock = 2131361879;
	public static final int TextAppearance_Sherlock_Light_SearchResult = 2131361883;
	public static final int TextAppearance_Sherlock_Light_SearchResult_Subtitle = 2131361885;
	public static final int TextAppearance_Sherlock_Light_SearchResult_Title = 2131361884;
	public static final int TextAppearance_Sherlock_Light_Small = 2131361877;
	public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 2131361870;
	public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 2131361872;
	public static final int TextAppearance_Sherlock_SearchResult = 2131361880;
	public static final int TextAppearance_Sherlock_SearchResult_Subtitle = 2131361882;
	public static final int TextAppearance_Sherlock_SearchResult_Title = 2131361881;
	public static final int TextAppearance_Sherlock_Small = 2131361876;
	public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu = 2131361859;
	public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 2131361862;
	public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 2131361863;
	public static final int TextAppearance_Sherlock_Widget_ActionBar_Title = 2131361860;
	public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 2131361861;
	public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 2131361866;
	public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 2131361867;
	public static final int TextAppearance_Sherlock_Widget_ActionMode_Title = 2131361864;
	public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 2131361865;
	public static final int TextAppearance_Sherlock_Widget_DropDownHint = 2131361878;
	public static final int TextAppearance_Sherlock_Widget_DropDownItem = 2131361874;
	public static final int TextAppearance_Sherlock_Widget_PopupMenu = 2131361868;
	public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large = 2131361869;
	public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small = 2131361871;
	public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 2131361873;
	
	/**
	 * These six triple-underscore widget names are interleaved with the Widget_Sherlock values
	 * rather than grouped, e.g. Sherlock___Widget_ActionBar is 2131361806, directly below
	 * Widget_Sherlock_ActionBar.
	 */
	public static final int Sherlock___Widget_ActionBar = 2131361806;
	public static final int Sherlock___Widget_ActionMode = 2131361827;
	public static final int Sherlock___Widget_ActivityChooserView = 2131361835;
	public static final int Sherlock___Widget_Holo_DropDownItem = 2131361846;
	public static final int Sherlock___Widget_Holo_ListView = 2131361843;
	public static final int Sherlock___Widget_Holo_Spinner = 2131361840;
	
	/**
	 * Light names sit next to their dark counterparts but not always one apart:
	 * Widget_Sherlock_ActionButton_CloseMode is 2131361823 and its Light form 2131361824, while
	 * Widget_Sherlock_ActionBar_Solid is 2131361808 and its Light form 2131361810.
	 */
	public static final int Widget_Sherlock_ActionBar_Solid = 2131361808;
	public static final int Widget_Sherlock_ActionBar_TabText = 2131361818;
	public static final int Widget_Sherlock_ActionButton_CloseMode = 2131361823;
	public static final int Widget_Sherlock_Light_ActionBar = 2131361809;
	public static final int Widget_Sherlock_Light_ActionBar_Solid = 2131361810;
	public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 2131361811;
	public static final int Widget_Sherlock_Light_ActionBar_TabBar = 2131361816;
	public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 2131361817;
	public static final int Widget_Sherlock_Light_ActionBar_TabText = 2131361819;
	public static final int Widget_Sherlock_Light_ActionBar_TabView = 2131361813;
	public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 2131361814;
	public static final int Widget_Sherlock_Light_ActionButton = 2131361822;
	public static final int Widget_Sherlock_Light_ActionButton_CloseMode = 2131361824;
	public static final int Widget_Sherlock_Light_ActionButton_Overflow = 2131361826;
	public static final int Widget_Sherlock_Light_ActionMode = 2131361829;
	public static final int Widget_Sherlock_Light_ActionMode_Inverse = 2131361830;
	public static final int Widget_Sherlock_Light_ActivityChooserView = 2131361837;
	public static final int Widget_Sherlock_Light_Button_Small = 2131361839;
	public static final int Widget_Sherlock_Light_DropDownItem_Spinner = 2131361848;
	public static final int Widget_Sherlock_Light_ListPopupWindow = 2131361832;
	public static final int Widget_Sherlock_Light_ListView_DropDown = 2131361845;
	public static final int Widget_Sherlock_Light_PopupMenu = 2131361834;
	public static final int Widget_Sherlock_Light_PopupWindow_ActionMode = 2131361850;
	public static final int Widget_Sherlock_Light_ProgressBar = 2131361852;
	public static final int Widget_Sherlock_Light_ProgressBar_Horizontal = 2131361854;
	public static final int Widget_Sherlock_Light_SearchAutoCompleteTextView = 2131361858;
	public static final int Widget_Sherlock_ListPopupWindow = 2131361831;
	public static final int Widget_Sherlock_ListView_DropDown = 2131361844;
	public static final int Widget_Sherlock_PopupMenu = 2131361833;
	public static final int Widget_Sherlock_PopupWindow_ActionMode = 2131361849;
	public static final int Widget_Sherlock_ProgressBar = 2131361851;
	/**
	 * The last declared constant, 2131361857, is one above
	 * Sherlock___Widget_SearchAutoCompleteTextView and one below its Light form, another case
	 * where declaration position is no guide to value.
	 */
	public static final int Widget_Sherlock_SearchAutoCompleteTextView = 2131361857;
}

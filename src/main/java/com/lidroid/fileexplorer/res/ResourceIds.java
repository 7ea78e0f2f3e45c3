/*
 * Holds 109 named int constants and nothing else; the class is final and has no methods, so code
 * reads it only by static reference. Each field is a static final int set to a literal, so javac
 * copies the number into every class that reads it. A changed value reaches those readers only
 * when they are recompiled. The values are all distinct and together cover every integer from
 * 2131361805, held by Widget, to 2131361913, held by blueSky_Dialog, with no gaps. Any number
 * picked from inside that run therefore duplicates an existing name.
 */
package com.lidroid.fileexplorer.res;

/**
 * Style resource IDs.
 */
public final class ResourceIds {
    
    /**
     * Lines are ordered by name in character-code order, with capitals before lower case, not by
     * value. So Sherlock___Theme at 2131361886 is followed by Sherlock___Theme_DarkActionBar at
     * 2131361888 and then by Sherlock___Theme_Light at 2131361887. The names with three
     * underscores sort first because the next character after Sherlock decides their place.
     */
    public static final int Sherlock___TextAppearance_Small = 2131361875;
    public static final int Sherlock___Theme = 2131361886;
    public static final int Sherlock___Theme_DarkActionBar = 2131361888;
    public static final int Sherlock___Theme_Light = 2131361887;
    public static final int Sherlock___Widget_ActionBar = 2131361806;
    public static final int Sherlock___Widget_ActionMode = 2131361827;
    public static final int Sherlock___Widget_ActivityChooserView = 2131361835;
    public static final int Sherlock___Widget_Holo_DropDownItem = 2131361846;
    public static final int Sherlock___Widget_Holo_ListView = 2131361843;
    public static final int Sherlock___Widget_Holo_Spinner = 2131361840;
    public static final int Sherlock___Widget_SearchAutoCompleteTextView = 2131361856;
    /**
     * Within this block, a name and its _Inverse partner hold adjacent values. For example,
     * TextAppearance_Sherlock_Widget_ActionBar_Title is 2131361860 and its _Inverse is 2131361861,
     * and then Subtitle and Subtitle_Inverse take 2131361862 and 2131361863. The list order by
     * name still puts Subtitle above Title.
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
     * The five Theme_Sherlock entries take 2131361889 through 2131361893, directly above the three
     * Sherlock___Theme values 2131361886 to 2131361888. Name order again differs from value order:
     * Theme_Sherlock_NoActionBar, listed last, holds 2131361892, one below
     * Theme_Sherlock_Light_NoActionBar at 2131361893.
     */
    public static final int Theme_Sherlock = 2131361889;
    public static final int Theme_Sherlock_Light = 2131361890;
    public static final int Theme_Sherlock_Light_DarkActionBar = 2131361891;
    public static final int Theme_Sherlock_Light_NoActionBar = 2131361893;
    public static final int Theme_Sherlock_NoActionBar = 2131361892;
    /**
     * The bare name Widget holds the smallest value in the class, 2131361805, and sorts ahead of
     * every Widget_ name because it is a prefix of them.
     */
    public static final int Widget = 2131361805;
    /**
     * Plain and Light widget entries interleave by value even though name order lists all Light
     * lines together. For example, Widget_Sherlock_ActionBar and its _Solid are 2131361807 and
     * 2131361808, and the Light versions follow at 2131361809 through 2131361811. Further down,
     * Widget_Sherlock_ListPopupWindow at 2131361831 sits one below
     * Widget_Sherlock_Light_ListPopupWindow at 2131361832.
     */
    public static final int Widget_Sherlock_ActionBar = 2131361807;
    public static final int Widget_Sherlock_ActionBar_Solid = 2131361808;
    public static final int Widget_Sherlock_ActionBar_TabBar = 2131361815;
    public static final int Widget_Sherlock_ActionBar_TabText = 2131361818;
    public static final int Widget_Sherlock_ActionBar_TabView = 2131361812;
    public static final int Widget_Sherlock_ActionButton = 2131361821;
    public static final int Widget_Sherlock_ActionButton_CloseMode = 2131361823;
    public static final int Widget_Sherlock_ActionButton_Overflow = 2131361825;
    public static final int Widget_Sherlock_ActionMode = 2131361828;
    public static final int Widget_Sherlock_ActivityChooserView = 2131361836;
    public static final int Widget_Sherlock_Button_Small = 2131361838;
    public static final int Widget_Sherlock_DropDownItem_Spinner = 2131361847;
    public static final int Widget_Sherlock_Light_ActionBar = 2131361809;
    public static final int Widget_Sherlock_Light_ActionBar_Solid = 2131361810;
    public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 2131361811;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar = 2131361816;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 2131361817;
    public static final int Widget_Sherlock_Light_ActionBar_TabText = 2131361819;
    public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 2131361820;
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
    /**
     * Light sorts before ListPopupWindow and ListView because g comes before s, so these Light
     * lines appear before the plain Widget_Sherlock_List entries.
     */
    public static final int Widget_Sherlock_Light_ListPopupWindow = 2131361832;
    public static final int Widget_Sherlock_Light_ListView_DropDown = 2131361845;
    public static final int Widget_Sherlock_Light_PopupMenu = 2131361834;
    public static final int Widget_Sherlock_Light_PopupWindow_ActionMode = 2131361850;
    public static final int Widget_Sherlock_Light_ProgressBar = 2131361852;
    public static final int Widget_Sherlock_Light_ProgressBar_Horizontal = 2131361854;
    public static final int Widget_Sherlock_Light_SearchAutoCompleteTextView = 2131361858;
    public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 2131361842;
    public static final int Widget_Sherlock_ListPopupWindow = 2131361831;
    public static final int Widget_Sherlock_ListView_DropDown = 2131361844;
    public static final int Widget_Sherlock_PopupMenu = 2131361833;
    public static final int Widget_Sherlock_PopupWindow_ActionMode = 2131361849;
    public static final int Widget_Sherlock_ProgressBar = 2131361851;
    public static final int Widget_Sherlock_ProgressBar_Horizontal = 2131361853;
    public static final int Widget_Sherlock_SearchAutoCompleteTextView = 2131361857;
    public static final int Widget_Sherlock_Spinner_DropDown_ActionBar = 2131361841;
    public static final int Widget_Sherlock_TextView_SpinnerItem = 2131361855;
    /**
     * Lower-case names sort after every capitalised one, so this block closes the class. It starts
     * at actionBar even though actionBarTitle, listed next, holds the smaller value: 2131361896
     * against 2131361897.
     */
    public static final int actionBar = 2131361897;
    public static final int actionBarTitle = 2131361896;
    public static final int actionButton = 2131361905;
    public static final int actionButtonOverflow = 2131361903;
    public static final int actionIndeterminateProgressbar = 2131361900;
    public static final int actionMode = 2131361894;
    public static final int actionModeForEditText = 2131361895;
    public static final int blueSky = 2131361912;
    public static final int blueSky_Dialog = 2131361913;
    /**
     * checkBoxPreference precedes checkboxStyle because capital B sorts before lower-case b,
     * although its value 2131361911 is higher than 2131361901.
     */
    public static final int checkBoxPreference = 2131361911;
    public static final int checkboxStyle = 2131361901;
    public static final int editText = 2131361904;
    public static final int listSeparatorTextViewStyle = 2131361898;
    public static final int myAlertDialog = 2131361902;
    public static final int preference = 2131361906;
    public static final int preferenceBottom = 2131361909;
    public static final int preferenceCheckBox = 2131361907;
    public static final int preferenceMiddle = 2131361910;
    public static final int preferenceTop = 2131361908;
    /**
     * textAppearanceLarge is last only by name; its value 2131361899 sits near the bottom of the
     * lower-case block's 2131361894 to 2131361913 span.
     */
    public static final int textAppearanceLarge = 2131361899;
}

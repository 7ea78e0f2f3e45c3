/*
 * Holds integer identifiers for styles and themes as compile-time constants, one public static
 * final int per name, with no methods that act on them. Callers read a field by name and pass the
 * int wherever a style identifier is wanted. Because each field is a constant expression, javac
 * copies its value into every caller's bytecode, so after a value is edited here every class that
 * uses it must be recompiled or it keeps the old number. The class holds no mutable state and
 * needs no call order.
 */
package com.lidroid.fileexplorer.cloud;

/**
 * Final, so it cannot be subclassed; every member except the no-argument constructor is static.
 */
public final class StyleIds
{

  /**
   * Fields are listed in ASCII order of their names, not by value: capitalised names come first
   * and lowercase ones follow from actionBar on, so AppBaseTheme (0x7f0a007e, with AppTheme the
   * highest pair) tops the list while Widget (0x7f0a000d), the smallest value, sits far below. A
   * new name belongs at its alphabetical place, not beside its numeric neighbour, and low halves
   * 0x007a to 0x007d are not used by any field here.
   */
  public static final int AppBaseTheme = 0x7f0a007e;
  public static final int AppTheme = 0x7f0a007f;
  /**
   * Names with three underscores, such as Sherlock___Theme, are separate constants from
   * single-underscore names like Theme_Sherlock and carry different values (0x7f0a005e against
   * 0x7f0a0061), so one cannot stand in for the other.
   */
  public static final int Sherlock___TextAppearance_Small = 0x7f0a0053;
  public static final int Sherlock___Theme = 0x7f0a005e;
  public static final int Sherlock___Theme_DarkActionBar = 0x7f0a0060;
  public static final int Sherlock___Theme_Light = 0x7f0a005f;
  public static final int Sherlock___Widget_ActionBar = 0x7f0a000e;
  public static final int Sherlock___Widget_ActionMode = 0x7f0a0023;
  public static final int Sherlock___Widget_ActivityChooserView = 0x7f0a002b;
  public static final int Sherlock___Widget_Holo_DropDownItem = 0x7f0a0036;
  public static final int Sherlock___Widget_Holo_ListView = 0x7f0a0033;
  public static final int Sherlock___Widget_Holo_Spinner = 0x7f0a0030;
  public static final int Sherlock___Widget_SearchAutoCompleteTextView = 0x7f0a0040;
  /**
   * Every value shares the high half 0x7f0a; checked one by one, the 111 low halves are all
   * distinct, so comparing ints picks out exactly one name. TextAppearance_ names and
   * Sherlock___TextAppearance_Small together fill 0x0043 to 0x005d.
   */
  public static final int TextAppearance_Sherlock = 0x7f0a0057;
  public static final int TextAppearance_Sherlock_Light_SearchResult = 0x7f0a005b;
  public static final int TextAppearance_Sherlock_Light_SearchResult_Subtitle = 0x7f0a005d;
  public static final int TextAppearance_Sherlock_Light_SearchResult_Title = 0x7f0a005c;
  public static final int TextAppearance_Sherlock_Light_Small = 0x7f0a0055;
  public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 0x7f0a004e;
  public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 0x7f0a0050;
  public static final int TextAppearance_Sherlock_SearchResult = 0x7f0a0058;
  public static final int TextAppearance_Sherlock_SearchResult_Subtitle = 0x7f0a005a;
  public static final int TextAppearance_Sherlock_SearchResult_Title = 0x7f0a0059;
  public static final int TextAppearance_Sherlock_Small = 0x7f0a0054;
  public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu = 0x7f0a0043;
  public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 0x7f0a0046;
  public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 0x7f0a0047;
  public static final int TextAppearance_Sherlock_Widget_ActionBar_Title = 0x7f0a0044;
  public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 0x7f0a0045;
  public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 0x7f0a004a;
  public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 0x7f0a004b;
  public static final int TextAppearance_Sherlock_Widget_ActionMode_Title = 0x7f0a0048;
  public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 0x7f0a0049;
  public static final int TextAppearance_Sherlock_Widget_DropDownHint = 0x7f0a0056;
  public static final int TextAppearance_Sherlock_Widget_DropDownItem = 0x7f0a0052;
  public static final int TextAppearance_Sherlock_Widget_PopupMenu = 0x7f0a004c;
  public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large = 0x7f0a004d;
  public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small = 0x7f0a004f;
  public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 0x7f0a0051;
  /**
   * Sherlock___Theme names take 0x005e to 0x0060 and these five Theme_ names 0x0061 to 0x0065, but
   * the two NoActionBar entries are numbered against their listed order: Light_NoActionBar is
   * 0x0065 and NoActionBar is 0x0064.
   */
  public static final int Theme_Sherlock = 0x7f0a0061;
  public static final int Theme_Sherlock_Light = 0x7f0a0062;
  public static final int Theme_Sherlock_Light_DarkActionBar = 0x7f0a0063;
  public static final int Theme_Sherlock_Light_NoActionBar = 0x7f0a0065;
  public static final int Theme_Sherlock_NoActionBar = 0x7f0a0064;
  /**
   * Low halves 0x000d to 0x0042 belong only to Widget, the Widget_Sherlock_ names and the
   * Sherlock___Widget_ names, with Widget itself at the bottom of that block.
   */
  public static final int Widget = 0x7f0a000d;
  public static final int Widget_Sherlock_ActionBar = 0x7f0a000f;
  public static final int Widget_Sherlock_ActionBar_Solid = 0x7f0a0010;
  public static final int Widget_Sherlock_ActionBar_TabBar = 0x7f0a0017;
  public static final int Widget_Sherlock_ActionBar_TabText = 0x7f0a001a;
  public static final int Widget_Sherlock_ActionBar_TabView = 0x7f0a0014;
  public static final int Widget_Sherlock_ActionButton = 0x7f0a001d;
  public static final int Widget_Sherlock_ActionButton_CloseMode = 0x7f0a001f;
  public static final int Widget_Sherlock_ActionButton_Overflow = 0x7f0a0021;
  public static final int Widget_Sherlock_ActionMode = 0x7f0a0024;
  public static final int Widget_Sherlock_ActivityChooserView = 0x7f0a002c;
  public static final int Widget_Sherlock_Button_Small = 0x7f0a002e;
  public static final int Widget_Sherlock_DropDownItem_Spinner = 0x7f0a0037;
  public static final int Widget_Sherlock_Light_ActionBar = 0x7f0a0011;
  public static final int Widget_Sherlock_Light_ActionBar_Solid = 0x7f0a0012;
  public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 0x7f0a0013;
  public static final int Widget_Sherlock_Light_ActionBar_TabBar = 0x7f0a0018;
  public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 0x7f0a0019;
  public static final int Widget_Sherlock_Light_ActionBar_TabText = 0x7f0a001b;
  public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 0x7f0a001c;
  public static final int Widget_Sherlock_Light_ActionBar_TabView = 0x7f0a0015;
  public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 0x7f0a0016;
  public static final int Widget_Sherlock_Light_ActionButton = 0x7f0a001e;
  public static final int Widget_Sherlock_Light_ActionButton_CloseMode = 0x7f0a0020;
  public static final int Widget_Sherlock_Light_ActionButton_Overflow = 0x7f0a0022;
  public static final int Widget_Sherlock_Light_ActionMode = 0x7f0a0025;
  public static final int Widget_Sherlock_Light_ActionMode_Inverse = 0x7f0a0026;
  public static final int Widget_Sherlock_Light_ActivityChooserView = 0x7f0a002d;
  public static final int Widget_Sherlock_Light_Button_Small = 0x7f0a002f;
  public static final int Widget_Sherlock_Light_DropDownItem_Spinner = 0x7f0a0038;
  public static final int Widget_Sherlock_Light_ListPopupWindow = 0x7f0a0028;
  public static final int Widget_Sherlock_Light_ListView_DropDown = 0x7f0a0035;
  public static final int Widget_Sherlock_Light_PopupMenu = 0x7f0a002a;
  public static final int Widget_Sherlock_Light_PopupWindow_ActionMode = 0x7f0a003a;
  public static final int Widget_Sherlock_Light_ProgressBar = 0x7f0a003c;
  public static final int Widget_Sherlock_Light_ProgressBar_Horizontal = 0x7f0a003e;
  public static final int Widget_Sherlock_Light_SearchAutoCompleteTextView = 0x7f0a0042;
  public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 0x7f0a0032;
  public static final int Widget_Sherlock_ListPopupWindow = 0x7f0a0027;
  public static final int Widget_Sherlock_ListView_DropDown = 0x7f0a0034;
  public static final int Widget_Sherlock_PopupMenu = 0x7f0a0029;
  public static final int Widget_Sherlock_PopupWindow_ActionMode = 0x7f0a0039;
  public static final int Widget_Sherlock_ProgressBar = 0x7f0a003b;
  public static final int Widget_Sherlock_ProgressBar_Horizontal = 0x7f0a003d;
  public static final int Widget_Sherlock_SearchAutoCompleteTextView = 0x7f0a0041;
  public static final int Widget_Sherlock_Spinner_DropDown_ActionBar = 0x7f0a0031;
  public static final int Widget_Sherlock_TextView_SpinnerItem = 0x7f0a003f;
  /**
   * Lowercase names take 0x0066 to 0x0079, above every Theme value and below the two App
   * constants, again out of listed order: actionBar is 0x0069 while actionMode, listed later, is
   * 0x0066.
   */
  public static final int actionBar = 0x7f0a0069;
  public static final int actionBarTitle = 0x7f0a0068;
  public static final int actionButton = 0x7f0a0071;
  public static final int actionButtonOverflow = 0x7f0a006f;
  public static final int actionIndeterminateProgressbar = 0x7f0a006c;
  public static final int actionMode = 0x7f0a0066;
  public static final int actionModeForEditText = 0x7f0a0067;
  /**
   * blueSky and blueSky_Dialog hold the two highest values of the lowercase block, 0x0078 and
   * 0x0079.
   */
  public static final int blueSky = 0x7f0a0078;
  public static final int blueSky_Dialog = 0x7f0a0079;
  public static final int checkBoxPreference = 0x7f0a0077;
  public static final int checkboxStyle = 0x7f0a006d;
  public static final int editText = 0x7f0a0070;
  public static final int listSeparatorTextViewStyle = 0x7f0a006a;
  public static final int myAlertDialog = 0x7f0a006e;
  public static final int preference = 0x7f0a0072;
  public static final int preferenceBottom = 0x7f0a0075;
  public static final int preferenceCheckBox = 0x7f0a0073;
  public static final int preferenceMiddle = 0x7f0a0076;
  public static final int preferenceTop = 0x7f0a0074;
  public static final int textAppearanceLarge = 0x7f0a006b;

  /**
   * The constructor is public, so the class can be instantiated, but an instance carries no fields
   * of its own; constants are read through the class name.
   */
  public StyleIds()
  {
  }
}

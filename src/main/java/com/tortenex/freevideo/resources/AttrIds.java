/*
 * Holds a table of named int constants, one per line, and has no methods. The names run
 * alphabetically from actionBarDivider to windowNoTitle, and the values rise in the same order.
 * Sorting by name and sorting by value therefore give the same sequence, and no two constants
 * share a value. Each is a compile-time constant, so javac copies the number into every class that
 * uses it, and changing a value here means recompiling those users.
 */
package com.tortenex.freevideo.resources;

/**
 * Declared final, so it cannot be subclassed; it has only static fields and no explicit
 * constructor.
 */
public final class AttrIds {
  /**
   * The first run of values goes from 2130968577 here to 2130968610 at activityChooserViewStyle in
   * steps of one: 34 constants with 34 consecutive values.
   */
  public static final int actionBarDivider = 2130968577;

  public static final int actionBarItemBackground = 2130968578;

  public static final int actionBarPopupTheme = 2130968579;

  public static final int actionBarSize = 2130968580;

  public static final int actionBarSplitStyle = 2130968581;

  public static final int actionBarStyle = 2130968582;

  public static final int actionBarTabBarStyle = 2130968583;

  public static final int actionBarTabStyle = 2130968584;

  public static final int actionBarTabTextStyle = 2130968585;

  public static final int actionBarTheme = 2130968586;

  public static final int actionBarWidgetTheme = 2130968587;

  public static final int actionButtonStyle = 2130968588;

  public static final int actionDropDownStyle = 2130968589;

  public static final int actionLayout = 2130968590;

  public static final int actionMenuTextAppearance = 2130968591;

  public static final int actionMenuTextColor = 2130968592;

  public static final int actionModeBackground = 2130968593;

  public static final int actionModeCloseButtonStyle = 2130968594;

  public static final int actionModeCloseDrawable = 2130968595;

  public static final int actionModeCopyDrawable = 2130968596;

  public static final int actionModeCutDrawable = 2130968597;

  public static final int actionModeFindDrawable = 2130968598;

  public static final int actionModePasteDrawable = 2130968599;

  public static final int actionModePopupWindowStyle = 2130968600;

  public static final int actionModeSelectAllDrawable = 2130968601;

  public static final int actionModeShareDrawable = 2130968602;

  public static final int actionModeSplitBackground = 2130968603;

  public static final int actionModeStyle = 2130968604;

  public static final int actionModeWebSearchDrawable = 2130968605;

  public static final int actionOverflowButtonStyle = 2130968606;

  public static final int actionOverflowMenuStyle = 2130968607;

  public static final int actionProviderClass = 2130968608;

  public static final int actionViewClass = 2130968609;

  public static final int activityChooserViewStyle = 2130968610;

  /**
   * The values are not contiguous. Here the sequence jumps from 2130968610 to 2130968614, so the
   * three values between them are named nowhere in this class.
   */
  public static final int alertDialogButtonGroupStyle = 2130968614;

  public static final int alertDialogCenterButtons = 2130968615;

  public static final int alertDialogStyle = 2130968616;

  public static final int alertDialogTheme = 2130968617;

  public static final int allowStacking = 2130968618;

  public static final int alpha = 2130968619;

  public static final int alphabeticModifiers = 2130968620;

  /**
   * A gap of two: alphabeticModifiers is 2130968620 and this is 2130968623.
   */
  public static final int arrowHeadLength = 2130968623;

  public static final int arrowShaftLength = 2130968624;

  public static final int autoCompleteTextViewStyle = 2130968625;

  public static final int autoSizeMaxTextSize = 2130968626;

  public static final int autoSizeMinTextSize = 2130968627;

  public static final int autoSizePresetSizes = 2130968628;

  public static final int autoSizeStepGranularity = 2130968629;

  public static final int autoSizeTextType = 2130968630;

  public static final int background = 2130968631;

  public static final int backgroundSplit = 2130968632;

  public static final int backgroundStacked = 2130968633;

  public static final int backgroundTint = 2130968634;

  public static final int backgroundTintMode = 2130968635;

  public static final int barLength = 2130968636;

  /**
   * The sequence jumps from 2130968636 to 2130968646, leaving nine values between them unnamed.
   */
  public static final int borderlessButtonStyle = 2130968646;

  public static final int buttonBarButtonStyle = 2130968660;

  public static final int buttonBarNegativeButtonStyle = 2130968661;

  public static final int buttonBarNeutralButtonStyle = 2130968662;

  public static final int buttonBarPositiveButtonStyle = 2130968663;

  public static final int buttonBarStyle = 2130968664;

  public static final int buttonCompat = 2130968665;

  public static final int buttonGravity = 2130968666;

  public static final int buttonIconDimen = 2130968667;

  public static final int buttonPanelSideLayout = 2130968668;

  public static final int buttonStyle = 2130968670;

  public static final int buttonStyleSmall = 2130968671;

  public static final int buttonTint = 2130968672;

  public static final int buttonTintMode = 2130968673;

  /**
   * A larger jump, from 2130968673 to 2130968732, shows that constants adjacent by name need not
   * be adjacent by value.
   */
  public static final int checkboxStyle = 2130968732;

  public static final int checkedTextViewStyle = 2130968737;

  public static final int closeIcon = 2130968761;

  public static final int closeItemLayout = 2130968768;

  public static final int collapseContentDescription = 2130968769;

  public static final int collapseIcon = 2130968770;

  public static final int color = 2130968773;

  public static final int colorAccent = 2130968774;

  public static final int colorBackgroundFloating = 2130968775;

  public static final int colorButtonNormal = 2130968776;

  public static final int colorControlActivated = 2130968777;

  public static final int colorControlHighlight = 2130968778;

  public static final int colorControlNormal = 2130968779;

  public static final int colorError = 2130968780;

  public static final int colorPrimary = 2130968781;

  public static final int colorPrimaryDark = 2130968782;

  public static final int colorSwitchThumbNormal = 2130968785;

  public static final int commitIcon = 2130968786;

  public static final int contentDescription = 2130968790;

  public static final int contentInsetEnd = 2130968791;

  public static final int contentInsetEndWithActions = 2130968792;

  public static final int contentInsetLeft = 2130968793;

  public static final int contentInsetRight = 2130968794;

  public static final int contentInsetStart = 2130968795;

  public static final int contentInsetStartWithNavigation = 2130968796;

  public static final int controlBackground = 2130968803;

  public static final int customNavigationLayout = 2130968842;

  public static final int defaultQueryHint = 2130968846;

  public static final int dialogCornerRadius = 2130968848;

  public static final int dialogPreferredPadding = 2130968849;

  public static final int dialogTheme = 2130968850;

  public static final int displayOptions = 2130968851;

  public static final int divider = 2130968852;

  public static final int dividerHorizontal = 2130968853;

  public static final int dividerPadding = 2130968854;

  public static final int dividerVertical = 2130968855;

  public static final int drawableBottomCompat = 2130968856;

  public static final int drawableEndCompat = 2130968857;

  public static final int drawableLeftCompat = 2130968858;

  public static final int drawableRightCompat = 2130968859;

  public static final int drawableSize = 2130968860;

  public static final int drawableStartCompat = 2130968861;

  public static final int drawableTint = 2130968862;

  public static final int drawableTintMode = 2130968863;

  public static final int drawableTopCompat = 2130968864;

  public static final int drawerArrowStyle = 2130968865;

  public static final int dropDownListViewStyle = 2130968866;

  public static final int dropdownListPreferredItemHeight = 2130968867;

  public static final int editTextBackground = 2130968868;

  public static final int editTextColor = 2130968869;

  public static final int editTextStyle = 2130968870;

  public static final int elevation = 2130968871;

  public static final int expandActivityOverflowButtonDrawable = 2130968879;

  public static final int firstBaselineToTopHeight = 2130968920;

  public static final int font = 2130968922;

  public static final int fontFamily = 2130968923;

  public static final int fontProviderAuthority = 2130968925;

  public static final int fontProviderCerts = 2130968926;

  public static final int fontProviderFetchStrategy = 2130968927;

  public static final int fontProviderFetchTimeout = 2130968928;

  public static final int fontProviderPackage = 2130968929;

  public static final int fontProviderQuery = 2130968930;

  public static final int fontStyle = 2130968931;

  public static final int fontVariationSettings = 2130968932;

  public static final int fontWeight = 2130968933;

  public static final int gapBetweenBars = 2130968937;

  public static final int goIcon = 2130968939;

  public static final int height = 2130968942;

  public static final int hideOnContentScroll = 2130968947;

  public static final int homeAsUpIndicator = 2130968952;

  public static final int homeLayout = 2130968953;

  public static final int icon = 2130968955;

  public static final int iconTint = 2130968961;

  public static final int iconTintMode = 2130968962;

  public static final int iconifiedByDefault = 2130968963;

  public static final int imageButtonStyle = 2130968966;

  public static final int indeterminateProgressStyle = 2130968967;

  public static final int initialActivityCount = 2130968968;

  public static final int isLightTheme = 2130968970;

  public static final int itemPadding = 2130968978;

  public static final int lastBaselineToBottomHeight = 2130968997;

  public static final int layout = 2130968999;

  /**
   * The values move from the 2130968xxx range to the 2130969xxx range here, going from 2130968999
   * to 2130969062, and keep ascending.
   */
  public static final int lineHeight = 2130969062;

  public static final int listChoiceBackgroundIndicator = 2130969064;

  public static final int listChoiceIndicatorMultipleAnimated = 2130969065;

  public static final int listChoiceIndicatorSingleAnimated = 2130969066;

  public static final int listDividerAlertDialog = 2130969067;

  public static final int listItemLayout = 2130969068;

  public static final int listLayout = 2130969069;

  public static final int listMenuViewStyle = 2130969070;

  public static final int listPopupWindowStyle = 2130969071;

  public static final int listPreferredItemHeight = 2130969072;

  public static final int listPreferredItemHeightLarge = 2130969073;

  public static final int listPreferredItemHeightSmall = 2130969074;

  public static final int listPreferredItemPaddingEnd = 2130969075;

  public static final int listPreferredItemPaddingLeft = 2130969076;

  public static final int listPreferredItemPaddingRight = 2130969077;

  public static final int listPreferredItemPaddingStart = 2130969078;

  public static final int logo = 2130969080;

  public static final int logoDescription = 2130969081;

  public static final int maxButtonHeight = 2130969103;

  public static final int measureWithLargestChild = 2130969105;

  public static final int menu = 2130969119;

  public static final int multiChoiceItemLayout = 2130969159;

  public static final int navigationContentDescription = 2130969161;

  public static final int navigationIcon = 2130969162;

  public static final int navigationMode = 2130969163;

  public static final int numericModifiers = 2130969166;

  public static final int overlapAnchor = 2130969167;

  public static final int paddingBottomNoButtons = 2130969168;

  public static final int paddingEnd = 2130969169;

  public static final int paddingStart = 2130969170;

  public static final int paddingTopNoTitle = 2130969171;

  public static final int panelBackground = 2130969172;

  public static final int panelMenuListTheme = 2130969173;

  public static final int panelMenuListWidth = 2130969174;

  public static final int popupMenuStyle = 2130969184;

  public static final int popupTheme = 2130969185;

  public static final int popupWindowStyle = 2130969186;

  public static final int preserveIconSpacing = 2130969187;

  public static final int progressBarPadding = 2130969189;

  public static final int progressBarStyle = 2130969190;

  public static final int queryBackground = 2130969191;

  public static final int queryHint = 2130969192;

  public static final int radioButtonStyle = 2130969193;

  public static final int ratingBarStyle = 2130969194;

  public static final int ratingBarStyleIndicator = 2130969195;

  public static final int ratingBarStyleSmall = 2130969196;

  public static final int searchHintIcon = 2130969215;

  public static final int searchIcon = 2130969216;

  public static final int searchViewStyle = 2130969217;

  public static final int seekBarStyle = 2130969218;

  public static final int selectableItemBackground = 2130969219;

  public static final int selectableItemBackgroundBorderless = 2130969220;

  public static final int showAsAction = 2130969221;

  public static final int showDividers = 2130969222;

  public static final int showText = 2130969224;

  public static final int showTitle = 2130969225;

  public static final int singleChoiceItemLayout = 2130969226;

  public static final int spinBars = 2130969232;

  public static final int spinnerDropDownItemStyle = 2130969233;

  public static final int spinnerStyle = 2130969234;

  public static final int splitTrack = 2130969235;

  public static final int srcCompat = 2130969236;

  /**
   * This is the only name with underscores. It sorts between srcCompat and subMenuArrow by plain
   * character order, and its value 2130969239 also falls between theirs, 2130969236 and
   * 2130969248.
   */
  public static final int state_above_anchor = 2130969239;

  public static final int subMenuArrow = 2130969248;

  public static final int submitBackground = 2130969249;

  public static final int subtitle = 2130969250;

  public static final int subtitleTextAppearance = 2130969251;

  public static final int subtitleTextColor = 2130969252;

  public static final int subtitleTextStyle = 2130969253;

  public static final int suggestionRowLayout = 2130969254;

  public static final int switchMinWidth = 2130969255;

  public static final int switchPadding = 2130969256;

  public static final int switchStyle = 2130969257;

  public static final int switchTextAppearance = 2130969258;

  public static final int textAllCaps = 2130969286;

  public static final int textAppearanceLargePopupMenu = 2130969297;

  public static final int textAppearanceListItem = 2130969298;

  public static final int textAppearanceListItemSecondary = 2130969299;

  public static final int textAppearanceListItemSmall = 2130969300;

  public static final int textAppearancePopupMenuHeader = 2130969302;

  public static final int textAppearanceSearchResultSubtitle = 2130969303;

  public static final int textAppearanceSearchResultTitle = 2130969304;

  public static final int textAppearanceSmallPopupMenu = 2130969305;

  public static final int textColorAlertDialogListItem = 2130969308;

  public static final int textColorSearchUrl = 2130969309;

  public static final int textLocale = 2130969312;

  public static final int theme = 2130969314;

  public static final int thickness = 2130969315;

  public static final int thumbTextPadding = 2130969316;

  public static final int thumbTint = 2130969317;

  public static final int thumbTintMode = 2130969318;

  public static final int tickMark = 2130969319;

  public static final int tickMarkTint = 2130969320;

  public static final int tickMarkTintMode = 2130969321;

  public static final int tint = 2130969322;

  public static final int tintMode = 2130969323;

  public static final int title = 2130969324;

  /**
   * A gap of one: title is 2130969324 and this is 2130969326.
   */
  public static final int titleMargin = 2130969326;

  public static final int titleMarginBottom = 2130969327;

  public static final int titleMarginEnd = 2130969328;

  public static final int titleMarginStart = 2130969329;

  public static final int titleMarginTop = 2130969330;

  public static final int titleMargins = 2130969331;

  public static final int titleTextAppearance = 2130969332;

  public static final int titleTextColor = 2130969333;

  public static final int titleTextStyle = 2130969334;

  public static final int toolbarNavigationButtonStyle = 2130969336;

  public static final int toolbarStyle = 2130969337;

  public static final int tooltipForegroundColor = 2130969338;

  public static final int tooltipFrameBackground = 2130969339;

  public static final int tooltipText = 2130969340;

  public static final int track = 2130969341;

  public static final int trackTint = 2130969342;

  public static final int trackTintMode = 2130969343;

  public static final int ttcIndex = 2130969344;

  /**
   * The thirteen values from 2130969345 to 2130969357 lie between ttcIndex and this constant and
   * have no names here.
   */
  public static final int viewInflaterClass = 2130969358;

  public static final int voiceIcon = 2130969359;

  public static final int windowActionBar = 2130969360;

  public static final int windowActionBarOverlay = 2130969361;

  public static final int windowActionModeOverlay = 2130969362;

  public static final int windowFixedHeightMajor = 2130969363;

  public static final int windowFixedHeightMinor = 2130969364;

  public static final int windowFixedWidthMajor = 2130969365;

  public static final int windowFixedWidthMinor = 2130969366;

  public static final int windowMinWidthMajor = 2130969367;

  public static final int windowMinWidthMinor = 2130969368;

  /**
   * This is the last and largest value, 2130969369. A constant added after it keeps both orderings
   * only if its name sorts after windowNoTitle and its value is larger.
   */
  public static final int windowNoTitle = 2130969369;
}

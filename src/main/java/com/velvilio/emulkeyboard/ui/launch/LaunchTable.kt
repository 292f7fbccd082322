/*
 * Defines six fixed lists of LaunchItem entries, each pairing a hex code with a readable label,
 * grouped by kind of key: function and display keys, top-case keys, consumer media and menu keys,
 * system controls, application launchers and application commands. The lists are top-level vals
 * with no mutable state, so callers read them as constants. Inside each list the codes are unique
 * and ascending. The same code can recur across lists, so a code only means something together
 * with the table it came from.
 */
package com.velvilio.emulkeyboard.ui.launch

/**
 * Codes run from 0x0001 to 0x0030 with gaps, for example 0x0004 is followed by 0x000B, so list
 * position is not the code. Code 0x0003 also appears in tableVendor, and 0x0030 in tableConsumer,
 * each time with a different label.
 */
val tableTopCase = listOf(
        LaunchItem(0X0001, "AppleVendorKeyboard_Spotlight"),
        LaunchItem(0X0002, "AppleVendorKeyboard_Dashboard"),
        LaunchItem(0X0003, "AppleVendorKeyboard_Function"),
        LaunchItem(0X0004,  "AppleVendorKeyboard_Launchpad"),
        LaunchItem(0X000B,  "AppleVendorKeyboard_CapsLockDelayEnable"),
        LaunchItem(0X000C, "AppleVendorKeyboard_PowerState"),
        LaunchItem(0X0010, "AppleVendorKeyboard_Expose_All"),
        LaunchItem(0X0011,  "AppleVendorKeyboard_Expose_Desktop"),
        LaunchItem(0X0020,  "AppleVendorKeyboard_Brightness_Up"),
        LaunchItem(0X0021,  "AppleVendorKeyboard_Brightness_Down"),
        LaunchItem(0X0030, "AppleVendorKeyboard_Language")
)
/**
 * Seven entries with consecutive codes 0x0003 through 0x0009, the only table here without gaps, so
 * index i holds code 0x0003 + i. For example, index 4 is 0x0007 TopCase_IlluminationToggle; in
 * every other table position and code differ.
 */
val tableVendor = listOf(
        LaunchItem(0X0003, "TopCase_KeyboardFn"),
        LaunchItem(0X0004, "TopCase_BrightnessUp"),
        LaunchItem(0X0005, "TopCase_BrightnessDown"),
        LaunchItem(0X0006,  "TopCase_VideoMirror"),
        LaunchItem(0X0007,  "TopCase_IlluminationToggle"),
        LaunchItem(0X0008, "TopCase_IlluminationUp"),
        LaunchItem(0X0009,  "TopCase_IlluminationDown")
)
/**
 * Twenty entries spanning 0x0030 to 0x00EA. The codes jump, for example from 0x0046 Menu_Escape
 * straight to 0x0067 PiP_Toggle, and the mute and volume entries sit at the top of the range at
 * 0x00E2, 0x00E9 and 0x00EA.
 */
val tableConsumer = listOf(
        LaunchItem(0X0030, "Power"),
        LaunchItem(0X0031, "Reset"),
        LaunchItem(0X0032, "Sleep"),
        LaunchItem(0X0035, "Illumination"),
        LaunchItem(0X0040,  "Menu"),
        LaunchItem(0X0041,  "Menu_Pick"),
        LaunchItem(0X0042, "Menu_Up"),
        LaunchItem(0X0043,  "Menu_Down"),
        LaunchItem(0X0044,  "Menu_Left"),
        LaunchItem(0X0045,  "Menu_Right"),
        LaunchItem(0X0046, "Menu_Escape"),
        LaunchItem(0X0067,  "PiP_Toggle"),
        LaunchItem(0X0068,  "PiP_Swap"),
        LaunchItem(0X006F,  "DisplayBrightnessIncrement"),
        LaunchItem(0X0070, "DisplayBrightnessDecrement"),
        LaunchItem(0X0094, "Quit"),
        LaunchItem(0X0095, "Help"),
        LaunchItem(0X00E2,  "Mute"),
        LaunchItem(0X00E9,  "Volume_Up"),
        LaunchItem(0X00EA, "Volume_Down")
)
/**
 * Thirty-seven entries from 0x0081 to 0x00B7: 0x0081–0x0093, 0x0098, 0x00A0–0x00A8 and
 * 0x00B0–0x00B7. Codes 0x0094 and 0x0095 are absent here but appear in tableConsumer as Quit and
 * Help.
 */
val tableSC = listOf(
        LaunchItem(0X0081, "System Power Down"),
        LaunchItem(0X0082, "System Sleep"),
        LaunchItem(0X0083,  "System Wake Up"),
        LaunchItem(0X0084,  "System Context Menu"),
        LaunchItem(0X0085, "System Main Menu"),
        LaunchItem(0X0086,  "System App Menu"),
        LaunchItem(0X0087, "System Menu Help"),
        LaunchItem(0X0088, "System Menu Exit"),
        LaunchItem(0X0089, "System Menu Select"),
        LaunchItem(0X008A,  "System Menu Right"),
        LaunchItem(0X008B,  "System Menu Left"),
        LaunchItem(0X008C, "System Menu Up"),
        LaunchItem(0X008D,  "System Menu Down"),
        LaunchItem(0X008E, "System Cold Restart"),
        LaunchItem(0X008F, "System Warm Restart"),
        LaunchItem(0X0090,  "D-pad Up"),
        LaunchItem(0X0091,  "D-pad Down"),
        LaunchItem(0X0092, "D-pad Right"),
        LaunchItem(0X0093,  "D-pad Left"),
        LaunchItem(0X0098, "System Function Shift Lock"),
        LaunchItem(0X00A0,  "System Dock"),
        LaunchItem(0X00A1,  "System Un-dock"),
        LaunchItem(0X00A2, "System Setup"),
        LaunchItem(0X00A3,  "System Break"),
        LaunchItem(0X00A4,  "System Debugger Break"),
        LaunchItem(0X00A5, "Application Break"),
        LaunchItem(0X00A6,  "Application Debugger Break"),
        LaunchItem(0X00A7, "System Speaker Mute"),
        LaunchItem(0X00A8, "System Hibernate"),
        LaunchItem(0X00B0,  "System Display Invert"),
        LaunchItem(0X00B1,  "System Display Internal"),
        LaunchItem(0X00B2, "System Display External"),
        LaunchItem(0X00B3,  "System Display Both"),
        LaunchItem(0X00B4,  "System Display Dual"),
        LaunchItem(0X00B5, "System Display Toggle Int/Ext"),
        LaunchItem(0X00B6,  "System Display Swap Primary/Secondary"),
        LaunchItem(0X00B7, "System Display LCD Autoscale")
)
/**
 * Thirty-four entries from 0x0182 to 0x01C7. Because codes such as 0x018F and 0x0190 are skipped,
 * index 13 already holds 0x0191 rather than 0x018F, so position cannot be turned into a code by
 * adding an offset.
 */
val tableAL = listOf(
        LaunchItem(0X0182, "Bookmarks"),
        LaunchItem(0X0183, "Config"),
        LaunchItem(0X0184,  "Word Processor"),
        LaunchItem(0X0185,  "Text Editor"),
        LaunchItem(0X0186, "Spreadsheet"),
        LaunchItem(0X0187,  "Graphics Editor"),
        LaunchItem(0X0188, "Presentation App"),
        LaunchItem(0X0189, "Database App"),
        LaunchItem(0X018A, "Email Reader"),
        LaunchItem(0X018B,  "Newsreader"),
        LaunchItem(0X018C,  "Voicemail"),
        LaunchItem(0X018D, "Contacts/Address Boo"),
        LaunchItem(0X018E,  "Calendar/Schedule"),
        LaunchItem(0X0191, "Checkbook/Finance"),
        LaunchItem(0X0192, "Calculator"),
        LaunchItem(0X0194,  "Local Machine Browser"),
        LaunchItem(0X0195,  "LAN/WAN Browser"),
        LaunchItem(0X0196, "Internet Browser"),
        LaunchItem(0X019B, "Logon"),
        LaunchItem(0X019C, "Logoff"),
        LaunchItem(0X019D,  "Logon/Logoff"),
        LaunchItem(0X019E,  "Terminal Lock/Screensaver"),
        LaunchItem(0X01A6, "Integrated Help Center"),
        LaunchItem(0X01A7,  "Documents"),
        LaunchItem(0X01AA,  "Desktop"),
        LaunchItem(0X01AB, "Spell Check"),
        LaunchItem(0X01B3, "Clock"),
        LaunchItem(0X01B4,  "File Browser"),
        LaunchItem(0X01B6,  "Image Browser"),
        LaunchItem(0X01B7, "Audio Browser"),
        LaunchItem(0X01BC,  "Instant Messaging"),
        LaunchItem(0X01BD, "OEM Features/ Tips/Tutorial Browser"),
        LaunchItem(0X01C6,  "Research/Search Browser"),
        LaunchItem(0X01C7, "Audio Player")
)


/**
 * Thirty-nine entries from 0x0201 to 0x02A2. The label Bookmarks here (0x022A) also appears in
 * tableAL under 0x0182, so a label alone does not identify one entry either. Forward (0x0225) and
 * Forward Msg (0x028B) are separate entries.
 */
val tableAC = listOf(
        LaunchItem(0X0201, "New"),
        LaunchItem(0X0202, "Open"),
        LaunchItem(0X0203, "Close"),
        LaunchItem(0X0204,  "Exit"),
        LaunchItem(0X0205, "Maximize"),
        LaunchItem(0X0206,  "Minimize"),
        LaunchItem(0X0207, "Save"),
        LaunchItem(0X0208, "Print"),
        LaunchItem(0X0209, "Properties"),
        LaunchItem(0X021A,  "Undo"),
        LaunchItem(0X021B,  "Copy"),
        LaunchItem(0X021C, "Cut"),
        LaunchItem(0X021D,  "Paste"),
        LaunchItem(0X021E, "Select All"),
        LaunchItem(0X021F,  "Find"),
        LaunchItem(0X0220, "Find and Replace"),
        LaunchItem(0X0221, "Search"),
        LaunchItem(0X0222, "Go To"),
        LaunchItem(0X0223, "Home"),
        LaunchItem(0X0224, "Back"),
        LaunchItem(0X0225, "Forward"),
        LaunchItem(0X0226,  "Stop"),
        LaunchItem(0X0227,  "Refresh"),
        LaunchItem(0X022A, "Bookmarks"),
        LaunchItem(0X022B, "History"),
        LaunchItem(0X022D,  "Zoom In"),
        LaunchItem(0X022E,  "Zoom Out"),
        LaunchItem(0X0233, "Scroll Up"),
        LaunchItem(0X0234, "Scroll Down"),
        LaunchItem(0X025D, "Yes"),
        LaunchItem(0X025E,  "No"),
        LaunchItem(0X025F,  "Cancel"),
        LaunchItem(0X0260, "Catalog"),
        LaunchItem(0X0279, "Redo/Repeat"),
        LaunchItem(0X0289,  "Reply"),
        LaunchItem(0X028B, "Forward Msg"),
        LaunchItem(0X028C,  "Send"),
        LaunchItem(0X029F,  "Desktop Show All Windows"),
        LaunchItem(0X02A2, "Desktop Show All Applications")
)

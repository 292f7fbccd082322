/*
 * Collects compile-time constants shared across the app: integer request codes, dotted identifier
 * strings, key strings and numeric limits for touch timing, report values and user settings. As
 * const vals they are inlined into every caller. A string's text, not its constant name, is what
 * gets stored or matched, and two constants with equal text could not be told apart.
 */
package com.velvilio.emulkeyboard

object Constants {
    const val IsLocalPlatform = false

    /****  Activity Item   ****************************************************************/
    const val REQ_IMAGE_PORTRAIT    = 211
    /**
     * The four request codes all differ, so each one can be matched on its own.
     */
    const val REQ_IMAGE_LANDSCAPE   = 212
    const val REQ_DEFINED_BLUETOOTH = 403
    const val REQ_DEFINED_BLESCAN   = 404

    /**
     * These three share one prefix and differ only in the last segment, so each last segment must
     * stay unique.
     */
    const val EXTRA_PAGERPARA = "velvilio.ble.config_pager_para"
    const val EXTRA_STATUSPARA = "velvilio.ble.config_status_para"
    const val EXTRA_VALUEPARA = "velvilio.ble.config_value_para"

    /****  User Action **********************************************************************/
    const val USER_ADD_CUSTOMPAGE = "velvilio.ui.add_custom_page"
    const val USER_UPDATE_CUSTOM_RECORD = "velvilio.ui.update_custom_record"
    const val USER_UPDATE_CUSTOMBUTTON = "velvilio.ui.update_custom_button"
    const val USER_LOCK_CUSTOMEDIT = "velvilio.ui.lock_custom_edit"
    const val USER_RELOAD_CUSTOMBUTTONS = "velvilio.ui.reload_custom_buttons"

    const val USER_CHANGE_PCTYPE = "velvilio.ui.keyboard_pc_type"
    const val USER_CHANGE_IME_IMMEDIATELY = "velvilio.ui.change_ime_immediately"
    const val USER_CHANGE_IME_TYPE = "velvilio.ui.change_ime_type"
    const val USER_CHANGE_IME_DONEKEY = "velvilio.ui.change_ime_donekey"
    const val USER_CHANGE_LEDSTATUS = "velvilio.ui.key_get_ledstatus"
    const val WIRELESS_LED_STATUS = "velvilio.ui.wireless_get_ledstatus"
    const val NOTIFY_GAMEPAD_LEDSTATUS = "velvilio.ui.gamepad_get_ledstatus"
    const val USER_SWAP_PAGER = "velvilio.ui.swap_pageritem"
    const val USER_SWAP_FORIME = "velvilio.ui.swap_pager_forime"
    const val USER_CHANGE_STYLE = "velvilio.ui.keyboard_layout_style"
    const val USER_CHANGE_BACKGROUND = "velvilio.ui.change_background"
    const val USER_CHANGE_ALPHA = "velvilio.ui.change_keybtn_alpha"
    const val USER_CHANGE_UITYPE = "velvilio.ui.change_keybtn_uitype"

    const val USER_CHANGE_WINSIZE = "velvilio.ui.change_window_size"
    const val USER_SET_WINSIZECTRL = "velvilio.ui.window_size_control"
    const val NOTIFY_DEVICE_EMULATE = "velvilio.ui.notify_device_emulate"

    //----------------------------------------------------------------------------keypad
    const val USER_PRESS_HOLDKEY = "velvilio.ui.key_action_hold"
    const val USER_SET_HOLDKEY = "velvilio.ui.key_set_hold"
    const val USER_SWITCH_WHEEL = "velvilio.ui.key_switch_wheel"
    const val USER_INPUT_CLEAR = "velvilio.ui.key_input_clear"
    const val USER_INPUT_WORD = "velvilio.ui.key_input_word"
    const val USER_ROTATION_SET = "velvilio.ui.key_set_rotation"
    const val USER_TOGGLE_GAMEPAD = "velvilio.ui.toggle_landscape_gamepad"
    const val MOUSEBTN_TIP_HOLD = "velvilio.ui.mousebtn_tip_hold"
    const val MOUSEBTN_BARREL_HOLD = "velvilio.ui.mousebtn_barrel_hold"
    const val USER_SET_MOUSEBTN = "velvilio.ui.mousebtn_set_hold"
    const val USER_RESET_MOUSEBTN = "velvilio.ui.mousebtn_reset_hold"
    const val USER_SET_MOUSEKEYSIDE = "velvilio.ui.mousebtn_set_mousekeyside"

    //----------------------------------------------------------------------------wifi-keypad
    const val USER_ENABLE_BLE_START = "velvilio.enable_ble_start"

    /****  Preference Item *****************************************************************/
    const val PREFS_CUSTOM_PADID_MAX = "CUSTOM_PADID_MAX"
    const val PREFS_CUSTOMEDIT_LOCK = "CUSTOMEDIT_LOCK"
    const val PREFS_VELVILIO_MODEL_NUMBER = "VELVILIO_MODEL_NUMBER"
    const val PREFS_VELVILIO_HARDWARE_VER = "VELVILIO_HARDWARE_VER"
    const val PREFS_VELVILIO_FIRMWARE_VER = "VELVILIO_FIRMWARE_VER"
    const val PREFS_VELVILIO_SERIAL_NUMBER = "VELVILIO_SERIAL_NUMBER"
    /**
     * The key text here differs from the constant's name; lookups go by the text.
     */
    const val PREFS_VELVILIO_ADDRESS = "STICK_ADDRESS"

    const val PREFS_VELVILIO_SYSTEM_ID6 = "VELVILIO_SYSTEM_ID6"
    const val PREFS_VELVILIO_SYSTEM_ID7 = "VELVILIO_SYSTEM_ID7"

    const val PREFS_USER_PAGER1 = "USER_PAGER1"
    const val PREFS_USER_PAGER2 = "USER_PAGER2"
    const val PREFS_USER_SUBPAGER1 = "USER_SUBPAGER1"
    const val PREFS_USER_SUBPAGER2 = "USER_SUBPAGER2"
    const val PREFS_USER_SUBWIN1 = "USER_SUBWIN1"
    const val PREFS_USER_SUBWIN2 = "USER_SUBWIN2"
    const val PREFS_DEVICE_LED = "DEVICE_LED"
    const val PREFS_KB_UITYPE = "KB_UI_TYPE"
    const val PREFS_KB_STYLE = "KB_STYLE"
    const val PREFS_KEYBTN_ALPHA = "KB_ALPHA"
    const val PREFS_NEWAPP_VERSION = "NEWAPP_VERSION"
    const val PREFS_KB_PCTYPE = "KB_PCTYPE"
    const val PREFS_STICKY_KEYS = "STICKY_KEYS"
    const val PREFS_WINSIZE_CONTROL = "WINSIZE_CONTROL"
    const val PREFS_POLICY_ENABLE = "POLICY_ENABLE"


    const val PREFS_SHOP_LINK = "SHOP_LINK"
    const val PREFS_USER_IMECODE = "USER_IMECODE"
    const val PREFS_IMESHOW_DONEKEY = "CONNECT_IMESHOW_DONEKEY"
    const val PREFS_TEXTSIZE_INDEX = "USER_TEXTSIZE_INDEX"
    const val PREFS_VIBRATE_AMPLITUDE = "KB_VIBRATE_AMPLITUDE"
    const val PREFS_VIBRATE_DISABLE = "KB_VIBRATE_DISABLE"
    const val PREFS_SENS_MOUSE = "KB_SENS_MOUSE"
    const val PREFS_SENS_ROTATION = "KB_SEMS_ROTATION"
    const val PREFS_MOUSEKEY_DOWNSIDE = "MOUSEKEY_DOWNSIDE"
    const val PREFS_SLIDABLE_KEYPAD = "SLIDABLE_KEYPAD"
    const val PREFS_CONNECT_WHEN_START = "CONNECT_WHEN_START"
    const val PREFS_MOUSE_WHEEL = "WHEEL_ROUND"



    /****  Key Constant *********************************************************************/
    const val TOUCH_CLICK_INTERVAL = 300
    const val TOUCH_LONGCLICK_INTERVAL = 500
    /**
     * The slider listener skips move events 10 ms or less after the last recorded one, which
     * limits how often it sends reports.
     */
    const val SAMPLING_CONN_INTERVAL = 10

    const val AutoClearShowTextTimeout = 30

    const val tpXMax = 3840
    const val tpYMax = 2160

    const val FIXED_PADS_TOTAL = 5
    const val CUSTOM_PADS_TOTAL = 4

    const val MaxValue_Mouse = 2047
    /**
     * Wheel dragging maps the knob's full half travel to at most 15 steps each way.
     */
    const val MaxValue_Wheel = 15

    /**
     * 0x7FFF is 32767, the top of the signed 16-bit range. The listeners send +32767 on trigger
     * press and -32767 on release, and scale slider travel quadratically up to it.
     */
    const val MaxValue_Stick = 0x7FFF
    const val MaxValue_Slider = 0x7FFF

    const val SliderStep = 20
    const val SliderCntMax = 20

    /**
     * Each default lies within its min..max pair; the alpha default equals its max, and the
     * amplitude default 128 is about half of 255.
     */
    const val sensitivityDefault = 30
    const val sensitivityMin = 10
    const val sensitivityMax = 100

    const val alphaDefault = 50
    const val alphaMin = 0
    const val alphaMax = 50

    const val amplitudeDefault = 128
    const val amplitudeMax = 255

    /**
     * As with the other strings, only the text is matched.
     */
    const val ARG_KEYPAD_TYPE = "keypad_type"
    const val ARG_FRAGMENT_PARAM = "arguments_fragment_parm"
}

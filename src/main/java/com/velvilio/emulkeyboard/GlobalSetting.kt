/*
 * Keeps app-wide settings in memory and fills them from Prefiles in init(). Until init() runs, the
 * fields hold their declared defaults. Enum settings are stored by name, and an unreadable name
 * falls back to a default that is written back. Mouse and rotation sensitivities must lie in
 * 10..100, otherwise they reset to 30 and are saved. The vibration flags are packed into one bit
 * mask that only saveVibSetting changes. The trailing device and policy fields are runtime state
 * that this object never persists.
 */
package com.velvilio.emulkeyboard

import com.velvilio.emulkeyboard.dev.EmulDevice
import com.velvilio.emulkeyboard.keyinfo.LayoutStyle
import com.velvilio.emulkeyboard.keyinfo.PcType
import com.velvilio.emulkeyboard.ui.keyboard.KeyUi
import com.velvilio.emulkeyboard.utils.Prefiles

object GlobalSetting {
    private const val KEY_ALPHA = "KB_ALPHA"
    private const val KEY_PCTYPE = "KB_PCTYPE"
    private const val KEY_STYLE = "KB_STYLE"
    private const val KEY_STICKYKEY = "STICKY_KEYS"
    private const val KEY_SLIDABLE = "SLIDABLE_KEYPAD"
    private const val KEY_LOCK = "CUSTOMEDIT_LOCK"
    private const val KEY_MOUSEKEY_DOWNSIDE = "MOUSEKEY_DOWNSIDE"
    private const val KEY_WINSIZE_CONTROL = "WINSIZE_CONTROL"
    private const val KEY_SENS_MOUSE = "KB_SENS_MOUSE"
    private const val KEY_SENS_ROTATION = "KB_SEMS_ROTATION"
    private const val KEY_VIB_DISABLE = "KB_VIBRATE_DISABLE"
    private const val KEY_VIB_AMPLITUDE = "KB_VIBRATE_AMPLITUDE"
    private const val KEY_UI_TYPE = "KB_UI_TYPE"
    private const val KEY_PAGER1 = "USER_PAGER1"
    private const val KEY_SUBPAGER1 = "USER_SUBPAGER1"
    private const val KEY_PAGER2 = "USER_PAGER2"
    private const val KEY_SUBPAGER2 = "USER_SUBPAGER2"


    var pcType = PcType.Windows
    var layoutStyle = LayoutStyle.US
    var stickyKey = false
    var slidable = true
    var alpha = 50
    var customEditLock = false
    var mouseKeyDown = false
    var winsizeCtrl = false
    var sensMouse = 30
    var sensRotation = 30
    var vibrationAmplitude = 128
    private var vibSetting = 0
    var mainPager1 = 0
    var subPager1 = 0
    var mainPager2 = 0
    var subPager2 = 0
    var keyUiType = KeyUi.Round

    fun init() {
        alpha = Prefiles.getInt(KEY_ALPHA, 50)
        var s = Prefiles.getString(KEY_PCTYPE, PcType.Windows.name)!!
        // valueOf throws on a name that is not in the enum, so a stale or corrupted stored value
        // is replaced by the default.
        pcType =
            try { PcType.valueOf(s) }
            catch (_: Exception) {
                Prefiles.putString(KEY_PCTYPE, PcType.Windows.name)
                PcType.Windows
            }
        s = Prefiles.getString(KEY_STYLE, LayoutStyle.US.name)!!
        layoutStyle =
            try { LayoutStyle.valueOf(s) }
            catch (_: Exception) {
                Prefiles.putString(KEY_STYLE, LayoutStyle.US.name)
                LayoutStyle.US
            }
        s = Prefiles.getString(KEY_UI_TYPE, KeyUi.Round.name)!!
        keyUiType =
            try { KeyUi.valueOf(s) }
            catch (_: Exception) {
                Prefiles.putString(KEY_UI_TYPE, KeyUi.Round.name)
                KeyUi.Round
            }
        stickyKey = Prefiles.getBoolean(KEY_STICKYKEY, false)
        slidable = Prefiles.getBoolean(KEY_SLIDABLE, true)
        customEditLock = Prefiles.getBoolean(KEY_LOCK, false)
        mouseKeyDown = Prefiles.getBoolean(KEY_MOUSEKEY_DOWNSIDE, false)
        winsizeCtrl = Prefiles.getBoolean(KEY_WINSIZE_CONTROL, false)
        sensMouse = Prefiles.getInt(KEY_SENS_MOUSE, 30)
        sensRotation = Prefiles.getInt(KEY_SENS_ROTATION, 30)
        // A value such as 5 or 150 is replaced by 30, and the stored preference is corrected as
        // well.
        if (sensMouse < 10 || sensMouse > 100) {
            sensMouse = 30
            Prefiles.putInt(KEY_SENS_MOUSE, 30)
        }
        if (sensRotation < 10 || sensRotation > 100) {
            sensRotation = 30
            Prefiles.putInt(KEY_SENS_ROTATION, 30)
        }
        vibSetting = Prefiles.getInt(KEY_VIB_DISABLE, 0)
        vibrationAmplitude = Prefiles.getInt(KEY_VIB_AMPLITUDE,128)
        mainPager1 = Prefiles.getInt(KEY_PAGER1, 0)
        subPager1 = Prefiles.getInt(KEY_SUBPAGER1, 0)
        // The second pager defaults to 1, unlike the first pager, which defaults to 0.
        mainPager2 = Prefiles.getInt(KEY_PAGER2, 1)
        subPager2 = Prefiles.getInt(KEY_SUBPAGER2, 0)
        // Property initializers run when the object is first accessed, before init() can be
        // called, so the later "= false" declaration does not undo this value.
        stickWheelEnable = Prefiles.getBoolean(Constants.PREFS_MOUSE_WHEEL, false)
    }

    var stickWheelEnable = false
    /**
     * Device fields are set elsewhere at runtime and are not loaded or saved here.
     */
    var emulDevice: EmulDevice? = null
    var policy_enable = false

    var emulDeviceStatus = 0
    var emulDeviceVer = 0
    var emulDeviceUpdateId: ByteArray? = null
    var emulDeviceUpdateCrc = 0

    // Bits set in vibSetting disable vibration for keyboard, mouse and gamepad
    private const val EM_STICK: Int = 1
    private const val EM_MOUSE: Int = 2
    private const val EM_PAD: Int = 4

    /**
     * A set bit means disabled. For example, vibSetting 6 leaves keyboard vibration on and turns
     * mouse and gamepad vibration off.
     */
    fun vibKeyboardEnable(): Boolean = vibSetting and EM_STICK == 0
    fun vibMouseEnable(): Boolean = vibSetting and EM_MOUSE == 0
    fun vibGamepadEnable(): Boolean = vibSetting and EM_PAD == 0
    fun saveVibSetting(keyEnable: Boolean, mouseEnable: Boolean, gamepadEnable: Boolean) {
        // Each flag that is false sets its bit. With keyboard false and the other two true, the
        // mask is 1.
        val tmp = (if (!keyEnable) EM_STICK else 0) or (if (!mouseEnable) EM_MOUSE else 0) or (if (!gamepadEnable) EM_PAD else 0)
        // Writes to storage only when the mask actually changes.
        if (tmp != vibSetting) {
            vibSetting = tmp
            Prefiles.putInt(KEY_VIB_DISABLE, vibSetting)
        }
    }

}

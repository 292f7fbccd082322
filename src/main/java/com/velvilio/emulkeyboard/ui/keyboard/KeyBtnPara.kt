/*
 * Pairs one key view with its function flags, usage and caps, numlock, shift, hold and LED state,
 * and turns that state into the labels and icon states shown. init finds the child views by view
 * type or slider flag. initView sizes and fills them once per build. The on* methods, called from
 * KeyBoard, change one state and redraw. getNormalText picks between the usage's text and shift
 * strings by PC type and current state, and getShiftText shows the other one.
 */
package com.velvilio.emulkeyboard.ui.keyboard

import android.app.Activity
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.velvilio.emulkeyboard.GlobalSetting
import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.constants.PcType
import com.velvilio.emulkeyboard.hid.HidUsage
import com.velvilio.emulkeyboard.hid.NewUsage

/**
 * As a data class, equality and hashCode use every constructor value, including the view and the
 * mutable flags.
 */
data class KeyBtnPara(
    val view: View,
    val func: KeyFunction,
    val keyUsage: NewUsage,
    var isCaps: Boolean = false,
    var isNumLock: Boolean = false,
    var isShift: Boolean = false,
    var isHold: Boolean = false,
    var isLedOn: Boolean = false
) {
    private var tvNormal: TextView? = null;
    private var ivIco: ImageView? = null;
    private var ivDec: ImageView? = null;
    private var ivInc: ImageView? = null;
    private var tvShift: TextView? = null;
    /**
     * These pixel sizes are placeholders until initView replaces them with values scaled by screen
     * density.
     */
    private var smallTextSize: Float = 44f;
    private var normalTextSize: Float = 64f;


    /**
     * A bare TextView or ImageView is used directly. Slider layouts provide centre, decrement and
     * increment icons. Other layouts look up their text and icon children, and any child the
     * layout lacks stays null, so later calls on it are skipped.
     */
    init {
        smallTextSize = 44f;
        normalTextSize = 64f;

        if (view is TextView) {
            tvNormal = view;
        } else if (view is ImageView) {
            ivIco = view;
        } else if (func.slider) {
            ivIco = view.findViewById(R.id.ivCenter);
            ivDec = view.findViewById(R.id.ivDec);
            ivInc = view.findViewById(R.id.ivInc);
        } else {
            tvNormal = view.findViewById(R.id.tvNormal);
            tvShift = view.findViewById(R.id.tvShift);
            ivIco = view.findViewById(R.id.ivIco);
        }
    }


    /**
     * On non-Mac PCs, a caps key shows its shift string when exactly one of caps and shift is on.
     * For example, caps on with shift on shows text. On Mac, caps on always shows the shift
     * string. Other keys, including num keys on Mac, show the shift string only when they are
     * shift-enabled and shift is active.
     */
    fun getNormalText(): String? {
        if (func.capsKey) {
            if (PcType.entries[GlobalSetting.pcType.ordinal] != PcType.Mac) {
                if (isCaps) {
                    if (isShift)
                        return keyUsage.text;
                    else
                        return keyUsage.shift;
                } else {
                    if (isShift)
                        return keyUsage.shift;
                    else
                        return keyUsage.text;
                }
            } else {
                if (isCaps) {
                    return keyUsage.shift;
                } else {
                    if (isShift)
                        return keyUsage.shift
                    else
                        return keyUsage.text;
                }
            }
        } else if (func.numKey && (PcType.entries[GlobalSetting.pcType.ordinal] != PcType.Mac)) {
            // With numlock on, shift is inverted: no shift shows the shift string and shift shows
            // text. With numlock off, the key always shows text.
            return if (isNumLock) {
                if (isShift)
                    keyUsage.text;
                else
                    keyUsage.shift;
            } else {
                keyUsage.text;
            }
        } else
            return if (func.shiftEnable and isShift) keyUsage.shift else keyUsage.text;
    }

    /**
     * This shows whichever string the main label is not using. For example, text "a", shift "A"
     * and a main label of "A" give "a".
     */
    private fun getShiftText(): String? {
        return if (keyUsage.shift == getNormalText()) keyUsage.text else keyUsage.shift;
    }

    /**
     * Labels longer than one character use the small size so they fit the key.
     */
    private fun updateText() {
        tvNormal?.apply {
            text = getNormalText()
            if (text.length > 1) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSize)
            } else {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize)
            }
        }
        tvShift?.apply {
            text = getShiftText();
        }
    }

    /**
     * Returns true and redraws only for a shift-enabled key whose state actually changed.
     * onNumlock and onCapslock follow the same rule for their own flags.
     */
    fun onShift(shift: Boolean): Boolean {
        if (func.shiftEnable) {
            if (isShift != shift) {
                isShift = shift
                updateText()
                return true
            }
        }
        return false
    }

    fun onNumlock(numlock: Boolean): Boolean {
        if (func.numKey) {
            if (isNumLock != numlock) {
                isNumLock = numlock
                updateText()
                return true
            }
        }
        return false
    }

    fun onCapslock(capslock: Boolean): Boolean {
        if (func.capsKey) {
            if (isCaps != capslock) {
                isCaps = capslock
                updateText()
                return true;
            }
        }
        return false;

    }

    /**
     * Only the icon's activated state reflects the LED. The labels are left alone.
     */
    fun onLedOn(ledon: Boolean): Boolean {
        if (func.ledEnable) {
            if (isLedOn != ledon) {
                isLedOn = ledon
                ivIco?.isActivated = ledon
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike the other setters, this writes isHold and the icon even when the value is unchanged.
     */
    fun onHoldSet(holdon: Boolean): Boolean {
        if (func.holdKey) {
            isHold = holdon
            ivIco?.isActivated = holdon
            return true
        }
        return false;
    }

    /**
     * Only the icon changes. isHold stays as it was, so the release logic still treats the key as
     * unlatched.
     */
    fun onHoldPress(holdon: Boolean): Boolean {
        if (func.holdKey) {
            ivIco?.isActivated = holdon
            return true
        }
        return false;
    }

    /**
     * Dark UI uses white text with light-grey shift labels. Light UI uses dark greys. Icons get
     * the selected state so their drawables can switch.
     */
    fun initUi(isDark: Boolean) {
        if (isDark) {
            tvNormal?.setTextColor(0xFFFFFFFF.toInt())
            tvShift?.setTextColor(0xFFC0C0C0.toInt())
        } else {
            tvNormal?.setTextColor(0xFF202020.toInt())
            tvShift?.setTextColor(0xFF505050.toInt())
        }
        ivIco?.isSelected = isDark
        ivInc?.isSelected = isDark
        ivDec?.isSelected = isDark
    }

    /**
     * The text sizes become 11 dp and 16 dp in pixels. At a density of 2.0 that is 22 px and 32
     * px.
     */
    fun initView(activity: Activity) {
        fun Int.dpToPxHeight(): Float = (this * activity.resources.displayMetrics.density)

        smallTextSize = 11.dpToPxHeight()
        normalTextSize = 16.dpToPxHeight()
        if (func.slider) {
            tvNormal?.visibility = View.GONE
            tvShift?.visibility = View.GONE

            ivIco?.apply {
                // A resource id of 0 means no icon, so the view is hidden. The same rule applies
                // to the sub icons below, where a null sub also hides the view.
                keyUsage.res.let {
                    if (it != 0) {
                        visibility = View.VISIBLE
                        setImageResource(it)
                    } else {
                        visibility = View.GONE
                    }
                }
            }
            ivDec?.apply {
                keyUsage.sub1?.res.let {
                    if (it != null && it != 0) {
                        visibility = View.VISIBLE
                        setImageResource(it)
                    } else {
                        visibility = View.GONE
                    }
                }
            }
            ivInc?.apply {
                keyUsage.sub2?.res.let {
                    if (it != null && it != 0) {
                        visibility = View.VISIBLE
                        setImageResource(it)
                    } else {
                        visibility = View.GONE
                    }
                }
            }
        } else if (func.shiftEnable and !func.capsKey) {
            tvNormal?.apply {
                visibility = View.VISIBLE
                text = getNormalText()
                if (text.length > 1) {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSize)
                } else {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize)
                }
            }
            tvShift?.apply {
                visibility = View.VISIBLE
                setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSize)
                text = getShiftText();
            }
            ivIco?.apply {
                visibility = View.GONE
            }
        } else if (func.ledEnable) {
            tvShift?.visibility = View.GONE
            tvNormal?.apply {
                visibility = View.VISIBLE
                text = keyUsage.text;
                if (text.length > 1) {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSize)
                } else {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize)
                }
            }

            ivIco?.apply {
                visibility = View.VISIBLE
                // The LED icon starts in the KbStatus state current at build time and records it
                // in isLedOn, so later onLedOn calls redraw only on a change.
                setImageResource(R.drawable.keybtn_led)
                when (keyUsage.usage) {
                    HidUsage.KB_ScrollLock -> {
                        isLedOn = KbStatus.bScrollLock()
                        isActivated = isLedOn
                    }

                    HidUsage.KB_CapsLock -> {
                        isLedOn = KbStatus.bCapslock()
                        isActivated = isLedOn
                    }

                    HidUsage.KP_NumLock_and_Clear -> {
                        isLedOn = KbStatus.bNumlock()
                        isActivated = isLedOn
                    }

                    else -> {}
                }
            }
        } else if (func.holdKey && keyUsage.text != null) {
            tvShift?.visibility = View.GONE
            tvNormal?.apply {
                visibility = View.VISIBLE
                text = keyUsage.text;
                if (text.length > 1) {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSize)
                } else {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize)
                }
            }
            // A hold key always shows its text and shows its icon only when a non-zero resource is
            // set.
            if (keyUsage.res != 0)
                ivIco?.apply {
                    visibility = View.VISIBLE
                    setImageResource(keyUsage.res)
                }
            else {
                ivIco?.apply {
                    visibility = View.GONE
                }
            }
        } else {
            tvShift?.visibility = View.GONE
            // For the generic button, a non-zero icon takes priority over text. A key with neither
            // icon nor text hides both views.
            if (keyUsage.res != 0) {
                ivIco?.apply {
                    visibility = View.VISIBLE
                    setImageResource(keyUsage.res)
                }
                tvNormal?.apply {
                    visibility = View.GONE
                }
            } else {
                if (keyUsage.text != null) {
                    ivIco?.apply {
                        visibility = View.GONE
                    }
                    tvNormal?.apply {
                        visibility = View.VISIBLE
                        text = getNormalText()
                        if (text.length > 1) {
                            setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSize)
                        } else {
                            setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize)
                        }
                    }
                } else {
                    tvNormal?.apply {
                        visibility = View.GONE
                    }
                    ivIco?.apply {
                        visibility = View.GONE
                    }
                }
            }
        }
    }
}

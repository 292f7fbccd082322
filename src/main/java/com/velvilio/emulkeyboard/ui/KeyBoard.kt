/*
 * Builds and drives an on-screen keyboard whose key presses are reported to MainActivity as HID
 * usages. init() picks a layout table per row from KeyboardStyle (Mac or Windows, plus the layout
 * style), wraps each entry in a KeyPara, binds it to an existing child view of one of eight row
 * containers and installs one shared touch listener. Touches echo typed characters into a text
 * view and call MainActivity.onKeyDown/onKeyUp. keyShiftChange, keyFunctionChange and
 * keyOnLedChange redraw the affected keys when the Shift, Fn or host LED state changes. They rely
 * on the KeyPara lists that init() fills, so init() must run first.
 */
package com.velvilio.emulkeyboard.ui

import android.app.Activity
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.gridlayout.widget.GridLayout
import com.velvilio.emulkeyboard.MainActivity
import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.hid.HidUsage
import com.velvilio.emulkeyboard.keypara.KeyModule
import com.velvilio.emulkeyboard.keypara.KeyPara
import com.velvilio.emulkeyboard.keypara.KeyboardButton
import com.velvilio.emulkeyboard.keypara.KeyboardLanguage

class KeyBoard(val activity: Activity) {
    private lateinit var tvShowStr: TextView
    /**
     * Pixels per layout width unit, so 696 units span the full screen width. For example, a 1392
     * px wide screen gives 2.0, and a key of width 30 becomes 60 px in dpToPxWidth.
     */
    private var keyWidthParm = activity.resources.displayMetrics.widthPixels / 696.0f

    internal val TAG = "KeyBoard"

    /**
     * Number of cells tracked for the keypad GridLayout. Key placement indexes gridList up to this
     * bound.
     */
    private val keyPadGridMax = 40
    /**
     * Occupancy map of the keypad grid in row-major order. It is reset only before row 7 is bound
     * in init(), and btnviewInit fills it while placing keys.
     */
    private val gridList = BooleanArray(keyPadGridMax)

    /**
     * One KeyPara list per container. Indices 0–5 are the main rows, 6 is the keypad row layout
     * and 7 is the keypad grid, matching the order of bvgList in init().
     */
    private var keyParaList = List(8) {
        ArrayList<KeyPara>()
    }

    /**
     * Keys of type 4, the LED keys, that keyLedUpdate checks against KbLed.
     */
    private val keyParaLedList = ArrayList<KeyPara>()
    private var keyShift = false
    private var keyFn = false
    /**
     * Next candidate cell in gridList while the keypad grid is being filled.
     */
    private var glIndex = 0

    fun init () {
        Log.w(TAG, "Init")

        // Recomputed on every init so that a new screen width, for example after rotation,
        // rescales the keys.
        keyWidthParm = activity.resources.displayMetrics.widthPixels / 696.0f
        keyShift = false
        keyFn = false
        // Cleared so that calling init() again does not add the LED keys twice.
        keyParaLedList.clear()

        var bvgList = listOf<ViewGroup>(
            activity.findViewById(R.id.Row0Layout),
            activity.findViewById(R.id.Row1Layout),
            activity.findViewById(R.id.Row2Layout),
            activity.findViewById(R.id.Row3Layout),
            activity.findViewById(R.id.Row4Layout),
            activity.findViewById(R.id.Row5Layout),
            activity.findViewById(R.id.PadRowLayout),
            activity.findViewById(R.id.PadGridLayout)
        )

        val style = KeyboardStyle()

        // Rows 0–5 take their tables from the style-specific main-row builders. Rows 6 and 7 take
        // keypad tables, indexed from 0 via j - 6. For the Windows keypad, only the language
        // matters: US or European.
        for (j in keyParaList.indices) {
            var kbList : List<KeyModule>
            if(j<=5) {
                if(style.isMac) {
                    kbList = when (style.style) {
                        KBSYTLE.US -> {
                            KeyboardButton.ios_us(j)
                        }
                        KBSYTLE.COLEMAK -> {
                            KeyboardButton.ios_colemak(j)
                        }
                        KBSYTLE.DVORAK -> {
                            KeyboardButton.ios_dvorak(j)
                        }
                        KBSYTLE.UK, KBSYTLE.GER, KBSYTLE.FRA -> {
                            KeyboardButton.ios_eur(j)
                        }
                    }
                } else {
                    kbList = when (style.style) {
                        KBSYTLE.US -> {
                            KeyboardButton.win_us(j)
                        }
                        KBSYTLE.COLEMAK -> {
                            KeyboardButton.win_colemak(j)
                        }
                        KBSYTLE.DVORAK -> {
                            KeyboardButton.win_dvorak(j)
                        }
                        KBSYTLE.UK, KBSYTLE.GER, KBSYTLE.FRA -> {
                            KeyboardButton.win_eur(j)
                        }
                    }
                }
            } else {
                kbList = if(style.isMac) {
                    KeyboardButton.ios_pad(j - 6)
                } else {
                    if(style.style.lang == KeyboardLanguage.US) {
                        KeyboardButton.win_pad_us(j - 6)
                    } else {
                        KeyboardButton.win_pad_eur(j - 6)
                    }
                }
            }

            // The list is rebuilt in place, so the KeyPara objects from a previous init are
            // dropped along with their view bindings.
            keyParaList[j].clear()
            for(k in kbList) {
                val kbt = KeyPara()
                kbt.create(k, style.isMac, style.style.lang)
                keyParaList[j].add(kbt)
                if(kbt.type == 4) {
                    keyParaLedList.add(kbt)
                }
            }

            if(j==6) {
                setBtnView(bvgList[j], keyParaList[j])
            } else {
                // The grid state is reset just before the grid container is bound, because
                // btnviewInit uses gridList and glIndex to place each keypad key.
                if(j==7) {
                    gridList.fill(false)
                    glIndex = 0
                    setBtnView(bvgList[j], keyParaList[j])
                } else {
                    setBtnView(bvgList[j], keyParaList[j])
                }
            }
        }
        // Runs after the loop, once keyParaLedList is complete, so that the LED keys and the
        // letter and keypad labels match the state currently held in KbLed.
        keyLedUpdate()
        tvShowStr = activity.findViewById<TextView>(R.id.tvShowBoard)
        tvShowStr.text = ""
    }

    // Bind key parameters to the child views and hide unused children
    private fun setBtnView(viewgroup: ViewGroup, keypara: ArrayList<KeyPara>){
        // Views are matched to keys by position: child j gets keypara[j]. Children with no
        // matching entry are set to GONE so they take no space. Extra entries beyond the child
        // count are left unbound.
        val ccount = viewgroup.childCount
        for (j in 0 until ccount) {
            if(j < keypara.size) {
                if (j < viewgroup.childCount) {
                    val itemview = viewgroup.getChildAt(j)
                    keypara[j].btnview = itemview
                    btnviewInit(keypara[j], viewgroup, itemview)
                }
            } else {
                if (j < viewgroup.childCount) {
                    val tbtn = viewgroup.getChildAt(j)
                    tbtn.visibility = View.GONE
                }
            }
        }
    }

    // scale layout width to screen pixels
    private fun dpToPxWidth(dp: Int): Int {
        val density = keyWidthParm
        return (dp * density).toInt()
    }

    /**
     * One listener shared by every key view. It looks up the KeyPara by view identity and returns
     * true only for DOWN, UP and CANCEL on a known key, so the view keeps receiving the touch
     * sequence.
     */
    private val keybtnOnTouchListener: View.OnTouchListener = object : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            var isReturn = false
            val tpara = findKeyPara(v)
            if(tpara != null) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        isReturn = true
                        synchronized(v) {
                            v.isPressed = true
                            if(v.isPressed) {
                                // Usage page 7 is the HID keyboard/keypad page. Only those keys
                                // affect the echo text, and only single-character labels are
                                // appended. Keys in clearKeyList, such as Return or the arrows,
                                // empty it instead.
                                if(tpara.hidUsageNow.hid_usage_page == 7) {
                                    if(clearKeyList.contains(tpara.hidUsageNow)) {
                                        tvShowStr.text = ""
                                    } else {
                                        tpara.textNow?.let { tt ->
                                            if(tt.length == 1) {
                                                val s = tvShowStr.text.toString()
                                                tvShowStr.text = s + tt
                                            }
                                        }
                                    }
                                }
                                (activity as MainActivity).onKeyDown(tpara.hidUsageNow)
                            }
                        }
                    }
                    // CANCEL is treated like UP, so a key whose gesture is taken away still sends
                    // its release to the host.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        isReturn = true
                        synchronized(v) {
                            v.isPressed = false
                            (activity as MainActivity).onKeyUp(tpara.hidUsageNow)
                        }
                    }
                    else -> {}
                }
            }
            return isReturn
        }
    }

    // Apply keypara to view for touch action
    private fun btnviewInit(keypara: KeyPara, viewgroup: ViewGroup, itemview: View) : Unit {
        val layoutParams = itemview.layoutParams
        // Every key view is resized, including spacers, so that invisible keys of type 0 still
        // occupy their width in the row.
        layoutParams.width = dpToPxWidth(keypara.size.width)

        // Type 0 is a spacer. It stays INVISIBLE and, in the grid, claims the next free cell so
        // that later keys are placed after it.
        if(keypara.type == 0) {
            itemview.visibility = View.INVISIBLE
            if (viewgroup is GridLayout) {
                while(gridList[glIndex]) {
                    glIndex++
                }
                gridList[glIndex] = true
                glIndex++
            }
            return
        }

        itemview.visibility = View.VISIBLE
        //show and change keyboard key item
        if(viewgroup is GridLayout) {
            val gridLayoutParams = layoutParams as GridLayout.LayoutParams
            // Skips cells already claimed by earlier multi-cell keys. The cell index maps to
            // column index % columnCount and row index / columnCount, and the column span comes
            // from size.row while the row span comes from size.col.
            while (glIndex<keyPadGridMax && gridList[glIndex]) {
                glIndex++
            }
            gridLayoutParams.columnSpec = GridLayout.spec(glIndex % viewgroup.columnCount, keypara.size.row, GridLayout.FILL)
            gridLayoutParams.rowSpec = GridLayout.spec(glIndex / viewgroup.columnCount, keypara.size.col, GridLayout.FILL)

            // mark the grid cells covered by this key as used
            for(y in 0 until keypara.size.col) {
                for (x in 0 until keypara.size.row) {
                    // Worked example with 4 columns: a key at index 3 with size.row 1 and size.col
                    // 2 marks cells 3 and 7. The later keys then skip cell 7 on the next row.
                    gridList[glIndex + (y * viewgroup.columnCount) + x] = true
                }
            }
        }

        val button = keypara.btnview
        button?.let { btn ->
            if (keypara.type == 4) {
                // LED Key
                btn.setBackgroundResource(R.drawable.key_led)
            } else {
                // NON LED Key
                if(keypara.isApple &&
                    listOf(HidUsage.KB_ScrollLock, HidUsage.KB_Pause).contains(keypara.keyBase.hidUsage)) {
                    // Scroll Lock and Pause keys on Mac
                    btn.setBackgroundResource(R.drawable.key_noled)
                } else {
                    // Other keys
                    if (functionKeyList.contains(keypara.keyBase.hidUsage)) {
                        btn.setBackgroundResource(R.drawable.key_noled_fun)
                    } else {
                        btn.setBackgroundResource(R.drawable.key_noled)
                    }
                }
            }
            // The label state is computed from the current Caps Lock and Num Lock state, and the
            // pixel width is passed so that the view can size its content to the key.
            val ledstatus = keypara.ledstatusUpdate(KbLed.sCapslock(), KbLed.sNumlock())
            keypara.viewUpdate(activity, ledstatus, layoutParams.width)
            btn.setOnTouchListener(keybtnOnTouchListener)
        }
    }

    // find key parameter with view
    private fun findKeyPara(view: View): KeyPara? {
        // Linear search over all eight lists, comparing by reference. It returns null for views
        // that were never bound in the latest init().
        for(i in keyParaList) {
            for(j in i) {
                if(j.btnview == view) {
                    return j
                }
            }
        }
        return null
    }

    fun keyShiftChange(newShift :Boolean) {
        // Only a real change triggers a redraw, and only keys on HID page 7 change their Shift
        // state.
        if(keyShift != newShift) {
            synchronized(this) {
                keyShift = newShift
                for (i in keyParaList) {
                    for (j in i) {
                        if(j.hidUsageNow.hid_usage_page == 7) {
                            j.isShift = keyShift
                            val ledstatus = j.ledstatusUpdate(KbLed.sCapslock(), KbLed.sNumlock())
                            j.viewUpdate(activity, ledstatus)
                        }
                    }
                }
            }
        }
    }

    fun keyFunctionChange(newFn :Boolean) {
        if(keyFn != newFn) {
            // Fn Key change
            keyFn = newFn
            // Update all keys view
            for (i in keyParaList) {
                for (j in i) {
                    // Only keys that have an Fn alternative and whose isFn differs are updated and
                    // redrawn.
                    if((j.isFn != keyFn) && (j.keyFn != null)) {
                        j.isFn = keyFn
                        val ledstatus = j.ledstatusUpdate(KbLed.sCapslock(), KbLed.sNumlock())
                        j.viewUpdate(activity, ledstatus)
                    }
                }
            }
        }
    }

    fun keyOnLedChange(led : Byte) {
        // The LED byte from the host is stored in KbLed first, because keyLedUpdate and the label
        // updates read their state back from there.
        KbLed.setLedStatus(led)
        keyLedUpdate()
    }

    /**
     * For each LED key, the key is redrawn only if its isLedOn differs from KbLed. A Num Lock
     * change also relabels the keypad digit and dot keys, and a Caps Lock change relabels the
     * letter keys.
     */
    private fun keyLedUpdate() {
        // Update Led status key
        for (i in keyParaLedList) {
            if (i.keyBase.hidUsage == HidUsage.KP_NumLock_and_Clear) {
                if (i.isLedOn != KbLed.sNumlock()) {
                    // Update Led status
                    i.isLedOn = KbLed.sNumlock()
                    // Update led key view
                    val ledstatus = i.ledstatusUpdate(KbLed.sCapslock(), KbLed.sNumlock())
                    i.viewUpdate(activity, ledstatus)
                    // refresh all key
                    for (j in keyParaList) {
                        for (k in j) {
                            //  reflect NumLock status to keypad key names
                            if(k.hidUsageNow.hid_usage_page == 7) {
                                // HID keyboard usage IDs 89–99 are the keypad 1–9, 0 and dot keys,
                                // whose labels depend on Num Lock.
                                if(k.hidUsageNow.hid_usage_id in 89..99) {
                                    val lupdate = k.ledstatusUpdate(KbLed.sCapslock(), KbLed.sNumlock())
                                    k.viewUpdate(activity, lupdate)
                                }
                            }
                        }
                    }
                    continue
                }
                continue
            } else {
                if (i.keyBase.hidUsage == HidUsage.KB_CapsLock) {
                    if (i.isLedOn != KbLed.sCapslock()) {
                        // Update Led status
                        i.isLedOn = KbLed.sCapslock()
                        // Update led key view
                        val ledstatus = i.ledstatusUpdate(KbLed.sCapslock(), KbLed.sNumlock())
                        i.viewUpdate(activity, ledstatus)
                        // refresh all key
                        for (j in keyParaList) {
                            for (k in j) {
                                //  reflect CapsLock status to letter key names
                                if (k.hidUsageNow.hid_usage_page == 7) {
                                    // HID keyboard usage IDs 4–29 are the letters A to Z, whose
                                    // labels depend on Caps Lock.
                                    if (k.hidUsageNow.hid_usage_id in 4..29) {
                                        val lupdate = k.ledstatusUpdate(KbLed.sCapslock(), KbLed.sNumlock())
                                        k.viewUpdate(activity, lupdate)
                                    }
                                }
                            }
                        }
                        continue
                    }
                    continue
                } else {
                    // Scroll Lock
                    if (i.keyBase.hidUsage == HidUsage.KB_ScrollLock) {
                        // Scroll Lock only changes its own indicator, since no other key label
                        // depends on it.
                        if (i.isLedOn != KbLed.sScrollLock()) {
                            // Update Led status
                            i.isLedOn = KbLed.sScrollLock()
                            // Update led key view
                            val ledstatus = i.ledstatusUpdate(KbLed.sCapslock(), KbLed.sNumlock())
                            i.viewUpdate(activity, ledstatus)
                        }
                    }
                }
            }
        }
    }

    /**
     * Keys drawn with the function key background in btnviewInit, apart from the Apple exception
     * for Scroll Lock and Pause.
     */
    private val functionKeyList = listOf(HidUsage.Reserved_Fn,
        HidUsage.KB_Return, HidUsage.KB_Escape, HidUsage.KB_Backspace,
        HidUsage.KB_Tab, HidUsage.KB_CapsLock,
        HidUsage.KB_LeftShift, HidUsage.KB_LeftControl, HidUsage.KB_LeftAlt, HidUsage.KB_LeftGUI,
        HidUsage.KB_PC_Application,
        HidUsage.KB_RightShift, HidUsage.KB_RightControl, HidUsage.KB_RightAlt, HidUsage.KB_RightGUI,
        HidUsage.KB_Insert, HidUsage.KB_Delete, HidUsage.KB_PageUp, HidUsage.KB_PageDown,
        HidUsage.KB_Home, HidUsage.KB_End,
        HidUsage.KB_LeftArrow, HidUsage.KB_RightArrow, HidUsage.KB_UpArrow, HidUsage.KB_DownArrow,
        HidUsage.KB_PrintScreen, HidUsage.KB_ScrollLock, HidUsage.KB_Pause,
        HidUsage.KP_Division, HidUsage.KP_Multiply, HidUsage.KP_Minus, HidUsage.KP_Plus,
        HidUsage.KP_MAC_Equal,
        HidUsage.KP_NumLock_and_Clear, HidUsage.KP_Enter)

    /**
     * Keys whose press clears the echo text in the touch listener instead of appending to it.
     */
    private val clearKeyList = listOf(HidUsage.KB_Return, HidUsage.KB_Backspace, HidUsage.KB_Escape,
        HidUsage.KB_PageUp, HidUsage.KB_PageDown,
        HidUsage.KB_Home, HidUsage.KB_End,
        HidUsage.KB_LeftArrow, HidUsage.KB_RightArrow, HidUsage.KB_UpArrow, HidUsage.KB_DownArrow,
        HidUsage.KP_Enter)
}

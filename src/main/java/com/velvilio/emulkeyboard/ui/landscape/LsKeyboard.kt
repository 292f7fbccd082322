/*
 * Shows a landscape keyboard screen with a main key area, a keypad frame that can be shown or
 * hidden, an extra frame, and a text strip. A KeyBoard object builds the keys from the rows and
 * key tables that keyboardsetting supplies. The keypad toggles when the user swipes across the
 * text strip or when a pager broadcast arrives. The receiver is registered only between onStart
 * and onStop, and the keyboard and consumer reports are cleared on pause.
 */
package com.velvilio.emulkeyboard.ui.landscape

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.velvilio.emulkeyboard.GlobalSetting
import com.velvilio.emulkeyboard.MainActivity
import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.constants.LayoutStyle
import com.velvilio.emulkeyboard.constants.PcType
import com.velvilio.emulkeyboard.dev.EmulDevice
import com.velvilio.emulkeyboard.hid.ReportType
import com.velvilio.emulkeyboard.ui.SectorType
import com.velvilio.emulkeyboard.ui.keyboard.KeyBoard
import com.velvilio.emulkeyboard.ui.keyboard.KeyBoardSetting
import com.velvilio.emulkeyboard.ui.keyboard.KeyModule
import kotlin.math.max

class LsKeyboard : Fragment() {
    private lateinit var mainActivity: MainActivity
    private lateinit var layout: View
    private lateinit var frameKeyboard: LinearLayout
    private lateinit var frameKeypad: LinearLayout
    private lateinit var frameKeyExp: LinearLayout
    /**
     * Held by the fragment rather than the view, so it survives view recreation. Both the swipe
     * handler and the pager broadcast change it, and the keypad's visibility is always set from
     * it.
     */
    private var useKeyPad: Boolean = false

    private lateinit var thisKeyboard: KeyBoard
    private lateinit var tvShowStr: TextView

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mainActivity=activity as MainActivity
        layout = inflater.inflate(R.layout.lsfragment_keyboard, container, false)
        frameKeyboard=layout.findViewById(R.id.FrameKeyboard)
        // Uses the larger screen side, so the width is the landscape width whatever the current
        // orientation. For example, 1080x2400 gives 2400.
        val width = max(mainActivity.resources.displayMetrics.heightPixels,
            mainActivity.resources.displayMetrics.widthPixels)
        frameKeypad=layout.findViewById(R.id.FrameKeypad)
        // 7.5/15 is half the width, so 2400 gives 1200 px; the extra frame below gets 2400/15*6.4
        // = 1024 px.
        frameKeypad.layoutParams= LinearLayout.LayoutParams((width.toFloat()/15*7.5).toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
        frameKeyExp=layout.findViewById(R.id.FrameKeyExp)
        frameKeyExp.layoutParams= LinearLayout.LayoutParams((width.toFloat()/15*6.4).toInt(), ViewGroup.LayoutParams.MATCH_PARENT)

        val activity=getActivity() as Activity
        // keyboardsetting is already initialised here because property initialisers run at
        // construction. Its getLayoutRow reads the three frames, which are assigned above, so
        // calling it before that would throw for an uninitialised lateinit.
        thisKeyboard= KeyBoard(activity, keyboardsetting)

        tvShowStr=layout.findViewById(R.id.tvShowBoard)
        tvShowStr.text=""
        // Captured by the listener lambda, so the position from ACTION_DOWN is still there when
        // ACTION_UP arrives.
        var downX=0f
        // Swiping left shows the keypad, swiping right hides it, a tap clears the shown text
        tvShowStr.setOnTouchListener { _, motionEvent ->
            var eventConsumed = false
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Returning true on ACTION_DOWN is what lets this view receive the later
                    // ACTION_UP.
                    eventConsumed = true
                    downX = motionEvent.x
                }
                MotionEvent.ACTION_UP -> {
                    eventConsumed = true
                    // The swipe must move more than a twentieth of the width, for example 120 px
                    // at 2400.
                    val threshold= width/20

                    // A swipe in the direction that would not change the state, such as a left
                    // swipe while the keypad is already shown, falls through to clearing the text
                    // just as a tap does.
                    if(motionEvent.x-downX < -threshold && useKeyPad==false) {
                        useKeyPad=true
                    } else if(motionEvent.x-downX > threshold && useKeyPad==true) {
                        useKeyPad=false
                    } else {
                        tvShowStr.text=""
                    }
                    frameKeypad.visibility = if(useKeyPad==false) View.GONE else View.VISIBLE
                    // The expansion frame is only ever shown on the brand's own first dongle
                    // (VelvilioV0) and otherwise stays gone.
                    if(GlobalSetting.emulDevice==EmulDevice.VelvilioV0) {
                        frameKeyExp.visibility = frameKeypad.visibility
                    } else {
                        frameKeyExp.visibility = View.GONE
                    }
                }
            }
            // Down and up return true; other actions, such as moves, return false.
            eventConsumed
        }

        thisKeyboard.initView()
        thisKeyboard.initKeyUi()

        // Sets the starting visibility from useKeyPad, using the same rule as the swipe handler.
        frameKeypad.visibility=if(useKeyPad==false) View.GONE else View.VISIBLE
        frameKeyExp.visibility=if(GlobalSetting.emulDevice==EmulDevice.VelvilioV0) frameKeypad.visibility else View.GONE
        return layout
    }

    override fun onStart() {
        super.onStart()
        val intentFilter=m_intentfilter
        val activity2=activity
        if (activity2 != null) {
            // Not exported, so only broadcasts from this app are delivered.
            ContextCompat.registerReceiver(activity2, broadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }
    }
    override fun onStop() {
        super.onStop()
        val activity1=activity
        // Pairs with the registration in onStart.
        activity1?.unregisterReceiver(broadcastReceiver)
    }
    override fun onPause() {
        super.onPause()
        // Runs on every pause, before onStop.
        mainActivity.clearReport(ReportType.Keyboard)
        mainActivity.clearReport(ReportType.Consumer)
    }

    /**
     * Supplies the KeyBoard with 19 row containers in a fixed order: 6 keyboard rows, 7 keypad
     * rows, then 6 extra rows. The extra frame reuses the Row0–Row5 ids, but because each lookup
     * starts from its own frame, the ids resolve to that frame's views.
     */
    private val keyboardsetting = object: KeyBoardSetting {
        override fun getLayoutRow() : List<ViewGroup> {
            return listOf<ViewGroup>(
                //FrameKeyboard
                frameKeyboard.findViewById(R.id.Row0Layout)
                ,frameKeyboard.findViewById(R.id.Row1Layout)
                ,frameKeyboard.findViewById(R.id.Row2Layout)
                ,frameKeyboard.findViewById(R.id.Row3Layout)
                ,frameKeyboard.findViewById(R.id.Row4Layout)
                ,frameKeyboard.findViewById(R.id.Row5Layout)
                //FrameKeypad
                ,frameKeypad.findViewById(R.id.PadRow0Layout)
                ,frameKeypad.findViewById(R.id.PadRow1Layout)
                ,frameKeypad.findViewById(R.id.PadRow2Layout)
                ,frameKeypad.findViewById(R.id.PadRow3Layout)
                ,frameKeypad.findViewById(R.id.PadRow4Layout)
                ,frameKeypad.findViewById(R.id.PadRow5Layout)
                ,frameKeypad.findViewById(R.id.PadRow6Layout)
                //FrameKeyExp
                ,frameKeyExp.findViewById(R.id.Row0Layout)
                ,frameKeyExp.findViewById(R.id.Row1Layout)
                ,frameKeyExp.findViewById(R.id.Row2Layout)
                ,frameKeyExp.findViewById(R.id.Row3Layout)
                ,frameKeyExp.findViewById(R.id.Row4Layout)
                ,frameKeyExp.findViewById(R.id.Row5Layout)
            )
        }
        override fun getReturnView() : View? {
            return null
        }
        override fun getReturnModule() : KeyModule? {
            return null
        }
        override fun getNumber() : Int {
            // Returned unchanged to the KeyBoard.
            return 100
        }
        override fun getKeyModuleList(index:Int) :List<KeyModule> {
            // The settings' host and layout, as these tables name them; a layout they lack gives US.
            val pcType=PcType.entries[GlobalSetting.pcType.ordinal]
            val layoutStyle=LayoutStyle.entries.firstOrNull { it.name == GlobalSetting.layoutStyle.name } ?: LayoutStyle.US
            // When the table has no row for this index, the row gets no keys.
            return LsKeyboardTable.getlsKpRow(layoutStyle, pcType, index) ?: emptyList()
        }
    }

    /**
     * Listens for eight actions. Two are handled here; the other six go to the KeyBoard.
     */
    private val m_intentfilter = IntentFilter("velvilio.ui.toggle_landscape_pager").apply {
        addAction("velvilio.ui.key_input_word")
        addAction("velvilio.ui.keyboard_pc_type")
        addAction("velvilio.ui.keyboard_layout_style")
        addAction("velvilio.ui.key_action_hold")
        addAction("velvilio.ui.key_set_hold")
        addAction("velvilio.ui.key_get_ledstatus")
        addAction("velvilio.ui.change_keybtn_uitype")
    }
    private val broadcastReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when(intent.action) {
                "velvilio.ui.toggle_landscape_pager" -> {
                    // A missing extra reads as 0, so it matches only when the Keyboard sector's
                    // index is 0.
                    if(SectorType.Keyboard.index==intent.getIntExtra("velvilio.ble.config_pager_para",0)) {
                        // Flips the state regardless of its current value, unlike the swipe
                        // handler, which only acts in one direction for each state.
                        useKeyPad = !useKeyPad
                        frameKeypad.visibility = if (useKeyPad == false) View.GONE else View.VISIBLE
                        if (GlobalSetting.emulDevice == EmulDevice.VelvilioV0) {
                            frameKeyExp.visibility = frameKeypad.visibility
                        } else {
                            frameKeyExp.visibility = View.GONE
                        }
                    }
                }
                "velvilio.ui.key_input_word" -> {
                    val str=intent.getStringExtra("velvilio.ble.config_value_para")
                    // A missing extra also arrives as null and clears the text.
                    if(str==null) {
                        tvShowStr.text=""
                    } else {
                        val oldStr=tvShowStr.text.toString()
                        // Text accumulates; for example, "ab" plus "c" shows "abc" until a tap or
                        // a null value clears it.
                        tvShowStr.text=(oldStr+str)
                    }
                }
                else -> thisKeyboard.broadcastCallback(intent)
            }
        }
    }

}

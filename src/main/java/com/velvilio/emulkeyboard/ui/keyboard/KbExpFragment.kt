/*
 * Shows an EXP key pad: onCreateView inflates a row layout and lets KeyPadMaker fill it through an
 * adapter that exposes five rows. Between onStart and onStop a receiver forwards seven app actions
 * to the key pad. It relies on onCreateView having already set layout and thisKeyPad.
 */
package com.velvilio.emulkeyboard.ui.keyboard

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment

import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.keyinfo.KeyPadMaker
import com.velvilio.emulkeyboard.keyinfo.KeyPadViewGroup
import com.velvilio.emulkeyboard.keyinfo.PadType

class KbExpFragment : Fragment(){
    private lateinit var layout : View
    private lateinit var thisKeyPad: KeyPadMaker
    /**
     * Reads the lateinit layout, so its calls are only valid once onCreateView has inflated it.
     */
    private val commKeypadVg = object : KeyPadViewGroup{
        // Hides the sixth row and widens the pad before returning the five key rows
        override fun layoutRow(): List<ViewGroup> {
            layout.findViewById<LinearLayout>(R.id.layoutRow5)?.visibility = View.GONE
            // A percent of 1.0 puts the vertical guideline at the parent's right edge.
            layout.findViewById<Guideline>(R.id.guidelineV34)?.setGuidelinePercent(1.0f)
            return listOf(
                layout.findViewById(R.id.layoutRow0),
                layout.findViewById(R.id.layoutRow1),
                layout.findViewById(R.id.layoutRow2),
                layout.findViewById(R.id.layoutRow3),
                layout.findViewById(R.id.layoutRow4)
            )
        }
        // No index counts as a column, whatever the value.
        override fun isCol(index: Int): Boolean {
            return false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        layout = inflater.inflate(R.layout.card_keyboard_row, container, false)
        // The cast throws if the fragment has no host activity at this point.
        thisKeyPad = KeyPadMaker(activity as Activity, PadType.EXP, commKeypadVg)
        thisKeyPad.initView()
        return layout
    }
    override fun onStart() {
        super.onStart()
        val intentFilter = IntentFilter("velvilio.ui.keyboard_pc_type").apply {
            addAction("velvilio.ui.keyboard_layout_style")
            addAction("velvilio.ui.key_action_hold")
            addAction("velvilio.ui.key_set_hold")
            addAction("velvilio.ui.key_get_ledstatus")
            addAction("velvilio.ui.change_keybtn_uitype")
            addAction("velvilio.ui.wireless_get_ledstatus")
        }
        // From Android 13 a flag is required, and NOT_EXPORTED accepts only broadcasts from this
        // app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity?.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            activity?.registerReceiver(broadcastReceiver, intentFilter)
        }
    }
    override fun onStop() {
        super.onStop()
        // Balances the onStart registration so the receiver never outlives the started state.
        activity?.unregisterReceiver(broadcastReceiver)
    }
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // thisKeyPad is set before onStart registers this receiver, so it is initialized here.
            thisKeyPad.broadcastCallback(intent)
        }
    }
}

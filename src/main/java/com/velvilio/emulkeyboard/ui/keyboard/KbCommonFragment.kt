/*
 * Shows one keypad inside a fragment, choosing its kind from the "keypad_type" argument that
 * newInstance writes. onCreateView inflates the row card and then builds a KeyPadMaker with the
 * commKeypadVg adapter. That adapter hands over the card's row containers and hides or resizes
 * rows for the EXP and CALC kinds. While the fragment is started, a receiver limited to in-app
 * broadcasts forwards seven UI actions to the keypad's broadcastCallback. Without the argument the
 * fragment shows only a blank layout and builds no keypad.
 */
package com.velvilio.emulkeyboard.ui.keyboard

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.velvilio.emulkeyboard.MainActivity
import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.keyinfo.KeyPadMaker
import com.velvilio.emulkeyboard.keyinfo.KeyPadViewGroup
import com.velvilio.emulkeyboard.keyinfo.PadType

@Suppress("ktlint:standard:property-naming")
class KbCommonFragment : Fragment() {
    private lateinit var mainActivity: MainActivity
    private lateinit var layout: View
    /**
     * Assigned only when a keypad_type argument is present; the broadcast receiver calls into it,
     * so it depends on that path having run.
     */
    private lateinit var thisKeyPad: KeyPadMaker
    /**
     * Defaults to KEYBOARD, which layoutRow handles like any kind other than EXP and CALC, keeping
     * all six rows.
     */
    private var padType = PadType.KEYBOARD

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The cast requires the host activity to be a MainActivity.
        mainActivity = this.activity as MainActivity

        // if get "keypad_type" , paddtype then show
        arguments?.let {
            if (it.containsKey("keypad_type")) {
                val typeName = it.getString("keypad_type")
                if (typeName != null) {
                    // valueOf throws IllegalArgumentException for a name that matches no PadType;
                    // newInstance stores padType.name, so the arguments it builds always parse
                    // back.
                    this.padType = PadType.valueOf(typeName)
                    // layout must be assigned before KeyPadMaker is built, because commKeypadVg
                    // looks up its rows in this view.
                    layout = inflater.inflate(R.layout.card_keyboard_row, container, false)
                    thisKeyPad = KeyPadMaker(this.activity as Activity, this.padType, commKeypadVg)
                    thisKeyPad.initView()
                    return layout
                }
            }
        }

        // show blank
        return inflater.inflate(R.layout.lsfragment_blank, container, false)
    }

    /**
     * Declared as a property, so it already exists when onCreateView passes it to KeyPadMaker.
     */
    private val commKeypadVg = object : KeyPadViewGroup {
        // Reports no index as a column, whatever the index.
        override fun isCol(index: Int): Boolean = false

        override fun layoutRow(): List<ViewGroup> {
            when (padType) {
                PadType.EXP -> {
                    // EXP drops the sixth row (layoutRow5), moves guidelineV34 to percent 1, and
                    // uses rows 0 to 4.
                    layout.findViewById<LinearLayout>(R.id.layoutRow5).visibility = View.GONE
                    layout.findViewById<Guideline>(R.id.guidelineV34).setGuidelinePercent(1f)
                    return listOf(
                        layout.findViewById(R.id.layoutRow0),
                        layout.findViewById(R.id.layoutRow1),
                        layout.findViewById(R.id.layoutRow2),
                        layout.findViewById(R.id.layoutRow3),
                        layout.findViewById(R.id.layoutRow4),
                    )
                }
                PadType.CALC -> {
                    // CALC drops the first row instead, sets the guideline to 0.8333, and uses
                    // layoutRow1 to layoutRow5.
                    layout.findViewById<LinearLayout>(R.id.layoutRow0).visibility = View.GONE
                    layout.findViewById<Guideline>(R.id.guidelineV34).setGuidelinePercent(0.8333f)
                    return listOf(
                        layout.findViewById(R.id.layoutRow1),
                        layout.findViewById(R.id.layoutRow2),
                        layout.findViewById(R.id.layoutRow3),
                        layout.findViewById(R.id.layoutRow4),
                        layout.findViewById(R.id.layoutRow5),
                    )
                }
                else -> {
                    // Every other kind, such as the default KEYBOARD, keeps all six rows in order,
                    // with no visibility or guideline changes.
                    return listOf(
                        layout.findViewById(R.id.layoutRow0),
                        layout.findViewById(R.id.layoutRow1),
                        layout.findViewById(R.id.layoutRow2),
                        layout.findViewById(R.id.layoutRow3),
                        layout.findViewById(R.id.layoutRow4),
                        layout.findViewById(R.id.layoutRow5),
                    )
                }
            }
        }
    }

    companion object {
        fun newInstance(
            padType: PadType,
        ): KbCommonFragment {
            val fragment = KbCommonFragment()
            val args = Bundle()
            args.putString("keypad_type", padType.name)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onStart() {
        super.onStart()
        // Any of these seven actions reaches broadcastCallback unfiltered, so the keypad has to
        // tell them apart by intent action.
        val intentFilter = IntentFilter("velvilio.ui.keyboard_pc_type").also {
            it.addAction("velvilio.ui.keyboard_layout_style")
            it.addAction("velvilio.ui.key_action_hold")
            it.addAction("velvilio.ui.key_set_hold")
            it.addAction("velvilio.ui.key_get_ledstatus")
            it.addAction("velvilio.ui.change_keybtn_uitype")
            it.addAction("velvilio.ui.wireless_get_ledstatus")
        }
        activity?.let {
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app; this registration
            // pairs with the unregistration in onStop.
            ContextCompat.registerReceiver(it, broadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }
    }

    override fun onStop() {
        super.onStop()
        // Undoes the onStart registration so that no broadcasts reach the keypad while the
        // fragment is stopped.
        activity?.unregisterReceiver(broadcastReceiver)
    }

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            thisKeyPad.broadcastCallback(intent)
        }
    }
}

/*
 * Hosts one keyboard pad. The pad type comes from the argument bundle, the card layout is
 * inflated, and a KeyPadMaker is built over that layout, with commKeypadVg supplying the row
 * containers. While the fragment is started, a receiver hands each matching broadcast to that
 * KeyPadMaker. onCreateView must run before onStart, because the receiver and the row lookups both
 * use the lateinit fields.
 */
package com.velvilio.emulkeyboard.ui.keyboard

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
import androidx.fragment.app.Fragment
import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.keyinfo.KeyPadMaker
import com.velvilio.emulkeyboard.keyinfo.KeyPadViewGroup
import com.velvilio.emulkeyboard.keyinfo.PadType

class KbPrimFragment : Fragment() {

    /**
     * Stays PRIMARY unless the argument bundle names another PadType.
     */
    private var KeypadType:PadType = PadType.PRIMARY
    private lateinit var layout: View
    private lateinit var thisKeyPad: KeyPadMaker

    // Row groups of the pad; row 6 is laid out as a column
    private val commKeypadVg = object : KeyPadViewGroup {
        // This reads the lateinit layout, so it fails if called before onCreateView assigns it.
        // PRIMARY hides row 6 and returns six rows, while every other type returns all seven.
        override fun layoutRow(): List<ViewGroup> = if (KeypadType == PadType.PRIMARY) {
            //style1
            (layout.findViewById(R.id.layoutRow6) as LinearLayout).visibility = View.GONE
            listOf(
                layout.findViewById(R.id.layoutRow0),
                layout.findViewById(R.id.layoutRow1),
                layout.findViewById(R.id.layoutRow2),
                layout.findViewById(R.id.layoutRow3),
                layout.findViewById(R.id.layoutRow4),
                layout.findViewById(R.id.layoutRow5),
            )
        }else{//style2
            listOf(
                layout.findViewById(R.id.layoutRow0),
                layout.findViewById(R.id.layoutRow1),
                layout.findViewById(R.id.layoutRow2),
                layout.findViewById(R.id.layoutRow3),
                layout.findViewById(R.id.layoutRow4),
                layout.findViewById(R.id.layoutRow5),
                layout.findViewById(R.id.layoutRow6),
            )
        }

        // Index 6 exists only in the seven-row list, so PRIMARY never has a column.
        override fun isCol(index: Int): Boolean {
            return index == 6
        }
    }

    /**
     * This is registered only between onStart and onStop, by which time thisKeyPad is already set.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            thisKeyPad.broadcastCallback(intent)
        }
    }

    companion object {
        /**
         * The enum name is stored, and onCreateView turns it back with PadType.valueOf.
         */
        fun newInstance( padType: PadType) : KbPrimFragment {
            val fragment = KbPrimFragment()
            val args = Bundle()
            args.putString("keypad_type", padType.name)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Null when there are no arguments or no keypad_type key, so the default type is kept.
        val kpType = arguments?.let {
            if (it.containsKey("keypad_type")) {
                it.getString("keypad_type")
            }else{
                null
            }
        }
        // valueOf throws IllegalArgumentException for a name that matches no PadType entry.
        kpType ?.let { KeypadType = PadType.valueOf(it) }
        // This must be set before KeyPadMaker is built, because commKeypadVg looks up its rows in
        // it.
        layout = inflater.inflate(R.layout.card_keyboard_pad, container, false)
        // activity!! throws if the fragment is not attached.
        thisKeyPad = KeyPadMaker(activity!!, KeypadType, commKeypadVg)
        thisKeyPad.initView()
        return layout
    }

    override fun onStart() {
        super.onStart()
        // The constructor supplies the first action and the six added ones make seven in all.
        val intentFilter = IntentFilter("velvilio.ui.keyboard_pc_type").apply {
            addAction("velvilio.ui.keyboard_layout_style")
            addAction("velvilio.ui.key_action_hold")
            addAction("velvilio.ui.key_set_hold")
            addAction("velvilio.ui.key_get_ledstatus")
            addAction("velvilio.ui.change_keybtn_uitype")
            addAction("velvilio.ui.wireless_get_ledstatus")
        }
        // From API 33 a flag is required, and RECEIVER_NOT_EXPORTED keeps out broadcasts from
        // other apps.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.TIRAMISU) {
            activity?.let { activity ->
                activity.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
            }
        }else{
            activity?.registerReceiver(broadcastReceiver, intentFilter)
        }
    }

    override fun onStop() {
        super.onStop()
        // Balances the registration made in onStart.
        activity?.unregisterReceiver(broadcastReceiver)
    }

}

/*
 * Shows one on-screen key layout (keyboard, keypad or expansion keys), chosen by the pad type
 * stored in the fragment arguments. The fragment inflates the matching layout, gives KeyPadMaker a
 * row provider over that layout's row containers, and has it build the keys. While the fragment is
 * started, a receiver passes the listed UI broadcasts to that KeyPadMaker. On stop it unregisters
 * the receiver and, if GameRotation is active, stops it and broadcasts the new state.
 */
package com.velvilio.emulkeyboard.ui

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

import androidx.fragment.app.Fragment

import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.keyinfo.KeyPadMaker
import com.velvilio.emulkeyboard.keyinfo.KeyPadViewGroup
import com.velvilio.emulkeyboard.keyinfo.PadType
import com.velvilio.emulkeyboard.utils.GameRotation

class LsCommonFragment: Fragment() {

    private lateinit var layout: View
    private lateinit var thisKeyPad: KeyPadMaker

    /**
     * Each row provider looks its rows up in `layout` when called, so layoutRow must only run
     * after onCreateView has assigned `layout`, or the lateinit access throws.
     */
    private val lsKeyboardVg = object : KeyPadViewGroup {
        override fun layoutRow(): List<ViewGroup> {
            return listOf(
                layout.findViewById(R.id.Row0Layout),
                layout.findViewById(R.id.Row1Layout),
                layout.findViewById(R.id.Row2Layout),
                layout.findViewById(R.id.Row3Layout),
                layout.findViewById(R.id.Row4Layout),
                layout.findViewById(R.id.Row5Layout)
            )
        }

        override fun isCol(index: Int): Boolean = false
    }

    /**
     * Seven rows here, against six for the keyboard and five for the expansion layout.
     */
    private val lsKeypadVg = object : KeyPadViewGroup {
        override fun layoutRow(): List<ViewGroup> {
            return listOf(
                layout.findViewById(R.id.PadRow0Layout),
                layout.findViewById(R.id.PadRow1Layout),
                layout.findViewById(R.id.PadRow2Layout),
                layout.findViewById(R.id.PadRow3Layout),
                layout.findViewById(R.id.PadRow4Layout),
                layout.findViewById(R.id.PadRow5Layout),
                layout.findViewById(R.id.PadRow6Layout)
            )
        }
        // Only the last row (index 6) is reported as a column; for example isCol(5) is false and
        // isCol(6) is true.
        override fun isCol(index: Int) = index == 6
    }

    private val lsKeyExpandVg = object : KeyPadViewGroup {
        override fun layoutRow(): List<ViewGroup> {
            return listOf(
                layout.findViewById(R.id.Row0Layout),
                layout.findViewById(R.id.Row1Layout),
                layout.findViewById(R.id.Row2Layout),
                layout.findViewById(R.id.Row3Layout),
                layout.findViewById(R.id.Row4Layout)
            )
        }
        override fun isCol(index: Int): Boolean = false
    }

    /**
     * Pairs the layout resource with the row provider that knows that layout's row IDs.
     */
    data class KeyPadType(val layoutRes: Int, val viewGroup: KeyPadViewGroup)

    private val padMap = mapOf(
        PadType.KEYBOARD to KeyPadType(R.layout.frame_keyboard, lsKeyboardVg),
        PadType.KEYPAD to KeyPadType(R.layout.frame_keypad, lsKeypadVg),
        PadType.EXP to KeyPadType(R.layout.frame_keyexpand, lsKeyExpandVg)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        /**
         * The argument is the PadType name written by newInstance, so valueOf turns it back into
         * the enum; a name that matches no constant makes valueOf throw.
         */
        arguments?.takeIf { it.containsKey("keypad_type") }?.getString("keypad_type")?.let {
            val padType = PadType.valueOf(it)
            padMap[padType]?.let { info ->
                layout = inflater.inflate(info.layoutRes, container, false)
                // Created only in this branch, so the broadcast receiver relies on a pad type
                // having been supplied.
                thisKeyPad = KeyPadMaker(activity as Activity, padType, info.viewGroup)
                thisKeyPad.initView()
                return layout
            }
        }
        /**
         * Reached when the argument is missing or the type has no padMap entry.
         */
        return inflater.inflate(R.layout.lsfragment_blank, container, false)
    }

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            thisKeyPad.broadcastCallback(intent)
        }
    }

    override fun onStart() {
        super.onStart()

        val intentFilter = IntentFilter("velvilio.ui.keyboard_pc_type")
        intentFilter.addAction("velvilio.ui.keyboard_layout_style")
        intentFilter.addAction("velvilio.ui.key_action_hold")
        intentFilter.addAction("velvilio.ui.key_set_hold")
        intentFilter.addAction("velvilio.ui.key_get_ledstatus")
        intentFilter.addAction("velvilio.ui.change_keybtn_uitype")
        intentFilter.addAction("velvilio.ui.wireless_get_ledstatus")

        // From API 33 the receiver flag is required, and RECEIVER_NOT_EXPORTED accepts only
        // broadcasts from this app.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity?.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            activity?.registerReceiver(broadcastReceiver, intentFilter)
        }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onStart, so the receiver is only active between start and
        // stop.
        activity?.unregisterReceiver(broadcastReceiver)
        tryStopRotation()
    }

    private fun tryStopRotation() {
        if(GameRotation.isActivated) {
            GameRotation.stop()

            Intent("velvilio.ui.key_set_rotation").also {
                // The flag is read after stop(), so listeners get the rotation state as it is once
                // stopping is done.
                it.putExtra("velvilio.ble.config_status_para", GameRotation.isActivated)
                activity?.sendBroadcast(it)
            }
        }
    }

    companion object {
        /**
         * Stores the pad type's enum name under the key that onCreateView reads back.
         */
        fun newInstance(padType: PadType): LsCommonFragment {
            return LsCommonFragment().apply {
                arguments = Bundle().apply {
                    putString("keypad_type", padType.name)
                }
            }
        }
    }
}

/*
 * Hosts a mouse pad and a touch pad, showing one at a time, plus a settings icon for choosing a
 * Windows or Mac keyboard style. onStart initialises both pads, shows the current frame and
 * registers a receiver, and onStop unregisters it, so the receiver lives only between start and
 * stop. A toggle broadcast with ActiveValue 1 swaps which frame is visible, and a style broadcast
 * reinitialises the mouse pad. Picking a different style saves KB_FORMAC and sends that same style
 * broadcast, which this fragment's own receiver then catches.
 */
package com.velvilio.emulkeyboard.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import com.velvilio.emulkeyboard.MainActivity
import com.velvilio.emulkeyboard.utils.Prefiles
import com.velvilio.emulkeyboard.R

class MouseFragment : Fragment() {
    /**
     * False means the mouse pad frame is shown; it is reset to false in every onCreate, so the
     * choice is not kept when the fragment is recreated.
     */
    private var useTouchPad: Boolean = false
    private lateinit var thisMousePad: MousePad
    private lateinit var thisTouchPad: TouchPad

    private lateinit var frameMousePad: ViewGroup
    private lateinit var frameTouchPad: ViewGroup
    private lateinit var ivSetting: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The hosting activity must be a MainActivity, or these casts throw.
        this.thisMousePad = MousePad(activity as MainActivity)
        this.thisTouchPad = TouchPad(activity as MainActivity)
        useTouchPad = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView: View = inflater.inflate(R.layout.fragment_mouse, container, false)
        frameMousePad = rootView.findViewById<View>(R.id.FrameMousePad) as ViewGroup
        frameTouchPad = rootView.findViewById<View>(R.id.FrameTouchPad) as ViewGroup
        // The icon is found in the activity's views, not this fragment's layout, so it is shared
        // with other pages; onResume shows it and replaces its click listener.
        ivSetting = (activity as MainActivity).findViewById<View>(R.id.ivSetting) as ImageView
        return rootView
    }

    override fun onStart() {
        super.onStart()

        // The call is posted to the current thread's queue, so the pads initialise after onStart
        // returns rather than inside it.
        Handler().post {
            this.thisMousePad.init()
            this.thisTouchPad.init()
        }
        showFrame()

        val iFilter = IntentFilter("app.common.ACTION_SELECTITEM_TOGGLE")
        iFilter.addAction("app.common.ACTION_UPDATE_STYLE")
        // Registration here must stay paired with the unregister in onStop, since
        // unregisterReceiver throws for a receiver that is not registered.
        activity?.registerReceiver(broadcastReceiver, iFilter)
    }

    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action

            if ("app.common.ACTION_SELECTITEM_TOGGLE" == action) {
                // A missing extra yields -1, so only an explicit value of 1 toggles the pad; every
                // other value is ignored.
                val activeValue = intent.getIntExtra("ActiveValue", -1)
                if (activeValue == 1) {
                    useTouchPad = !useTouchPad
                    showFrame()
                }
            } else if ("app.common.ACTION_UPDATE_STYLE" == action){
                // Only the mouse pad is reinitialised on a style change; the touch pad keeps its
                // state.
                Handler().post {
                    thisMousePad.init()
                }
            }
        }
    }

    /**
     * Exactly one frame is visible at a time, and GONE keeps the hidden frame from taking layout
     * space.
     */
    internal fun showFrame(){
        if (useTouchPad) {
            frameMousePad.visibility = View.GONE
            frameTouchPad.visibility = View.VISIBLE
        } else {
            frameMousePad.visibility = View.VISIBLE
            frameTouchPad.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        ivSetting.visibility = View.VISIBLE
        // A tap opens a one-item menu showing the current system's icon; choosing that item opens
        // the style menu anchored to the same icon.
        ivSetting.setOnClickListener { view ->
            val iconSystem:Int = if (Prefiles.getBoolean("KB_FORMAC", false)) {
                R.drawable.ic_item_mac
            }
            else
            {
                R.drawable.ic_item_win
            }

            val popupMenu = PopupMenu(context, view)
            popupMenu.menu.add(0, 1, 0, getString(R.string.menusystemtype)).setIcon(iconSystem)
            popupMenu.setOnMenuItemClickListener { item -> popupMenu.dismiss();showSystemStyleMenu(ivSetting);true }
            popupMenu.show()
        }
    }

    internal fun showSystemStyleMenu(view: View) {
        val popupToggle = PopupMenu(context, view)

        popupToggle.menu.add(0, 1, 0, getString(R.string.menuwinstyle)).setIcon(R.drawable.ic_item_win)
        popupToggle.menu.add(0, 2, 0, getString(R.string.menumacstyle)).setIcon(R.drawable.ic_item_mac)

        popupToggle.setOnMenuItemClickListener {item ->
            val isMac: Boolean = item.itemId == 2
            // The write and broadcast happen only when the choice changes, so picking the current
            // style triggers no reinitialisation.
            if (isMac != Prefiles.getBoolean("KB_FORMAC", false)) {
                Prefiles.putBoolean("KB_FORMAC", isMac)
                val intent = Intent("app.common.ACTION_UPDATE_STYLE")
                activity?.sendBroadcast(intent)
            }

            popupToggle.dismiss()
            true
        }

        popupToggle.show()
    }

    override fun onStop() {
        super.onStop()

        activity?.unregisterReceiver(broadcastReceiver)
    }

    companion object {
        /**
         * The fragment argument representing the section number for a fragment.
         */
        private const val ARG_SECTION_NUMBER = "section_number"

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        @JvmStatic
        fun newInstance(sectionNumber: Int): MouseFragment {
            // The section number is stored in the arguments so it survives recreation, although
            // this class never reads it back.
            return MouseFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SECTION_NUMBER, sectionNumber)
                }
            }
        }
    }
}

/*
 * Hosts the landscape controller screen: a primary pager shows the keyboard, Xbox/PS pad or
 * generic gamepad, and an optional secondary pager beside it shows a keypad, mouse pointer,
 * expansion pad or custom pads. Button clicks and horizontal swipes on the text strip change the
 * pair padMaster/padExtend, then updateLsPadView maps that pair to pager pages, visibility and
 * layout widths. A broadcast receiver, registered in onStart and unregistered in onStop, appends
 * or removes typed characters in the text strip and reapplies the pad alpha. Pages change only in
 * code, because both pagers have user swiping turned off.
 */
package com.velvilio.emulkeyboard.ui

import com.velvilio.emulkeyboard.Constants
import android.animation.LayoutTransition
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.velvilio.emulkeyboard.GlobalSetting
import com.velvilio.emulkeyboard.MainActivity
import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.keyinfo.CustomInfo
import com.velvilio.emulkeyboard.keyinfo.PadType
import com.velvilio.emulkeyboard.ui.gamepad.LsGamepad
import com.velvilio.emulkeyboard.ui.gamepad.LsXboxPs
import com.velvilio.emulkeyboard.ui.keyboard.CustomPadFragment
import com.velvilio.emulkeyboard.ui.mouse.MousePointerFragment
import com.velvilio.emulkeyboard.utils.GameRotation

class LandscapeFragment : Fragment() {

    private lateinit var mainActivity: MainActivity

    private lateinit var layout: View

    private lateinit var vpPrimary: ViewPager2

    private lateinit var vpSecondary: ViewPager2

    private lateinit var layoutLsPad: ViewGroup
    private lateinit var tvShowStr: TextView

    private lateinit var ibKeyboard: ImageButton
    private lateinit var ibMouse: ImageButton
    private lateinit var ibExpand: ImageButton
    private lateinit var ibGamepad: ImageButton
    private lateinit var ibSelect: ImageButton
    private lateinit var ivSilde: ImageView

    /**
     * Chooses the primary pager page: KEYBOARD, XBOXPS or GAMEPAD, which are pages 0, 1 and 2.
     */
    private var padMaster = PadType.KEYBOARD
    /**
     * Chooses the secondary pager content, or null when the secondary pager is hidden.
     */
    private var padExtend: PadType? = null
    /**
     * The larger display dimension, which serves as the landscape width for the swipe threshold.
     */
    private var lsWidth: Int = 0
    private var startDragX = 0f
    /**
     * Offset of the EXP page in the secondary pager; 0 shows page 2 and n shows page n + 2.
     */
    var customPadType = 0

    /**
     * Cycles 0, 1, 0 because it wraps at gamepadTypeMax, and is broadcast each time it changes.
     */
    var gamepadType = 0
    val gamepadTypeMax = 2

    /**
     * All five pad buttons share this listener; each branch only edits padMaster, padExtend, the
     * counters and the look of ibSelect, then the final updateLsPadView call applies the state.
     */
    private val padSelectClickListener = View.OnClickListener { v ->
        if (v == ibKeyboard) {
            // On another primary pad this switches to the keyboard and closes any extension; when
            // the keyboard is already primary it toggles a keyboard extension instead.
            if (padMaster != PadType.KEYBOARD) {
                padMaster = PadType.KEYBOARD
                padExtend = null
            } else {
                padExtend = if (padExtend == PadType.KEYBOARD) {
                    null
                } else {
                    PadType.KEYBOARD
                }
            }
            ibSelect.visibility = View.INVISIBLE
        } else if (v == ibMouse) {
            // Toggles the mouse extension. On a gamepad primary, ibSelect is hidden while the
            // mouse is open and shown again when it closes.
            padExtend = if (padExtend == PadType.MOUSE) {
                if (padMaster == PadType.XBOXPS || padMaster == PadType.GAMEPAD) {
                    ibSelect.visibility = View.VISIBLE
                }
                null
            } else {
                if (padMaster == PadType.XBOXPS || padMaster == PadType.GAMEPAD) {
                    ibSelect.visibility = View.INVISIBLE
                }
                PadType.MOUSE
            }
        } else if (v == ibExpand) {
            // Closing EXP on a gamepad primary only swaps the icon back to stick/dpad, because
            // ibSelect stayed visible from when EXP was opened; on the keyboard primary it is
            // hidden.
            padExtend = if (padExtend == PadType.EXP) {
                if (padMaster == PadType.XBOXPS || padMaster == PadType.GAMEPAD) {
                    ibSelect.setImageResource(R.drawable.img_sel_stick_dpad)
                }else{
                    ibSelect.visibility = View.INVISIBLE
                }
                null
            } else {
                ibSelect.visibility = View.VISIBLE
                ibSelect.setImageResource(R.drawable.img_ic_custom)
                PadType.EXP
            }
        }else if (v == ibGamepad) {
            // If an extension is open, the first press only closes it, moving to XBOXPS if the
            // keyboard was primary; otherwise it alternates XBOXPS and GAMEPAD.
            if (padExtend != null) {
                padExtend = null
                if (padMaster == PadType.KEYBOARD) padMaster = PadType.XBOXPS
            }else{
                if (padMaster == PadType.XBOXPS) {
                    padMaster = PadType.GAMEPAD
                }else if (padMaster == PadType.GAMEPAD) {
                    padMaster = PadType.XBOXPS
                }else{
                    padMaster = PadType.XBOXPS
                }
            }
            ibSelect.visibility = View.VISIBLE
            if(padMaster == PadType.XBOXPS || padMaster == PadType.GAMEPAD){
                ibSelect.setImageResource(R.drawable.img_sel_stick_dpad)
            }
        }else if (v == ibSelect) {
            // On a bare gamepad primary, Select cycles gamepadType and broadcasts it; with EXP
            // open it cycles customPadType from 0 through countOfCustomPad inclusive. In any other
            // state it changes nothing.
            if((padMaster == PadType.XBOXPS || padMaster == PadType.GAMEPAD) && (padExtend == null)){
                gamepadType++
                if (gamepadType >= gamepadTypeMax) gamepadType = 0
                ibSelect.isActivated = gamepadType != 0
                Intent("velvilio.ui.toggle_landscape_gamepad").also { intent ->
                    intent.putExtra("velvilio.ble.config_status_para", gamepadType)
                    activity?.sendBroadcast(intent)
                }
            }else{
                if(padExtend == PadType.EXP){
                    customPadType++
                    if(customPadType > CustomInfo.countOfCustomPad) customPadType = 0
                }
            }
        }

        updateLsPadView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        mainActivity = activity as MainActivity

        layout = inflater.inflate(R.layout.fragment_landscape, container, false)

        // Sets the shared rotation flag and locks the activity to sensor landscape before any pad
        // page is built.
        GameRotation.isVertical = false
        mainActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE

        layoutLsPad = layout.findViewById(R.id.layoutLsPad)
        // Maps the alpha setting to opacity, offset by 50; for example, 50 gives 1.0 and 20 gives
        // 0.7.
        layoutLsPad.alpha = (GlobalSetting.alpha.toFloat() + 50) / 100

        vpPrimary = layout.findViewById(R.id.vpPrimary)
        vpPrimary.offscreenPageLimit = 1
        // Swiping is turned off so that only setCurrentItem in updateLsPadView moves the pager.
        vpPrimary.isUserInputEnabled = false

        vpPrimary.adapter = LsFragmentPrimaryAdapter(this)
        vpSecondary = layout.findViewById(R.id.vpSecondary)
        vpSecondary.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        vpSecondary.isUserInputEnabled = false

        vpSecondary.adapter = LsFragmentSecondaryAdapter(this)

        val screenHeight = mainActivity.resources.displayMetrics.heightPixels
        val screenWidth = mainActivity.resources.displayMetrics.widthPixels
        // Takes the larger dimension, because the metrics may still be in portrait while the
        // orientation request takes effect.
        lsWidth = if(screenHeight > screenWidth) screenHeight else screenWidth

        ibKeyboard = layout.findViewById(R.id.ibKeyboard)
        ibMouse = layout.findViewById(R.id.ibMouse)
        ibExpand = layout.findViewById(R.id.ibExpand)
        ibGamepad = layout.findViewById(R.id.ibGamepad)
        ibSelect = layout.findViewById(R.id.ibSelect)
        ibKeyboard.setOnClickListener(padSelectClickListener)
        ibMouse.setOnClickListener(padSelectClickListener)
        ibExpand.setOnClickListener(padSelectClickListener)
        ibGamepad.setOnClickListener(padSelectClickListener)
        ibSelect.setOnClickListener(padSelectClickListener)
        // Hidden at start because the initial state is the keyboard primary with no extension.
        ibSelect.visibility = View.INVISIBLE

        tvShowStr = layout.findViewById(R.id.tvShowStr)
        tvShowStr.text = ""
        tvShowStr.setOnClickListener {
            tvShowStr.text = ""
        }
        tvShowStr.setOnTouchListener { _, event ->
            when (event.action) {
                // Consumes DOWN so that this listener also receives the UP event, where the drag
                // distance is measured.
                MotionEvent.ACTION_DOWN -> {
                    startDragX = event.x
                    true
                }
                MotionEvent.ACTION_UP -> {
                    // Threshold is lsWidth / 20; with lsWidth 2400, a leftward drag over 120 px
                    // opens a keyboard extension and a rightward drag over 120 px closes any
                    // extension.
                    if (event.x - startDragX < -lsWidth / 20 && padExtend == null) {
                        padExtend = PadType.KEYBOARD
                        updateLsPadView()
                    } else if (event.x - startDragX > lsWidth / 20 && padExtend != null) {
                        padExtend = null
                        updateLsPadView()
                    } else {
                        // A shorter drag counts as a tap and clears the shown text.
                        tvShowStr.text = ""
                    }
                    true
                }
                else -> false
            }
        }

        ivSilde = layout.findViewById(R.id.ivSilde)
        ivSilde.setImageResource(R.drawable.svg_paddling_left)

        // Applies the initial state after all views are found, because updateLsPadView uses every
        // pager and button field.
        updateLsPadView()

        // Asks for the landscape background image through a broadcast.
        Intent("velvilio.ui.change_background").also { intent ->
            intent.putExtra("velvilio.ble.config_value_para", Constants.REQ_IMAGE_LANDSCAPE)
            activity?.sendBroadcast(intent)
        }

        return layout
    }

    private fun updateLsPadView() {

        // Primary page indices must match LsFragmentPrimaryAdapter: 0 keyboard, 1 LsXboxPs, 2
        // LsGamepad. The text strip is shown only with the keyboard and is emptied otherwise.
        if (padMaster == PadType.KEYBOARD) {
            vpPrimary.setCurrentItem(0, false)
            tvShowStr.visibility = View.VISIBLE
        } else if (padMaster == PadType.XBOXPS) {
            vpPrimary.setCurrentItem(1, false)
            tvShowStr.visibility = View.GONE
            tvShowStr.text = null
        } else if (padMaster == PadType.GAMEPAD) {
            vpPrimary.setCurrentItem(2, false)
            tvShowStr.visibility = View.GONE
            tvShowStr.text = null
        }

        when (padExtend) {
            PadType.KEYBOARD -> {
                vpSecondary.setCurrentItem(0, false)
                vpSecondary.visibility = View.VISIBLE
            }
            PadType.MOUSE -> {
                vpSecondary.setCurrentItem(1, false)
                vpSecondary.visibility = View.VISIBLE
            }
            PadType.EXP -> {
                // EXP pages start at secondary index 2, so customPadType 0 shows the common EXP
                // page and 1 shows CustomPadFragment 0 at index 3.
                vpSecondary.setCurrentItem(customPadType + 2, false)
                vpSecondary.visibility = View.VISIBLE
            }
            else -> {
                vpSecondary.visibility = View.GONE
            }
        }

        // The slide arrow points right while an extension is open and left when it is closed.
        if (padExtend != null) {
            ivSilde.setImageResource(R.drawable.svg_paddling_right)
        } else {
            ivSilde.setImageResource(R.drawable.svg_paddling_left)
        }

        if (vpSecondary.visibility == View.VISIBLE) {
            // With a keyboard primary and slidable off, the two pagers share the row by weights
            // 1.0 and 1.9, and animation is removed so the split applies at once.
            if(padMaster == PadType.KEYBOARD && !GlobalSetting.slidable ){
                layoutLsPad.layoutTransition = null
                vpPrimary.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1.0f
                )
                vpSecondary.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1.9f
                )
            }else {
                // In the other cases, a CHANGING transition animates the resize as the secondary
                // pager takes a fixed 48% of the current display width; for example, 2400 px gives
                // 1152 px.
                val lt = LayoutTransition()
                lt.enableTransitionType(LayoutTransition.CHANGING)
                layoutLsPad.setLayoutTransition(lt)

                val width = mainActivity.resources.displayMetrics.widthPixels
                vpPrimary.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 0f
                )
                vpSecondary.layoutParams = LinearLayout.LayoutParams(
                    (width * 0.48).toInt(),
                    ViewGroup.LayoutParams.MATCH_PARENT, 0f
                )
            }
        } else {
            // The secondary pager is GONE here, so only the primary needs its full-size params
            // back. The last layoutTransition is kept.
            vpPrimary.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onStart() {
        super.onStart()
        IntentFilter("velvilio.ui.change_keybtn_alpha").also {
            it.addAction("velvilio.ui.key_input_word")
            it.addAction("velvilio.ui.key_input_clear")
            // On API 33 and up, registerReceiver is called with an explicit export flag; older
            // releases use the overload without flags.
            if (Build.VERSION.SDK_INT >= 33) {
                activity?.registerReceiver(broadcastReceiver, it, Context.RECEIVER_EXPORTED)
            } else {
                activity?.registerReceiver(broadcastReceiver, it)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onStart, so the receiver is active only while the
        // fragment is started.
        activity?.unregisterReceiver(broadcastReceiver)
    }

    override fun onPause() {
        super.onPause()
        // Clears the typed text whenever the fragment leaves the foreground.
        tvShowStr.text = ""
    }

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "velvilio.ui.key_input_word" -> {
                    intent.getStringExtra("velvilio.ble.config_value_para")?.also {
                        // Appends each received word and restarts the activity's clear tick with
                        // the value 30.
                        tvShowStr.text = tvShowStr.text.toString() + it
                        mainActivity.startClearShowTick(30)
                    }
                }
                "velvilio.ui.key_input_clear" -> {
                    // A true extra clears the whole text and stops the tick; otherwise one
                    // character is removed, for example "abc" becomes "ab", and empty text stays
                    // empty.
                    if (intent.getBooleanExtra("velvilio.ble.config_status_para", false)) {
                        mainActivity.stopClearShowTick()
                        tvShowStr.text = ""
                    } else {
                        val text = tvShowStr.text.toString()
                        if (text.isNotEmpty()) {
                            tvShowStr.text = text.dropLast(1)
                        }
                    }
                }

                "velvilio.ui.change_keybtn_alpha" -> {
                    // Reapplies the same alpha mapping as onCreateView after the setting changes.
                    layoutLsPad.alpha = (GlobalSetting.alpha.toFloat() + 50) / 100
                }
            }
        }
    }

    /**
     * Page order is fixed: 0 keyboard, 1 LsXboxPs and any other index LsGamepad, matching
     * updateLsPadView.
     */
    class LsFragmentPrimaryAdapter(fragment: Fragment): FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = 3

        override fun createFragment(position: Int): Fragment {
            return when(position){
                0 -> LsCommonFragment.newInstance(PadType.KEYBOARD)
                1 -> LsXboxPs()
                else -> LsGamepad()
            }
        }
    }

    /**
     * Page 0 is the keypad, 1 the mouse pointer, 2 the EXP common pad, and pages 3 through 6 are
     * custom pads 0 to 3, which the EXP branch reaches through customPadType + 2.
     */
    class LsFragmentSecondaryAdapter(fragment: Fragment): FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = 7

        override fun createFragment(position: Int): Fragment {
            return when(position){
                0 -> LsCommonFragment.newInstance(PadType.KEYPAD)
                1 -> MousePointerFragment.newInstance(true)
                2 -> LsCommonFragment.newInstance(PadType.EXP)
                else -> CustomPadFragment.newInstance(position-3)
            }
        }
    }
}

/*
 * Hosts two SubWinFragment panes stacked in a portrait screen and reacts to in-app broadcasts that
 * swap their order, hide one of them, or echo typed text into a line. onCreateView locks portrait,
 * fills both containers only on a fresh creation and asks for the portrait background. onStart
 * registers the receiver for six actions and onStop unregisters it, so broadcasts are handled only
 * while the fragment is started. The receiver and swapGroup share the swaped and winsizeStatus
 * flags, which track whether the panes are drawn exchanged and whether one pane is hidden.
 */
package com.velvilio.emulkeyboard.ui

import com.velvilio.emulkeyboard.Constants
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.velvilio.emulkeyboard.GlobalSetting
import com.velvilio.emulkeyboard.MainActivity
import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.utils.GameRotation

class TwinFragment : Fragment() {
    private lateinit var mainActivity: MainActivity
    private lateinit var layout: View
    lateinit var subWin1: ViewGroup
    lateinit var subWin2: ViewGroup
    /**
     * True while each pane is drawn in the other's place through translationY; the layout order of
     * the two containers never changes.
     */
    var swaped: Boolean = false
    /**
     * True while one pane is hidden by a change_window_size broadcast.
     */
    var winsizeStatus: Boolean = false
    private lateinit var tvShowStr: TextView

    private val broadcastReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "velvilio.ui.swap_pageritem" -> {
                    swapGroup(true)
                }
                "velvilio.ui.swap_pager_forime" -> {
                    val pageNum = intent.getIntExtra("velvilio.ble.config_pager_para", 0)
                    // Swaps only when the current order disagrees with the requested page: page 0
                    // while swapped, or page 1 while not. For example, page 1 with swaped false
                    // toggles swaped to true. Nothing happens while GlobalSetting.winsizeCtrl is
                    // set.
                    if (!GlobalSetting.winsizeCtrl && (swaped && pageNum == 0 || !swaped && pageNum == 1)) {
                        swapGroup(true)
                    }
                }
                "velvilio.ui.key_input_word" -> {
                    val keyword = intent.getStringExtra("velvilio.ble.config_value_para")
                    // A missing word extra clears the text instead of appending; each received
                    // word also restarts the clearing tick through mainActivity.
                    if(keyword != null){
                        tvShowStr.text = tvShowStr.text.toString() + keyword
                        mainActivity.startClearShowTick(30)
                    }
                    else
                        tvShowStr.text = ""
                }
                "velvilio.ui.key_input_clear" -> {
                    val isEndOfClear = intent.getBooleanExtra("velvilio.ble.config_status_para", false)
                    // The final clear stops the tick and empties the line; any other clear removes
                    // one trailing character, and nothing on an empty line.
                    if(isEndOfClear){
                        mainActivity.stopClearShowTick()
                        tvShowStr.text = ""
                    }
                    else{
                        val oldStr = tvShowStr.text.toString()
                        if(oldStr.isNotEmpty())
                            tvShowStr.text = oldStr.dropLast(1)
                    }

                }
                "velvilio.ui.change_window_size"->{
                    val pageNum = intent.getIntExtra("velvilio.ble.config_pager_para", 0)
                    // Toggles on every broadcast, so the second one shows both panes again
                    // whatever pageNum it carries.
                    winsizeStatus = !winsizeStatus
                    // Enlarged mode hides the sub-window that is not the given page
                    if(winsizeStatus) {
                        if (pageNum == 0){
                            subWin2.visibility = View.GONE
                        }
                        else {
                            subWin1.visibility = View.GONE
                        }
                    }
                    else{
                        subWin1.visibility = View.VISIBLE
                        subWin2.visibility = View.VISIBLE
                    }
                }
                "velvilio.ui.window_size_control"->{
                    // With size control on, any swap is undone so the panes return to their layout
                    // slots; with it off, an enlarged state is left by showing both panes.
                    if(GlobalSetting.winsizeCtrl){
                        if (swaped)
                            swapGroup(true)
                    }
                    else{
                        if(winsizeStatus) {
                            winsizeStatus = false
                            subWin1.visibility = View.VISIBLE
                            subWin2.visibility = View.VISIBLE
                        }
                    }
                }
            }

        }

    }
    // Swaps the two sub-windows by translating each onto the other's position
    private fun swapGroup(useAnimator: Boolean) {
        swaped = !swaped
        if (useAnimator) {
            if (swaped) {
                // Offsets come from the current top values, so layout must have run. For example,
                // tops 0 and 500 give subWin1 +500 and subWin2 -500, exchanging their places.
                val a1 = ObjectAnimator.ofFloat(subWin1, "translationY", (subWin2.top-subWin1.top).toFloat())
                val a2 = ObjectAnimator.ofFloat(subWin2, "translationY", (subWin1.top-subWin2.top).toFloat())
                val set = AnimatorSet()
                set.playTogether(a1, a2)
                set.duration = 300
                set.start()
            } else {
                // Going back animates both translations to 0, which restores the layout positions.
                val a1 = ObjectAnimator.ofFloat(subWin1, "translationY", 0f)
                val a2 = ObjectAnimator.ofFloat(subWin2, "translationY", 0f)
                val set = AnimatorSet()
                set.playTogether(a1, a2)
                set.duration = 300
                set.start()
            }
        } else {
            // Same offsets as the animated path, applied at once.
            if (swaped) {
                subWin1.translationY = (subWin2.top-subWin1.top).toFloat()
                subWin2.translationY =  (subWin1.top-subWin2.top).toFloat()
            } else {
                subWin1.translationY = 0f
                subWin2.translationY = 0f
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The cast throws if the host activity is not MainActivity.
        mainActivity = activity as MainActivity
        layout = inflater.inflate(R.layout.fragment_twin, container, false)
        // Marks game rotation as vertical and locks the activity to portrait while this fragment
        // is shown.
        GameRotation.isVertical=true
        mainActivity.requestedOrientation=ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        tvShowStr = layout.findViewById(R.id.tvShowStr)
        tvShowStr.text = ""
        // Tapping the text line clears it.
        tvShowStr.setOnClickListener{
            tvShowStr.text = ""
        }
        subWin1 = layout.findViewById(R.id.subWin1)
        subWin2 = layout.findViewById(R.id.subWin2)
        // After recreation the child fragment manager restores the existing SubWinFragments, so
        // adding them again would stack duplicates.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.subWin1, SubWinFragment.newInstance(0)).commit()
            childFragmentManager.beginTransaction()
                .replace(R.id.subWin2, SubWinFragment.newInstance(1)).commit()
        }
        // Asks for the portrait background image to match the forced orientation.
        val changebgIntent = Intent("velvilio.ui.change_background").apply{
            putExtra("velvilio.ble.config_value_para", Constants.REQ_IMAGE_PORTRAIT)
        }
        activity?.sendBroadcast(changebgIntent)
        return layout
    }

    override fun onStart() {
        super.onStart()
        val filter = IntentFilter("velvilio.ui.swap_pageritem").apply{
            addAction("velvilio.ui.swap_pager_forime")
            addAction("velvilio.ui.key_input_word")
            addAction("velvilio.ui.key_input_clear")
            addAction("velvilio.ui.window_size_control")
            addAction("velvilio.ui.change_window_size")
        }
        // On API 33 and above the receiver is registered with RECEIVER_NOT_EXPORTED, so other apps
        // cannot deliver these actions to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity?.let {
                it.registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
            }
        } else {
            activity?.let {
                it.registerReceiver(broadcastReceiver, filter)
            }
        }

    }

    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onStart; the text is cleared so it starts empty when the
        // fragment is shown again.
        activity?.unregisterReceiver(broadcastReceiver)
        tvShowStr.text = ""
        tryStopRotation()
    }
    /**
     * Stops GameRotation only if it is active, then broadcasts key_set_rotation carrying
     * isActivated as read after the stop.
     */
    private fun tryStopRotation(){
        if(GameRotation.isActivated) {
            GameRotation.stop()
            val intent = Intent("velvilio.ui.key_set_rotation").apply{
                putExtra("velvilio.ble.config_status_para", GameRotation.isActivated)
            }
            activity?.sendBroadcast(intent)
        }
    }

}

/*
 * Builds the right half of a gamepad card: it inflates a layout, binds the bumper, trigger,
 * stick-press, four direction buttons and a rotation button to key definitions, and sets up the
 * secondary stick. onCreateView must run before onViewCreated, because it stores the activity and
 * the layout that onViewCreated reads. Between onStart and onStop, a receiver listens for two
 * broadcasts. One switches the rotation button on or off and locks the stick while rotation is
 * active. The other reapplies the key appearance to the views collected during setup.
 */
package com.velvilio.emulkeyboard.ui.gamepad

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.velvilio.emulkeyboard.GlobalSetting
import com.velvilio.emulkeyboard.MainActivity
import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.keyinfo.Usage
import com.velvilio.emulkeyboard.keyinfo.keyInfo_GameStickSecondary
import com.velvilio.emulkeyboard.keyinfo.keyInfo_Game_RB
import com.velvilio.emulkeyboard.keyinfo.keyInfo_Game_RS
import com.velvilio.emulkeyboard.keyinfo.keyInfo_Game_RT
import com.velvilio.emulkeyboard.keyinfo.keyInfo_Ps_Down
import com.velvilio.emulkeyboard.keyinfo.keyInfo_Ps_Left
import com.velvilio.emulkeyboard.keyinfo.keyInfo_Ps_Right
import com.velvilio.emulkeyboard.keyinfo.keyInfo_Ps_Up
import com.velvilio.emulkeyboard.keyinfo.keyInfo_RotationGame
import com.velvilio.emulkeyboard.ui.item.GameBtnView
import com.velvilio.emulkeyboard.ui.item.StickView
import com.velvilio.emulkeyboard.utils.GameRotation

class GpDsRightFragment : Fragment() {

    /**
     * Assigned in onViewCreated and read by the receiver, which is registered only in onStart,
     * after the view exists.
     */
    private lateinit var ivRotation: GameBtnView
    private lateinit var layout: View
    private lateinit var mainActivity: MainActivity
    private lateinit var stick: StickView
    private lateinit var stickBall: ImageView
    /**
     * Buttons that take the shared key appearance; the stick is not in it, so only its ball gets
     * the colour separately.
     */
    private val keyViewList: MutableList<View> = mutableListOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Throws ClassCastException if the host activity is not MainActivity.
        mainActivity = activity as MainActivity
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        layout = inflater.inflate(R.layout.card_dsright, container, false)
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val ivRB = layout.findViewById<GameBtnView>(R.id.ivBtnRB).apply {
            initAsGameBtn(keyInfo_Game_RB, mainActivity)
        }
        val ivRT = layout.findViewById<GameBtnView>(R.id.ivBtnRT).apply {
            initAsGameBtn(keyInfo_Game_RT, mainActivity)
        }
        val ivRS = layout.findViewById<GameBtnView>(R.id.ivBtnRS).apply {
            initAsGameBtn(keyInfo_Game_RS, mainActivity)
        }
        val groupDpad = layout.findViewById<ViewGroup>(R.id.groupDpadRight)
        val ivDpadUp = groupDpad.findViewById<GameBtnView>(R.id.ivDpadUp).apply {
            initAsGameBtn(keyInfo_Ps_Up, mainActivity)
        }
        val ivDpadDown = groupDpad.findViewById<GameBtnView>(R.id.ivDpadDown).apply {
            initAsGameBtn(keyInfo_Ps_Down, mainActivity)
        }
        val ivDpadLeft = groupDpad.findViewById<GameBtnView>(R.id.ivDpadLeft).apply {
            initAsGameBtn(keyInfo_Ps_Left, mainActivity)
        }
        val ivDpadRight = groupDpad.findViewById<GameBtnView>(R.id.ivDpadRight).apply {
            initAsGameBtn(keyInfo_Ps_Right, mainActivity)
        }
        stick = layout.findViewById<StickView>(R.id.groupStickRight).apply {
            initView(mainActivity, keyInfo_GameStickSecondary)
            // Mirrors the receiver's rule: the stick is disabled whenever rotation is already
            // active when the view is built.
            isEnabled = !GameRotation.isActivated
        }
        stickBall = stick.findViewById(R.id.ivStickBall)
        ivRotation = layout.findViewById<GameBtnView>(R.id.ivRotation).apply {
            initAsRotation(keyInfo_RotationGame)
        }
        keyViewList.apply {
            // Cleared first so that a recreated view replaces the old button references instead of
            // adding to them.
            clear()
            add(ivRB)
            add(ivRT)
            add(ivRS)
            add(ivDpadUp)
            add(ivDpadDown)
            add(ivDpadLeft)
            add(ivDpadRight)
            add(ivRotation)
        }
        // Applies the current key style once at creation; later style changes arrive through the
        // receiver.
        GlobalSetting.keyUiType.apply {
            setKeyUiColor(stickBall)
            setKeyUi(keyViewList, false)
        }
    }

    override fun onStart() {
        super.onStart()
        val intentFilter = IntentFilter().apply {
            addAction("velvilio.ui.key_set_rotation")
            addAction("velvilio.ui.change_keybtn_uitype")
        }
        // From API 33, receivers registered at runtime must declare whether they are exported;
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering these actions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity?.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            activity?.registerReceiver(broadcastReceiver, intentFilter)
        }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onStart, so the receiver only runs while the fragment is
        // started.
        activity?.unregisterReceiver(broadcastReceiver)
    }

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "velvilio.ui.key_set_rotation" -> {
                    // Only the composite secondary-stick usage reads the extra. For example, that
                    // usage with the extra true activates rotation and disables the stick. Any
                    // other usage forces false and re-enables the stick, and a missing extra also
                    // counts as false.
                    ivRotation.isActivated = when (GameRotation.usage) {
                        Usage.GAME_Composite_StickSecondary -> {
                            intent.getBooleanExtra("velvilio.ble.config_status_para", false)
                        }
                        else -> false
                    }
                    stick.isEnabled = !ivRotation.isActivated
                }
                "velvilio.ui.change_keybtn_uitype" -> {
                    // Repeats the creation-time styling so that a change of button UI type reaches
                    // this card without rebuilding it.
                    GlobalSetting.keyUiType.apply {
                        setKeyUiColor(stickBall)
                        setKeyUi(keyViewList, false) //設定多個按鈕的底圖
                    }
                }
            }
        }
    }

}

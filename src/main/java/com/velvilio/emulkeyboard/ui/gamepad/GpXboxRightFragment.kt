/*
 * Inflates the right half of an Xbox-style gamepad card, binds its face buttons, RB and RS
 * buttons, RT slider, secondary stick and rotation button to their key info, and keeps them in
 * step with app broadcasts. onCreateView must run first, since it sets the layout and the hosting
 * MainActivity that onViewCreated binds to. onViewCreated collects the styled key views into
 * keyViewList, which the broadcast receiver reuses to restyle them. The receiver is live only
 * between onStart and onStop, so it reacts only while the fragment is started.
 */
package com.velvilio.emulkeyboard.ui.gamepad

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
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
import com.velvilio.emulkeyboard.keyinfo.keyInfo_Game_RB
import com.velvilio.emulkeyboard.keyinfo.keyInfo_Game_RS
import com.velvilio.emulkeyboard.keyinfo.keyInfo_Game_RT
import com.velvilio.emulkeyboard.keyinfo.keyInfo_GameStickSecondary
import com.velvilio.emulkeyboard.keyinfo.keyInfo_RotationGame
import com.velvilio.emulkeyboard.keyinfo.keyInfo_Xbox_A
import com.velvilio.emulkeyboard.keyinfo.keyInfo_Xbox_B
import com.velvilio.emulkeyboard.keyinfo.keyInfo_Xbox_X
import com.velvilio.emulkeyboard.keyinfo.keyInfo_Xbox_Y
import com.velvilio.emulkeyboard.ui.item.GameBtnView
import com.velvilio.emulkeyboard.ui.item.SliderView
import com.velvilio.emulkeyboard.ui.item.StickView
import com.velvilio.emulkeyboard.ui.keyboard.KeyUi
import com.velvilio.emulkeyboard.utils.GameRotation

class GpXboxRightFragment : Fragment() {

    private lateinit var layout: View
    private lateinit var mainActivity: MainActivity

    private lateinit var stick: StickView
    private lateinit var stickBall: ImageView
    private lateinit var ivRotation: GameBtnView

    /**
     * Key views that get the same UI styling, both at view creation and on a UI-type broadcast.
     */
    private val keyViewList = ArrayList<View>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Throws if the host activity is not a MainActivity; the views below are bound to it.
        mainActivity = activity as MainActivity
        layout = inflater.inflate(R.layout.card_xboxright, container, false)
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val btnSliderId = R.id.btnSlider

        val groupDpadRight = layout.findViewById<ViewGroup>(R.id.groupDpadRight)
        // In the right diamond, the up, down, left and right positions carry Y, A, X and B.
        val btnUp = groupDpadRight.findViewById<GameBtnView>(R.id.ivDpadUp).apply {
            initAsGameBtn(keyInfo_Xbox_Y, mainActivity)
        }
        val btnDown = groupDpadRight.findViewById<GameBtnView>(R.id.ivDpadDown).apply {
            initAsGameBtn(keyInfo_Xbox_A, mainActivity)
        }
        val btnLeft = groupDpadRight.findViewById<GameBtnView>(R.id.ivDpadLeft).apply {
            initAsGameBtn(keyInfo_Xbox_X, mainActivity)
        }
        val btnRight = groupDpadRight.findViewById<GameBtnView>(R.id.ivDpadRight).apply {
            initAsGameBtn(keyInfo_Xbox_B, mainActivity)
        }

        val btnRB = layout.findViewById<GameBtnView>(R.id.ivBtnRB).apply {
            initAsGameBtn(keyInfo_Game_RB, mainActivity)
        }
        val btnRS = layout.findViewById<GameBtnView>(R.id.ivBtnRS).apply {
            initAsGameBtn(keyInfo_Game_RS, mainActivity)
        }
        val sliderRT = layout.findViewById<SliderView>(R.id.svBtnRT).apply {
            initView(mainActivity, keyInfo_Game_RT)
        }

        stick = layout.findViewById<StickView>(R.id.groupStickRight).apply {
            initView(mainActivity, keyInfo_GameStickSecondary)
            // Matches the current rotation state, so a view rebuilt while rotation is on for the
            // secondary stick starts disabled.
            isEnabled = !(GameRotation.isActivated && GameRotation.usage == Usage.GAME_Composite_StickSecondary)
        }
        stickBall = stick.findViewById(R.id.ivStickBall)

		ivRotation = layout.findViewById<GameBtnView>(R.id.ivRotation).apply {
            initAsRotation(keyInfo_RotationGame)
            // Lit only when rotation is active and aimed at the secondary stick, so rotation on
            // another stick leaves this button off.
            isActivated = GameRotation.isActivated && GameRotation.usage == Usage.GAME_Composite_StickSecondary
        }

        // Cleared first because onViewCreated runs again when the fragment's view is rebuilt, and
        // old views would otherwise pile up in the list.
        keyViewList.clear()
        keyViewList.add(btnRB)
        keyViewList.add(btnRS)
        // The slider's inner button is styled, not the slider itself.
        keyViewList.add(sliderRT.findViewById(btnSliderId))
        keyViewList.add(btnUp)
        keyViewList.add(btnDown)
        keyViewList.add(btnLeft)
        keyViewList.add(btnRight)
        keyViewList.add(ivRotation)

		// The stick ball only takes the key color, while the listed views get the full key UI.
		GlobalSetting.keyUiType.apply {
            setKeyUiColor(stickBall)
            setKeyUi(keyViewList, false)
        }
    }

	private val broadcastReceiver : BroadcastReceiver = object : BroadcastReceiver() {
		override fun onReceive(context: Context, intent: Intent) {
			val action = intent.action
			if ("velvilio.ui.key_set_rotation" == action) {
                // The button lights only for the secondary-stick usage with a true extra. For
                // example, secondary usage with the extra true lights it and disables the stick. A
                // missing extra counts as false and re-enables the stick. Any other usage keeps it
                // off whatever the extra says.
                ivRotation.isActivated = (GameRotation.usage == Usage.GAME_Composite_StickSecondary) && intent.getBooleanExtra("velvilio.ble.config_status_para",false)
                stick.isEnabled = !ivRotation.isActivated
			}
			else if ("velvilio.ui.change_keybtn_uitype" == action) {
				GlobalSetting.keyUiType.apply {
                    setKeyUiColor(stickBall)
                    setKeyUi(keyViewList, false)
                }
			}
		}
	}

    override fun onStart() {
		super.onStart()

		val mIntentFilter = IntentFilter("velvilio.ui.key_set_rotation").also {
            it.addAction("velvilio.ui.change_keybtn_uitype")
        }
		// From Android 13 on, this registration states whether other apps may send to the
		// receiver. This one is not exported.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
			// Paired with the unregister in onStop; if the fragment has no activity, nothing is
			// registered.
			activity?.apply { registerReceiver(broadcastReceiver, mIntentFilter, Context.RECEIVER_NOT_EXPORTED) }
		else activity?.registerReceiver(broadcastReceiver, mIntentFilter)
    }

	override fun onStop() {
		super.onStop()
		activity?.unregisterReceiver(broadcastReceiver)
    }

}

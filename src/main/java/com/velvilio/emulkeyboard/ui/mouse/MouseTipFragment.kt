/*
 * Shows a touchpad card with pen tip and barrel buttons and hands those views to a TouchPen, which
 * does the pen handling. onCreateView builds an anonymous TouchpenSetting that exposes the pad and
 * the two buttons, then styles the buttons through GlobalSetting.keyUiType. Between onStart and
 * onStop a receiver listens for three broadcast actions. Two of them set a button's activated look
 * from a boolean extra, and the third re-applies the key style.
 */
package com.velvilio.emulkeyboard.ui.mouse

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
import com.velvilio.emulkeyboard.GlobalSetting
import com.velvilio.emulkeyboard.MainActivity
import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.ui.item.GameBtnView
import com.velvilio.emulkeyboard.ui.keyboard.KeyUi

class MouseTipFragment : Fragment() {
    private lateinit var mainActivity: MainActivity
    private lateinit var thisTouchpen: TouchPen
    private val keyViewList: ArrayList<View> = ArrayList()
    lateinit var ivBtnTip: GameBtnView
    lateinit var ivBtnBarrel: GameBtnView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.card_touchpad, container, false)

        // Throws if the fragment is attached to a different activity type.
        this.mainActivity = activity as MainActivity

        ivBtnTip = view.findViewById(R.id.ivBtnTip)
        ivBtnTip.initStyle(null, R.drawable.ic_pen)
        ivBtnTip.setAnimType(2)

        ivBtnBarrel = view.findViewById(R.id.ivBtnBarrel)
        ivBtnBarrel.initStyle(null, R.drawable.ic_barrel)
        ivBtnBarrel.setAnimType(3)

        val touchpenSetting = object : TouchpenSetting {
            // The pad is looked up by id on each call rather than cached.
            override fun getPadLayout(): ViewGroup = view.findViewById(R.id.ivTouchpad)
            override fun getTipButton(): View = ivBtnTip
            override fun getBarrelButton(): View = ivBtnBarrel
        }
        thisTouchpen = TouchPen(mainActivity, touchpenSetting)
        thisTouchpen.initView()

        // Cleared first because onCreateView can run again for the same fragment when its view is
        // recreated, which would otherwise add the buttons twice.
        keyViewList.clear()
        keyViewList.add(ivBtnTip)
        keyViewList.add(ivBtnBarrel)
        GlobalSetting.keyUiType.setKeyUi(keyViewList, false)

        return view
    }

    override fun onStart() {
        super.onStart()
        val intentFilter = IntentFilter("velvilio.ui.mousebtn_tip_hold")
        intentFilter.addAction("velvilio.ui.mousebtn_barrel_hold")
        intentFilter.addAction("velvilio.ui.change_keybtn_uitype")
        // From API 33, a receiver registered at runtime must declare whether it is exported;
        // earlier versions take no flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity?.registerReceiver(
                broadcastReceiver,
                intentFilter,
                Context.RECEIVER_EXPORTED
            )
        } else {
            activity?.registerReceiver(broadcastReceiver, intentFilter)
        }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onStart, so the receiver is active only while the
        // fragment is started.
        activity?.unregisterReceiver(broadcastReceiver)
    }

    //region broadcastReceiver
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "velvilio.ui.mousebtn_tip_hold" -> {
                    // A missing extra reads as false, showing the button as released.
                    ivBtnTip.isActivated =
                        intent.getBooleanExtra("velvilio.ble.config_status_para", false)
                }
                "velvilio.ui.mousebtn_barrel_hold" -> {
                    ivBtnBarrel.isActivated =
                        intent.getBooleanExtra("velvilio.ble.config_status_para", false)
                }
                "velvilio.ui.change_keybtn_uitype" -> {
                    GlobalSetting.keyUiType.setKeyUi(keyViewList, false)
                }
            }
        }
    }
    //endregion
}

/*
 * Shows the left half of an Xbox-style gamepad card and links each control to its key info,
 * sending input through the host MainActivity. onCreateView inflates the layout and finds the
 * d-pad, and onViewCreated then sets up the buttons, the trigger slider, the left stick and the
 * d-pad. The views to be styled are collected in keyViewList and styled from
 * GlobalSetting.keyUiType. Between onStart and onStop, a broadcast receiver applies the style
 * again whenever the UI type changes.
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
import com.velvilio.emulkeyboard.keyinfo.keyInfo_Game_Back
import com.velvilio.emulkeyboard.keyinfo.keyInfo_Game_LB
import com.velvilio.emulkeyboard.keyinfo.keyInfo_Game_LS
import com.velvilio.emulkeyboard.keyinfo.keyInfo_Game_LT
import com.velvilio.emulkeyboard.keyinfo.keyInfo_Game_Pov
import com.velvilio.emulkeyboard.keyinfo.keyInfo_Game_Start
import com.velvilio.emulkeyboard.keyinfo.keyInfo_GameStickPrimary
import com.velvilio.emulkeyboard.keyinfo.keyInfo_Xbox_Home
import com.velvilio.emulkeyboard.ui.item.GameBtnView
import com.velvilio.emulkeyboard.ui.item.PovView
import com.velvilio.emulkeyboard.ui.item.SliderView
import com.velvilio.emulkeyboard.ui.item.StickView
import com.velvilio.emulkeyboard.ui.keyboard.buttonRes_Round

class GpXboxLeftFragment : Fragment() {
    /**
     * Set in onCreateView by casting the host activity, so hosting this fragment in any other
     * activity throws ClassCastException there.
     */
    private lateinit var mainActivity : MainActivity
    private lateinit var pov : PovView
    private lateinit var layout : View

    private lateinit var stickBall : ImageView

    private val keyViewList = ArrayList<View>() // 버튼색 변경을 위한..

    /**
     * Registered only from onStart, which runs after onViewCreated, so stickBall and keyViewList
     * are already filled when this fires.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when(intent.action) {
                "velvilio.ui.change_keybtn_uitype" ->  {
                    val keyUiType = GlobalSetting.keyUiType
                    keyUiType.setKeyUiColor(stickBall)
                    keyUiType.setKeyUi(keyViewList, false)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mainActivity = activity as MainActivity
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        layout = inflater.inflate(R.layout.card_xboxleft, container, false)

        pov = layout.findViewById(R.id.groupPov)

        return layout
    }

    // onCreateView 완료후 이게 실행됩니다.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val lb = layout.findViewById<GameBtnView>(R.id.ivBtnLB)
        lb.initAsGameBtn(keyInfo_Game_LB, mainActivity)
        val ls = layout.findViewById<GameBtnView>(R.id.ivBtnLS)
        ls.initAsGameBtn(keyInfo_Game_LS, mainActivity)
        val back = layout.findViewById<GameBtnView>(R.id.ivBtnBack)
        back.initAsGameBtn(keyInfo_Game_Back, mainActivity)
        val start = layout.findViewById<GameBtnView>(R.id.ivBtnStart)
        start.initAsGameBtn(keyInfo_Game_Start, mainActivity)
        val logo = layout.findViewById<GameBtnView>(R.id.ivBtnLogo)
        logo.initAsGameBtn(keyInfo_Xbox_Home, mainActivity)

        val svBtnLT = layout.findViewById<SliderView>(R.id.svBtnLT)
        svBtnLT.initView(mainActivity, keyInfo_Game_LT)

        val stickLeft = layout.findViewById<StickView>(R.id.groupStickLeft)
        stickLeft.initView(mainActivity, keyInfo_GameStickPrimary)
        // The stick ball is styled separately through setKeyUiColor rather than being added to
        // keyViewList.
        stickBall = stickLeft.findViewById(R.id.ivStickBall)

        pov.initView(mainActivity, keyInfo_Game_Pov, true)
        // The four foreground icons are passed in the order up, right, down, left.
        pov.setBtnFore(null, listOf(R.drawable.ic_pov_up, R.drawable.ic_pov_right, R.drawable.ic_pov_down, R.drawable.ic_pov_left))
        pov.setBtnBackground(buttonRes_Round)

        // 버튼 색상적용관련..
        keyViewList.clear()
        // The list is cleared first because the view can be recreated while this fragment instance
        // and its list live on, which would otherwise leave views of an old layout in it.
        keyViewList.add(lb)
        keyViewList.add(ls)
        keyViewList.add(back)
        keyViewList.add(start)
        keyViewList.add(logo)
        // For the slider and the d-pad, their inner button views are styled rather than the
        // composite views.
        keyViewList.add(svBtnLT.findViewById(R.id.btnSlider))
        keyViewList.add(pov.findViewById(R.id.ivBtnUp))
        keyViewList.add(pov.findViewById(R.id.ivBtnDown))
        keyViewList.add(pov.findViewById(R.id.ivBtnLeft))
        keyViewList.add(pov.findViewById(R.id.ivBtnRight))

        val keyUiType = GlobalSetting.keyUiType
        keyUiType.setKeyUiColor(stickBall)
        keyUiType.setKeyUi(keyViewList, false)
    }


    override fun onStart() {
        super.onStart()
        val filter = IntentFilter("velvilio.ui.change_keybtn_uitype")
        // Newer platform levels require an exported or not-exported flag on receivers registered
        // at runtime; EXPORTED also lets other apps deliver this action.
        if(Build.VERSION.SDK_INT >= 33) {
            activity?.registerReceiver(broadcastReceiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            activity?.registerReceiver(broadcastReceiver, filter)
        }
    }

    override fun onStop() {
        super.onStop()
        // Must stay paired with the registration in onStart, because unregistering a receiver that
        // is not registered throws IllegalArgumentException.
        activity?.unregisterReceiver(broadcastReceiver);
    }

}

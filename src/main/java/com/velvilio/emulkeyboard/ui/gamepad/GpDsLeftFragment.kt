/*
 * Shows the left half of a gamepad: the LB, LT, LS, Back, Start and home buttons, an analog stick
 * and a four-way POV pad, each bound to its key info and to MainActivity. onCreateView inflates
 * the layout and finds the POV group, then onViewCreated wires every control and collects the
 * button views into keyViewList. GlobalSetting's current key UI type styles that list and the
 * stick ball, and a receiver registered only between onStart and onStop restyles them whenever the
 * UI-type broadcast arrives.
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
import com.velvilio.emulkeyboard.keyinfo.keyInfo_GameStickPrimary
import com.velvilio.emulkeyboard.keyinfo.keyInfo_Game_Back
import com.velvilio.emulkeyboard.keyinfo.keyInfo_Game_LB
import com.velvilio.emulkeyboard.keyinfo.keyInfo_Game_LS
import com.velvilio.emulkeyboard.keyinfo.keyInfo_Game_LT
import com.velvilio.emulkeyboard.keyinfo.keyInfo_Game_Pov
import com.velvilio.emulkeyboard.keyinfo.keyInfo_Game_Start
import com.velvilio.emulkeyboard.keyinfo.keyInfo_Ps_Home
import com.velvilio.emulkeyboard.ui.item.GameBtnView
import com.velvilio.emulkeyboard.ui.item.PovView
import com.velvilio.emulkeyboard.ui.item.StickView
import com.velvilio.emulkeyboard.ui.keyboard.buttonRes_Round

class GpDsLeftFragment : Fragment() {
    private lateinit var layout: View
    private lateinit var mainActivity: MainActivity
    private lateinit var pov: PovView
    private lateinit var stickBall:ImageView
    /**
     * Holds the button views that are restyled together; the stick is styled separately through
     * its ball image.
     */
    private val keyViewList = ArrayList<View>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        layout = inflater.inflate(R.layout.card_dsleft, container, false)
        // The cast requires the fragment to be hosted by MainActivity, and every control is
        // initialised with this activity.
        mainActivity = activity as MainActivity
        pov = layout.findViewById(R.id.groupPov)

        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val btnLB = layout.findViewById<GameBtnView>(R.id.ivBtnLB)
        btnLB.initAsGameBtn(keyInfo_Game_LB, mainActivity)

        val btnLT = layout.findViewById<GameBtnView>(R.id.ivBtnLT)
        btnLT.initAsGameBtn(keyInfo_Game_LT, mainActivity)

        val btnLS = layout.findViewById<GameBtnView>(R.id.ivBtnLS)
        btnLS.initAsGameBtn(keyInfo_Game_LS, mainActivity)

        val btnBack = layout.findViewById<GameBtnView>(R.id.ivBtnBack)
        btnBack.initAsGameBtn(keyInfo_Game_Back, mainActivity)

        val btnStart = layout.findViewById<GameBtnView>(R.id.ivBtnStart)
        btnStart.initAsGameBtn(keyInfo_Game_Start, mainActivity)

        val btnLogo = layout.findViewById<GameBtnView>(R.id.ivBtnLogo)
        btnLogo.initAsGameBtn(keyInfo_Ps_Home, mainActivity)

        val stick = layout.findViewById<StickView>(R.id.groupStickLeft)
        stick.initView(mainActivity, keyInfo_GameStickPrimary)
        stickBall = stick.findViewById(R.id.ivStickBall)

        pov.initView(mainActivity, keyInfo_Game_Pov, doubleKeyEnable = true)
        pov.setBtnFore(null,
            listOf(R.drawable.ic_pov_up, R.drawable.ic_pov_right, R.drawable.ic_pov_down, R.drawable.ic_pov_left)
        )
        pov.setBtnBackground(buttonRes_Round)

        // Cleared first so that a recreated view does not leave views from an earlier
        // onViewCreated in the list.
        keyViewList.run {
            clear()
            add(btnLB)
            add(btnLT)
            add(btnLS)
            add(btnBack)
            add(btnStart)
            add(btnLogo)
            add(pov.findViewById(R.id.ivBtnUp))
            add(pov.findViewById(R.id.ivBtnDown))
            add(pov.findViewById(R.id.ivBtnLeft))
            add(pov.findViewById(R.id.ivBtnRight))
        }
        GlobalSetting.keyUiType.run {
            setKeyUiColor(stickBall)
            // false is passed here and on each restyle in the receiver, so both paths style the
            // list the same way.
            setKeyUi(keyViewList, false)
        }
    }

    /**
     * Reads stickBall and keyViewList, which onViewCreated fills before onStart registers this
     * receiver.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if("velvilio.ui.change_keybtn_uitype" == intent.action){
                GlobalSetting.keyUiType.run {
                    setKeyUiColor(stickBall)
                    setKeyUi(keyViewList, false)
                }
            }
        }
    }
    override fun onStart() {
        super.onStart()
        val filter = IntentFilter("velvilio.ui.change_keybtn_uitype")
        // Android 13 and later require an export flag when registering a receiver for a non-system
        // broadcast; older versions take no flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            activity?.registerReceiver(broadcastReceiver, filter, Context.RECEIVER_EXPORTED)
        else
            activity?.registerReceiver(broadcastReceiver, filter)
    }
    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onStart, so broadcasts sent after onStop no longer
        // restyle these views.
        activity?.unregisterReceiver(broadcastReceiver)
    }
}

/*
 * Builds the left-hand gamepad key panel: it inflates a layout, binds each button view to a
 * key-info constant through initAsGameBtn, and passes the buttons to GlobalSetting.keyUiType for
 * styling. The buttons form two groups. The letter, digit and function grid is bound once in
 * onViewCreated and kept in keyViewList. The modifier row is bound in initLayout and kept in
 * keyBtnList, and its Tab, Gui and Alt slots depend on GlobalSetting.pcType. A broadcast receiver,
 * registered between onStart and onStop, rebinds the modifier row when the PC type changes, or
 * restyles both lists when the key UI type changes. onCreateView must set mainActivity and layout
 * before any lookup runs.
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
import androidx.fragment.app.Fragment
import com.velvilio.emulkeyboard.GlobalSetting
import com.velvilio.emulkeyboard.MainActivity
import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.keyinfo.PcType
import com.velvilio.emulkeyboard.keyinfo.keyInfo_GameAndroid_Gui
import com.velvilio.emulkeyboard.keyinfo.keyInfo_GameApple_Alt
import com.velvilio.emulkeyboard.keyinfo.keyInfo_GameApple_Gui
import com.velvilio.emulkeyboard.keyinfo.keyInfo_GameApple_Tab
import com.velvilio.emulkeyboard.keyinfo.keyInfo_GameBtn_1
import com.velvilio.emulkeyboard.keyinfo.keyInfo_GameBtn_2
import com.velvilio.emulkeyboard.keyinfo.keyInfo_GameBtn_3
import com.velvilio.emulkeyboard.keyinfo.keyInfo_GameBtn_4
import com.velvilio.emulkeyboard.keyinfo.keyInfo_GameBtn_Alt
import com.velvilio.emulkeyboard.keyinfo.keyInfo_GameBtn_C
import com.velvilio.emulkeyboard.keyinfo.keyInfo_GameBtn_Control
import com.velvilio.emulkeyboard.keyinfo.keyInfo_GameBtn_E
import com.velvilio.emulkeyboard.keyinfo.keyInfo_GameBtn_Escape
import com.velvilio.emulkeyboard.keyinfo.keyInfo_GameBtn_F
import com.velvilio.emulkeyboard.keyinfo.keyInfo_GameBtn_F1
import com.velvilio.emulkeyboard.keyinfo.keyInfo_GameBtn_F2
import com.velvilio.emulkeyboard.keyinfo.keyInfo_GameBtn_G
import com.velvilio.emulkeyboard.keyinfo.keyInfo_GameBtn_Gui
import com.velvilio.emulkeyboard.keyinfo.keyInfo_GameBtn_Q
import com.velvilio.emulkeyboard.keyinfo.keyInfo_GameBtn_R
import com.velvilio.emulkeyboard.keyinfo.keyInfo_GameBtn_Shift
import com.velvilio.emulkeyboard.keyinfo.keyInfo_GameBtn_Spacebar
import com.velvilio.emulkeyboard.keyinfo.keyInfo_GameBtn_T
import com.velvilio.emulkeyboard.keyinfo.keyInfo_GameBtn_Tab
import com.velvilio.emulkeyboard.keyinfo.keyInfo_GameBtn_V
import com.velvilio.emulkeyboard.keyinfo.keyInfo_GameBtn_X
import com.velvilio.emulkeyboard.keyinfo.keyInfo_GameBtn_Z
import com.velvilio.emulkeyboard.ui.item.GameBtnView

class GpKeyLeftFragment : Fragment() {

    /**
     * Set by casting activity in onCreateView, so a host other than MainActivity throws
     * ClassCastException there. Every initAsGameBtn call receives it.
     */
    private lateinit var mainActivity : MainActivity
    /**
     * Root of the inflated layout, and every findViewById lookup runs against it. Reading it
     * before onCreateView throws UninitializedPropertyAccessException.
     */
    private lateinit var layout : View

    /**
     * Holds the 16 grid buttons in the order they are added in onViewCreated. The receiver reuses
     * this list to restyle the grid without looking the views up again.
     */
    private val keyViewList = ArrayList<View>()
    /**
     * Holds the 7 modifier-row buttons, refilled on every initLayout call.
     */
    private val keyBtnList = ArrayList<View>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mainActivity = activity as MainActivity
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        val returnView = inflater.inflate(R.layout.card_gkeyleft, container, false)
        layout = returnView
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Grid buttons are bound in blocks of 6, 4, 2 and 4 and are later added to keyViewList in
        // that same order.
        val ivBtn11 = layout.findViewById<GameBtnView>(R.id.ivBtn11)
        ivBtn11.initAsGameBtn(keyInfo_GameBtn_F1, mainActivity)
        val ivBtn12 = layout.findViewById<GameBtnView>(R.id.ivBtn12)
        ivBtn12.initAsGameBtn(keyInfo_GameBtn_F2, mainActivity)
        val ivBtn13 = layout.findViewById<GameBtnView>(R.id.ivBtn13)
        ivBtn13.initAsGameBtn(keyInfo_GameBtn_1, mainActivity)
        val ivBtn14 = layout.findViewById<GameBtnView>(R.id.ivBtn14)
        ivBtn14.initAsGameBtn(keyInfo_GameBtn_2, mainActivity)
        val ivBtn15 = layout.findViewById<GameBtnView>(R.id.ivBtn15)
        ivBtn15.initAsGameBtn(keyInfo_GameBtn_3, mainActivity)
        val ivBtn16 = layout.findViewById<GameBtnView>(R.id.ivBtn16)
        ivBtn16.initAsGameBtn(keyInfo_GameBtn_4, mainActivity)

        val ivBtn21 = layout.findViewById<GameBtnView>(R.id.ivBtn21)
        ivBtn21.initAsGameBtn(keyInfo_GameBtn_Q, mainActivity)
        val ivBtn22 = layout.findViewById<GameBtnView>(R.id.ivBtn22)
        ivBtn22.initAsGameBtn(keyInfo_GameBtn_E, mainActivity)
        val ivBtn23 = layout.findViewById<GameBtnView>(R.id.ivBtn23)
        ivBtn23.initAsGameBtn(keyInfo_GameBtn_R, mainActivity)
        val ivBtn24 = layout.findViewById<GameBtnView>(R.id.ivBtn24)
        ivBtn24.initAsGameBtn(keyInfo_GameBtn_T, mainActivity)

        val ivBtn31 = layout.findViewById<GameBtnView>(R.id.ivBtn31)
        ivBtn31.initAsGameBtn(keyInfo_GameBtn_F, mainActivity)
        val ivBtn32 = layout.findViewById<GameBtnView>(R.id.ivBtn32)
        ivBtn32.initAsGameBtn(keyInfo_GameBtn_G, mainActivity)

        val ivBtn41 = layout.findViewById<GameBtnView>(R.id.ivBtn41)
        ivBtn41.initAsGameBtn(keyInfo_GameBtn_Z, mainActivity)
        val ivBtn42 = layout.findViewById<GameBtnView>(R.id.ivBtn42)
        ivBtn42.initAsGameBtn(keyInfo_GameBtn_X, mainActivity)
        val ivBtn43 = layout.findViewById<GameBtnView>(R.id.ivBtn43)
        ivBtn43.initAsGameBtn(keyInfo_GameBtn_C, mainActivity)
        val ivBtn44 = layout.findViewById<GameBtnView>(R.id.ivBtn44)
        ivBtn44.initAsGameBtn(keyInfo_GameBtn_V, mainActivity)


        // The list is a fragment field, so it can outlive the view. Clearing it keeps a second
        // onViewCreated from appending 16 more, now stale, views.
        keyViewList.clear()
        keyViewList.add(ivBtn11)
        keyViewList.add(ivBtn12)
        keyViewList.add(ivBtn13)
        keyViewList.add(ivBtn14)
        keyViewList.add(ivBtn15)
        keyViewList.add(ivBtn16)

        keyViewList.add(ivBtn21)
        keyViewList.add(ivBtn22)
        keyViewList.add(ivBtn23)
        keyViewList.add(ivBtn24)

        keyViewList.add(ivBtn31)
        keyViewList.add(ivBtn32)

        keyViewList.add(ivBtn41)
        keyViewList.add(ivBtn42)
        keyViewList.add(ivBtn43)
        keyViewList.add(ivBtn44)

        //set keyViewList
        GlobalSetting.keyUiType.setKeyUi(keyViewList, false)

        // Runs after the grid is styled, so both groups get their styling during view creation.
        initLayout()

    }

    /**
     * Can be called again at any time from the receiver. Each call re-reads GlobalSetting.pcType,
     * rebinds the seven modifier buttons and restyles them.
     */
    fun initLayout() {

        val ivBtn1 = layout.findViewById<GameBtnView>(R.id.ivBtn1)
        ivBtn1.initAsGameBtn(keyInfo_GameBtn_Escape, mainActivity)
        // ivBtn2 is bound later in the pcType branch, because its key differs per platform.
        val ivBtn2 = layout.findViewById<GameBtnView>(R.id.ivBtn2)

        val ivBtn4 = layout.findViewById<GameBtnView>(R.id.ivBtn4)
        ivBtn4.initAsGameBtn(keyInfo_GameBtn_Shift, mainActivity)
        val ivBtn5 = layout.findViewById<GameBtnView>(R.id.ivBtn5)
        ivBtn5.initAsGameBtn(keyInfo_GameBtn_Control, mainActivity)
        val ivBtn6 = layout.findViewById<GameBtnView>(R.id.ivBtn6)
        // ivBtn6 and ivBtn7 are likewise bound in the pcType branch below.
        val ivBtn7 = layout.findViewById<GameBtnView>(R.id.ivBtn7)
        val ivBtn8 = layout.findViewById<GameBtnView>(R.id.ivBtn8)
        ivBtn8.initAsGameBtn(keyInfo_GameBtn_Spacebar, mainActivity)

        // ivBtn2, ivBtn6 and ivBtn7 depend on the target PC type
        when(GlobalSetting.pcType) {
            // Windows puts Tab in ivBtn2, Gui in ivBtn6 and Alt in ivBtn7.
            PcType.Windows -> {
                ivBtn2.initAsGameBtn(keyInfo_GameBtn_Tab, mainActivity)
                ivBtn6.initAsGameBtn(keyInfo_GameBtn_Gui, mainActivity)
                ivBtn7.initAsGameBtn(keyInfo_GameBtn_Alt, mainActivity)
            }
            // Apple uses its own key infos and puts Alt in ivBtn6 and Gui in ivBtn7, the reverse
            // of the Windows order.
            PcType.Apple -> {
                ivBtn2.initAsGameBtn(keyInfo_GameApple_Tab, mainActivity)
                ivBtn6.initAsGameBtn(keyInfo_GameApple_Alt, mainActivity)
                ivBtn7.initAsGameBtn(keyInfo_GameApple_Gui, mainActivity)
            }
            else -> {
                // Any other PC type uses the same Tab and Alt as Windows, but puts the Android Gui
                // key in ivBtn6.
                ivBtn2.initAsGameBtn(keyInfo_GameBtn_Tab, mainActivity)
                ivBtn6.initAsGameBtn(keyInfo_GameAndroid_Gui, mainActivity)
                ivBtn7.initAsGameBtn(keyInfo_GameBtn_Alt, mainActivity)
            }
        }

        // Without this clear, each pc-type broadcast would add seven more entries. After one
        // broadcast the list would hold 14 views, and the older 7 would be styled twice.
        keyBtnList.clear()
        keyBtnList.add(ivBtn1)
        keyBtnList.add(ivBtn2)

        keyBtnList.add(ivBtn4)
        keyBtnList.add(ivBtn5)
        keyBtnList.add(ivBtn6)
        keyBtnList.add(ivBtn7)
        keyBtnList.add(ivBtn8)

        //set keyBtnList
        GlobalSetting.keyUiType.setKeyUi(keyBtnList, false, true)

    }


    /**
     * Runs only while registered, that is from onStart to onStop. It uses the views held in the
     * two lists, so those lists must already be filled by onViewCreated.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            // A PC type change affects only the modifier row, so only initLayout runs. It rebinds
            // and restyles that row, and the grid is left as it is.
            if("velvilio.ui.keyboard_pc_type" == action) {
                initLayout()
            }else if("velvilio.ui.change_keybtn_uitype" == action) {
                // Reapplies the current UI type to both groups with the same arguments used at
                // creation, so a restyle matches the first setup.
                val uiType = GlobalSetting.keyUiType
                uiType.setKeyUi(keyViewList, false)
                uiType.setKeyUi(keyBtnList, false, true)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // One filter covers both actions handled in onReceive.
        val intentFilter = IntentFilter("velvilio.ui.keyboard_pc_type")
        intentFilter.addAction("velvilio.ui.change_keybtn_uitype")
        // From Android 13, registerReceiver takes an export flag, and apps targeting Android 14
        // must pass one for receivers like this. Older versions only have the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // If the fragment has no activity at this point, registration is skipped.
            this.activity?.let {
                it.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_EXPORTED)
            }
        }else{
            this.activity?.let {
                it.registerReceiver(broadcastReceiver, intentFilter)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Paired with the registration in onStart, so the receiver stops handling broadcasts once
        // the fragment is stopped.
        activity?.let {
            it.unregisterReceiver(broadcastReceiver)
        }
    }

}

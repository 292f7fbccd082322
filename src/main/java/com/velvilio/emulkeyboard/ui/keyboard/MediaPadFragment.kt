/*
 * Builds the media control card: channel and volume scroll buttons, a four-way arrow pad, and a
 * row of media buttons filled from keyInfoMedia. Tapping a media button sends a HID press report
 * through MainActivity, waits, then sends a release report. The buttons are kept in keyBtnList.
 * That list lets the current key UI style from GlobalSetting be applied at creation. The style is
 * applied again whenever a change_keybtn_uitype broadcast arrives while the fragment is started.
 */
package com.velvilio.emulkeyboard.ui.keyboard

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.velvilio.emulkeyboard.GlobalSetting
import com.velvilio.emulkeyboard.MainActivity
import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.dev.HidReport
import com.velvilio.emulkeyboard.keyinfo.KeyInfo
import com.velvilio.emulkeyboard.keyinfo.keyInfoMedia
import com.velvilio.emulkeyboard.keyinfo.keyInfo_Channel
import com.velvilio.emulkeyboard.keyinfo.keyInfo_PovKeyArrow
import com.velvilio.emulkeyboard.keyinfo.keyInfo_Volume
import com.velvilio.emulkeyboard.ui.item.PovView
import com.velvilio.emulkeyboard.ui.item.ScrollBtnView
import com.velvilio.emulkeyboard.utils.ThisVibrator

class MediaPadFragment : Fragment() {
    private lateinit var mainActivity: MainActivity
    /**
     * Holds only the media buttons that received a key, in keyInfoMedia order; setKeyUi styles
     * exactly these views.
     */
    private val keyBtnList = mutableListOf<View>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mainActivity = this.activity as MainActivity
        val view = inflater.inflate(R.layout.card_media, container, false)

        // CHANNEL
        view.findViewById<ScrollBtnView>(R.id.ivChannel).initView(mainActivity, keyInfo_Channel)

        // VOLUME
        view.findViewById<ScrollBtnView>(R.id.ivVolume).initView(mainActivity, keyInfo_Volume)

        // ARROW KEY
        view.findViewById<PovView>(R.id.layoutMediaArrow).also { pvw ->
            pvw.initView(mainActivity, keyInfo_PovKeyArrow, false)
            // The foreground drawables go in the order up, right, down, left, with null as the
            // first argument.
            pvw.setBtnFore(null, listOf(R.drawable.ic_pov_up, R.drawable.ic_pov_right, R.drawable.ic_pov_down, R.drawable.ic_pov_left))
            pvw.setBackgroundResource(R.drawable.img_roundline_background)
        }

        // MEDIA BUTTON
        keyBtnList.clear()
        // Every child of layoutMediaCtl must be an ImageView, or the cast throws
        // ClassCastException. For example, with eight children and six keyInfoMedia entries,
        // children 0 to 5 get keys and children 6 and 7 are hidden.
        view.findViewById<LinearLayout>(R.id.layoutMediaCtl).also { vg ->
            (0 until vg.childCount).map { idx ->
                vg.getChildAt(idx) as ImageView
            }.forEachIndexed { idx, ivBtn ->
                if (idx < keyInfoMedia.size) {
                    val kinfo: KeyInfo = keyInfoMedia[idx]
                    keyBtnList.add(ivBtn)
                    ivBtn.setImageResource(kinfo.res)
                    ivBtn.visibility = View.VISIBLE
                    ivBtn.setOnClickListener {
                        ThisVibrator.run(ThisVibrator.VibType.Keyboard)
                        // Press then release: the usage is added to the HID report and sent, and
                        // sendDelay runs in between. The usage is then removed, and the report is
                        // sent again only when removeData returns true.
                        HidReport.setData(kinfo.usage)
                        mainActivity.sendReport(kinfo.usage.reportType)
                        mainActivity.sendDelay()
                        if (HidReport.removeData(kinfo.usage) == true) {
                            mainActivity.sendReport(kinfo.usage.reportType)
                        }
                    }
                } else {
                    ivBtn.visibility = View.GONE
                }
            }
        }

        // Applies the current style once at creation; the receiver below repeats it when the style
        // changes.
        GlobalSetting.keyUiType.setKeyUi(keyBtnList)
        return view
    }

    override fun onStart() {
        super.onStart()
        val intentFilter = IntentFilter("velvilio.ui.change_keybtn_uitype")
        activity?.let {
            // Registered only while started, limited to in-app broadcasts, and removed again in
            // onStop.
            ContextCompat.registerReceiver(it, broadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }
    }

    override fun onStop() {
        super.onStop()
        activity?.unregisterReceiver(broadcastReceiver)
    }

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only the UI type change is acted on; any other action is ignored.
            when (intent.action) {
                "velvilio.ui.change_keybtn_uitype" -> {
                    GlobalSetting.keyUiType.setKeyUi(keyBtnList)
                }

                else -> {}
            }
        }
    }
}

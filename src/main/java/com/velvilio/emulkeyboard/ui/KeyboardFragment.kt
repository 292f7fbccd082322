/*
 * Hosts an emulated keyboard screen: it creates a KeyBoard on creation, runs its init() after
 * start through a posted Handler task, and shows or hides a keypad frame. While started, it
 * listens for app broadcasts that toggle the keypad and re-run init(). It also forwards shift,
 * function and LED state to the KeyBoard, but only while the activity's viewPagerOnShow() returns
 * 0. On resume, the activity's settings icon opens a popup leading to a system-type menu or a
 * layout menu. A changed choice is saved in Prefiles and broadcast as ACTION_UPDATE_STYLE, which
 * this same receiver turns into another init(). Registering in onStart and unregistering in onStop
 * must stay paired.
 */
package com.velvilio.emulkeyboard.ui

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import com.velvilio.emulkeyboard.MainActivity
import com.velvilio.emulkeyboard.utils.Prefiles
import com.velvilio.emulkeyboard.R

class KeyboardFragment : Fragment()  {

    /**
     * Built in onCreate from the hosting activity and reused across view recreation; receiver
     * callbacks and the posted tasks all call into this one instance.
     */
    private lateinit var thisKeyboard: KeyBoard
    private lateinit var frameKeypad: LinearLayout
    private lateinit var ivSetting :ImageView
    /**
     * Controls frameKeypad visibility through showFrame; reset to false on each onCreate and
     * flipped only by a toggle broadcast whose ActiveValue is 0.
     */
    var useKeyPad: Boolean = false

    /**
     * One popup entry: menu item id, label text and icon drawable resource.
     */
    data class MenuItemList (val id: Int, val text: String,val res:Int)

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
        fun newInstance(sectionNumber: Int): KeyboardFragment {
            return KeyboardFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SECTION_NUMBER, sectionNumber)
                }
            }
        }
    }

    override  fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        useKeyPad = false

        thisKeyboard = KeyBoard( activity as Activity)
    }

    override  fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_keyboard, container, false)
        frameKeypad = rootView.findViewById(R.id.FrameKeypad)
        // Looked up in the activity's layout rather than rootView, so the icon belongs to the host
        // and the fragment only takes over its visibility and click listener.
        ivSetting = activity!!.findViewById(R.id.ivSetting)
        return rootView
    }

    override  fun onStart(){
        super.onStart()
        // Defers init() to a later message on this thread's looper, so it runs after onStart has
        // returned.
        Handler().post(object : Runnable {
            override fun run() {
                thisKeyboard.init()
            }
        })
        // frameKeypad is set in onCreateView, which precedes onStart, so the lateinit is ready
        // here.
        showFrame()
        // broadreceiver
        val intentFilter = IntentFilter("app.common.ACTION_SELECTITEM_TOGGLE")
        intentFilter.addAction("app.common.ACTION_UPDATE_STYLE")
        intentFilter.addAction("app.common.ACTION_KEYBOARD_SHIFT")
        intentFilter.addAction("app.common.ACTION_KEYBOARD_FUNCTION")
        intentFilter.addAction("app.common.ACTION_KEYBOARD_LEDSTATUS")
        // Stays registered until onStop; the receiver property is initialized at construction, so
        // it exists before this call.
        activity?.registerReceiver(broadcastReceiver, intentFilter)
    }

    private val broadcastReceiver: BroadcastReceiver  = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val act = intent.action
            if ("app.common.ACTION_SELECTITEM_TOGGLE" == act) {
                // A missing extra yields -1, so only an explicit 0 toggles the keypad; any other
                // value is ignored.
                val value = intent.getIntExtra("ActiveValue", -1)
                if (0 == value) {
                    useKeyPad = !useKeyPad
                    showFrame()
                }
            } else if ("app.common.ACTION_UPDATE_STYLE" == act) {
                Handler().post(object : Runnable {
                    override fun run() {
                        thisKeyboard.init()
                    }
                })
            } else if ("app.common.ACTION_KEYBOARD_SHIFT" == act) {
                val activated = intent.getBooleanExtra("Activated",false)
                // Shift, function and LED updates reach the KeyBoard only while viewPagerOnShow()
                // returns 0; otherwise the broadcast is dropped.
                if (( activity as MainActivity).viewPagerOnShow() == 0) {
                    thisKeyboard.keyShiftChange(activated)
                 }
            } else if ("app.common.ACTION_KEYBOARD_FUNCTION" == act) {
                val activated = intent.getBooleanExtra("Activated",false)
                if (( activity as MainActivity).viewPagerOnShow() == 0) {
                    thisKeyboard.keyFunctionChange(activated)
                }
            } else if ("app.common.ACTION_KEYBOARD_LEDSTATUS" == act) {
                // toByte keeps the low 8 bits of the Int, e.g. 0x102 becomes 2.
                val value = intent.getIntExtra("ActiveValue", 0).toByte()
                if (( activity as MainActivity).viewPagerOnShow() == 0) {
                    thisKeyboard.keyOnLedChange(value)
                }
            }
        }
    }

    override  fun onStop(){
        super.onStop()
        // broadreceiver
        activity?.unregisterReceiver(broadcastReceiver)
    }

    internal fun showFrame() {
        if (useKeyPad) {
            frameKeypad.visibility = View.VISIBLE
        } else {
            frameKeypad.visibility = View.GONE
        }
    }

    override  fun onResume() {
        super.onResume()
        // オプション（右上のボタン）を表示し応答させる
        ivSetting.visibility = View.VISIBLE
        // Replaces any earlier listener on each resume, so the icon always acts for the currently
        // resumed fragment.
        ivSetting.setOnClickListener(object : View.OnClickListener {
              override  fun onClick(view: View) {
                // Construction reads Prefiles, so the two icons show the settings stored at click
                // time.
                val cuStyle = KeyboardStyle()
                val systemResourceId = if (cuStyle.isMac) R.drawable.ic_item_mac else R.drawable.ic_item_win
                val layoutResourceId = cuStyle.style.imageRes

                val popup = PopupMenu(getContext(), view)
                val list = listOf(
                    MenuItemList(1,getString(R.string.menusystemtype),systemResourceId),
                    MenuItemList(2,getString(R.string.menukeyboardlayout),layoutResourceId)
                )
                for(ele in list){
                    popup.getMenu().add(Menu.NONE, ele.id, Menu.NONE,ele.text).setIcon(ele.res);
                }
                popup.setOnMenuItemClickListener(object: PopupMenu.OnMenuItemClickListener{
                  override fun onMenuItemClick(item: MenuItem):Boolean{
                    val id: Int = item.getItemId()
                    popup.dismiss()
                    // Id 1 opens the system menu; any other id opens the layout menu. Both are
                    // anchored to the settings icon.
                    if(id == list[0].id)
                        showSystemStyleMenu(ivSetting)
                    else showLanguageStyleMenu(ivSetting)
                    return true
                  }
                })
                popup.show()
              }
        })
    }

    internal fun showSystemStyleMenu(view: View){
        val popup = PopupMenu(getContext(), view)
        val list = listOf(
            MenuItemList(1,getString(R.string.menuwinstyle),R.drawable.ic_item_win),
            MenuItemList(2,getString(R.string.menumacstyle),R.drawable.ic_item_mac)
        )
        for(ele in list){
            popup.getMenu().add(Menu.NONE, ele.id, Menu.NONE,ele.text).setIcon(ele.res);
        }
        popup.setOnMenuItemClickListener(object: PopupMenu.OnMenuItemClickListener{
            override fun onMenuItemClick(item: MenuItem):Boolean{
                val id: Int = item.getItemId()
                // Id 2 selects Mac and id 1 selects Windows.
                val ismac = if(id == 2) true else false
                // Writes and broadcasts only on a real change, so picking the current system does
                // not trigger another init().
                if(ismac != Prefiles.getBoolean("KB_FORMAC", false)){
                    Prefiles.putBoolean("KB_FORMAC", ismac)
                    val intent = Intent("app.common.ACTION_UPDATE_STYLE")
                    activity?.sendBroadcast(intent)
                }
                popup.dismiss()
                return true
            }
        })
        popup.show()
    }
    internal fun showLanguageStyleMenu(view: View){
        val popup = PopupMenu(getContext(), view)
        // Each item's id is the enum constant's hashCode, and the click listener matches items
        // back by that same value.
        for(ele in KBSYTLE.values()){
            popup.getMenu().add(Menu.NONE, ele.hashCode(), Menu.NONE,ele.str).setIcon(ele.imageRes);
        }
        popup.setOnMenuItemClickListener(object: PopupMenu.OnMenuItemClickListener{
            override fun onMenuItemClick(item: MenuItem):Boolean{
                val id: Int = item.getItemId()
                for(ele in KBSYTLE.values()){
                    if(ele.hashCode() == id ){
                        val curSytyle = Prefiles.getString("KB_STYLE", "US")
                        // The stored name goes through Enum.valueOf, which throws
                        // IllegalArgumentException if it names no KBSYTLE constant; the default is
                        // "US".
                        val obj = if(curSytyle != null) java.lang.Enum.valueOf(KBSYTLE::class.java,curSytyle) else KBSYTLE.US
                        // Saves the constant's name and broadcasts only when it differs from the
                        // stored style.
                        if(obj != ele){
                            Prefiles.putString("KB_STYLE", ele.name)
                            val intent = Intent("app.common.ACTION_UPDATE_STYLE")
                            activity?.sendBroadcast(intent)
                        }
                    }
                }
                popup.dismiss()
                return true
            }
        })
        popup.show()
    }
}

/*
 * Hosts a tabbed pager of input pads: five fixed pages at positions 0–4, then up to four custom
 * pads from position 5, then a trailing page for adding a pad while fewer than four exist. Tabs
 * drive page changes, and each selection is saved to preferences under a key chosen by the page
 * group. The saved page is restored after the first layout. Broadcasts received between onStart
 * and onStop refresh the pager when a custom pad is added, swap the corner button's icon and
 * re-apply key transparency.
 */
package com.velvilio.emulkeyboard.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.velvilio.emulkeyboard.GlobalSetting
import com.velvilio.emulkeyboard.MainActivity
import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.keyinfo.CustomInfo
import com.velvilio.emulkeyboard.keyinfo.PadType
import com.velvilio.emulkeyboard.ui.keyboard.CustomPadFragment
import com.velvilio.emulkeyboard.ui.keyboard.KbExpFragment
import com.velvilio.emulkeyboard.ui.keyboard.KbImeInputFragment
import com.velvilio.emulkeyboard.ui.keyboard.KbPrimFragment
import com.velvilio.emulkeyboard.ui.mouse.MousePointerFragment
import com.velvilio.emulkeyboard.utils.Prefiles
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class SubWinFragment : Fragment() {

    companion object {
        /**
         * The group number travels in the arguments bundle, so a recreated fragment reads the same
         * value in onCreateView.
         */
        fun newInstance(pageGroup : Int): SubWinFragment {
            val subFragment = SubWinFragment()
            subFragment.arguments = Bundle().apply {
                putInt("arguments_fragment_parm", pageGroup)
            }
            return subFragment
        }
    }

    /**
     * Picks which preference key and GlobalSetting field record the selected page, and is passed
     * on with the window-size broadcast and to the IME page.
     */
    private var pageGroup = 0       //介面參數 0 或 1

    private var initViewPagerFinish = false     //預設頁面設定完成後才儲存頁面切換

    private lateinit var layout : View
    private lateinit var viewPager: ViewPager2

    private lateinit var ivSwap : ImageView

    private lateinit var  mainActivity: MainActivity

    //接受廣播：新增自定義頁面、視窗大小控制、按鍵透明度
    private val broadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            if(intent.action == "velvilio.ui.add_custom_page"){        //註冊自定義頁面
                //增加一個頁面的動畫效果
                if(CustomInfo.countOfCustomPad < 4) {
                    // With a count n below four, positions n+4 and n+5 are refreshed; for n = 1
                    // that is 5 and 6, the first custom pad and the trailing add page.
                    viewPager.adapter?.notifyItemRangeChanged((CustomInfo.countOfCustomPad + 4), 2)
                } else {
                    // At four pads there is no add page, so only position 8, the last custom pad,
                    // is refreshed.
                    viewPager.adapter?.notifyItemChanged(CustomInfo.countOfCustomPad + 4)
                }
            }
            else
            if(intent.action == "velvilio.ui.window_size_control"){     //視窗大小控制切換圖示
                if(GlobalSetting.winsizeCtrl) {
                    ivSwap.setImageResource(R.drawable.img_ic_winsize)
                } else {
                    ivSwap.setImageResource(R.drawable.img_ic_swap)
                }
            }
            else
            if(intent.action == "velvilio.ui.change_keybtn_alpha") {      //按鍵透明度設定
                // Float division maps the setting onto an alpha offset by 0.5: a value of 0 gives
                // 0.5 and 50 gives 1.0.
                viewPager.alpha = (GlobalSetting.alpha + 50) / 100F
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        //介面參數
        val parm = arguments
        // With no arguments or no key, pageGroup keeps its default of 0.
        if (parm != null) {
            if (parm.containsKey("arguments_fragment_parm")) {
                pageGroup = parm.getInt("arguments_fragment_parm")
            }
        }

        // The cast throws if the host activity is not MainActivity.
        mainActivity = activity as MainActivity
        layout = inflater.inflate(R.layout.fragment_subwin, container, false)

        viewPager = layout.findViewById(R.id.vpSub)
        viewPager.alpha = (GlobalSetting.alpha + 50) / 100F
        viewPager.offscreenPageLimit = 4        //快取頁面數
        // Swiping is off, so the page changes only through tab taps or setCurrentItem.
        viewPager.isUserInputEnabled = false

        viewPager.adapter = SubPageStateAdapter(this)

        val tabLayout: TabLayout = layout.findViewById(R.id.tabPager)
        // Tab icons come from getPageIco, so each tab's icon follows the current custom pad count.
        val tabLayoutMediator =
            TabLayoutMediator(tabLayout, viewPager) { tab: TabLayout.Tab, position: Int ->
                tab.setIcon(getPageIco(position))
            }
        tabLayoutMediator.attach()

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if(initViewPagerFinish) {               //預設頁面設定前不儲存頁面值
                    // Position n+5, with n custom pads, is the add page: selecting it while
                    // editing is unlocked appends a pad and broadcasts so this and any other
                    // registered instance refresh. A selection of that page while editing is
                    // locked is not saved.
                    if (!GlobalSetting.customEditLock && ((CustomInfo.countOfCustomPad + 5) == position)) {
                        //實驗功能點有效的頁面(未鎖編輯、此頁面為新增新頁面)
                        //添加自定義頁面
                        CustomInfo.appendNewCustomPad()
                        //通知啟動新頁面
                        activity?.sendBroadcast(Intent("velvilio.ui.add_custom_page"))
                    } else if(position < (CustomInfo.countOfCustomPad + 5)) {
                        //有效的頁面
                        if(pageGroup == 0) {
                            // The value goes both to GlobalSetting and to preferences, where
                            // onViewCreated reads it back on the next start.
                            GlobalSetting.subPager1 = position
                            Prefiles.putInt("USER_SUBWIN1", position)
                        } else {
                            GlobalSetting.subPager2 = position
                            Prefiles.putInt("USER_SUBWIN2", position)
                        }
                    }
                }
            }
        })

        ivSwap = layout.findViewById(R.id.ivSwap)
        if (GlobalSetting.winsizeCtrl) {
            ivSwap.setImageResource(R.drawable.img_ic_winsize)
        } else {
            ivSwap.setImageResource(R.drawable.img_ic_swap)
        }
        // The button sends one of two broadcasts depending on winsizeCtrl, the same flag that
        // picks its icon.
        ivSwap.setOnClickListener {
                if (GlobalSetting.winsizeCtrl) {
                    val intent = Intent("velvilio.ui.change_window_size")
                    intent.putExtra("velvilio.ble.config_pager_para", pageGroup)
                    activity?.sendBroadcast(intent)
                } else {
                    activity?.sendBroadcast(Intent("velvilio.ui.swap_pageritem"))
                }
        }

        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Restoring waits for the first global layout; the listener removes itself afterwards even
        // when the try block throws, so it runs once.
        viewPager.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {

                try {
                    // Defaults differ by group: page 0 for group 0 and page 3 for group 1.
                    var page = if (pageGroup == 0)
                                Prefiles.getInt("USER_SUBWIN1", 0)
                        else Prefiles.getInt("USER_SUBWIN2", 3)

                    //儲存的頁面超出頁面範圍時
                    if (page >= (CustomInfo.countOfCustomPad + 5)) {
                        // A stale index is clamped to the first custom slot; with n = 0 and a
                        // saved 6, the page becomes 5, which is then the add page.
                        page = 5        //自定義的第一個
                    }

                    // Set before setCurrentItem so this restored selection is also handled by
                    // onPageSelected, while earlier selections raised during setup are ignored.
                    initViewPagerFinish = true
                    //順便設定預設頁面
                    viewPager.setCurrentItem(page, false)
                } catch (_: Throwable) {}

                viewPager.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    override fun onStart() {
        super.onStart()
        val filter = IntentFilter("velvilio.ui.change_keybtn_alpha")
        filter.addAction("velvilio.ui.add_custom_page")
        filter.addAction("velvilio.ui.window_size_control")
        // From Android 13 the registration takes an explicit export flag; older versions use the
        // two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {       //目標 Android 13
            activity?.registerReceiver(broadcastReceiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            activity?.registerReceiver(broadcastReceiver, filter)
        }
    }

    override fun onStop() {
        super.onStop()
        // Paired with the registration in onStart, so the receiver is only active while the
        // fragment is started.
        activity?.unregisterReceiver(broadcastReceiver)
    }

    /**
     * Positions 5–8 show a numbered icon only when that custom pad exists; with two pads, position
     * 7 shows the plus icon.
     */
    fun getPageIco(position : Int) : Int {
        return when(position) {
            0 -> R.drawable.img_ic_keypad_prim
            1 -> R.drawable.img_ic_keypad_sec
            2 -> R.drawable.img_ic_ime
            3 -> R.drawable.img_ic_mousepad
            4 -> R.drawable.img_ic_shortcut
            5 -> if(CustomInfo.countOfCustomPad >= 1) R.drawable.img_ic_circle_1 else  R.drawable.img_ic_circle_plus
            6 -> if(CustomInfo.countOfCustomPad >= 2) R.drawable.img_ic_circle_2 else  R.drawable.img_ic_circle_plus
            7 -> if(CustomInfo.countOfCustomPad >= 3) R.drawable.img_ic_circle_3 else  R.drawable.img_ic_circle_plus
            8 -> if(CustomInfo.countOfCustomPad >= 4) R.drawable.img_ic_circle_4 else  R.drawable.img_ic_circle_plus
            else ->   R.drawable.img_ic_circle_plus
        }
    }

    inner class SubPageStateAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        /**
         * For example, two pads give 8 pages (five fixed, two custom, one add), and four pads give
         * 9 with no add page.
         */
        override fun getItemCount(): Int {
            //數量為 (實用頁面數 + 自定義頁面數 + 新增頁面)
            //全滿4個自定義頁面時，少了一個新增頁面
            return if(CustomInfo.countOfCustomPad < 4) CustomInfo.countOfCustomPad + 6
                   else CustomInfo.countOfCustomPad + 5
        }

        /**
         * Every position from 5 up, including the trailing add page, maps to CustomPadFragment
         * with index position − 5, so position 5 opens pad 0.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> KbPrimFragment.newInstance(PadType.PRIMARY)     //主鍵盤
                1 -> KbPrimFragment.newInstance(PadType.SECONDARY)   //次鍵盤
                2 -> KbImeInputFragment.newInstance(pageGroup)   //輸入法鍵盤
                3 -> MousePointerFragment.newInstance(false)   //滑鼠
                4 -> KbExpFragment()      //實驗功能鍵
                else -> CustomPadFragment.newInstance(position - 5)      //自定義頁面
            }
        }
    }

}

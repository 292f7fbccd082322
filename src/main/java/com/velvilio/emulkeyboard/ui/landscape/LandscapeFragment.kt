/*
 * Hosts the landscape control screen: it locks the activity to landscape, installs a toolbar whose
 * menu items switch a three-page ViewPager2 between keyboard, mouse and gamepad pages, and paints
 * a background from a saved image or a bundled drawable. Page changes go through the companion's
 * switchPager, which first clears the HID reports of the page being left through MainActivity,
 * then either moves the pager or broadcasts a toggle. While the fragment is resumed, a receiver
 * listens for an alpha-change broadcast and re-applies the pager's transparency from
 * GlobalSetting.alpha.
 */
package com.velvilio.emulkeyboard.ui.landscape

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.velvilio.emulkeyboard.GlobalSetting
import com.velvilio.emulkeyboard.MainActivity
import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.hid.ReportType
import com.velvilio.emulkeyboard.ui.SectorType
import com.velvilio.emulkeyboard.utils.GameRotation
import java.io.File

class LandscapeFragment : Fragment() {

    private lateinit var layoutFragment: ViewGroup
    private lateinit var lsPagerAdapter: LsFragmentStateAdapter
    private lateinit var viewpager: ViewPager2
    private lateinit var mainActivity: MainActivity

    /**
     * Passes this fragment to the companion handler so that code can reach the fragment's pager
     * and activity.
     */
    private val toolbarListener = Toolbar.OnMenuItemClickListener {
        return@OnMenuItemClickListener onToolbarItemClicked(this, it)
    }
    private val broadcastReceiver = object : BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "velvilio.ui.change_keybtn_alpha" -> {
                    // Uses the same formula as onCreateView, so both paths give the same opacity.
                    // For example, an alpha setting of 30 gives (50 + 30) / 100 = 0.8.
                    viewpager.alpha = (50 + GlobalSetting.alpha) / 100f
                }
            }
        }
    }

    companion object {
        fun newInstance(): LandscapeFragment {
            return LandscapeFragment()
        }

        // Releases the reports of the page being left; re-selecting the current page toggles it instead
        private fun switchPager(fragment: LandscapeFragment, type: SectorType) {
            val pagerIndex = fragment.viewpager.currentItem
            if (pagerIndex == SectorType.Mousepad.index) {
                fragment.mainActivity.clearReport(ReportType.Mouse)
                fragment.mainActivity.clearReport(ReportType.Keyboard)
                fragment.mainActivity.clearReport(ReportType.TouchPen)
            } else if (pagerIndex == SectorType.Gamepad.index) {
                fragment.mainActivity.clearReport(ReportType.GamepadIn)
            } else if (pagerIndex == SectorType.Keyboard.index) {
                fragment.mainActivity.clearReport(ReportType.Keyboard)
            }
            // The clearing above runs even when the tapped page is already shown, so a re-tap also
            // releases that page's held inputs before the toggle broadcast carries the page index.
            if (fragment.viewpager.currentItem == type.index) {
                val intent = Intent("velvilio.ui.toggle_landscape_pager")
                intent.putExtra("velvilio.ble.config_pager_para", type.index)
                fragment.activity?.sendBroadcast(intent)
            } else {
                fragment.viewpager.setCurrentItem(type.index)
            }
        }

        private fun onToolbarItemClicked(fragment: LandscapeFragment, item: MenuItem): Boolean {
            return when (item.itemId) {
                R.id.menuMouse -> {
                    switchPager(fragment, SectorType.Mousepad)
                    true
                }
                R.id.menuKeyboard -> {
                    switchPager(fragment, SectorType.Keyboard)
                    true
                }
                R.id.menuGamepad -> {
                    switchPager(fragment, SectorType.Gamepad)
                    true
                }
                else -> false
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast requires the host to be MainActivity; switchPager relies on this reference for
        // clearReport.
        mainActivity = (activity as MainActivity)
        layoutFragment = inflater.inflate(R.layout.fragment_landscape, container, false) as ViewGroup
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        val tvAppVersion = layoutFragment.findViewById(R.id.tvAppVersion) as TextView
        tvAppVersion.text = "1.2.43.12"
        val toolbar = layoutFragment.findViewById(R.id.toolbar) as Toolbar
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        toolbar.setOnMenuItemClickListener(toolbarListener)
        lsPagerAdapter = LsFragmentStateAdapter(this)

        // A user-chosen image in the app's files directory overrides the default background; the
        // ImageView serves only to decode the file into a drawable.
        val imgFile = File(activity?.filesDir, "backimage.png")
        if (!imgFile.exists()) {
            layoutFragment.setBackgroundResource(R.drawable.img_landscape)
        } else {
            val imageView = ImageView(activity)
            imageView.setImageURI(Uri.parse(imgFile.absolutePath))
            layoutFragment.background = imageView.drawable
        }

        viewpager = layoutFragment.findViewById(R.id.viewpager)
        // With three pages, a limit of 2 keeps every page alive, so switching does not recreate
        // the page fragments.
        viewpager.offscreenPageLimit = 2
        // Swiping is turned off, so pages change only through the toolbar menu.
        viewpager.isUserInputEnabled = false
        viewpager.adapter = lsPagerAdapter
        viewpager.alpha = (50 + GlobalSetting.alpha) / 100f
        return layoutFragment
    }

    override fun onStop() {
        super.onStop()
        GameRotation.stop()
    }

    override fun onResume() {
        super.onResume()
        val intentFilter = IntentFilter("velvilio.ui.change_keybtn_alpha")
        // The receiver is registered only while the fragment is resumed and removed in onPause, so
        // this pair must stay balanced; unregistering a receiver that was never registered throws.
        activity?.registerReceiver(broadcastReceiver, intentFilter)
    }

    override fun onPause() {
        super.onPause()
        activity?.unregisterReceiver(broadcastReceiver)
    }

}

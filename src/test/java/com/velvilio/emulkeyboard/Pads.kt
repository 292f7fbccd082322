package com.velvilio.emulkeyboard

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.velvilio.emulkeyboard.keyinfo.LayoutInfo
import com.velvilio.emulkeyboard.keyinfo.PadType
import com.velvilio.emulkeyboard.keyinfo.Usage
import com.velvilio.emulkeyboard.ble.GattInfo
import com.velvilio.emulkeyboard.ui.SubWinFragment
import dongle.AppHost
import org.robolectric.android.controller.ActivityController
import dongle.DongleStandIn
import org.junit.Assert.assertTrue
import java.util.UUID

/** Test helpers: start connected, find keys the way KeyPadMaker lays them out, touch them. */
object Pads {
    fun startConnected(dongle: DongleStandIn): MainActivity = startConnectedController(dongle).get()

    fun startConnectedController(dongle: DongleStandIn): ActivityController<MainActivity> {
        com.velvilio.emulkeyboard.utils.Prefiles.putString("STICK_ADDRESS", dongle.address)
        val controller = AppHost.start(dongle)
        assertTrue(AppHost.waitUntil { GlobalSetting.emulDevice != null && dongle.writesTo(GattInfo.CLIENT_CHARACTERISTIC_COMMAND).isNotEmpty() })
        AppHost.waitUntil(300) { false }
        dongle.clearWrites()
        return controller
    }

    private fun all(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** The sub-window fragments of the portrait screen, the first one first. */
    fun subWindows(main: MainActivity): List<SubWinFragment> = all(main.supportFragmentManager).filterIsInstance<SubWinFragment>()

    /** The view of the first fragment of that class (and pad type) that has one. */
    fun <T : Fragment> fragmentView(main: MainActivity, cls: Class<T>, padType: PadType? = null): View {
        lateinit var view: View
        assertTrue(AppHost.waitUntil {
            val f = all(main.supportFragmentManager).firstOrNull {
                cls.isInstance(it) && it.view != null &&
                    (padType == null || it.arguments?.getString("keypad_type") == padType.name)
            }
            f?.view?.also { view = it } != null
        })
        return view
    }

    private val rowIds = mapOf(
        PadType.PRIMARY to listOf(R.id.layoutRow0, R.id.layoutRow1, R.id.layoutRow2, R.id.layoutRow3, R.id.layoutRow4, R.id.layoutRow5, R.id.layoutRow6),
        PadType.EXP to listOf(R.id.layoutRow0, R.id.layoutRow1, R.id.layoutRow2, R.id.layoutRow3, R.id.layoutRow4),
        PadType.KEYBOARD to listOf(R.id.Row0Layout, R.id.Row1Layout, R.id.Row2Layout, R.id.Row3Layout, R.id.Row4Layout, R.id.Row5Layout),
        PadType.KEYPAD to listOf(R.id.PadRow0Layout, R.id.PadRow1Layout, R.id.PadRow2Layout, R.id.PadRow3Layout, R.id.PadRow4Layout, R.id.PadRow5Layout, R.id.PadRow6Layout),
    )

    /** The row ids of the landscape expansion pad (frame_keyexpand). */
    val lsExpRows = listOf(R.id.Row0Layout, R.id.Row1Layout, R.id.Row2Layout, R.id.Row3Layout, R.id.Row4Layout)

    /** The key of that usage in a pad's view, placed as LayoutInfo lists it. */
    fun key(pad: View, padType: PadType, usage: Usage,
            ids: List<Int> = rowIds[if (padType == PadType.SECONDARY) PadType.PRIMARY else padType]!!): View {
        val rows = LayoutInfo.load(padType)!!
        val row = rows.indexOfFirst { r -> r.any { it.usage == usage } }
        assertTrue("$usage on $padType", row >= 0)
        val col = rows[row].indexOfFirst { it.usage == usage }
        lateinit var key: View
        assertTrue(AppHost.waitUntil {
            val rowView = pad.findViewById<ViewGroup?>(ids[row])
            rowView != null && rowView.childCount > col && rowView.getChildAt(col).also { key = it } != null
        })
        return key
    }

    private var downTime = 0L

    fun touch(view: View, action: Int, x: Float = view.width / 2f, y: Float = view.height / 2f) {
        val now = SystemClock.uptimeMillis()
        if (action == MotionEvent.ACTION_DOWN) downTime = now
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, now, action, x, y, 0))
    }

    /** A touch at a given event time, for moves whose timing the listener checks. */
    fun touchAt(view: View, action: Int, x: Float, y: Float, time: Long) {
        if (action == MotionEvent.ACTION_DOWN) downTime = time
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, time, action, x, y, 0))
    }

    /** Where the view shows on the screen. */
    fun onScreen(view: View): Rect {
        val at = IntArray(2)
        view.getLocationOnScreen(at)
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }

    /** Checks that the view lies whole on the screen, with a size. */
    fun assertOnScreen(main: MainActivity, view: View) {
        val r = onScreen(view)
        val root = main.window.decorView
        assertTrue("$view at $r on a ${root.width}x${root.height} screen",
            r.width() > 0 && r.height() > 0 && r.left >= 0 && r.top >= 0 && r.right <= root.width && r.bottom <= root.height)
    }

    /** A finger's tap on the screen where the view lies: the window finds what is there. */
    fun tapOnScreen(main: MainActivity, view: View) {
        assertOnScreen(main, view)
        val r = onScreen(view)
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            main.dispatchTouchEvent(MotionEvent.obtain(now, now, action, r.exactCenterX(), r.exactCenterY(), 0))
        AppHost.waitUntil(100) { false }
    }

    fun tap(view: View) {
        touch(view, MotionEvent.ACTION_DOWN)
        touch(view, MotionEvent.ACTION_UP)
    }

    /** Waits until the dongle has got that many reports on the characteristic, and returns them. */
    fun writes(dongle: DongleStandIn, uuid: UUID, count: Int): List<ByteArray> {
        assertTrue("$count reports on $uuid", AppHost.waitUntil { dongle.reportsTo(uuid).size >= count })
        return dongle.reportsTo(uuid)
    }

    fun bytes(vararg b: Int) = ByteArray(b.size) { b[it].toByte() }
}

package com.velvilio.emulkeyboard

import android.app.Dialog
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.velvilio.emulkeyboard.ui.LandscapeFragment
import dongle.AppHost
import dongle.DongleStandIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The screens within three touches of the start, on a phone of 360 by 740 dp, reached by touch alone. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class WalkTest {
    private val dongle = DongleStandIn()

    /** The views that show, less those that a pager or a sliding pad keeps out of sight, unless [scrolled] (a scroll shows them). */
    private fun shown(v: View, scrolled: Boolean): List<View> =
        if (v.visibility != View.VISIBLE || (!scrolled && v is ViewGroup && v.width > 0 && v.height > 0 && !v.getGlobalVisibleRect(Rect()))) emptyList()
        else listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it), scrolled) } } ?: emptyList())

    private fun touchable(v: View) = v.isClickable || v.hasOnClickListeners() || shadowOf(v).onTouchListener != null

    private fun controls(root: View, scrolled: Boolean = false) = shown(root, scrolled).filter(::touchable)

    /** The control that a finger at that point of the window lands on: the topmost that takes touches. */
    private fun hit(v: View, x: Int, y: Int): View? {
        if (v.visibility != View.VISIBLE || !Pads.onScreen(v).contains(x, y)) return null
        val child = (v as? ViewGroup)?.let { g -> (g.childCount - 1 downTo 0).firstNotNullOfOrNull { hit(g.getChildAt(it), x, y) } }
        return child ?: v.takeIf(::touchable)
    }

    /** The control lies whole on the screen, with a size, and nothing lies over its middle. */
    private fun assertReached(main: MainActivity, control: View) {
        Pads.assertOnScreen(main, control)
        val r = Pads.onScreen(control)
        val top = hit(main.window.decorView, r.centerX(), r.centerY())
        assertTrue("$control is under $top", generateSequence(top) { it.parent as? View }.any { it === control })
    }

    /** Draws the screen as a display would; the drawer moves on only when it is drawn. */
    private fun frame(main: MainActivity) = main.window.decorView.draw(display)

    private val display by lazy { Canvas(Bitmap.createBitmap(360, 740, Bitmap.Config.ARGB_8888)) }

    /** Lets half a second pass on the main looper, for the pads' slides and layout changes. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    private fun page(pager: ViewPager2): View = (pager.getChildAt(0) as RecyclerView).layoutManager!!.findViewByPosition(pager.currentItem)!!

    @Test
    fun everyTabTheDrawerItsDialogsAndTheLandscapeSideButtonsAreReachedByTouch() {
        val main = Pads.startConnected(dongle)
        for (sub in Pads.subWindows(main)) {
            val tabs = sub.view!!.findViewById<TabLayout>(R.id.tabPager)
            val pager = sub.view!!.findViewById<ViewPager2>(R.id.vpSub)
            assertReached(main, sub.view!!.findViewById(R.id.ivSwap))
            for (t in 0 until tabs.tabCount - 1) { // the last tab adds a custom pad
                val tab = tabs.getTabAt(t)!!.view
                tabs.scrollTo(tab.left, 0) // a swipe along the tab strip
                Pads.tapOnScreen(main, tab)
                assertTrue("tab $t", AppHost.waitUntil { pager.currentItem == t && pager.scrollState == ViewPager2.SCROLL_STATE_IDLE })
                settle()
                controls(page(pager)).forEach { assertReached(main, it) }
            }
        }

        val drawer = main.findViewById<DrawerLayout>(R.id.activityDrawerLayout)
        val toolbar = main.findViewById<ViewGroup>(R.id.tbMain)
        Pads.tapOnScreen(main, (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton })
        val menu = main.findViewById<View>(R.id.menuFrame)
        assertTrue(AppHost.waitUntil { frame(main); drawer.isDrawerOpen(menu) && menu.left == 0 })
        for (control in controls(menu, scrolled = true)) {
            control.requestRectangleOnScreen(Rect(0, 0, control.width, control.height), true) // a scroll to it
            assertReached(main, control)
        }
        val root = main.window.decorView
        // The dialogs of the dongle's name and of the keyboard layout fit the screen and show their controls whole.
        for (row in listOf(R.id.itemDongleInfo1, R.id.itemSelectLayout)) {
            val item = menu.findViewById<View>(row).findViewById<View>(R.id.vgInformation)
            item.requestRectangleOnScreen(Rect(0, 0, item.width, item.height), true)
            Pads.tapOnScreen(main, item)
            lateinit var dialog: Dialog
            assertTrue(AppHost.waitUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.also { dialog = it } != null })
            val window = dialog.window!!.decorView
            assertTrue(window.width in 1..root.width && window.height in 1..root.height)
            for (control in controls(window)) {
                val seen = Rect()
                assertTrue("$control", control.getGlobalVisibleRect(seen) && seen.width() == control.width && seen.height() == control.height)
            }
            dialog.cancel()
        }
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) // a tap beside the drawer
            main.dispatchTouchEvent(MotionEvent.obtain(now, now, action, root.width - 40f, root.height / 2f, 0))
        assertTrue(AppHost.waitUntil { frame(main); !drawer.isDrawerVisible(menu) })
        frame(main) // the frame after it lets go of the screen

        Pads.tapOnScreen(main, main.findViewById(R.id.menuScreen))
        assertTrue(AppHost.waitUntil { main.supportFragmentManager.findFragmentById(R.id.container) is LandscapeFragment &&
            main.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE })
        settle()
        controls(main.findViewById(R.id.container)).forEach { assertReached(main, it) }
        // The mouse and the media pad show beside the keyboard, which slides aside; the gamepad shows alone.
        for ((id, pager) in listOf(R.id.ibMouse to R.id.vpSecondary, R.id.ibExpand to R.id.vpSecondary, R.id.ibGamepad to R.id.vpPrimary)) {
            Pads.tapOnScreen(main, main.findViewById(id))
            settle()
            (controls(main.findViewById(R.id.layoutMenu)) + controls(page(main.findViewById(pager)))).forEach { assertReached(main, it) }
        }
    }
}

/*
 * The start command (README): starts the app the way its host does, with the dongle stand-in and
 * the version-file server,
 * prints the BLE status and the screen that is up, and saves a screenshot to target/start-screen.png.
 * Run it with: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
package dongle

import android.graphics.Bitmap
import android.graphics.Canvas

import com.velvilio.emulkeyboard.GlobalSetting
import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.ui.SubWinFragment

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

import server.VersionServer

import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() = VersionServer().use { server ->
        server.files["/version.json"] = """{"version": "1.4.9.0", "shop": "http://127.0.0.1:18731/shop"}"""
        val dongle = DongleStandIn()
        val activity = AppHost.start(dongle).get()
        // No dongle stored yet: the scan ends after its time and the app offers what it found.
        AppHost.waitUntil(8000) { AppHost.pickFirstScannedDongle() }
        AppHost.waitUntil { GlobalSetting.emulDevice != null }
        val screen = activity.supportFragmentManager.findFragmentById(R.id.container)
        val subWindows = activity.supportFragmentManager.fragments.filterIsInstance<SubWinFragment>().size
        println("BLE: ${if (dongle.connected && GlobalSetting.emulDevice != null) "connected to ${dongle.name} (${dongle.address}), emulating ${GlobalSetting.emulDevice}" else "not connected"}")
        println("Screen: ${screen?.javaClass?.simpleName} with $subWindows sub-windows")
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Newest app version from the version file: ${activity.webver}")
        println("Screenshot: ${file.absolutePath}")
    }
}

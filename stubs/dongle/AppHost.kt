/*
 * Stand-in for the phone that hosts the app, on Robolectric: it grants what a user would, has a
 * rotation sensor, puts the dongle stand-in in range, hands the BLE service's binder to bindService as Android does, starts
 * the launcher activity and follows it to MainActivity.
 */
package dongle

import android.Manifest
import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.widget.ListView

import androidx.appcompat.app.AlertDialog

import com.velvilio.emulkeyboard.GlobalSetting
import com.velvilio.emulkeyboard.MainActivity
import com.velvilio.emulkeyboard.SplashActivity
import com.velvilio.emulkeyboard.ble.BluetoothLeService
import com.velvilio.emulkeyboard.hid.reportProcessInstance
import com.velvilio.emulkeyboard.keyinfo.KbStatus

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor

import java.time.Duration

object AppHost {
    fun start(standIn: DongleStandIn): ActivityController<MainActivity> {
        val app = RuntimeEnvironment.getApplication()
        // A new process: nothing is held in the app's reports yet, and no host lock LED is known.
        GlobalSetting.emulDevice = null
        reportProcessInstance.values.forEach { it.clear() }
        KbStatus.setLedStatus(0)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION)
        standIn.install(app)
        // The phone's rotation sensor, which the air mouse and gyro stick read.
        shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR))
        val service = Robolectric.buildService(BluetoothLeService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, BluetoothLeService::class.java), service.onBind(null))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
            .also { main = it }
    }

    private var main: ActivityController<MainActivity>? = null

    /** Turns the phone the way the app asks (a landscape or portrait request), as its sensor would. */
    private fun turnAsRequested() {
        val activity = main?.get() ?: return
        val land = when (activity.requestedOrientation) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT -> false
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE -> true
            else -> return
        }
        val config = activity.resources.configuration
        if ((config.orientation == Configuration.ORIENTATION_LANDSCAPE) == land) return
        RuntimeEnvironment.setQualifiers(if (land) "+land" else "+port")
        main!!.configurationChange(Configuration(RuntimeEnvironment.getApplication().resources.configuration))
    }

    /** Lets time pass on the main looper, as on a phone, until the condition holds or the time is up. */
    fun waitUntil(timeoutMs: Long = 10000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            turnAsRequested()
            if (condition()) return true
            Thread.sleep(20)
        }
        return condition()
    }

    /** Taps the first dongle in the list the app offers after a scan. */
    fun pickFirstScannedDongle(): Boolean {
        val list: ListView = (ShadowDialog.getLatestDialog() as? AlertDialog)?.listView ?: return false
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        return true
    }
}

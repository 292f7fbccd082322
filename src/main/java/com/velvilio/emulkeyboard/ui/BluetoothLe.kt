/*
 * Drives the Bluetooth LE connection from one toolbar icon, using the bleStatus setter as a state
 * machine. Every status assignment redraws the icon and may start the next step: a scan match
 * connects through the bound BleService, a scan result opens a device picker, and a connected
 * status schedules a read of the keyboard LED report. Tapping the icon picks an action from the
 * current status, while start() reloads the saved address and rescans. create() must run before
 * any status change, because it finds the icon and binds the service; destroy() unbinds it and
 * resets the initialisation flag.
 */
package com.velvilio.emulkeyboard.ui

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.IBinder
import android.view.View
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.velvilio.emulkeyboard.utils.Prefiles
import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.ble.BleScan
import com.velvilio.emulkeyboard.ble.BleService
import com.velvilio.emulkeyboard.ble.ReportInfo

import kotlin.LazyThreadSafetyMode

class BluetoothLe constructor(val activity: Activity) {
    var mPrivateAddress: String? = null
    var bleService: BleService? = null

    private var bleSvrInitialised = false
    /**
     * The initializer writes the backing field directly, so the setter, which touches ivBluetooth,
     * does not run during construction.
     */
    private var bleStatus = BLESTATUS.DISABLE
        set(updatedStatus)  {
            // Any running scan animation is stopped before the icon is replaced, whatever the new
            // status is.
            animDrawBleScan?.run{
                if(this.isRunning)
                    this.stop()
            }
            field = updatedStatus
            ivBluetooth.setImageResource(bleStatus.imageRes)

            // Only the scan icon animates; its drawable is kept so that the next status change can
            // stop it.
            if (bleStatus.imageRes == R.drawable.topbar_bluetooth_scan_anim) {
                animDrawBleScan = ivBluetooth.drawable as AnimationDrawable
                animDrawBleScan?.start()
            }

            if (bleStatus == BLESTATUS.DEVICEINVALID) {
                stop()
            }

            // Assigning bleStatus inside the setter runs the setter again, so a failed match ends
            // as NODEVICE with that icon shown.
            if (bleStatus == BLESTATUS.SCANMATCH) {
                // Copied to a local so the null check still holds at the gattConnect call.
                val address = mPrivateAddress
                if (!bleServiceRunning() || bleService == null || address == null) {
                    bleStatus = BLESTATUS.NODEVICE
                } else {
                    bleStatus = BLESTATUS.CONNECTING
                    bleService?.gattConnect(address)
                }
            } else if (bleStatus == BLESTATUS.SCANRESULT) {
                val devlist = blescan.deviceList()

                if (devlist.isNotEmpty()) {
                    // Only the stored state changes here; the icon is left as it is
                    field = BLESTATUS.DISCONNECT
                    showDialogSelBleDevice(devlist)
                } else {
                    bleStatus = BLESTATUS.NODEVICE
                }
            }else if (bleStatus == BLESTATUS.CONNECTED) {
                // Reads the LED output report one second after the connection is reported, on the
                // looper of the thread that set the status.
                Handler().postDelayed({
                        bleService?.bleReadDataReq(ReportInfo.KeyboardLedOut.bleuuid)
                    },
                    1000
                )
            }
        }

    private val bleServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, service: IBinder) {
            bleService = (service as BleService.LocalBinder).service
        }
        override fun onServiceDisconnected(componentName: ComponentName) {
            bleService = null
        }
    }

    // Ble service is running
    private fun bleServiceRunning(): Boolean {
        // Initialisation happens once, on first use after binding; until onServiceConnected has
        // set bleService this returns false, and a later call tries again.
        if (!bleSvrInitialised) {
            // Service Initialize
            if (bleService == null || bleService?.initialize() != true) {
                return false
            }
            bleSvrInitialised = true
        }

        return true
    }

    // View related
    private var animDrawBleScan: AnimationDrawable? = null
    private lateinit var ivBluetooth: ImageView

    private fun findView() {
        ivBluetooth = activity.findViewById(R.id.ivBlueTooth)
    }

    private val bleActionClickListener = View.OnClickListener { v ->
        if (bleStatus == BLESTATUS.DISABLE) {
            // A check is needed only from DISABLE; a failed check may prompt the user, and this
            // tap is then ignored.
            if (!permissionsCheck()) return@OnClickListener
        }

        // Statuses not listed here leave the connection alone.
        when(bleStatus){
            BLESTATUS.DEVICEINVALID, BLESTATUS.NODEVICE, BLESTATUS.DISABLE -> {
                    bleService?.gattClose()
                    blescan.start(mPrivateAddress)
            }
            BLESTATUS.SCANRESULT, BLESTATUS.DISCONNECT -> {
                val devlist = blescan.deviceList()
                // A saved address means the last scan targeted one device, so the address is
                // forgotten and the picker is offered; otherwise a scan with no address starts.
                if (mPrivateAddress != null && devlist.isNotEmpty()) {
                    mPrivateAddress = null
                    showDialogSelBleDevice(devlist)
                } else {
                    bleService?.gattClose()
                    blescan.start()
                }
            }
            BLESTATUS.SCANNING->{
                blescan.stop()
                updateBleStatus(BLESTATUS.NODEVICE)
            }
            BLESTATUS.CONNECTING, BLESTATUS.DISCOVER->{
                bleService?.gattClose()
            }
            BLESTATUS.CONNECTED->{
                bleService?.gattDisconnect()
            }
            else->{}
        }
    }

    /**
     * Declared after the click listener, but the listener reads it only when a tap happens, after
     * construction has finished.
     */
    private val blescan = BleScan(activity)

    fun create() {
        findView()

        ivBluetooth.setOnClickListener(bleActionClickListener)

        // Binding is asynchronous: bleService stays null until onServiceConnected runs, so an
        // early SCANMATCH falls back to NODEVICE.
        Intent(activity, BleService::class.java).also { intent ->activity.bindService(intent, bleServiceConnection, Context.BIND_AUTO_CREATE)}
    }

    fun destroy() {
        activity.unbindService(bleServiceConnection)
        bleService = null
        bleSvrInitialised = false
    }

    fun start() {
        if (!permissionsCheck())
            return

        // Null when nothing is stored under STICK_ADDRESS.
        mPrivateAddress = Prefiles.getString("STICK_ADDRESS", null)
        // Posted to the current thread's looper, so the close and rescan run after start()
        // returns.
        Handler().post {
            bleService?.gattClose()
            blescan.start(mPrivateAddress)
        }
    }

    fun stop() {
        blescan.stop()
        bleService?.gattClose()
    }

    fun updateBleStatus(status: BLESTATUS ) {
        bleStatus = status
    }

    private fun showDialogSelBleDevice(addrlist: List<BluetoothDevice>) {
        val pop = PopupMenu(activity, ivBluetooth)
        // Device items take ids from 1100 upward and rescan takes 100; with three devices, tapping
        // id 1101 gives select 1, which connects to addrlist[1].
        for (i in addrlist.indices) {
            pop.menu.add(0, 1100 + i, 0, addrlist[i].address)
        }
        pop.menu.add(0, 100, 0, activity.getString(R.string.menurescan))
        pop.show()
        pop.setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener setOnMenuItemClickListener@{ item ->
            val id = item.itemId

            if (id == 100) {
                mPrivateAddress = null
                blescan.start()
                return@setOnMenuItemClickListener true
            }

            val select = id - 1100

            // If the service is not ready, the tap is consumed and the status stays unchanged.
            if (!bleServiceRunning())
                return@setOnMenuItemClickListener true

            mPrivateAddress = addrlist[select].address

            val address = mPrivateAddress
            if (address == null) {
                return@setOnMenuItemClickListener true
            }

            // A successful connect request leaves the status as it is; a refusal drops it to
            // NODEVICE.
            if (bleService?.gattConnect(address) == true) {
                return@setOnMenuItemClickListener true
            }

            updateBleStatus(BLESTATUS.NODEVICE)

            true
        })
    }

    private fun PackageManager.missingSystemFeature(name: String): Boolean = !hasSystemFeature(name)

    private fun checkPermission() : Boolean {
        if (activity.packageManager.missingSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Toast.makeText(activity, "Ble not supported", Toast.LENGTH_SHORT).show()
            return false
        }

        // Either fine or coarse location counts as granted; when neither is, coarse location is
        // requested with code 101 and false is returned.
        val checkCoarselocation = (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) ||
            (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)

        if (!checkCoarselocation){
            ActivityCompat.requestPermissions(activity, arrayOf(android.Manifest.permission.ACCESS_COARSE_LOCATION), 101)
        }

        return checkCoarselocation
    }

    private fun getBluetoothAdapter(): BluetoothAdapter? {
        val bleAdapter = lazy(LazyThreadSafetyMode.NONE) {
            (activity.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        }

        // A present but disabled adapter triggers the enable prompt with request code 100 and
        // yields null, as does a device with no adapter.
        if (bleAdapter.value != null && !bleAdapter.value.isEnabled) {
            activity.startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 100)
            return null
        }

        return bleAdapter.value as BluetoothAdapter?
    }

    fun permissionsCheck(): Boolean {
        // The && short-circuits, so the adapter is neither checked nor the enable prompt shown
        // while the feature or location permission is missing.
        return checkPermission() && (getBluetoothAdapter() != null)
    }
}

/*
 * Hosts the app's single screen. It binds BluetoothLeService, receives local broadcasts about BLE
 * status, incoming GATT data and background changes, and sends reports built from HidReport state
 * to the service through writeReport. BLE start-up always runs through startWithPermissionRequest,
 * which checks permissions, then the adapter, then whether Bluetooth is on, and only then closes
 * any GATT link and starts the BleScan; the permission and enable prompts call back into the same
 * method. When a scan stops, bleStatusUpdate connects to the remembered address or offers a
 * picker. bleService stays null until binding completes, so every call to the service is null-safe
 * and is dropped before then.
 */
package com.velvilio.emulkeyboard

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.velvilio.emulkeyboard.ble.BleConstants
import com.velvilio.emulkeyboard.ble.BleScan
import com.velvilio.emulkeyboard.ble.BleStatus
import com.velvilio.emulkeyboard.ble.BleStatusView
import com.velvilio.emulkeyboard.ble.BluetoothLeService
import com.velvilio.emulkeyboard.ble.GattInfo
import com.velvilio.emulkeyboard.ble.ReportInfo
import com.velvilio.emulkeyboard.ble.UsageValue
import com.velvilio.emulkeyboard.databinding.ActivityMainBinding
import com.velvilio.emulkeyboard.databinding.ItemBlestatusviewBinding
import com.velvilio.emulkeyboard.dev.EmulDevice
import com.velvilio.emulkeyboard.dev.HidReport
import com.velvilio.emulkeyboard.hid.CONSUMER_PAGE
import com.velvilio.emulkeyboard.hid.HidUsage
import com.velvilio.emulkeyboard.hid.ReportCustom
import com.velvilio.emulkeyboard.hid.ReportType
import com.velvilio.emulkeyboard.hid.reportProcessInstance
import com.velvilio.emulkeyboard.keyinfo.CustomInfo
import com.velvilio.emulkeyboard.keyinfo.LayoutStyle
import com.velvilio.emulkeyboard.keyinfo.PcType
import com.velvilio.emulkeyboard.keyinfo.RawReport
import com.velvilio.emulkeyboard.ui.LandscapeFragment
import com.velvilio.emulkeyboard.ui.PolicyDialogFragment
import com.velvilio.emulkeyboard.ui.SelectPhotoContract
import com.velvilio.emulkeyboard.ui.SettingMenuFragment
import com.velvilio.emulkeyboard.ui.SubWinFragment
import com.velvilio.emulkeyboard.ui.TwinFragment
import com.velvilio.emulkeyboard.ui.dialog.SettingDialogFragment
import com.velvilio.emulkeyboard.ui.keyboard.KeyTextSize
import com.velvilio.emulkeyboard.utils.GameRotation
import com.velvilio.emulkeyboard.utils.Prefiles
import com.velvilio.emulkeyboard.utils.ThisVibrator
import com.velvilio.emulkeyboard.utils.Utils
import com.velvilio.emulkeyboard.utils.Vibrater

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

import java.io.File
import java.net.URL
import java.util.UUID

/**
 * Action and extra names for broadcasts; this class neither sends nor registers any of them.
 */
const val EVENT_UPDATE_STYLE = "app.common.ACTION_UPDATE_STYLE"
const val EVENT_KEYBOARD_SHIFT = "app.common.ACTION_KEYBOARD_SHIFT"
const val EVENT_KEYBOARD_FUNCTION = "app.common.ACTION_KEYBOARD_FUNCTION"
const val EVENT_KEYBOARD_LEDSTATUS = "app.common.ACTION_KEYBOARD_LEDSTATUS"
const val EVENT_EXTRA_BOOL = "Activated"
const val EVENT_EXTRA_INT = "ActiveValue"
const val EVENT_SELECTITEM_TOGGLE = "app.common.ACTION_SELECTITEM_TOGGLE"

/**
 * The one activity: toolbar with the BLE status, the settings drawer, and the portrait
 * (TwinFragment) or landscape (LandscapeFragment) screen in the container. Every report that a
 * screen builds leaves through sendReport and its siblings to the bound BluetoothLeService.
 */
class MainActivity : AppCompatActivity() {
    lateinit var binding: ActivityMainBinding
    val mainDrawerLayout: DrawerLayout get() = binding.activityDrawerLayout
    /**
     * Pixel height of the system status bar, or 0 when the system dimension is not found.
     */
    var appStatusBarHeight = 0
    /**
     * Set when the binder arrives and cleared on disconnect, so it is null during the first
     * moments after onCreate.
     */
    var bleService: BluetoothLeService? = null
    /**
     * Address preferred after a scan: set when the user picks a device and again on every
     * connection, and passed to bleScan.start.
     */
    var connectTargetAddress: String? = null
    var webver = "0.0.0.0"
    /**
     * URL of the source that last answered in fetchVersion; empty until a fetch succeeds.
     */
    var verDownloadLink = ""
    var shoplink = ""
    private lateinit var bleScan: BleScan
    private lateinit var statusView: BleStatusView
    /** The screen that the older portrait screen (ui/portrait/MainFragment) puts in the container. */
    lateinit var subfragment: Fragment
    /**
     * Last status passed to bleStatusUpdate; the status view starts a scan only when this is not
     * CONNECTED.
     */
    private var bleStatus = BleStatus.STOP
    /**
     * Remembered so the Bluetooth-enable result can resume the chain with the same request code.
     */
    private var bleRequestCode = Constants.REQ_DEFINED_BLUETOOTH
    /**
     * Pending clear broadcast; it is cancelled before a new one starts, so at most one is ever
     * pending.
     */
    private var clearTick: Job? = null

    /**
     * Each picker copies the chosen image into filesDir under a fixed name, overwriting the
     * previous one; a cancelled pick gives a null uri and changes nothing.
     */
    val reqPicturePortrait = registerForActivityResult(SelectPhotoContract()) { uri ->
        uri?.let { savePicture(it, "mainimage.png", Constants.REQ_IMAGE_PORTRAIT) }
    }
    val reqPictureLandscape = registerForActivityResult(SelectPhotoContract()) { uri ->
        uri?.let { savePicture(it, "backimage.png", Constants.REQ_IMAGE_LANDSCAPE) }
    }
    /**
     * A refusal stops BLE; an approval reruns the full permission and adapter checks with the
     * stored code.
     */
    private val reqBluetoothEnable = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) startWithPermissionRequest(bleRequestCode) else bleStatusUpdate(BleStatus.STOP)
    }

    /**
     * Only holds the binder's service; the binder is delivered asynchronously after bindService.
     */
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            bleService = (service as BluetoothLeService.LocalBinder).service
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            bleService = null
        }
    }

    /**
     * Registered as not exported, so only broadcasts from this app reach it.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "velvilio.ui.change_background" -> showBackground(intent.getIntExtra("velvilio.ble.config_value_para", 0))
                Constants.USER_ENABLE_BLE_START -> startBle()
                "velvilio.ui.change_keybtn_uitype" -> KeyTextSize.init(this@MainActivity)
                BleConstants.BLE_STATUS_UPDATE ->
                    intent.getStringExtra(BleConstants.EXTRA_STATUS)?.let { bleStatusUpdate(BleStatus.valueOf(it)) }
                BleConstants.BLE_GATT_GETDATA -> {
                    // A missing UUID or byte array ends onReceive silently; a malformed UUID
                    // string makes UUID.fromString throw.
                    val uuid = UUID.fromString(intent.getStringExtra(BleConstants.EXTRA_UUID) ?: return)
                    val data = intent.getByteArrayExtra(BleConstants.EXTRA_BYTEARRAY) ?: return
                    // The characteristic UUID selects the report info, and that info's processor
                    // decodes the bytes against this activity; unknown UUIDs are ignored.
                    HidReport.getReportInfo(uuid, false)?.let { reportProcessInstance[it]?.decode(this@MainActivity, data) }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ThisVibrator.init(this)
        Vibrater.init(this)
        GameRotation.init(this)
        KeyTextSize.init(this)
        bleScan = BleScan(this)

        // getIdentifier returns 0 when the dimension does not exist, so the spacer then collapses
        // to height 0.
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (id > 0) appStatusBarHeight = resources.getDimensionPixelSize(id)
        binding.spaceStatusBar.layoutParams = binding.spaceStatusBar.layoutParams.apply { height = appStatusBarHeight }
        binding.tvAppVersion.text = BuildConfig.VERSION_NAME

        setSupportActionBar(binding.tbMain)
        binding.tbMain.setNavigationIcon(android.R.drawable.ic_menu_preferences)
        binding.tbMain.setNavigationOnClickListener { mainDrawerLayout.openDrawer(GravityCompat.START) }
        // Inflated without attaching, then added with END gravity so it sits at the toolbar's
        // right edge.
        statusView = ItemBlestatusviewBinding.inflate(layoutInflater, binding.tbMain, false).root
        binding.tbMain.addView(statusView, Toolbar.LayoutParams(Gravity.END))
        statusView.update(BleStatus.STOP)
        statusView.setOnClickListener {
            // Tapping while connected does nothing; any other status starts a scan.
            if (bleStatus != BleStatus.CONNECTED) startWithPermissionRequest(Constants.REQ_DEFINED_BLESCAN)
        }

        // After a recreation the FragmentManager restores the existing fragments, so they are
        // placed only on the first creation.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.menuFrame, SettingMenuFragment())
                .replace(R.id.container, TwinFragment())
                .commit()
        }

        val filter = IntentFilter("velvilio.ui.change_background").apply {
            addAction(Constants.USER_ENABLE_BLE_START)
            addAction("velvilio.ui.change_keybtn_uitype")
            addAction(BleConstants.BLE_STATUS_UPDATE)
            addAction(BleConstants.BLE_GATT_GETDATA)
        }
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        // BIND_AUTO_CREATE creates the service if it is not running; bleService is still null when
        // onCreate returns.
        bindService(Intent(this, BluetoothLeService::class.java), connection, BIND_AUTO_CREATE)

        // The newest app version and the shop link, as last fetched; then fetched again.
        webver = Prefiles.getString(Constants.PREFS_NEWAPP_VERSION, webver)!!
        shoplink = Prefiles.getString(Constants.PREFS_SHOP_LINK, shoplink)!!
        lifecycleScope.launch { fetchVersion() }

        // A build that must ask for consent starts BLE once the policy is accepted.
        GlobalSetting.policy_enable = !Constants.IsLocalPlatform || Prefiles.getInt(Constants.PREFS_POLICY_ENABLE, 0) == 1
        if (GlobalSetting.policy_enable) startBle()
        else if (supportFragmentManager.findFragmentByTag("policy") == null) PolicyDialogFragment(true).show(supportFragmentManager, "policy")
    }

    /**
     * Unregistering first stops broadcasts from reaching a view that is being destroyed; unbinding
     * comes before super.
     */
    override fun onDestroy() {
        unregisterReceiver(receiver)
        bleScan.stop(BleStatus.STOP)
        GameRotation.stop()
        unbindService(connection)
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Single toolbar action whose icon shows the screen it switches to.
        menu.add(0, R.id.menuScreen, 0, "Screen").setIcon(R.drawable.btn_landscape)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.menuScreen) return super.onOptionsItemSelected(item)
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        // Toggles the container: TwinFragment becomes LandscapeFragment, and anything else becomes
        // TwinFragment.
        if (fm.findFragmentById(R.id.container) is TwinFragment) {
            transaction.replace(R.id.container, LandscapeFragment())
            item.setIcon(R.drawable.btn_portrait)
        } else {
            transaction.replace(R.id.container, TwinFragment())
            item.setIcon(R.drawable.btn_landscape)
        }
        transaction.commit()
        return true
    }

    /** Reads the version file (README, "Version file"), from the first source that answers. */
    private suspend fun fetchVersion() {
        // Tries the two URLs in order, and the first that returns valid JSON wins; if both fail,
        // the stored values remain.
        for (link in listOf(getString(R.string.web_json), getString(R.string.web_json_2))) {
            val json = withContext(Dispatchers.IO) {
                // Runs the blocking network read on the IO dispatcher; any network or JSON error
                // yields null and moves on to the next URL.
                try { JSONObject(URL(link).readText()) } catch (_: Exception) { null }
            } ?: continue
            // optString keeps the previous value when the key is absent.
            webver = json.optString("version", webver)
            shoplink = json.optString("shop", shoplink)
            verDownloadLink = link
            Prefiles.putString(Constants.PREFS_NEWAPP_VERSION, webver)
            Prefiles.putString(Constants.PREFS_SHOP_LINK, shoplink)
            return
        }
    }

    private fun startBle() {
        // Runs in lifecycleScope, so the wait is cancelled if the activity is destroyed.
        lifecycleScope.launch { waitForBleService(this@MainActivity) }
    }

    private fun showBackground(code: Int) {
        // A picture of the other screen is kept for when that screen shows.
        val screen = if (supportFragmentManager.findFragmentById(R.id.container) is LandscapeFragment)
            Constants.REQ_IMAGE_LANDSCAPE else Constants.REQ_IMAGE_PORTRAIT
        // Example: with TwinFragment shown and code REQ_IMAGE_LANDSCAPE, it returns without
        // touching the background; codes that are neither picture code go on to the default image.
        if ((code == Constants.REQ_IMAGE_PORTRAIT || code == Constants.REQ_IMAGE_LANDSCAPE) && code != screen) return
        val file = when (code) {
            Constants.REQ_IMAGE_PORTRAIT -> File(filesDir, "mainimage.png")
            Constants.REQ_IMAGE_LANDSCAPE -> File(filesDir, "backimage.png")
            else -> null
        }
        // With no saved file, the landscape code shows img_landscape and every other code shows
        // img_portrait.
        if (file != null && file.exists()) binding.ivBackground.setImageBitmap(BitmapFactory.decodeFile(file.path))
        else binding.ivBackground.setImageResource(
            if (code == Constants.REQ_IMAGE_LANDSCAPE) R.drawable.img_landscape else R.drawable.img_portrait)
    }

    private fun savePicture(uri: Uri, name: String, code: Int) {
        // If the stream cannot be opened, nothing is saved and no broadcast is sent.
        val input = contentResolver.openInputStream(uri) ?: return
        input.use { i -> File(filesDir, name).outputStream().use { i.copyTo(it) } }
        // This broadcast returns to this activity's own receiver, which calls showBackground with
        // the same code.
        sendBroadcast(Intent("velvilio.ui.change_background").putExtra("velvilio.ble.config_value_para", code))
    }

    fun startWithPermissionRequest(requestCode: Int) {
        bleRequestCode = requestCode
        // API 31 and above needs the scan and connect permissions; older versions need fine
        // location for BLE scanning.
        val perms = if (Build.VERSION.SDK_INT >= 31)
            arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        else arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        val missing = perms.filter { ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isNotEmpty()) {
            // Only the missing permissions are requested; the answer returns through
            // onRequestPermissionsResult, which calls this method again.
            ActivityCompat.requestPermissions(this, missing.toTypedArray(), requestCode)
            return
        }
        val adapter = (getSystemService(BLUETOOTH_SERVICE) as BluetoothManager).adapter
        if (adapter == null) {
            // A device with no Bluetooth adapter is marked INVALID, and the chain stops.
            bleStatusUpdate(BleStatus.INVALID)
            return
        }
        if (!adapter.isEnabled) {
            // The user's answer arrives in reqBluetoothEnable.
            reqBluetoothEnable.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
            return
        }
        bleService?.gattClose()
        // The scan looks for the service GattInfo.VELVILIO_SERVICE and is given the preferred
        // address.
        bleScan.start(adapter, GattInfo.VELVILIO_SERVICE, connectTargetAddress)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Other request codes belong to other flows and are ignored here.
        if (requestCode != Constants.REQ_DEFINED_BLUETOOTH && requestCode != Constants.REQ_DEFINED_BLESCAN) return
        // An empty result, as when the request is interrupted, counts as a denial and sets STOP.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) startWithPermissionRequest(requestCode)
        else bleStatusUpdate(BleStatus.STOP)
    }

    fun bleStatusUpdate(status: BleStatus) {
        bleStatus = status
        statusView.update(status)
        when (status) {
            BleStatus.SCANSTOP -> {
                // Copies the scan results so the dialog indexes a fixed list.
                val devices = bleScan.deviceList().toList()
                // A remembered address found in the results connects at once; the picker appears
                // only otherwise, and an empty list does nothing.
                val target = devices.firstOrNull { it.device.address == connectTargetAddress }
                if (target != null) bleService?.gattConnect(target.device.address, target)
                else if (devices.isNotEmpty()) {
                    // Each label is the name stored in Prefiles under the address, else the device
                    // name, else empty, with the address on a second line.
                    val names = devices.map { (Prefiles.getString(it.device.address) ?: it.device.name ?: "") + "\n" + it.device.address }
                    AlertDialog.Builder(this)
                        .setItems(names.toTypedArray()) { _, which ->
                            connectTargetAddress = devices[which].device.address
                            bleService?.gattConnect(devices[which].device.address, devices[which])
                        }
                        .setNegativeButton(android.R.string.cancel, null)
                        .show()
                }
            }
            BleStatus.CONNECTED -> {
                bleService?.currentDevice()?.let {
                    connectTargetAddress = it.device.address
                    // Saved persistently as well as in memory.
                    Prefiles.putString(Constants.PREFS_VELVILIO_ADDRESS, it.device.address)
                }
                // The host's keyboard LEDs, so the lock keys start in step.
                HidReport.getReportInfo(ReportType.KeyboardOut)?.let { bleService?.bleReadDataReq(it.bleuuid) }
            }
            else -> {}
        }
    }

    /**
     * While a custom button is being recorded, each report is also appended as a UUID string and
     * hex text, and it is still sent to the device.
     */
    private fun writeReport(uuid: UUID, data: ByteArray) {
        if (CustomInfo.isCustomRecording) {
            CustomInfo.cstBtnReportStream?.reports?.add(RawReport(uuid.toString(), Utils.byteArrayToHexStr(data)))
        }
        bleService?.bleWriteDataReq(uuid, data)
    }

    fun sendReport(type: ReportType?) {
        // A null type or a type without report info sends nothing.
        val info = type?.let { HidReport.getReportInfo(it) } ?: return
        // A processor returning null from make also sends nothing.
        reportProcessInstance[info]?.make()?.let { writeReport(info.bleuuid, it) }
    }

    fun sendDelay() {
        // Nothing is sent while recording; sendStreamReport puts a delay after every report on
        // playback instead.
        if (CustomInfo.isCustomRecording) return
        bleService?.bleDelayReq()
    }

    fun sendDirectReport(type: ReportType, data: ByteArray) {
        val info = HidReport.getReportInfo(type) ?: return
        // Raw bytes go through ReportCustom for this type's report; a null result sends nothing.
        ReportCustom(info).makeReport(data)?.let { writeReport(info.bleuuid, it) }
    }

    fun sendStreamReport(reports: List<RawReport>) {
        for (r in reports) {
            // Writes directly to the service rather than through writeReport, so playing a stream
            // never records it again.
            bleService?.bleWriteDataReq(UUID.fromString(r.uuid), Utils.hexStrToByteArray(r.hexreport))
            bleService?.bleDelayReq()
        }
    }

    fun clearReport(type: ReportType) {
        // Clears the stored state first, so the report sent afterwards is the released form of
        // that type.
        HidReport.clear(type)
        sendReport(type)
    }

    fun sendBlankAll() {
        // Sends one cleared report for each input report type.
        HidReport.reportInType.forEach { clearReport(it) }
    }

    fun setNewPcType(t: PcType) {
        // An unchanged value neither saves nor broadcasts.
        if (GlobalSetting.pcType == t) return
        GlobalSetting.pcType = t
        Prefiles.putString("KB_PCTYPE", t.name)
        sendBroadcast(Intent("velvilio.ui.keyboard_pc_type"))
    }

    fun setNewKeyStyle(t: LayoutStyle) {
        if (GlobalSetting.layoutStyle == t) return
        GlobalSetting.layoutStyle = t
        Prefiles.putString("KB_STYLE", t.name)
        sendBroadcast(Intent("velvilio.ui.keyboard_layout_style"))
    }

    fun startClearShowTick(seconds: Int) {
        clearTick?.cancel()
        clearTick = lifecycleScope.launch {
            // For example, seconds = 3 waits 3000 ms; a cancel before then suppresses the
            // broadcast.
            delay(seconds * 1000L)
            sendBroadcast(Intent("velvilio.ui.key_input_clear").putExtra("velvilio.ble.config_status_para", true))
        }
    }

    fun stopClearShowTick() {
        clearTick?.cancel()
        clearTick = null
    }

    /** Dongle commands: the BLECMD_* code, then its payload (README, "BLE"). */
    fun deviceLedSwitch(on: Boolean) {
        // Payload is 1 to switch the LED on and 0 to switch it off.
        bleService?.bleCommand(byteArrayOf(BleConstants.BLECMD_SWITCH_LED, if (on) 1 else 0))
    }

    fun deviceSelectDevice(dev: EmulDevice) {
        // VID then PID, each low byte first: for example, vid 0x1234 gives 0x34, 0x12.
        bleService?.bleCommand(byteArrayOf(BleConstants.BLECMD_SET_COMMON,
            dev.vid.toByte(), (dev.vid shr 8).toByte(), dev.pid.toByte(), (dev.pid shr 8).toByte()))
    }

    fun deviceResetToDefault() {
        // The command code alone, with no payload.
        bleService?.bleCommand(byteArrayOf(BleConstants.BLECMD_SET_COMMON))
    }

    fun deviceUpdate() {
        bleService?.bleCommand(byteArrayOf(BleConstants.BLECMD_GET_CHECKPAGE))
    }

    /*
     * Calls of the first screens (ui/MousePad, TouchPad, GamepadFragment, KeyBoard and the older
     * dialogs), done the current way: the usage set in HidReport and its report sent.
     */

    /** Sets the usage to the value, or releases it for 0, and sends its report. */
    fun onValueAction(info: ReportInfo, usage: HidUsage, value: Int = 0) {
        // A value of 0 removes the usage instead of storing 0.
        if (value != 0) HidReport.setData(info.type, usage, value) else HidReport.removeData(info.type, usage)
        sendReport(info.type)
    }

    /** Sets each usage to its value and sends one report. */
    fun onValueAction(info: ReportInfo, values: List<UsageValue>) {
        // All values are stored before a single report is sent.
        values.forEach { HidReport.setData(info.type, it.hidusage, it.value) }
        sendReport(info.type)
    }

    /** Moves (pointer, wheel): the report consumes them once it is sent. */
    fun onRelativeValueAction(info: ReportInfo, values: List<UsageValue>) = onValueAction(info, values)

    /**
     * Consumer-page usages go to the Consumer report; every other page goes to the Keyboard
     * report.
     */
    private fun keyReport(usage: HidUsage) = if (usage.hid_usage_page == CONSUMER_PAGE) ReportInfo.Consumer else ReportInfo.Keyboard

    /** A key of the keyboard or consumer page pressed, or released. */
    fun onKeyDown(usage: HidUsage) = onValueAction(keyReport(usage), usage, 1)

    fun onKeyUp(usage: HidUsage) = onValueAction(keyReport(usage), usage, 0)

    /** The page that the first sub-window shows. */
    fun viewPagerOnShow(): Int = supportFragmentManager.findFragmentById(R.id.container)?.childFragmentManager
        ?.fragments?.filterIsInstance<SubWinFragment>()
        ?.firstOrNull()?.view?.findViewById<ViewPager2>(R.id.vpSub)?.currentItem ?: 0

    /** The drawer's rename dialog for the stored dongle. */
    fun showRenameDialog() {
        // Opens the dialog by clicking the drawer item; nothing happens if that view is not
        // inflated.
        findViewById<View>(R.id.itemDongleInfo1)?.findViewById<View>(R.id.vgInformation)?.performClick()
    }

    fun showSettingDialog() = SettingDialogFragment().show(supportFragmentManager, "setting")

    /** The older settings dialog's layout choice; a layout that the current pads lack changes nothing. */
    fun onStyleChange(style: com.velvilio.emulkeyboard.constants.LayoutStyle) {
        // Matches the two enums by constant name; a name with no counterpart is ignored.
        LayoutStyle.entries.firstOrNull { it.name == style.name }?.let { setNewKeyStyle(it) }
    }
}

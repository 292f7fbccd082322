/*
 * Stand-in for the Bluetooth LE dongle (a device, not rebuilt here), on Robolectric's Bluetooth
 * shadows. It advertises a name holding "velvilio", offers the vendor service and Device
 * Information, records every write it gets per characteristic, answers reads from the values it
 * is given, and sends the notifications it is told to. Its emulate report is the plain format
 * README names: A0, vid lo, vid hi, pid lo, pid hi, version, status; it acts on the dongle
 * commands README lists.
 */
package dongle

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Context
import android.os.Handler
import android.os.Looper

import com.velvilio.emulkeyboard.ble.BleConstants
import com.velvilio.emulkeyboard.ble.GattInfo
import com.velvilio.emulkeyboard.dev.EmulDevice
import com.velvilio.emulkeyboard.dev.HidReport
import com.velvilio.emulkeyboard.hid.ReportType

import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothGatt

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID

class DongleStandIn(
    val address: String = "C0:FF:EE:00:00:01",
    val name: String = "velvilio-dongle",
) {
    var emulDevice = EmulDevice.TiComposite
    var version = 0
    var status = 0
    val deviceInfo = mutableMapOf(
        GattInfo.CLIENT_CHARACTERISTIC_SYSTEM_ID to byteArrayOf(1, 2, 3, 4, 5, 6, 7, 8),
        GattInfo.CLIENT_CHARACTERISTIC_MODEL_NUMBER to "EK-1".toByteArray(),
        GattInfo.CLIENT_CHARACTERISTIC_SERIAL_NUMBER to "SN0001".toByteArray(),
        GattInfo.CLIENT_CHARACTERISTIC_FIRMWARE_VER to "1.2.2".toByteArray(),
        GattInfo.CLIENT_CHARACTERISTIC_HARDWARE_VER to "1.0".toByteArray(),
        GattInfo.CLIENT_CHARACTERISTIC_SOFTWARE_VER to "1.0".toByteArray(),
        GattInfo.CLIENT_CHARACTERISTIC_MANUFACTURER_NAME to "Maker".toByteArray(),
    )

    /** Values answered to reads of the vendor characteristics (the host's LED reports). */
    val readValues = mutableMapOf<UUID, ByteArray>()
    private val writes = mutableMapOf<UUID, MutableList<ByteArray>>()
    private val characteristics = mutableMapOf<UUID, BluetoothGattCharacteristic>()
    private var gatt: BluetoothGatt? = null
    private var appCallback: BluetoothGattCallback? = null
    private val main = Handler(Looper.getMainLooper())

    /** Every write to that characteristic, in order. */
    fun writesTo(uuid: UUID): List<ByteArray> = synchronized(writes) { writes[uuid]?.toList() ?: emptyList() }

    /**
     * The reports in the writes to that characteristic: the app may pack several into one write,
     * so they are split by report id (or by the one report without id), as the emulated device
     * defines them.
     */
    fun reportsTo(uuid: UUID): List<ByteArray> {
        val infos = emulDevice.supportedReports(version).filter { it.bleuuid == uuid && (it.type in HidReport.reportInType || it.type == ReportType.CustomIn) }
        val out = mutableListOf<ByteArray>()
        for (w in writesTo(uuid)) {
            var pos = 0
            while (pos < w.size) {
                val info = infos.firstOrNull { it.id != 0 && it.id == (w[pos].toInt() and 0xFF) }
                    ?: infos.firstOrNull { it.id == 0 } ?: break
                out.add(w.copyOfRange(pos, minOf(pos + info.size, w.size)))
                pos += info.size
            }
        }
        return out
    }

    fun clearWrites() = synchronized(writes) { writes.clear() }

    val connected: Boolean get() = gatt != null

    /** Turns the phone's Bluetooth on and puts the dongle in range of a scan. */
    fun install(context: Context) {
        val adapter: BluetoothAdapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setEnabled(true)
        val device = adapter.getRemoteDevice(address)
        shadowOf(device).setName(name)
        shadowOf(device).setGattConnectionInterceptor { g -> accept(g) }
        shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(device, ScanRecord.parseFromBytes(advertising()), -50, 0))
    }

    /** Advertising data: flags, the vendor service UUID (128-bit, little-endian) and the name. */
    private fun advertising(): ByteArray {
        val uuid = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN)
            .putLong(GattInfo.VELVILIO_SERVICE.leastSignificantBits).putLong(GattInfo.VELVILIO_SERVICE.mostSignificantBits).array()
        val n = name.toByteArray()
        return byteArrayOf(2, 0x01, 0x06, 17, 0x07) + uuid + byteArrayOf((n.size + 1).toByte(), 0x09) + n
    }

    private fun characteristic(uuid: UUID, notify: Boolean): BluetoothGattCharacteristic {
        val props = BluetoothGattCharacteristic.PROPERTY_READ or BluetoothGattCharacteristic.PROPERTY_WRITE or
            (if (notify) BluetoothGattCharacteristic.PROPERTY_NOTIFY else 0)
        val c = BluetoothGattCharacteristic(uuid, props,
            BluetoothGattCharacteristic.PERMISSION_READ or BluetoothGattCharacteristic.PERMISSION_WRITE)
        if (notify) c.addDescriptor(BluetoothGattDescriptor(GattInfo.CLIENT_CHARACTERISTIC_CONFIG,
            BluetoothGattDescriptor.PERMISSION_READ or BluetoothGattDescriptor.PERMISSION_WRITE))
        characteristics[uuid] = c
        return c
    }

    private fun accept(g: BluetoothGatt) {
        val shadow: ShadowBluetoothGatt = shadowOf(g)
        val vendor = BluetoothGattService(GattInfo.VELVILIO_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        for (uuid in listOf(GattInfo.CLIENT_CHARACTERISTIC_CH1, GattInfo.CLIENT_CHARACTERISTIC_CH2,
                GattInfo.CLIENT_CHARACTERISTIC_CH4, GattInfo.CLIENT_CHARACTERISTIC_COMMAND)) {
            vendor.addCharacteristic(characteristic(uuid, true))
        }
        vendor.addCharacteristic(characteristic(GattInfo.CLIENT_CHARACTERISTIC_CH3, false))
        @Suppress("DEPRECATION")
        vendor.characteristics.forEach { it.value = ByteArray(0) }
        val info = BluetoothGattService(GattInfo.DEVICE_INFO_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        for ((uuid, value) in deviceInfo) {
            @Suppress("DEPRECATION")
            info.addCharacteristic(characteristic(uuid, false).also { it.value = value })
        }
        shadow.addDiscoverableService(vendor)
        shadow.addDiscoverableService(info)
        characteristics.values.filter { it.descriptors.isNotEmpty() }.forEach { shadow.allowCharacteristicNotification(it) }
        appCallback = shadow.gattCallback
        shadow.setGattCallback(Recorder(appCallback!!))
        gatt = g
        // connectGatt has not returned yet: the link comes up a moment later.
        main.post { shadow.notifyConnection(address) }
    }

    /** The dongle goes out of range: the link drops. */
    fun drop() {
        val g = gatt ?: return
        gatt = null
        shadowOf(g).notifyDisconnection(address)
    }

    /** Sends a notification of that characteristic to the app. */
    fun notify(uuid: UUID, data: ByteArray) {
        val c = characteristics.getValue(uuid)
        appCallback?.onCharacteristicChanged(gatt!!, c, data)
    }

    fun emulateReport(): ByteArray = byteArrayOf(BleConstants.BLECMD_REPORT_EMULATE,
        emulDevice.vid.toByte(), (emulDevice.vid shr 8).toByte(), emulDevice.pid.toByte(), (emulDevice.pid shr 8).toByte(),
        version.toByte(), status.toByte())

    /** What the dongle does with a command written to it. */
    private fun command(data: ByteArray) {
        when (data[0]) {
            BleConstants.BLECMD_REPORT_EMULATE -> notify(GattInfo.CLIENT_CHARACTERISTIC_COMMAND, emulateReport())
            BleConstants.BLECMD_SWITCH_LED -> {
                status = if (data.size > 1 && data[1].toInt() != 0) status or 1 else status and 0xFE
                notify(GattInfo.CLIENT_CHARACTERISTIC_COMMAND, emulateReport())
            }
            // The update brings a composite dongle's report set to the newest version.
            BleConstants.BLECMD_GET_CHECKPAGE -> {
                version = 3
                notify(GattInfo.CLIENT_CHARACTERISTIC_COMMAND, emulateReport())
            }
            BleConstants.BLECMD_SET_COMMON -> {
                if (data.size >= 5) {
                    val vid = (data[1].toInt() and 0xFF) or ((data[2].toInt() and 0xFF) shl 8)
                    val pid = (data[3].toInt() and 0xFF) or ((data[4].toInt() and 0xFF) shl 8)
                    emulDevice = EmulDevice.entries.first { it.vid == vid && it.pid == pid }
                } else {
                    emulDevice = EmulDevice.TiComposite
                    status = 0
                }
                notify(GattInfo.CLIENT_CHARACTERISTIC_COMMAND, emulateReport())
            }
        }
    }

    private inner class Recorder(val app: BluetoothGattCallback) : BluetoothGattCallback() {
        override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) =
            app.onConnectionStateChange(g, status, newState)

        override fun onServicesDiscovered(g: BluetoothGatt, status: Int) = app.onServicesDiscovered(g, status)

        @Suppress("DEPRECATION")
        override fun onCharacteristicWrite(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
            val data = c.value.copyOf()
            synchronized(writes) { writes.getOrPut(c.uuid) { mutableListOf() }.add(data) }
            app.onCharacteristicWrite(g, c, status)
            if (c.uuid == GattInfo.CLIENT_CHARACTERISTIC_COMMAND && data.isNotEmpty()) command(data)
        }

        override fun onCharacteristicRead(g: BluetoothGatt, c: BluetoothGattCharacteristic, value: ByteArray, status: Int) =
            app.onCharacteristicRead(g, c, readValues[c.uuid] ?: value, status)

        override fun onDescriptorWrite(g: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) =
            app.onDescriptorWrite(g, d, status)

        override fun onDescriptorRead(g: BluetoothGatt, d: BluetoothGattDescriptor, status: Int, value: ByteArray) =
            app.onDescriptorRead(g, d, status, value)

        override fun onCharacteristicChanged(g: BluetoothGatt, c: BluetoothGattCharacteristic, value: ByteArray) =
            app.onCharacteristicChanged(g, c, value)
    }
}

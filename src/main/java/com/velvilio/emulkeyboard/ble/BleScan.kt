/*
 * Runs a timed Bluetooth LE scan on an IO coroutine and keeps a list of found devices whose name
 * contains the device name constant. start sets a guarded flag, waits for any earlier scan job,
 * starts the scanner, waits ScanOverTime, then stops it and broadcasts SCANSTOP. stop clears the
 * flag, cancels the coroutine scope and broadcasts the given status itself. The scan callback adds
 * or refreshes devList entries and may call stop early once the requested address is seen.
 */
package com.velvilio.emulkeyboard.ble

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.ParcelUuid
import android.util.Log

import androidx.core.app.ActivityCompat

import com.velvilio.emulkeyboard.dev.BleDevInfo

import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BleScan(val activity: Activity) {
    /**
     * Read and written under synchronized(this) in start, stop and at the end of the scan job;
     * this test-and-set lets only one path act on each change.
     */
    private var mScanning: Boolean = false
    /**
     * Cleared on each new scan. The callback updates it under synchronized(devList).
     */
    private val devList = ArrayList<BleDevInfo>()
    private var scanCoroutine: CoroutineScope? = null
    private var scanJob: Job? = null

    //외부에서 지정된 mac주소로 연결을 시도할 시 해당 맥주소가 검색되면 자동으로 멈춤을 합니다.
    private var privateAddress: String? = null

    /**
     * Results are delivered on scanner threads, so every path into devList goes through findDevice
     * and its lock.
     */
    private val leScanCallback: ScanCallback = object : ScanCallback() {
        override fun onBatchScanResults(results: MutableList<ScanResult?>?) {
            super.onBatchScanResults(results)
            results?.forEach { findDevice(it!!) }
        }

        override fun onScanResult(callbackType: Int, result: ScanResult) {
            super.onScanResult(callbackType, result)
            findDevice(result)
        }

        // A failed scan clears the flag, cancels the scope and reports INVALID rather than
        // SCANSTOP.
        override fun onScanFailed(errorCode: Int) {
            super.onScanFailed(errorCode)

            mScanning = false
            scanStopCoroutine()
            bleStatusUpdateByScan(BleStatus.INVALID)
        }

        private fun findDevice(scanrst: ScanResult) {
            if (checkBleScanPermission() && scanrst.device.name != null && scanrst.device.name.trim()
                    .contains(BleConstants.BLE_DEVICE_NAME_LOWERCASE, true)
            ) {
                synchronized(devList) {
                    // A device already in the list keeps its entry and only has its rssi and scan
                    // record refreshed, so repeated advertisements never add duplicates.
                    val found = devList.find { it.device == scanrst.device }
                    if (found != null) {
                        found.rssi = scanrst.rssi
                        found.scanRecord = scanrst.scanRecord?.bytes
                    } else {
                        val dev = BleDevInfo(
                            scanrst.device,
                            scanrst.scanRecord?.bytes,
                            scanrst.rssi
                        )
                        devList.add(dev)
                    }

                    if (privateAddress != null && privateAddress == scanrst.device.address) {
                        // Stopping here cancels the scope while the job is in delay. The job then
                        // still calls stopScan, but skips its own SCANSTOP because isActive is
                        // false.
                        stop(BleStatus.SCANSTOP)
                    }
                }
            }
        }
    }

    fun bleStatusUpdateByScan(status: BleStatus) {
        val intent = Intent(BleConstants.BLE_STATUS_UPDATE)
        intent.putExtra(BleConstants.EXTRA_STATUS, status.name)
        activity.sendBroadcast(intent)
    }

    /**
     * Only the scope is cancelled and scanJob is kept, so the next start can join it and let its
     * stopScan cleanup finish.
     */
    fun scanStopCoroutine() {
        scanCoroutine?.cancel()
        scanCoroutine = null
    }

    fun checkBleScanPermission(): Boolean {
        // Below API 31 no runtime scan permission exists, so the check passes without asking.
        return if (Build.VERSION.SDK_INT < 31) {
            true
        } else ActivityCompat.checkSelfPermission(
            activity,
            Manifest.permission.BLUETOOTH_SCAN
        ) == PackageManager.PERMISSION_GRANTED
    }

    @SuppressLint("MissingPermission")
    fun start(bleAdapter: BluetoothAdapter, assignUuid: UUID?, address: String? = null) {
        privateAddress = address

        val wasScanning = synchronized(this) { mScanning.also { mScanning = true } }
        if (!wasScanning) {
            devList.clear()

            val previousJob = scanJob
            scanCoroutine = CoroutineScope(Dispatchers.IO)
            scanJob = scanCoroutine?.launch {
                // A previous scan job finishes its cleanup before this scan starts.
                previousJob?.join()
                // Without a scanner the job ends with no status broadcast and mScanning is
                // cleared again.
                val scanner = bleAdapter.bluetoothLeScanner ?: run {
                    mScanning = false
                    return@launch
                }

                bleStatusUpdateByScan(BleStatus.SCANNING)

                try {
                    val settings = ScanSettings.Builder()
                        .setScanMode(ScanSettings.SCAN_MODE_BALANCED)
                        .build()

                    val filters = ArrayList<ScanFilter>()
                    // With no UUID the filter list stays empty, so every advertisement reaches the
                    // callback and the name check is the only filter.
                    if (assignUuid != null) {
                        val scanFilter = ScanFilter.Builder()
                            .setServiceUuid(ParcelUuid(assignUuid))
                            .build()
                        filters.add(scanFilter)
                    }

                    // Without the permission no scan starts and there is no delay, so the job goes
                    // straight to stopScan and SCANSTOP.
                    if (checkBleScanPermission()) {
                        scanner.startScan(filters, settings, leScanCallback)
                        Log.w("BLE-Coroutine", "Ble-Scan start!")
                        delay(BleConstants.ScanOverTime)
                    }
                } catch (ce: Throwable) {
                    Log.w("BLE-Coroutine", "Ble-Scan was discontinued!")
                }

                try {
                    scanner.stopScan(leScanCallback)
                } catch (_: Throwable) {
                }

                Log.w("BLE-Coroutine", "Ble-Scan stop")

                // SCANSTOP is sent only on the timeout path. When stop or onScanFailed ended the
                // scan, either the scope is inactive or the flag is already false, so no second
                // broadcast is sent.
                if (synchronized(this@BleScan) { isActive && mScanning.also { mScanning = false } }) {
                    bleStatusUpdateByScan(BleStatus.SCANSTOP)
                }
            }
        } else {
            bleStatusUpdateByScan(BleStatus.SCANNING)
        }
    }

    @SuppressLint("MissingPermission")
    fun stop(stopStatus: BleStatus) {
        // A stop while idle changes nothing and broadcasts nothing.
        val wasScanning = synchronized(this) { mScanning.also { mScanning = false } }
        if (wasScanning) {
            scanStopCoroutine()
            bleStatusUpdateByScan(stopStatus)
        }
    }

    /**
     * Returns the same list the callback writes to, not a snapshot.
     */
    fun deviceList(): List<BleDevInfo> = devList
}

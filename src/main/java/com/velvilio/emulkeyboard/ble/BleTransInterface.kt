/*
 * Transport operations the BLE action queue dispatches by GATT UUID; the queue treats a true
 * result as a transfer in progress.
 */
package com.velvilio.emulkeyboard.ble

import java.util.UUID

interface BleTransInterface {
    fun characteristicRead(uuid: UUID) : Boolean
    fun  characteristicWrite(uuid: UUID, data: ByteArray) : Boolean // Write key/Joy report
    fun descriptorWrite(uuid: UUID, enable: Boolean) : Boolean // Enable/Disable notification
    fun descriptorRead(uuid: UUID) : Boolean

}

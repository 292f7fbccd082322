package com.velvilio.emulkeyboard.ble

import java.util.UUID

/**
 * GATT UUIDs of the dongle. Device Information uses the Bluetooth SIG numbers; the vendor service
 * and its characteristics are values chosen for this build (README, "BLE").
 */
object GattInfo {
    private fun sig(n: Int): UUID = UUID.fromString(String.format("%08x-0000-1000-8000-00805f9b34fb", n))
    private fun vendor(n: Int): UUID = UUID.fromString(String.format("a7e2%04x-4c1b-4e8f-9d2a-3f6b5c8e1d00", n))

    val DEVICE_INFO_SERVICE: UUID = sig(0x180A)
    val CLIENT_CHARACTERISTIC_SYSTEM_ID: UUID = sig(0x2A23)
    val CLIENT_CHARACTERISTIC_MODEL_NUMBER: UUID = sig(0x2A24)
    val CLIENT_CHARACTERISTIC_SERIAL_NUMBER: UUID = sig(0x2A25)
    val CLIENT_CHARACTERISTIC_FIRMWARE_VER: UUID = sig(0x2A26)
    val CLIENT_CHARACTERISTIC_HARDWARE_VER: UUID = sig(0x2A27)
    val CLIENT_CHARACTERISTIC_SOFTWARE_VER: UUID = sig(0x2A28)
    val CLIENT_CHARACTERISTIC_MANUFACTURER_NAME: UUID = sig(0x2A29)
    val CLIENT_CHARACTERISTIC_CONFIG: UUID = sig(0x2902)

    val VELVILIO_SERVICE: UUID = vendor(0x0000)
    val CLIENT_CHARACTERISTIC_CH1: UUID = vendor(0x0001)
    val CLIENT_CHARACTERISTIC_CH2: UUID = vendor(0x0002)
    val CLIENT_CHARACTERISTIC_CH3: UUID = vendor(0x0003)
    val CLIENT_CHARACTERISTIC_CH4: UUID = vendor(0x0004)
    val CLIENT_CHARACTERISTIC_COMMAND: UUID = vendor(0x0005)
    val CLIENT_CHARACTERISTIC_KEYBOARD: UUID = CLIENT_CHARACTERISTIC_CH1
    val CLIENT_CHARACTERISTIC_GAMEPAD: UUID = CLIENT_CHARACTERISTIC_CH2

    fun uuidToString(uuid: UUID): String = uuid.toString()
}

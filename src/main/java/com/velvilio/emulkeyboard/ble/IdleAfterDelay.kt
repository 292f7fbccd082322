/*
 * Waits bleAltDelay milliseconds on the Default dispatcher. It then sets the handler's transIdle
 * flag and posts bleInfoTransmissionIdle at the front of the service queue, ahead of messages
 * already waiting.
 */
package com.velvilio.emulkeyboard.ble

import android.os.Message

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class IdleAfterDelay(private val handler: BluetoothLeService.MsgHandler, private val service: BluetoothLeService) {

    suspend fun run() {
        try {
            withContext(Dispatchers.Default) {
                kotlinx.coroutines.delay((service.bleAltDelay))
            }
        } catch (e: Throwable) {
            // the idle message below is sent even when the delay fails
        }
        handler.transIdle = true
        val message = Message.obtain(service.msgHandler, service.bleInfoTransmissionIdle)
        // With a null msgHandler nothing is posted, but transIdle stays true.
        service.msgHandler?.sendMessageAtFrontOfQueue(message)
    }
}

/*
 * Runs BLE GATT operations one at a time on a dedicated handler thread. Callers post a Message
 * that either carries a BleAction in obj or has a transmission code as what: idle starts the next
 * queued action, busy marks the link busy, and clear empties the queue. An action runs at once
 * only when the queue is empty and the link is idle; otherwise it is queued. While queued, short
 * writes to one characteristic are packed into one packet, and gamepad reports fold into the last
 * queued one. init must run before anything is posted.
 */
package com.velvilio.emulkeyboard.ble

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.util.Log
import com.velvilio.emulkeyboard.hid.ReportInfo
import kotlin.experimental.and
import kotlin.experimental.or

/**
 * Codes for BleAction.action; the idle, busy and clear codes are sent as Message.what instead, and
 * any other what is read as a message carrying a BleAction.
 */
const val bleActionCharacteristicRead = 0x2001
const val bleActionCharacteristicWrite = 0x2002
const val bleActionDescriptorRead = 0x2010
const val bleActionDescriptorWrite = 0x2011
const val bleActionTransmissionIdle = 0x2021
const val bleActionTransmissionBusy = 0x2020
const val bleActionTransmissionClear = 0x2022
const val bleActionDelay = 0x2030


class BleQueueMessage(val bleTrans : BleTransInterface) {
    val TAG = "BleQueueMsg"

    /**
     * Queued writes are packed only while each one's size is strictly below the room left, so two
     * 8-byte writes merge but a third (8 < 4 fails) starts the next packet.
     */
    val blePackSizeMax = 20

    /**
     * init starts this thread and close quits it; a thread starts only once, so init cannot follow
     * close on the same instance.
     */
    val bleActionThread = HandlerThread("MsgActionThread")
    private var msgHandler: Handler? = null

    /**
     * Quitting the looper drops messages still pending, so queued actions are lost.
     */
    fun close() {
        if (bleActionThread.isAlive) {
            bleActionThread.quit()
            Log.i(TAG, "bleDataMsgThread quit.")
        }
    }
    fun getMsgHandler() : Handler? { return msgHandler }
    fun setMsgHandler(newHandler: Handler?) { msgHandler = newHandler }

    /**
     * The thread starts before the handler is built, because the handler runs on its looper; the
     * cast throws unless bleTrans is a BluetoothLeService.
     */
    fun init() {
        bleActionThread.start()
        Log.i(TAG, "bleDataMsgThread start.")

        msgHandler = object : BluetoothLeService.MsgHandler(bleTrans as BluetoothLeService, bleActionThread.looper) {
            val actionQueueList = arrayListOf<BleAction>()

            // Returns true when an operation is now in flight, which callers store as transIdle =
            // false. A write with null data returns false without reaching the transport. A
            // descriptor write uses the presence of data as its enable flag. A delay counts as
            // busy.
            private val doAction = { action: BleAction -> when(action.action) {
                bleActionCharacteristicRead -> {
                    Log.i(TAG, "Read Characteristic Action - ${GattInfo.uuidToString(action.uuid)}")
                    bleTrans.characteristicRead(action.uuid)
                }
                bleActionCharacteristicWrite -> {
                    if (action.data != null) {
                        Log.i(TAG, "Write Characteristic Action - ${GattInfo.uuidToString(action.uuid)} - ${action.data!!.size}B")
                        bleTrans.characteristicWrite(action.uuid, action.data!!)
                    } else {
                        false
                    }
                }
                bleActionDescriptorRead -> {
                    Log.i(TAG, "Read Descriptor Action - ${GattInfo.uuidToString(action.uuid)}")
                    bleTrans.descriptorRead(action.uuid)
                }
                bleActionDescriptorWrite -> {
                    Log.i(TAG, " Write DescriptorAction - ${GattInfo.uuidToString(action.uuid)}")
                    bleTrans.descriptorWrite(action.uuid, (action.data != null))
                }
                bleActionDelay -> {
                    startDelay()
                    true
                }
                else -> false
            } }


            // Reads index 1, so it is only called with at least two entries; returns the
            // transport's result for the merged or head action.
            private val doActionQueue = { ->
                // A first write that fills a whole packet goes out alone.
                if ((actionQueueList[0].action == bleActionCharacteristicWrite) &&
                    (actionQueueList[0].data != null && actionQueueList[0].data!!.size < blePackSizeMax) &&
                    (actionQueueList[0].action == actionQueueList[1].action) &&
                    (actionQueueList[0].data != null) &&
                    (actionQueueList[0].uuid == actionQueueList[1].uuid)) {
                    // action merge
                    var cnt = 0
                    val dataMerge = ByteArray(blePackSizeMax)
                    // Data starts null so the loop matches entries by action and UUID; entries
                    // that do not fit stay queued for the next idle.
                    val acMerge = BleAction(bleActionCharacteristicWrite, actionQueueList[0].uuid, null)
                    while ((actionQueueList.size > 0)) {
                        val ac = actionQueueList[0]
                        if ((ac.action == acMerge.action) && (ac.uuid == acMerge.uuid) && (ac.data != null)) {
                            if (ac.data!!.size < (blePackSizeMax - cnt) ) {
                                for (d in ac.data!!) dataMerge[cnt++] = d
                                actionQueueList.removeAt(0)
                            } else break
                        } else break
                    }
                    // Trims to the bytes gathered, e.g. 16 of 20.
                    acMerge.data = dataMerge.copyOf(cnt)
                    doAction(acMerge)
                } else {
                    val result = doAction(actionQueueList[0])
                    actionQueueList.removeAt(0)
                    result
                }
            }

            override fun handleMessage(msg: Message) {
                if (msg.what == bleActionTransmissionIdle) {
                    Log.i(TAG, "Trans idle")
                    // transmission idle, do next action
                    if (actionQueueList.size > 0) {
                        synchronized(actionQueueList) {
                            if (actionQueueList.size == 1) {
                                val ac = actionQueueList[0]
                                transIdle = !doAction(ac)
                                actionQueueList.removeAt(0)
                            } else {
                                transIdle = !doActionQueue()
                                // If nothing was started, the remaining queue is discarded, not
                                // retried.
                                if (transIdle) actionQueueList.clear()
                            }
                        }
                    } else transIdle = true
                } else if (msg.what == bleActionTransmissionClear) {
                    // Marking idle here lets the next posted action run at once.
                    synchronized(actionQueueList) {
                        actionQueueList.clear()
                        transIdle = true
                    }
                } else if (msg.what == bleActionTransmissionBusy) {
                    // Only the flag changes, so new actions queue until an idle message arrives.
                    transIdle = false
                } else {
                    // new action: run it at once when idle, otherwise queue it
                    val act: BleAction = msg.obj as BleAction
                    if ((actionQueueList.size == 0) && transIdle) {
                        transIdle = !doAction(act)
                    } else {
                        synchronized(actionQueueList) {
                            var actionMerge = false
                            // A newer gamepad report may overwrite the last queued one instead of
                            // growing the queue.
                            if (actionQueueList.isNotEmpty() &&
                                (act.action == bleActionCharacteristicWrite) &&
                                (act.uuid == GattInfo.CLIENT_CHARACTERISTIC_GAMEPAD) && (act.data != null)) {
                                var actLast = actionQueueList.last()
                                if ((actLast.action == act.action) && (actLast.uuid == act.uuid) && (actLast.data != null) ) {
                                    val byAct = act.data!!
                                    // byLast is the queued action's own array, so the merge edits
                                    // that report in place.
                                    val byLast = actLast.data!!
                                    // With a nonzero report id, byte 0 holds the id and must
                                    // match, and checkCnt shifts every offset by one. The bytes at
                                    // offsets 6 and 7 must be equal. Offsets 0 to 5 are then
                                    // copied, which is indexes 1 to 6 when an id is present.
                                    // Reports shorter than checkCnt + 8 bytes throw here.
                                    if (!((ReportInfo.Gamepad.id != 0) && (byLast[0] != byAct[0]))) {
                                        val checkCnt = if (ReportInfo.Gamepad.id != 0) 1 else 0
                                        if ((byLast[checkCnt + 7] == byAct[checkCnt + 7]) &&
                                            (byLast[checkCnt + 6] == byAct[checkCnt + 6])) {
                                            for (cnt in checkCnt..(checkCnt + 5)) byLast[cnt] = byAct[cnt]
                                            byLast[checkCnt+6] = ((byLast[checkCnt+6] and 0xF0.toByte()) or (byAct[checkCnt+6] and 0x0F.toByte()))
                                            Log.i(TAG, "Action merge to buffer")
                                            actionMerge = true
                                        }
                                    }
                                }
                            }
                            if (!actionMerge) {
                                actionQueueList.add(act)
                                Log.i(TAG, "Action add to buffer : ${actionQueueList.size}")
                            }
                        }
                    }
                }
            }
        }
    }
}

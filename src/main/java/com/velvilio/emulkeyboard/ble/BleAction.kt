/*
 * Pairs an action code with a characteristic UUID and optional bytes.
 */
package com.velvilio.emulkeyboard.ble

import java.util.UUID

data class BleAction (val action : Int, val uuid : UUID, var data : ByteArray?= null) {}

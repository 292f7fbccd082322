package com.velvilio.emulkeyboard

object Utils {
    fun compareVersion(new: String, old: String) : Boolean {
        val oldarray : ByteArray = verStringToByteArray(old)
        val newarray : ByteArray = verStringToByteArray(new)
        // new <= old -> false, new > old -> true

        for (i in 0..<4) {
            if ( newarray[i] < oldarray[i]) {
                return false
            } else if (newarray[i] > oldarray[i]) {
                return true
            }
        }
        return false
    }
    private fun verStringToByteArray(ver : String) : ByteArray {
        val verByte = ByteArray((4))
        for (i in 0..3) {
            verByte[i] = 0
        }
        var index : Int = 0
        ver.split('.').forEach(){
            if (index < 4) {
                verByte[index] = it.toInt().toByte()
                index += 1
            }
        }
        return verByte
    }
}

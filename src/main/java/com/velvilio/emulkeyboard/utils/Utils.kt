/*
 * Holds stateless helpers for dotted version strings, hex text and byte copies.
 */
package com.velvilio.emulkeyboard.utils

import java.io.File

object Utils {
    /**
     * Compares four numeric fields left to right: for example, "1.2.10" against "1.2.9" returns
     * true, and equal versions return false.
     */
    fun compareVersion(new: String, old: String) : Boolean {
        val oldarray : ByteArray = verStringToByteArray(old)
        val newarray : ByteArray = verStringToByteArray(new)
        // new <= old -> false, new > old -> true

        for (i in 0..<4) {
            if ( (newarray[i].toInt() and 0xFF) < (oldarray[i].toInt() and 0xFF)) {
                return false
            } else if ((newarray[i].toInt() and 0xFF) > (oldarray[i].toInt() and 0xFF)) {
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

    fun byteArrayToHexStr(data: ByteArray): String =
        data.joinToString("") { String.format("%02X", it.toInt() and 0xFF) }

    fun hexStrToByteArray(hex: String): ByteArray =
        ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }

    fun byteArrayCopyToArray(dst: ByteArray, dstPos: Int, src: ByteArray, srcPos: Int, len: Int) {
        System.arraycopy(src, srcPos, dst, dstPos, len)
    }

    fun intToHexStr(value: Int, digits: Int): String = String.format("%0${digits}x", value)

    fun createFile(file: File) {
        file.parentFile?.mkdirs()
        file.createNewFile()
    }
}

package com.velvilio.emulkeyboard.hid

/**
 * Consumer control report: after the report id, each pressed usage as a 16-bit little-endian id,
 * as many as the payload holds (Consumer three, ConsumerV1 and FullConsumer one); unused slots
 * stay 0. Usages of other pages in this report (system keys) go by their id alone.
 */
class ReportConsumer(val info: ReportInfo) : ReportProcess() {
    override fun make(): ByteArray {
        val head = if (info.id == 0x00) 0 else 1
        val data = ByteArray(info.size) { 0x00 }
        if (info.id != 0x00) data[0] = info.id.toByte()
        var slot = head
        synchronized(uvCache) {
            for (uvC in uvCache) {
                if (slot + 2 > info.size) break
                data[slot] = (uvC.usage.usage_id and 0xff).toByte()
                data[slot + 1] = ((uvC.usage.usage_id shr 8) and 0xff).toByte()
                slot += 2
            }
        }
        return data
    }
}

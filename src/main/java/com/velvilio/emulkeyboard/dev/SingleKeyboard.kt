package com.velvilio.emulkeyboard.dev

/**
 *
 * 实现单键盘设备
 *
 */
object SingleKeyboard {
    /**
     * The flash image is a fixed 512-byte buffer, filled with 0xff, which holds the report
     * descriptor that makeFlashData writes at 0x180. Bytes that makeFlashData does not write keep
     * 0xff.
     */
    private const val flashDataSize = 512
    private val romData = ByteArray(flashDataSize){(0xff).toByte()}

    //设备抽象目标描述
    private val emulDeviceInfo_keyboard = listOf(
        0x5e,0x04,      //VID:PID
        0x2d,0x00,      //ReleaseNumber BCD
        0x01, 0x00,//数据类型1:BIN,2:ASCII
        0x00,//报告正文数据中有无报告编号:无1B
        0x18, 0x00, //Hal描述大小24B
        //报告长度
        0x01, 1, 1,
        //hal描述大小
        0x40, 0x00, //主设备HAL描述大小64B
        //HAL信息大小
        57, 1, //主设备,HAL信息大小313B
        //HAL信息field1偏移
        0xc0, 0x00, //HAL信息field1偏移=192B(0x00C0)
        //HAL信息field2偏移
        0x3f, 0x00, //HAL信息field2偏移=63B(0x003F)
        //HAL信息field3偏移
        0x00, 0x00, //HAL信息field3偏移
        //HAL信息field4偏移
        0x00, 0x00, //HAL信息field4偏移
        //HAL信息field5偏移
        0x00, 0x00, //HAL信息field5偏移
        //HAL信息field6偏移
        0x00, 0x00, //HAL信息field6偏移
        //HAL信息field7偏移
        0x00, 0x00, //HAL信息field7偏移
        //HAL信息field8偏移
        0x00, 0x00, //HAL信息field8偏移
    ).map{it.toByte()}

    /**
     * toByte keeps the low 8 bits, so 0xA0 is stored as -96 with the same bit pattern.
     * wTotalLength 34 = configuration 9 + interface 9 + HID 9 + endpoint 7. The 18-byte device
     * descriptor and the 4-byte string descriptor are not counted.
     */
    private val halUsbDesc_keyboard = listOf(
        //USB设备描述符
        0x12, //bLength:18
        0x01, //bDescriptorType:USB_DEVICE
        0x10, 0x01, //bcdUSB:USB1.1<C语言int16的字节序>
        0x00,   //bDeviceClass
        0x00,   //bDeviceSubClass
        0x00,   //bDeviceProtocol
        0x20,   //bMaxPacketSize0
        0x5e, 0x04, //idVendor<C语言int16的字节序>
        0x2d, 0x00, //idProduct<C语言int16的字节序>
        0x00, 0x01, //bcdDevice(DeviceRelease):BCD
        0, 0, 0, 1,//Manufacturer,Product,Serial,configNum
        //
        //USB配置描述符
        0x09, //bLength:9B
        0x02, //bDescriptorType:CONFIGURATION
        34, 0, //wTotalLength: 34B<C语言int16的字节序>
        1, 1, 0, //bNumInterfaces,bConfigurationValue,iConfiguration(0:无字符串)
        0xA0,//bmAttributes
        0x19, //MaxPower:50mA
        //USB配置描述符包含的一个接口描述符
        0x09,   //bLength:9B
        0x04,   //bDescriptorType:INTERFACE
        0,      //bInterfaceNumber
        0,      //bAlternateSetting
        1,      //bNumEndpoints
        3,      //bInterfaceClass:HID=3
        1,      //bInterfaceSubClass
        1,      //bInterfaceProtocol
        0,      //iInterface(0:无字符串)
        //HID描述符
        9,      //bLength:9B
        0x21,   //bDescriptorType:HID
        0x10, 1,//bcdHID:1.10
        0,      //bCountryCode
        1,      //bNumDescriptors
        0x22,   //bDescriptorType:Report_HID
        63, 0,
        //中断端点描述符
        0x07, //bLength
        0x05, //bDescriptorType
        0x81.toByte(), //bEndpointAddress
        0x03, //bmAttributes
        0x20, 0x00, //wMaxPacketSize(32B<C语言int16的字节序>)
        0x0a, //bInterval(10Frame)
        //
        //以下为字符串描述符(语言ID)
        0x04.toByte(), //bLength
        0x03.toByte(), //bDescriptorType
        0x09.toByte(),0x04.toByte()
    ).map{it.toByte()}

    //HID报告描述符
    private val hidReportDesc_Keyboard = listOf(
        0x05, 0x01,    //<GLOBAL> USAGE_PAGE (Generic Desktop)
        0x09, 0x06,    //<LOCAL> USAGE (Keyboard)
        0xa1.toByte(), 0x01,//<MAIN> COLLECTION (Application)
        0x05, 0x07, //<GLOBAL>   USAGE_PAGE (Keyboard)   //键盘
        0x19, 0xe0.toByte(), //<LOCAL>   USAGE_MINIMUM    //键盘
        0x29, 0xe7.toByte(), //<LOCAL>   USAGE_MAXIMUM    //键盘
        0x15, 0x00, //<GLOBAL>   LOGICAL_MINIMUM （0）   //键盘
        0x25, 0x01, //<GLOBAL>   LOGICAL_MAXIMUM （1）   //键盘
        //以上为说明条目
        //定义数据
        0x75, 0x01, //<GLOBAL>   REPORT_SIZE (1)
        0x95.toByte(), 0x08,   //<GLOBAL>   REPORT_COUNT (8)   //8bit的控制字段
        0x81.toByte(), 0x02,   //<MAIN> INPUT (0x00000002)
        0x95.toByte(), 0x01,   //<GLOBAL>   REPORT_COUNT (1)   //1字节的键盘buf
        0x75, 0x08, //<GLOBAL>   REPORT_SIZE (8)
        0x81.toByte(), 0x01,   //<MAIN> INPUT (0x00000001)   //忽略
        //
        //HID报告Output格式描述符
        //以下为说明条目
        0x05, 0x08, //<GLOBAL>   USAGE_PAGE (LED)   //LED
        0x19, 0x01, //<LOCAL>   USAGE_MINIMUM    //LED
        0x29, 0x05, //<LOCAL>   USAGE_MAXIMUM    //LED
        0x95.toByte(), 0x05,   //<GLOBAL>   REPORT_COUNT (5)   //5个LED
        0x75, 0x01, //<GLOBAL>   REPORT_SIZE (1)
        0x91.toByte(), 0x02,   //<MAIN> OUTPUT (0x02)   //NumLock,CapsLock
        //
        0x95.toByte(), 0x01,   //<GLOBAL>   REPORT_COUNT (1)
        0x75, 0x03, //<GLOBAL>   REPORT_SIZE (3)
        0x91.toByte(), 0x01,   //<MAIN> OUTPUT (0x01)   //填充3bit
        //
        //HID报告自定义数据格式描述符
        //以下为说明条目
        0x05, 0x07, //<GLOBAL>   USAGE_PAGE (Key Codes)   //Key Codes
        0x19, 0x00, //<LOCAL>   USAGE_MINIMUM   //Key Codes
        0x29, 0x65, //<LOCAL>   USAGE_MAXIMUM   //Key Codes
        0x15, 0x00, //<GLOBAL>   LOGICAL_MINIMUM (0)
        0x25, 0x65, //<GLOBAL>   LOGICAL_MAXIMUM (101)
        //定义数据
        0x95.toByte(), 0x06,   //<GLOBAL>   REPORT_COUNT (6)
        0x75, 0x08, //<GLOBAL>   REPORT_SIZE (8)
        0x81.toByte(), 0x00,   //<MAIN> INPUT (0x00000000)
        //
        0xc0.toByte()     //<MAIN> END_COLLECTION
    ).map{it.toByte()}

    //生成设备信息烧录数据
    fun makeFlashData():ByteArray {
        // The device info block goes at offset 0. The HAL description and the HID report
        // descriptor go at fixed offsets after it.
        byteListCopyToArray(romData, 0,
            emulDeviceInfo_keyboard
        )
        // 0x139 = 313, the value of the little-endian pair 57,1 (57 + 1*256) in the device info
        // block.
        byteListCopyToArray(romData, 0x139,
            halUsbDesc_keyboard
        )
        // The report descriptor is 63 bytes. That must equal the 63,0 length in the HID descriptor
        // and the 0x3f entry in the device info block.
        byteListCopyToArray(romData, 0x180,
            hidReportDesc_Keyboard
        )
        // Each call returns the same shared array, not a copy. A caller that changes it changes
        // every later result.
        return romData
    }

    //字节Array插入函数
    private fun byteListCopyToArray(desArray: ByteArray, desPos:Int, srcList:List<Byte> ) {
        // No bounds check is made. If desPos + srcList.size exceeds desArray.size, the write
        // throws ArrayIndexOutOfBoundsException after the earlier bytes are already stored.
        var pos = desPos
        for (s in srcList) {
            desArray[pos++] = s
        }
    }
}

/*
 * Keeps the custom buttons and up to four pads of them in memory, and saves them as JSON in the
 * app's files directory. init must run first: it sets the directory, loads the buttons, moves
 * buttons with page id 0 onto a newly issued page id, and rebuilds the pad slots, adding an empty
 * pad if there are none. A recorded button and its report stream are staged in fields and saved
 * together by appendListItem.
 */
package com.velvilio.emulkeyboard.keyinfo

import android.content.Context
import com.velvilio.emulkeyboard.utils.JSONHelper
import com.velvilio.emulkeyboard.utils.Prefiles
import com.velvilio.emulkeyboard.utils.Utils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

object CustomInfo {
    data class CustomPadInfo(var id:Int, var cnt: Int)
    private lateinit var fileDir : File
    /**
     * Number of used slots at the front of cstBtnPads, from 0 to 4.
     */
    var countOfCustomPad = 0       //初始0
    private var cstBtnInfoList = ArrayList<CstBtnInfo>()
    /**
     * There are five slots so that sortPad can use slot 0 as scratch and slots 1 to 4 for pages.
     */
    private var cstBtnPads = ArrayList<CustomPadInfo>().apply { repeat(5) {add(CustomPadInfo(0,0))} }
    var isCustomRecording = false
    var cstBtnInfoRecording : CstBtnInfo? = null
    var cstBtnReportStream : CustomReportStream? = null

    fun init(context: Context) {
        fileDir = context.getFilesDir()
        storeLoadCstBtnInfo()
        val listInOldPid = cstBtnInfoList.filter { it.pageId == 0 }
        if (listInOldPid.isNotEmpty()){
            // The stored maximum is raised to at least 100 and then incremented, so with nothing
            // stored the migrated buttons get page id 101.
            val padMAXid = Prefiles.getInt("CUSTOM_PADID_MAX", 100).let {
                if (it<100) 100 else it
            }+1
            Prefiles.putInt("CUSTOM_PADID_MAX", padMAXid)
            listInOldPid.forEach { it.pageId = padMAXid }
            storeSaveCstBtnInfo()
        }
        countOfCustomPad = sortPad()
        if (countOfCustomPad == 0) appendNewCustomPad()
    }

    /**
     * Sorts buttons by page, then top, then left, and records each distinct page id and its button
     * count, returning the page count. Pages are written from slot 1 up, while slot 0 collects any
     * page-0 buttons, and the shift then drops slot 0. Example: pages 101, 101, 102 fill slot 1
     * with 101/2 and slot 2 with 102/1. These shift to slots 0 and 1, slot 2 is cleared, and 2 is
     * returned. Pages past the fourth are not counted.
     */
    fun sortPad():Int{
        // 排序Pad
        cstBtnPads.forEach { it.id =0 ; it.cnt = 0 }
        cstBtnInfoList.sortWith(compareBy({ it.pageId }, { it.top }, { it.left }))
        var idx = 0
        cstBtnInfoList.forEachIndexed { i, info ->
            if (cstBtnPads[idx].id == info.pageId) {
                cstBtnPads[idx].cnt++
            } else if (idx <4) {  // 最多5个页面
                cstBtnPads[++idx].id = info.pageId
                cstBtnPads[idx].cnt = 1
            }
        }
        repeat(idx) {
            cstBtnPads[it].id = cstBtnPads[it +1].id
            cstBtnPads[it].cnt = cstBtnPads[it +1].cnt
        }
        cstBtnPads[idx].id = 0   // format end
        cstBtnPads[idx].cnt = 0
        return idx
    }

    /**
     * Unless four pads are used, issues a page id for an empty pad in the next slot. A stored
     * value under 100 becomes 100; otherwise it is incremented, so the default of 100 yields 101.
     */
    fun appendNewCustomPad() :Int {
        if (countOfCustomPad<4) {
            countOfCustomPad++
            val padMAXid = Prefiles.getInt("CUSTOM_PADID_MAX", 100).let {
                if (it<100) 100 else it +1
            }
            Prefiles.putInt("CUSTOM_PADID_MAX",padMAXid)
            cstBtnPads[countOfCustomPad -1].id = padMAXid
            cstBtnPads[countOfCustomPad -1].cnt  = 0
        }
        return countOfCustomPad
    }

    fun getCustomPadId(padIndex :Int) :Int {
        return cstBtnPads[padIndex].id
    }
    fun getCustomButtonList(padIndex :Int) :List<CstBtnInfo> {
        return cstBtnInfoList.filter { it.pageId == cstBtnPads[padIndex].id }
    }

    /**
     * Does nothing unless both parts are staged. Clearing them afterwards keeps a second call from
     * adding the button twice.
     */
    fun appendListItem(){
        if (cstBtnInfoRecording !=null && cstBtnReportStream !=null) {
            cstBtnInfoList.add(cstBtnInfoRecording!!)
            storeSaveCstBtnInfo()
            storeSaveReportStream()   // 报告流数据
            cstBtnInfoRecording = null
            cstBtnReportStream = null
        }
    }

    /**
     * The replacement goes to the end of the list until sortPad reorders it.
     */
    fun updateList(info : CstBtnInfo) {
        cstBtnInfoList.removeAll{it.id == info.id}
        cstBtnInfoList.add(info)
        storeSaveCstBtnInfo()
    }

    /**
     * A null argument still rewrites the file with the unchanged list.
     */
    fun deleteListItem(cstBtnInfo : CstBtnInfo?) {
        cstBtnInfo?.let {info ->
            cstBtnInfoList.removeAll { it.id == info.id }
        }
        storeSaveCstBtnInfo()
    }

    fun storeSaveCstBtnInfo() {
        val json = JSONHelper.toJSON(cstBtnInfoList)
        try {
            val jsonFile = File(fileDir, "cstBtnInfo.json")
            // The JSON goes to a new file that then replaces the old one, so a failed write leaves
            // the buttons saved before. Deleting first leaves no old bytes past the new JSON.
            val newFile = File(fileDir, "cstBtnInfo.json.new")
            if (newFile.exists()) newFile.delete()
            if (!newFile.exists()) Utils.createFile(newFile) else newFile.setWritable(true)
            val fso = FileOutputStream(newFile)
            fso.write(json!!.toByteArray())
            fso.flush()
            fso.close()
            newFile.renameTo(jsonFile)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun storeLoadCstBtnInfo() {
        val jsonFile = File(fileDir, "cstBtnInfo.json")
        if (jsonFile.exists()) {
            try {
                // Returning inside use skips the reset below, so the list becomes empty only when
                // the file is missing or reading or parsing throws.
                FileInputStream(jsonFile).use { fis ->
                    val bytes = ByteArray(fis.available())
                    fis.read(bytes)
                    val json = String(bytes)
                    cstBtnInfoList = JSONHelper.parseCollection(json, ArrayList::class.java, CstBtnInfo::class.java) as ArrayList<CstBtnInfo>
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        cstBtnInfoList = ArrayList()
    }



    /**
     * The file is named after the stream id, which storeLoadReportStream uses to read it back.
     */
    private fun storeSaveReportStream() {
        cstBtnReportStream?.let {
            val json = JSONHelper.toJSON(it.reports)
            try {
                val jsonFile = File(fileDir, "crs_${it.id}.json")
                if (jsonFile.exists()) jsonFile.delete()
                if (!jsonFile.exists()) Utils.createFile(jsonFile) else jsonFile.setWritable(true)
                val fso = FileOutputStream(jsonFile)
                fso.write(json!!.toByteArray())
                fso.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns null when no file exists for the id or when reading or parsing fails.
     */
    fun storeLoadReportStream(id: Long): java.util.ArrayList<RawReport>? {
        val jsonFile = File(fileDir, "crs_${id}.json")
        if (jsonFile.exists()) {
            try {
                FileInputStream(jsonFile).use { fis ->
                    val bytes = ByteArray(fis.available())
                    fis.read(bytes)
                    val json = String(bytes)
                    val reports = JSONHelper.parseCollection(json, ArrayList::class.java, RawReport::class.java) as ArrayList<RawReport>
                    return reports
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }
}

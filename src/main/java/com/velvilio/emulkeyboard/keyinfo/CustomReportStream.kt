/*
 * Pairs a stream id with its raw reports, saved under that id.
 */
package com.velvilio.emulkeyboard.keyinfo

data class CustomReportStream(val id:Long, var reports : ArrayList<RawReport>)

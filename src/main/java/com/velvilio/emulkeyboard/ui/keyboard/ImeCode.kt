/*
 * Fixed set of eight constants, declared in this order.
 */
package com.velvilio.emulkeyboard.ui.keyboard

enum class ImeCode { uncoded, Unicode, GBK, Big5, AltX, MSPY, MSFT, Direct }

package com.velvilio.emulkeyboard.keypara

/**
 * Values of KeyPara.type. Any other value draws an empty key.
 */
const val KEYTYPE_SPACE = 0;//0 only blank
const val KEYTYPE_WORD_ONLY = 1;//1 only text
const val KEYTYPE_WORD_OR_IMAGE = 2;//2 text or image mutual
const val KEYTYPE_WORD_AND_IMAGE = 3;//3 text and image
const val KEYTYPE_WORD_WITH_LED = 4;//4 led button

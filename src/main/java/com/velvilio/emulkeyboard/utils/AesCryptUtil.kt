package com.velvilio.emulkeyboard.utils

import android.util.Base64
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCryptUtil {
    private const val CIPHER = "AES"
    private const val AES_MODE = "AES/CBC/PKCS7Padding"
    private const val HASH_ALGORITHM = "SHA-256"
    private const val CHARSET = "UTF-8"
    private val IV_BYTES = ByteArray(16)

    /**
     * Generates SHA256 hash of the password which is used as key
     *
     * @param password used to generated key
     * @return SHA256 of the password
     */
    private fun generateKey(password: String): SecretKeySpec {
        val digest = MessageDigest.getInstance(HASH_ALGORITHM)
        val bytes = password.toByteArray(charset(CHARSET))
        digest.update(bytes, 0, bytes.size)
        val key: ByteArray = digest.digest()
        return SecretKeySpec(key, "AES")
    }

    /**
     * @param message   to encrypted
     * @param password  to used as encryption key
     * @return encrypted message
     */
    fun encrypt(password: String, message: String): String {
        try {
            val key = generateKey(password)
            val cipherText = encrypt(key, IV_BYTES, message.toByteArray(charset(CHARSET)))
            return Base64.encodeToString(cipherText, Base64.NO_WRAP)
        } catch (e: UnsupportedEncodingException) {
            throw GeneralSecurityException(e)
        }
    }

    /**
     * @param key       to be used for encryption
     * @param IV        intialization vector
     * @param message   to be encrypted
     * @return encrypted message
     */
    private fun encrypt(key: SecretKeySpec, IV: ByteArray, message: ByteArray): ByteArray {
        val cipher = Cipher.getInstance(AES_MODE)
        val ivParams = IvParameterSpec(IV)
        cipher.init(Cipher.ENCRYPT_MODE, key, ivParams)
        return cipher.doFinal(message)
    }

    /**
     *
     * @param password      used in encrypted
     * @param base64EncodedCipherText   encrypted text
     * @return decrypted text
     */
    fun decrypt(password: String, base64EncodedCipherText: String): String {
        try {
            val key = generateKey(password)
            val decodedCipherText = Base64.decode(base64EncodedCipherText, Base64.NO_WRAP)
            return String(decrypt(key, IV_BYTES, decodedCipherText), charset(CHARSET))
        } catch (e: UnsupportedEncodingException) {
            throw GeneralSecurityException(e)
        }
    }

    /**
     *
     * @param key      used encrypted
     * @param IV       intialization vector
     * @param decodedCipherText     encrypted text
     * @return decrypted text
     */
    private fun decrypt(key: SecretKeySpec, IV: ByteArray, decodedCipherText: ByteArray): ByteArray {
        val cipher = Cipher.getInstance(AES_MODE)
        val ivParams = IvParameterSpec(IV)
        cipher.init(Cipher.DECRYPT_MODE, key, ivParams)
        return cipher.doFinal(decodedCipherText)
    }
}

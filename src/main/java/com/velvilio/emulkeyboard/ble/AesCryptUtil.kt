/*
 * Encrypts and decrypts text with AES in CBC mode with PKCS7 padding, using the fixed IV_BYTES in
 * both directions. The key is the SHA-256 digest of the password's UTF-8 bytes, giving 32 bytes
 * and so AES-256. encrypt returns Base64 text without line breaks, and decrypt reverses each step:
 * Base64 decode, decrypt, then UTF-8 decode. Both directions need the same password.
 */
package com.velvilio.emulkeyboard.ble

import android.util.Base64

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.security.MessageDigest

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

//암호화를 위한 AES 방법 설정을 위한 객체 선언
object AesCryptUtil{
    //AES 방법 설정
    private  val AES_MODE = "AES/CBC/PKCS7Padding"
    //사용할 문자열 인코딩 타입
    private  val CHARSET = "UTF-8"

    //초기화 코드 암호화엔진 보안
    private  val IV_BYTES = byteArrayOf(
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 )

    //대칭키 방식이기 때문에 암호/복호화시 같은 키 값을 사용해야한다
    private  val CIPHER = "AES"
    private  val HASH_ALGORITHM = "SHA-256"

    //암호화에 사용될 비밀키
    @Throws(GeneralSecurityException::class)
    private fun generateKey(password: String): SecretKeySpec {
        //AES 256bit 알고리즘 방식을 정의하고 비밀키를 생성하기 위해 MessageDigest 메소드 생성
        val digest : MessageDigest= MessageDigest.getInstance(HASH_ALGORITHM)
        val bytes : ByteArray = password.toByteArray(Charset.forName(CHARSET))
        digest.update(bytes, 0, bytes.size)
        // Always 32 bytes whatever the password length, so the key size never varies.
        val key : ByteArray = digest.digest()

        return SecretKeySpec(key, CIPHER)
    }

    @Throws(GeneralSecurityException::class)
    fun encrypt(password: String, message: String): String {
        try {
            val key : SecretKeySpec = generateKey(password)
            val enc = encrypt(key, IV_BYTES, message.toByteArray(charset(CHARSET)))
            //Base64 인코딩
            //Binary_to_text 인코딩 방법
            return Base64.encodeToString(enc, Base64.NO_WRAP)
        } catch (e : UnsupportedEncodingException) {
            // An encoding failure is rethrown as a GeneralSecurityException, so callers handle a
            // single exception type.
            throw GeneralSecurityException(e)
        }
    }

    @Throws(GeneralSecurityException::class)
    private fun encrypt(key : SecretKeySpec, iv : ByteArray, message : ByteArray) : ByteArray {
        //설정된 AES 방식으로 암호화 모드 설정
        val cipher : Cipher = Cipher.getInstance(AES_MODE)
        cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv))
        return cipher.doFinal(message)
    }

    @Throws(GeneralSecurityException::class)
    fun decrypt(password: String, base64EncodedCipherText: String): String {
        try {
            val key = generateKey(password)

            // Must use the same NO_WRAP flag as encrypt; malformed Base64 throws
            // IllegalArgumentException, which is not caught here.
            val decodedCipherText = Base64.decode(base64EncodedCipherText, Base64.NO_WRAP)

            val decryptedBytes: ByteArray = decrypt(key, IV_BYTES, decodedCipherText)
            val decryptedText = String(decryptedBytes, Charset.forName(CHARSET))
            return decryptedText
        } catch (e : UnsupportedEncodingException) {
            throw GeneralSecurityException(e)
        }
    }

    @Throws(GeneralSecurityException::class)
    private fun decrypt(key: SecretKeySpec, iv : ByteArray, decodedCipherText : ByteArray) : ByteArray {
        val cipher = Cipher.getInstance(AES_MODE)

        cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv))

        // A wrong password usually fails here as a padding error, which is a
        // GeneralSecurityException.
        return cipher.doFinal(decodedCipherText)
    }
}

/*
 * Hashes a string with MD5 and returns the 16-byte digest as 32 upper-case hex characters, or an
 * empty string for null input or when the digest cannot be created.
 */
package com.eltarix.quitcrackserver.util;

import java.security.MessageDigest;

/**
 * MD5加密
 */
public class MD5Util {


    /**
     * MD5加密
     *
     * @param str
     * @return
     */
    public static String encodeByMD5(String str) {
        if (str != null) {
            // str.getBytes uses the platform default charset, so the hash of non-ASCII text
            // depends on it.
            try {
                // 创建具有指定算法名称的信息摘要
                MessageDigest md = MessageDigest.getInstance("MD5");
                // 使用指定的字节数组对摘要进行最后更新，然后完成摘要计算
                byte[] results = md.digest(str.getBytes());
                // 将得到的字节数组变成字符串返回
                StringBuilder hexString = new StringBuilder();
                for (byte b : results) {
                    // 0xFF & b turns a signed byte into 0–255 so negative bytes do not produce an
                    // ffffff prefix. Single digits are zero-padded, so byte 10 gives "0a", which
                    // later becomes "0A".
                    String hex = Integer.toHexString(0xFF & b);
                    if (hex.length() == 1) {
                        hexString.append("0").append(hex);
                    } else {
                        hexString.append(hex);
                    }
                }
                return hexString.toString().toUpperCase();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return "";
    }
}

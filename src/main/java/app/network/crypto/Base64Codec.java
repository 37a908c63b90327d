/*
 * Converts between byte arrays and standard Base64 text, using the alphabet A–Z, a–z, 0–9, '+' and
 * '/' with '=' padding. Two static lookup tables drive both directions and are filled by static
 * initializers when the class is first used. ENCODE_TABLE maps a 6-bit value to its character, and
 * DECODE_TABLE maps an ASCII character back to its value or to -1. decode removes blanks, requires
 * a length that is a multiple of four, decodes every full group and then handles the last group
 * separately for padding, returning null for malformed input. encode packs each three bytes into
 * four characters and pads the final partial group.
 */
package app.network.crypto;

/**
 * Base64编码解码类
 */

public final class Base64Codec {

    /**
     * Indexed by character code below 128; each entry holds the 6-bit value 0..63 of that Base64
     * character, or -1 for characters outside the alphabet, which is what isBase64Char tests.
     */
    public static byte[] DECODE_TABLE = new byte[128];

    static {
        //全部初始化为-1，姑且认为byte型数组元素非法值都为-1
        for (int i = 0; i < DECODE_TABLE.length; ++i) {
            DECODE_TABLE[i] = -1;
        }
        //对大写字母的处理
        for (int i = 'Z'; i >= 'A'; --i) {
            // Maps 'A'..'Z' to 0..25; e.g. 'T' (84) gives 84 - 65 = 19.
            DECODE_TABLE[i] = (byte) (i - 'A');
        }
        //小写字母的处理
        for (int i = 'z'; i >= 'a'; --i) {
            // 'a'..'z' follow at 26..51, so 'a' is 26.
            DECODE_TABLE[i] = (byte) (i - 'a' + 26);
        }
        //数字的处理
        for (int i = '9'; i >= '0'; --i) {
            // '0'..'9' take 52..61.
            DECODE_TABLE[i] = (byte) (i - '0' + 52);
        }
        //+号的处理
        DECODE_TABLE['+'] = 62;
        //斜杠的处理
        DECODE_TABLE['/'] = 63;
    }

    /**
     * 是否是Base64编码字符
     *
     * @param ch 某字符
     * @return true：是Base64字符<br>false：不是Base64字符
     */
    public static boolean isBase64Char(char ch) {
        // The range test comes first, so a character at or above 128 never indexes past the
        // 128-entry table.
        return ch < 128 && DECODE_TABLE[ch] != -1;
    }

    /**
     * 是否是Base64的填充字符
     *
     * @param ch 某字符
     * @return true：是填充字符<br>false：不是填充字符
     */
    public static boolean isPadding(char ch) {
        return ch == '=';
    }

    /**
     * 返回解码一组Base64编码过的字符集合<code>base64String</code>后返回的字节集合
     *
     * @param base64String 待解码的字符串
     * @return 解码后的字节数组
     */
    public static byte[] decode(String base64String) {
        if (base64String == null) {
            return null;
        }
        //将字符串转换为字符数组
        char[] chars = base64String.toCharArray();
        if (chars == null) {
            return new byte[0];
        }
        //初始的字符长度
        int inLen = chars.length;
        //过滤掉数组中的空格、回车、换行符、制表符等字符
        {
            // Compacts the non-blank characters to the front of the same array in place; j ends as
            // the count kept, and characters beyond it are ignored from here on.
            int j = 0;
            for (int i = 0, n = chars.length; i < n; ++i) {
                char c = chars[i];
                boolean isBlankChar = c == ' ' ||
                        c == '\r' || c == '\n' || c == '\t';
                if (!isBlankChar) {
                    chars[j++] = chars[i];
                }
            }
            inLen = j;
        }
        //过滤后的字符长度不是4的倍数，肯定是非法字符串，返回null
        if (inLen % 4 != 0) {
            // Checked after blank removal, so line-wrapped Base64 is accepted; e.g. 6 remaining
            // characters give null.
            return null;
        }
        if (inLen == 0) {
            return new byte[0];
        }
        //包含的“4字节单元”数量（Base64的编码单元为4字节）
        int segNum = inLen / 4;
        //解码后的字节数组，长度为“4字节单元”数量的3倍
        byte[] ret = new byte[3 * segNum];

        //相关下标的指示变量
        int inCursor = 0;
        int retCursor = 0;

        //处理第1个到倒数第2个“4字节单元”
        for (int i = 0; i < segNum - 1; i++) {
            // Every group except the last must hold four alphabet characters, so an '=' in any
            // earlier group makes the whole input invalid.
            final char ch0 = chars[inCursor++];
            final char ch1 = chars[inCursor++];
            final char ch2 = chars[inCursor++];
            final char ch3 = chars[inCursor++];
            if (!isBase64Char(ch0) || !isBase64Char(ch1) ||
                    !isBase64Char(ch2) || !isBase64Char(ch3)) {
                //四个字符中有一个不是Base64字符，返回null
                return null;
            }
            //解码
            byte b0 = DECODE_TABLE[ch0];
            byte b1 = DECODE_TABLE[ch1];
            byte b2 = DECODE_TABLE[ch2];
            byte b3 = DECODE_TABLE[ch3];
            //根据Base64编码原理，四个字符应解码成3个字节
            //byte0、byte1、byte2——第0、1、2字节
            byte byte0 = (byte) (((b0 << 2) | (b1 >> 4)) & 0xFF);
            byte byte1 = (byte) (((b1 << 4) | ((b2 >> 2) & 0xF)) & 0xFF);
            byte byte2 = (byte) (((b2 << 6) | b3) & 0xFF);
            //写入结果集，一个“4字节单元”对应写入3个字节
            ret[retCursor++] = byte0;
            ret[retCursor++] = byte1;
            ret[retCursor++] = byte2;
        }
        //处理最后一个“4字节单元”
        {
            final char ch0 = chars[inCursor++];
            final char ch1 = chars[inCursor++];
            if (!isBase64Char(ch0) || !isBase64Char(ch1)) {
                //有一个不是Base64字符，返回null
                return null;
            }
            //解码
            byte b0 = DECODE_TABLE[ch0];
            byte b1 = DECODE_TABLE[ch1];

            // The last group may end in one or two '=' characters, so its third and fourth
            // characters are classified before any table lookup.
            final char ch2 = chars[inCursor++];
            final char ch3 = chars[inCursor++];
            //情况1（最后一个单元没有填充字符）
            if (isBase64Char(ch2) && isBase64Char(ch3)) {
                byte b2 = DECODE_TABLE[ch2];
                byte b3 = DECODE_TABLE[ch3];
                //依照上述原理，将字节解码后塞入结果数组
                byte byte0 = (byte) (((b0 << 2) | (b1 >> 4)) & 0xFF);
                byte byte1 = (byte) (((b1 << 4) | ((b2 >> 2) & 0xF)) & 0xFF);
                byte byte2 = (byte) (b3 | (b2 << 6));
                ret[retCursor++] = byte0;
                ret[retCursor++] = byte1;
                ret[retCursor++] = byte2;
                return ret;
            }
            //情况2
            else if (isPadding(ch2) && isPadding(ch3)) {
                //若b1的后4位不全是0，为非法字符串，返回null
                if ((b1 & 0xF) != 0) {
                    return null;
                }
                //原理同情况1，结果数组只多出一个字节
                byte byte0 = (byte) (((b0 << 2) | (b1 >> 4)) & 0xFF);
                // Two pads mean one data byte: for "TQ==" the values are 19 and 16, 16 & 0xF is 0,
                // and byte0 = 76 | 1 = 77 'M', appended after the bytes of the earlier groups.
                byte[] copy = new byte[retCursor + 1];
                //复制之前已解码的字节
                System.arraycopy(ret, 0, copy, 0, retCursor);
                copy[retCursor] = byte0;
                return copy;
            }
            //情况3
            else if (!isPadding(ch2) && isPadding(ch3)) {
                byte b2 = DECODE_TABLE[ch2];
                //若b2后2位不全是0，为非法字符串，返回null
                if ((b2 & 0x3) != 0) {
                    return null;
                }
                //原理同上……
                byte byte0 = (byte) (((b0 << 2) | (b1 >> 4)) & 0xFF);
                byte byte1 = (byte) (((b1 << 4) | ((b2 >> 2) & 0xF)) & 0xFF);
                // One pad means two data bytes, so the result holds the bytes decoded so far plus
                // two.
                byte[] copy = new byte[retCursor + 2];
                System.arraycopy(ret, 0, copy, 0, retCursor);
                copy[retCursor] = byte0;
                copy[retCursor + 1] = byte1;
                return copy;
            }
        }
        //其它组合为非法字符串
        return null;
    }

    /**
     * 将字节数组按照Base64编码进行编码
     *
     * @param bytes 待编码字节数组
     * @return 返回编码后的字符串
     */
    public static String encode(byte[] bytes) {
        if (bytes == null) {
            return null;
        }

        // Works in bits: n bytes give 8n bits, and the remainder mod 24 can only be 0, 8 or 16,
        // which selects no padding, "==" or "=".
        int bitsNum = bytes.length * 8;
        if (bitsNum == 0) {
            return "";
        }
        //剩余位数
        int remainCodecBitsNum = bitsNum % 24;
        //编码单元个数（每组最多24位）
        int codecUnitNum = bitsNum / 24;
        //编码单元组个数（最后不足24位的补齐为24位）
        int codecGroupNum = remainCodecBitsNum == 0 ? codecUnitNum : codecUnitNum + 1;
        //字节数组转换为字符数组
        char[] data = new char[codecGroupNum * 4];

        int dataCursor = 0;
        int bytesCursor = 0;
        //每3个字节编码为4个字符
        for (int i = 0; i < codecUnitNum; i++) {
            byte byte0 = bytes[bytesCursor++];
            byte byte1 = bytes[bytesCursor++];
            byte byte2 = bytes[bytesCursor++];
            //逐字节编码，按照Base64编码规则
            //byte中有符号的问题，负整数的符号位为1，正整数的符号位为0
            //无符号右移是高位补零，有符号右移的符号位不变，所以需要手动消除高位符号
            byte byte6b0 = (byte) (byte0 >> 2 ^ ((byte0 & 0x80) != 0 ? 0xc0 : 0x0));
            // Puts the low 2 bits of byte0 into bits 4–5 (mask 0x30) and joins the top 4 bits of
            // byte1; for "Man", 0x10 ^ 0x6 = 22 'W'.
            byte byte6b1 = (byte) (byte0 << 4 & 0x30 ^
                    (byte1 >> 4 ^ ((byte1 & 0x80) != 0 ? 0xf0 : 0x0)));
            byte byte6b2 = (byte) (byte1 << 2 & 0x3c ^
                    (byte2 >> 6 ^ ((byte2 & 0x80) != 0 ? 0xfc : 0x0)));
            // The mask alone handles the sign, since only the low 6 bits are kept; for 'n', 0x6E &
            // 0x3F = 46 'u'.
            byte byte6b3 = (byte) (byte2 & 0x3f);
            //将编码后的字符写入结果集
            data[dataCursor++] = ENCODE_TABLE[byte6b0];
            data[dataCursor++] = ENCODE_TABLE[byte6b1];
            data[dataCursor++] = ENCODE_TABLE[byte6b2];
            data[dataCursor++] = ENCODE_TABLE[byte6b3];
        }

        //剩余8位未编码的情况
        if (remainCodecBitsNum == 8) {
            byte byte0 = bytes[bytesCursor++];
            //编码，原理同上
            byte byte6b0 = (byte) (byte0 >> 2 ^ ((byte0 & 0x80) != 0 ? 0xc0 : 0x0));
            // With no second byte the low four bits of this value are zero, which is the condition
            // decode checks in its two-pad case.
            byte byte6b1 = (byte) (byte0 << 4 & 0x30 ^ 0x0);
            //补填充符“==”
            data[dataCursor++] = ENCODE_TABLE[byte6b0];
            data[dataCursor++] = ENCODE_TABLE[byte6b1];
            data[dataCursor++] = PADDING;
            // dataCursor is not advanced after this write because it fills the last slot of the
            // array.
            data[dataCursor] = PADDING;
        }
        //剩余16位未编码的情况
        else if (remainCodecBitsNum == 16) {
            byte byte0 = bytes[bytesCursor++];
            byte byte1 = bytes[bytesCursor++];
            //编码，原理同上
            byte byte6b0 = (byte) (byte0 >> 2 ^ ((byte0 & 0x80) != 0 ? 0xc0 : 0x0));
            byte byte6b1 = (byte) (byte0 << 4 & 0x30 ^
                    (byte1 >> 4 ^ ((byte1 & 0x80) != 0 ? 0xf0 : 0x0)));
            // Its low two bits stay zero, as decode's one-pad case requires.
            byte byte6b2 = (byte) (byte1 << 2 & 0x3c ^ 0x0);
            //补填充符“=”
            data[dataCursor++] = ENCODE_TABLE[byte6b0];
            data[dataCursor++] = ENCODE_TABLE[byte6b1];
            data[dataCursor++] = ENCODE_TABLE[byte6b2];
            data[dataCursor] = PADDING;
        }

        return new String(data);
    }

    //填充字符
    private static final char PADDING = '=';
    //编码表
    public static char[] ENCODE_TABLE = new char[64];

    static {
        //对大写字母的处理
        for (int i = 0; i <= 25; i++) {
            // Fills ENCODE_TABLE as the inverse of DECODE_TABLE, e.g. 19 to 'T'; although declared
            // after the methods, this initializer runs during class initialization, before any
            // method can be called.
            ENCODE_TABLE[i] = (char) ('A' + i);
        }
        //小写字母的处理
        for (int i = 26, j = 0; i <= 51; i++, j++) {
            ENCODE_TABLE[i] = (char) ('a' + j);
        }
        //数字的处理
        for (int i = 52, j = 0; i <= 61; i++, j++) {
            ENCODE_TABLE[i] = (char) ('0' + j);
        }
        //+号的处理
        ENCODE_TABLE[62] = '+';
        //斜杠的处理
        ENCODE_TABLE[63] = '/';
    }
}

/*
 * Static helpers that convert between ints, hex strings, digit strings and byte arrays. The write
 * and copy methods put bytes into a caller's buffer at an offset and return the count written, so
 * callers can advance their index. None of them checks bounds.
 */
package com.tencent.tauth;

public class ByteUtils {
	
	public static int writeIntToBytes(int value, byte[] buf, int index){
		byte[] src = intToBytes(value);
		for(int i = 0; i < src.length; ++i){
			buf[index + i] = src[i];
		}
		return src.length;
	}
	
	public static int writeHexStringToBytes(String str, byte[] buf, int index){
		byte[] src = hexStringToBytes(str);
		for(int i = 0; i < src.length; ++i){
			buf[index + i] = src[i];
		}
		return src.length;
	}
	
	public static int bytesToAsciiInt(byte[] buf){//字节内容为ASCII数字表示的Int
		// Decodes with the platform default charset; content that is not digits makes parseInt
		// throw NumberFormatException.
		String str = new String(buf);
		return Integer.parseInt(str);
	}
	public static int copyBytesWithLength(byte[] src, int length, byte[] buf, int index){
		for(int i = 0; i < length; ++i){
			buf[index + i] = src[i];
		}
		return length;
	}
	public static int copyBytesToOffset(byte[] src, byte[] buf, int index){
		for(int i = 0; i < src.length; ++i){
			buf[index + i] = src[i];
		}
		return src.length;
	}
	public static byte[] intToAsciiBytes(int value){
		String str = String.valueOf(value);
	    byte[] buf = str.getBytes();
	    return buf;
	}
	/**
	 * Keeps only the low 16 bits, bytes 2 and 3 of the big-endian form; for example, 0x12345678
	 * writes 0x56 then 0x78.
	 */
	public static int writeLowTwoBytes(int value, byte[] buf, int index){
		byte[] src = intToBytes(value);
		buf[index + 0] = src[2];
		buf[index + 1] = src[3];
		return 2;
	}
    public static byte[] hexStringToBytes(String hexString) {
    	hexString = hexString.replace(" ", "");
    	int length = hexString.length();
    	int byteLength = length / 2;
    	// Odd lengths get a leading zero so each byte has two digits, e.g. "abc" becomes "0abc",
    	// giving 0x0a and 0xbc.
    	if(length % 2 == 1){
    		hexString = "0" + hexString;
    		length += 1;
    		byteLength += 1;
    	}
        byte[] bytes = new byte[byteLength];
        for (int i = 0; i < byteLength; i++) {
            bytes[i] = (byte) Integer.parseInt(
        		hexString.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }
    
	public static int bytesToInt(byte[] bts){
		// Big-endian, so bts[0] is the most significant byte; masking with 0xFF stops negative
		// bytes from sign-extending.
		return ((bts[0] & 0xFF) << 24) + ((bts[1] & 0xFF) << 16) + ((bts[2] & 0xFF) << 8) + (bts[3] & 0xFF); 
	}
	public static byte[] intToBytes(int n){
		byte[] b = new byte[4];
		for (int i=0;i<4;i++)
		{
			// Shifts by 24, 16, 8 and then 0, and the cast keeps the low 8 bits; e.g. 258 gives
			// {0,0,1,2}.
			b[i] = (byte)(n>>(24-i*8));
		}
		return b;
	}
	
    public static byte[] digitStringToBytes(String digitString){
    	int length = digitString.length();
    	byte[] bytes = new byte[length];
    	for(int i = 0; i < length; ++i){
    		// Each character becomes one byte holding its decimal value, e.g. "907" gives {9,0,7};
    		// a character that is not a digit makes parseInt throw.
    		bytes[i] = (byte)Integer.parseInt(digitString.substring(i, i+1));
    	}
    	return bytes;
    }
    public static String bytesToHexString(byte[] src){    
        if (src == null ) {  
            return null;  
        }  
        StringBuilder stringBuilder = new StringBuilder(src.length * 2);  
        for (int i = 0; i < src.length; i++) {  
            String hv = Integer.toString(src[i] & 0xFF, 16);  
            // Pads values below 16 so each byte yields exactly two lowercase hex characters.
            if (hv.length() < 2) {  
                stringBuilder.append(0);  
            }  
            stringBuilder.append(hv);  
        }  
        return stringBuilder.toString();  
    } 
	
}

package com.gartanix.util;

public class PasswordUtility {

    /**
     * @param psw       加过密的用户密码
     * @param password  密码的MD5字符串
     * @param account   用户名
     * @return         true 用户与密码一致，false 不一致
     */
    public static boolean match(String psw, String password, String account) {
        if(psw == null || psw.isEmpty()){
            return false;
        }
        String pswNew = Md5Utils.getStringMd5(password.toLowerCase() + "," + account);
        return psw.equalsIgnoreCase(pswNew);
    }

    /**
     *
     * @param plainTextPsw 所输入的用户密码的明文模式
     * @param account 所输入的用户名
     * @return  最后存储到服务器的用户密码加密字符串，此方法会把密码的MD5转换为小写后再与用户名一起加密
     */
    public static String encryptPlainTextPsw(String plainTextPsw, String account) {
        //转小写，后加密
        String md5Psw = Md5Utils.getStringMd5(plainTextPsw).toLowerCase();
        return Md5Utils.getStringMd5(md5Psw + "," + account);
    }

    /**
     *
     * @param psw 用户的密码加密字符串，本方法会将其转为小写后与用户名一起再做一次加密
     * @param account 用户名
     * @return 加密后的字符串
     */
    public static String encryptMd5Psw(String psw, String account) {
        return Md5Utils.getStringMd5(psw.toLowerCase() + "," + account);
    }

}

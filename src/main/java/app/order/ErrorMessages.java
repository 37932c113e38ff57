/*
 * Maps a device error byte to a Chinese description for codes 0 through 13, with 0 described as
 * correct.
 */
package app.order;

public class ErrorMessages {
    /**
     * Lists only 1 to 7; codes 0 and 8 through 13 have descriptions in describeError but are not
     * in this array.
     */
    public static final byte[] codes = {1, 2, 3, 4, 5, 6, 7};

    public static String describeError(byte code) {
        // Default text meaning "unknown error", returned for any byte outside 0 to 13, including
        // negative bytes.
        String error = "未知错误";
        switch (code) {
            case 6:
                error = "被占用/流程错误（有未发送数据、未更新时间）";
                break;
            case 5:
                error = "正在充电";
                break;
            case 7:
                error = "CRC校验错误";
                break;
            case 4:
                error = "电量过低";
                break;
            case 2:
                error = "执行失败";
                break;
            case 3:
                error = "硬件错误";
                break;
            case 9:
                error = "未佩戴手环";
                break;
            case 1:
                error = "参数错误";
                break;
            case 10:
                error = "心电导联脱落";
                break;
            case 11:
                error = "无采样数据";
                break;
            case 8:
                error = "手腕状态错误";
                break;
            case 12:
                error = "MTU大小错误";
                break;
            case 13:
                error = "数据结尾";
                break;
            case 0:
                error = "正确";
                break;
        }
        return error;
    }
}

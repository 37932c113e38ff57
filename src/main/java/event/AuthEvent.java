package event;

/**
 * The outcome of a third-party (QQ, WeChat) authorisation, posted on the event bus for the login
 * screens. platform: 1 WeChat, 2 QQ; code: 588 authorised, 843 cancelled, 900 failed.
 */
public class AuthEvent {
    public int code;
    public int platform;
    public String openId;
    public String unionId;
    public String accessToken;
    public String nickname;
    public String avatar;
    public int gender;
    public int expiresIn;
    public String refreshToken;
    public String scope;

    public AuthEvent(int code, int platform) {
        this.code = code;
        this.platform = platform;
    }

    public AuthEvent(int code, String openId, String unionId, String accessToken, String nickname, String avatar, int platform) {
        this.code = code;
        this.openId = openId;
        this.unionId = unionId;
        this.accessToken = accessToken;
        this.nickname = nickname;
        this.avatar = avatar;
        this.platform = platform;
    }
}

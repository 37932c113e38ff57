package com.dorrotra.domain.entity.net.request;

/**
 * Logs in with phone number and password. force 1 takes the login over from another phone that
 * holds it.
 */
public class LoginByPhoneRequestEntity {

    private String phone;

    private String password;

    private String zone;

    private String mac;

    private int force;

    public LoginByPhoneRequestEntity(String phone, String password, String zone, String mac, boolean force) {
        this.phone = phone;
        this.password = password;
        this.zone = zone;
        this.mac = mac;
        this.force = force ? 1 : 0;
    }
}

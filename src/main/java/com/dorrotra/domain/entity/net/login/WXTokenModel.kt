/*
 * Mutable holder for a login token response; every field defaults to empty or zero.
 */
package com.dorrotra.domain.entity.net.login

data class WXTokenModel (
    var access_token:String = "",
    var expires_in:Int = 0,
    var openid:String = "",
    var refresh_token:String = "",
    var scope:String = ""
)

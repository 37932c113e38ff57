/*
 * Extends JPush's JCommonService without overriding or adding any members.
 */
package com.dorrotra.maiganapp.service

import cn.jpush.android.service.JCommonService

class MyJPushService : JCommonService()

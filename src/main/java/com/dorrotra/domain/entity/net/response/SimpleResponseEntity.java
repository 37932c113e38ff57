package com.dorrotra.domain.entity.net.response;

/**
 * 请求返回结果封装
 */
public class SimpleResponseEntity extends NetResponseEntity {

}

/*
 * Holds four order strings behind getters and setters. The fields are package-private, so classes
 * in the same package can bypass the accessors, and the amount is kept as a String, so no numeric
 * parsing or format check happens here.
 */
package com.dorrotra.domain.entity.net.response;

public class PlaceOrderEntity {
    String description;

    // 金额
    String total;

    String type;

    // 用户标识
    String userGuId;

    public String getDescription() {
        return description;
    }

    public String getTotal() {
        return total;
    }

    public String getType() {
        return type;
    }

    public String getUserGuId() {
        return userGuId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserGuId(String userGuId) {
        this.userGuId = userGuId;
    }
}

package com.dorrotra.domain.entity.net.response;

import java.util.List;

/**
 * The first-aid numbers, and whether the first-aid service is bought.
 */
public class GetFirstAidPhoneResponseEntity {

    private int isBought;

    private List<String> phones;

    public int getIsBought() {
        return isBought;
    }

    public List<String> getPhones() {
        return phones;
    }
}

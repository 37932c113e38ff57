/*
 * Holds four video addresses that are read only through getters; an address the reply omits stays
 * null.
 */
package com.dorrotra.domain.entity.net.response;

/**
 * The addresses of the guide videos.
 */
public class GuideVideoEntity {

    private String videoUrl;

    private String videoUrl4;

    private String videoUrl5;

    private String videoUrl6;

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoUrl4() {
        return videoUrl4;
    }

    public String getVideoUrl5() {
        return videoUrl5;
    }

    public String getVideoUrl6() {
        return videoUrl6;
    }
}

package com.tortenex.freevideo.model;

/**
 * One video of the media store. Two items are equal when their paths are, so a set of them holds
 * each file once.
 */
public class VideoItem {
    private final String path;
    private final String name;

    public VideoItem(String path, String name) {
        this.path = path;
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof VideoItem && path.equals(((VideoItem) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}

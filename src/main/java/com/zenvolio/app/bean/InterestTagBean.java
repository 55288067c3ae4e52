package com.zenvolio.app.bean;

import java.util.List;

/**
 * A group of tags of an interest, to choose from.
 */
public class InterestTagBean {

    private String name;

    private List<String> tags;

    public String getName() {
        return name;
    }

    public List<String> getTags() {
        return tags;
    }
}

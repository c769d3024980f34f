package com.sun.zhaobingmm.view;

/**
 * 滚轮中的一项：显示的名称和对应的id
 */
public class WheelItem implements WheelItemBase {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

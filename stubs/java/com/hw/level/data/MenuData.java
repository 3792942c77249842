// Stand-in for com.hw.level (not served by the registry): one node of the level menu; its place in the tree comes from its ordercode.
package com.hw.level.data;

public class MenuData {

    public String id;
    public String ordercode;
    public String name;
    /** Id of the parent node (the node whose ordercode is the longest prefix of this one), or null at the top level; set by LevelManager. */
    public String pid;
    /** Id of the top-level node this one belongs to (its own id at the top level); set by LevelManager. */
    public String fid;

    public MenuData(String id, String ordercode, String name) {
        this.id = id;
        this.ordercode = ordercode;
        this.name = name;
    }
}

package com.dtk.lib_base.entity;

import java.io.Serializable;

/**
 * Where a tap leads: the jump type (1 goods, 2 brand page, 3 half-fare page, 4 snap-up page), its
 * value (goods id, or the snap-up category) and the title of the page it opens.
 */
public class JumpBean implements Serializable {

    private int jump_type;
    private String jump_value;
    private String jump_title;

    public int getJump_type() {
        return jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }

    public String getJump_title() {
        return jump_title;
    }
}

/*
 * Groups a list of SpellCarFriendListBean entries with three status strings and an int count.
 */
package com.torvira.youe.model.bean;

import java.util.List;

public class SpellCarFriendBean {
    public List<SpellCarFriendListBean> spellFriend;
    public String isAllOnCar;
    public String isFull;
    public String isStart;
    public int spellNum;

}

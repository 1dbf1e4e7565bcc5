/*
 * Serializable holder that maps a game id to its latest GameVersionBean; the map starts empty, not
 * null.
 */
package com.pelnoren.topstudent.bean.game;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * description:所有游戏最新版本的信息
 */
public class AllGameVersionBean implements Serializable {
    public Map<Integer, GameVersionBean> gameVersionBeanMap = new HashMap<>();//用待版本号的游戏id为key，与选中效果tag都用到了
}

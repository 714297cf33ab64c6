package com.melriza.lib_where.classpager;

/**
 * 网点页面之间传值的键和导航页的常量
 */
public class Intent_FLAG {
    // 网点详情（NetA.ResultBean）的传值键
    public static final String Net_Detail = "NET_DETAIL";
    // 导航页标题
    public static final String DAOHANG = "导航";
    // 地图标注页：纬度、经度、名称、地址
    public static final String base_map_url = "http://api.map.baidu.com/marker?location=%s,%s&title=%s&content=%s&coord_type=gcj02&output=html&src=webapp.baidu.openAPIdemo";
}

package com.melriza.lib_base.http_json;

//http请求json实体类
public class Json_All {
}

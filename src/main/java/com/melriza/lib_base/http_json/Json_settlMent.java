/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.melriza.lib_base.http_json;

public class Json_settlMent {
}
